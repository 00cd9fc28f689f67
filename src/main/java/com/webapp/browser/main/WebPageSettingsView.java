/*
 * Page settings panel that lets the user pick one of four text sizes, toggle night mode, and add
 * or remove a bookmark for the current page. The constructor inflates the layout and reads the
 * stored font index and night mode from the shared BrowserSettings. It then wires the font, night
 * mode and bookmark listeners. Those listeners reach back into this view's fields and
 * package-level setters to update the selection, the favorite flag and its icon, and the screen
 * brightness.
 */
package com.webapp.browser.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.tools.greendao.DBService;
import com.eltera.tools.util.ActivityLauncher;
import com.eltera.tools.util.AppUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.webapp.browser.DrawableResourceIds;
import com.webapp.browser.LayoutResourceIds;
import com.webapp.browser.ViewIds;

import java.util.ArrayList;

/**
 * Web設定View用のXML LinearLayout。
 */
public class WebPageSettingsView extends LinearLayout
{
    /**
     * Holds the context passed in; NightModeListener casts it to Activity.
     */
    protected Context context;
    protected BrowserSettings settings;

    //フォントサイズ選択View
    protected ArrayList<TextView> fontSizeViews = new ArrayList<TextView>();

    //ナイトモードスイッチ
    protected SwitchButton nightModeSwitch;

    //Add favorite view
    protected TextView favoriteView;

    //Is bookmarked - boolean.
    protected boolean favorite = false;

    public WebPageSettingsView(Context context, String title, String url) {
        this(context, null, title, url);
    }

    public WebPageSettingsView(Context context, AttributeSet attrs, String title, String url) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.settings = BrowserSettings.getInstance(this.context);
        LayoutInflater.from(context).inflate(LayoutResourceIds.view_webpage_settings, this);

        this.nightModeSwitch = (SwitchButton) findViewById(ViewIds.switchbutton_nightmode);
        //Bookmark
        this.favoriteView = (TextView) this.findViewById(ViewIds.menu_add_favorite);
        //フォントサイズ
        fontSizeViews.add((TextView) findViewById(ViewIds.txtFont0));
        fontSizeViews.add((TextView) findViewById(ViewIds.txtFont1));
        fontSizeViews.add((TextView) findViewById(ViewIds.txtFont2));
        fontSizeViews.add((TextView) findViewById(ViewIds.txtFont3));
        // An index outside 0 to 3 leaves no view selected.
        setFontSizeSelected(settings.getFontSizeIndex());
        bindFontSizeClicks();
        initNightMode();

        setupFavorite(title, url);
    }

    /**
     * Attach the font size click listener to every font size view.
     */
    private void bindFontSizeClicks() {
        FontSizeClickListener fontClickListner = new FontSizeClickListener(this);
        for (int i = 0, n = fontSizeViews.size(); i < n; i++) {
            fontSizeViews.get(i).setOnClickListener(fontClickListner);
        }
    }

    /**
     * Select font size at specified index.
     * @param index - index of font size in fontSizeViews.
     */
    final void setFontSizeSelected(int index) {
        for (int i = 0, n = fontSizeViews.size(); i < n; i++) {
            // Exactly the view at the given index is selected and all others are cleared; for
            // example, index 2 selects only the third view.
            fontSizeViews.get(i).setSelected(i == index);
        }
    }

    /**
     * Read night mode flag from settings and update UI.
     */
    private void initNightMode() {
        final boolean isNight = settings.isNightMode();
        // Checking the switch before the listener is attached keeps the restored state from
        // re-saving the setting or changing brightness.
        nightModeSwitch.setChecked(isNight);
        nightModeSwitch.setOnCheckedChangeListener(new NightModeListener(this));
    }

    /**
     * Check if current url is already added to bookmark.
     * urlが空の場合、favoriteViewを非表示にします。
     *
     * @param title bookmark title
     * @param url bookmark url
     */
    private void setupFavorite(String title, String url) {
        if (TextUtils.isEmpty(url)) {
            favoriteView.setVisibility(View.GONE);
        } else {
            // The flag starts from the database, and BookmarkClickListener then flips it on each
            // toggle.
            this.favorite = DBService.getInstance().isBookmarkExist(url);
            setFavoriteDrawable(this.favorite);
            // The title is captured here, and a bookmark is inserted later only if both the title
            // and the url are non-empty.
            favoriteView.setOnClickListener(new BookmarkClickListener(this, url, title));
        }
    }

    /**
     * Set left drawable icon for favoriteView.
     */
    final void setFavoriteDrawable(boolean isFavor) {
        int resid = isFavor ? DrawableResourceIds.toolbar_favorite_h : DrawableResourceIds.toolbar_favorite;
        Drawable drawable = ContextCompat.getDrawable(context, resid);
        // Bounds must be set explicitly because setCompoundDrawables draws with the drawable's own
        // bounds; the minimum size is used for them.
        int width = drawable.getMinimumWidth();
        int height = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, width, height);
        favoriteView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Set screen brightness
     */
    final void applyBrightness(int value) {
        // Brightness is applied to whichever activity the launcher reports as current; if there is
        // none, nothing happens.
        Activity activity = ActivityLauncher.getCurrentActivity();
        if (activity != null) {
            AppUtils.setScreenBrightness(activity, value);
        }
    }
}
