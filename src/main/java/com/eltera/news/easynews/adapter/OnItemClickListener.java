/*
 * Callback for a click on a list item and its position.
 */
package com.eltera.news.easynews.adapter;

import android.view.View;

/**
 * 列表项的点击回调
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
