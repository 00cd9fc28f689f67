/*
 * A bar of five MainTabItem views inflated from main_bottombar into itself. The constructor chain
 * ends in the three-argument form, which binds the items with ButterKnife, makes the bar their
 * click listener and sets the label and icon of the first, second and fifth items; the third and
 * fourth keep what the layout gives them.
 */
package com.eltera.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tl.news.R;

public class MainBottombar extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.first_easynews)
    MainTabItem mFirstEasyNews;
    @Bind(R.id.second_videos)
    MainTabItem mSecondVideos;
    @Bind(R.id.three_variable)
    MainTabItem mThreeVariable;
    @Bind(R.id.four_variable)
    MainTabItem mFourVariable;
    @Bind(R.id.five_additem)
    MainTabItem mFiveAddItem;
    private Context context;

    public MainBottombar(Context context) {
        this(context, null);
    }

    public MainBottombar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottombar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.main_bottombar, MainBottombar.this);
        // Binding must follow the inflate, because the item views exist only once the layout is
        // attached to this bar.
        ButterKnife.bind(this);

        // setupListeners and initTabItems dereference the bound fields, so they must run after
        // bind.
        setupListeners();
        initTabItems();
    }

    private void setupListeners() {
        mFirstEasyNews.setOnClickListener(MainBottombar.this);
        mSecondVideos.setOnClickListener(MainBottombar.this);
        mThreeVariable.setOnClickListener(MainBottombar.this);
        mFourVariable.setOnClickListener(MainBottombar.this);
        mFiveAddItem.setOnClickListener(MainBottombar.this);
    }

    private void initTabItems() {
        mFirstEasyNews.setText(R.string.maintab_easynews);
        mFirstEasyNews.setImageResource(R.mipmap.ic_launcher);
        mSecondVideos.setText(R.string.maintab_qihoovideo);
        mSecondVideos.setImageResource(R.mipmap.ic_launcher);
        mFiveAddItem.setText(R.string.maintab_additem);
        mFiveAddItem.setImageResource(R.mipmap.ic_launcher);
    }

    @Override
    public void onClick(View v) {

    }
}
