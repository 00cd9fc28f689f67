/*
 * Toggles the bookmark for one page in the settings panel. It deletes or inserts the bookmark
 * through the database service, then mirrors the new state in the panel's favorite flag and icon.
 */
package com.webapp.browser.main;

import android.text.TextUtils;
import android.view.View;

import com.eltera.tools.greendao.DBService;

class BookmarkClickListener implements View.OnClickListener
{
    final String url;
    final String title;
    final WebPageSettingsView settingsView;

    BookmarkClickListener(WebPageSettingsView settingsView, String url, String title) {
        this.settingsView = settingsView;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        //删除/添加书签
        if (settingsView.favorite) {
            DBService.getInstance().deleteBookmark(url);
            settingsView.favorite = false;
            settingsView.setFavoriteDrawable(false);
        } else {
            // Adding is skipped, and the state left unchanged, when either the title or the URL is
            // empty.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                DBService.getInstance().insertBookmark(title, url);
                settingsView.favorite = true;
                settingsView.setFavoriteDrawable(true);
            }
        }
    }
}
