/*
 * A vertical, centered compound view that inflates the maintab_item layout into itself and offers
 * setters for its label and icon. The constructor chain ends in the three-argument form, which
 * finds the icon and name views once, so each setter just forwards to them; MainBottombar uses
 * five of these as its items.
 */
package com.eltera.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tl.news.R;

public class MainTabItem extends LinearLayout {

    private TextView nameView;
    private ImageView icon;
    private Context context;

    private boolean selected;

    public MainTabItem(Context context) {
        this(context, null);
    }

    public MainTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's views as children, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.maintab_item, MainTabItem.this);

        this.icon = (ImageView) findViewById(R.id.icon);
        this.nameView = (TextView) findViewById(R.id.name);
    }

    public void setText(String text) {
        this.nameView.setText(text);
    }

    public void setText(@StringRes int strId) {
        this.nameView.setText(strId);
    }

    public void setImageDrawable(Drawable drawable) {
        this.icon.setImageDrawable(drawable);
    }

    public void setImageResource(@DrawableRes int resId) {
        this.icon.setImageResource(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
