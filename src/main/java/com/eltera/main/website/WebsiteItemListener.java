/*
 * Callback the adapter uses to report a tile click outside edit mode, with the website and its
 * adapter position.
 */
package com.eltera.main.website;

import com.eltera.tools.greendao.Website;

public interface WebsiteItemListener
{
    public abstract void onItemClick(Website website, int position);
}
