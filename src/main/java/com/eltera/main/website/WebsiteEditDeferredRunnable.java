/*
 * Calls finishNow on the edit activity when run, so finishing can be posted or scheduled as a
 * task.
 */
package com.eltera.main.website;

class WebsiteEditDeferredRunnable implements Runnable
{
    final WebsiteEditActivity activity;

    WebsiteEditDeferredRunnable(WebsiteEditActivity websiteeditactivity)
    {
        activity = websiteeditactivity;
    }

    public void run()
    {
        activity.finishNow();
    }
}
