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

    /**
     * Type 10 opens the add screen. Type 2 routes the URL and closes. Type 1 closes and, for
     * positions 0 to 3, records the position as the selected tab. Other types do nothing.
     */
    public void onItemClick(Website website, int i)
    {
        int j = website.getType().intValue();
        if(j == 10)
        {
            AddLightAppActivity.start(activity);
            return;
        }
        if(j == 2)
        {
            String s = website.getUrl();
            UrlRouter.handleUrl(activity, s);
            // The click position is reported to both stat helpers.
            NoOpStatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(i));
            StatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(i));
            activity.finish();
            return;
        }
        if(j == 1)
        {
            if(i <= 3)
                activity.selectedTabIndex = i;
            NoOpStatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(i));
            StatHelper.trackCustomKVEvent(activity.appContext, "app_website_click", "pos", String.valueOf(i));
            activity.finish();
        }
    }
}
