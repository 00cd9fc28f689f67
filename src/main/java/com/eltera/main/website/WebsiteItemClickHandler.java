/*
 * Acts on a tile click according to the website's type. Type 10 opens AddLightAppActivity. Type 2
 * routes the website URL through UrlRouter, records a click event and finishes. Type 1 may record
 * the position as the selected tab, records the event and finishes. Other types do nothing.
 */
package com.eltera.main.website;

import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.greendao.Website;
import com.eltera.tools.util.UrlRouter;

class WebsiteItemClickHandler implements WebsiteItemListener
{
    final WebsiteEditActivity activity;

    WebsiteItemClickHandler(WebsiteEditActivity websiteeditactivity)
    {
        activity = websiteeditactivity;
    }

    public void onItemClick(Website website, int position)
    {
        int type = website.getType().intValue();
        if(type == 10)
        {
            AddLightAppActivity.start(activity);
            return;
        }
        if(type == 2)
        {
            UrlRouter.handleUrl(activity, website.getUrl());
            // The same click event, keyed "pos" with the position as a string, is sent through
            // both stat helpers.
            NoOpStatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(position));
            StatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(position));
            activity.finish();
            return;
        }
        if(type == 1)
        {
            // Only positions 0 to 3 become the selected tab. A click at position 5, for example,
            // still finishes but leaves selectedTabIndex unchanged.
            if(position <= 3)
                activity.selectedTabIndex = position;
            NoOpStatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(position));
            StatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(position));
            activity.finish();
        }
    }
}
