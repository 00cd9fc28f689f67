/*
 * RelativeLayout that inflates its layout resource into itself, so the layout's views become its
 * children; the one- and two-argument constructors chain to the three-argument one with null
 * attributes and default style 0.
 */
package com.webapp.browser.main.searchinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.webapp.browser.LayoutIds;

public class SearchInputView extends RelativeLayout {

    public SearchInputView(Context context) {
        this(context, null);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(LayoutIds.view_searchinput, this);
    }

}
