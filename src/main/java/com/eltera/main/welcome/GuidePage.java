/*
 * Shows one onboarding page: it inflates its layout into itself, binds the two images and the
 * start button, and lets its owner set both images and attach a click handler to the button.
 */
package com.eltera.main.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tl.news.R;

/**
 * 自定义view实现引导页面
 */

public class GuidePage extends RelativeLayout {


    @Bind(R.id.image_top)
    ImageView mImageTop;
    @Bind(R.id.image_bottom)
    ImageView mImageBottom;
    @Bind(R.id.btn_start)
    Button mBtnStart;

    public GuidePage(Context context) {
        this(context, null);
    }

    public GuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_guide_page, this);
        // Binding must follow inflate, because the bound ids exist only in the inflated children.
        ButterKnife.bind(this);
    }

    public void setImageResource(int topResId, int bottomResId) {
        mImageTop.setImageResource(topResId);
        mImageBottom.setImageResource(bottomResId);
    }

    public void setButtonClick(View.OnClickListener l){
        mBtnStart.setOnClickListener(l);
        // The button is shown only on pages that get a listener; GuideView does this for the last
        // page alone.
        mBtnStart.setVisibility(View.VISIBLE);
    }
}
