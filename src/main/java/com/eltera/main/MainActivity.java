/*
 * Hosts the home screen: a TabLayout whose tabs mirror the home websites from WebsiteRepository,
 * above a ViewPager filled by MainPagerAdapter. onCreate binds views, builds the tabs, subscribes
 * TabRefreshAction to the RxBus for later rebuilds, checks for updates, starts auth and routes any
 * URL in the launch intent. TabSelectListener sends tab events back to selectTab, resetTab and
 * reselectTab, which either switch pages with an icon animation or, for type 2 websites, open the
 * browser. webTabSelected and selectedPosition carry state across that browser trip so onResume
 * can restore the last page tab.
 */
package com.eltera.main;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltera.JWApplication;
import com.eltera.auth.AuthManager;
import com.eltera.base.BaseActivity;
import com.eltera.base.BaseViewPager;
import com.eltera.main.website.WebsiteEditActivity;
import com.eltera.main.website.WebsiteRepository;
import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.statistics.StatisticsReporter;
import com.eltera.tools.bus.RxBus;
import com.eltera.tools.greendao.Website;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.UrlRouter;
import com.eltera.update.UpdateManager;
import com.tl.news.R;

import java.util.ArrayList;

import rx.Subscription;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Time of the last back press that showed the exit toast; it is zero until then, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;

    @Bind(R.id.main_addtab)
    View mMainAddTabView;
    @Bind(R.id.main_tab_layout)
    TabLayout mMainTabLayout;
    @Bind(R.id.main_viewpager)
    BaseViewPager mMainViewPager;
    /**
     * Icon edge lengths in pixels, read in onCreate; resetTab snaps an icon to the normal size and
     * animateIconSize grows it from normal to focused.
     */
    private int normalIconSize;
    private int focusedIconSize;
    /**
     * Set when the last selected or reselected tab opened the browser; selectedPosition is the
     * last tab that showed a page, 0 until one is chosen.
     */
    private boolean webTabSelected;
    private int selectedPosition;
    /**
     * Kept from subscribeToBus so onDestroy can end the RxBus subscription.
     */
    private Subscription busSubscription;

    /**
     * TabRefreshAction reads this directly to reload websites and build tab views.
     */
    MainPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JWApplication.getInstance().getActivityManager().setMainActivity(MainActivity.this);

        // Views must be bound before setupTabs and setupListeners touch them.
        ButterKnife.bind(this);

        normalIconSize = getResources().getDimensionPixelOffset(R.dimen.maintab_image_normal_size);
        focusedIconSize = getResources().getDimensionPixelOffset(R.dimen.maintab_image_focused_size);

        // setupTabs must run before subscribeToBus, because TabRefreshAction uses pagerAdapter,
        // which setupTabs creates.
        setupTabs();
        setupListeners();
        subscribeToBus();

        final UpdateManager updateManager = new UpdateManager(appContext);
        updateManager.checkUpdate();

        checkAuth();

        handleIntent(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the bus subscription and the view bindings made in onCreate.
        unsubscribeFromBus();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A URL delivered to a running instance takes the same delayed route as one in the launch
        // intent.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // returning from an externally opened tab: reselect the last page tab
        if (webTabSelected) {
            // The bounds check matters because a TabRefreshAction rebuild can leave fewer tabs
            // than before.
            if (selectedPosition >= 0 && selectedPosition < mMainTabLayout.getTabCount()) {
                mMainTabLayout.getTabAt(selectedPosition).select();
            }
        }

        StatisticsReporter.reportStatistics(appContext);
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            final String url = intent.getDataString();
            // Posted with a 500 ms delay through MainThread; DelayedUrlOpener then passes the URL
            // to UrlRouter.
            MainThread.postDelayed(new DelayedUrlOpener(MainActivity.this, url), 500);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_addtab: {
                // The add button opens the website editor, and each event goes to both stat
                // helpers with pos fixed at 4.
                WebsiteEditActivity.start(MainActivity.this);

                NoOpStatHelper.trackCustomKVEvent(appContext, "app_bottombar_click", "pos", "4");
                StatHelper.trackCustomKVEvent(appContext, "app_bottombar_click", "pos", "4");
                NoOpStatHelper.trackCustomKVEvent(appContext, "home_page_click", "type", "bottombar");
                StatHelper.trackCustomKVEvent(appContext, "home_page_click", "type", "bottombar");
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            long time = System.currentTimeMillis();
            // Two presses within 2000 ms exit: a toast at 10000 ms then a press at 11500 ms gives
            // 1500, so the activity finishes; a press at 12500 ms gives 2500, so the toast shows
            // again and the time is reset.
            if (time - lastBackPressTime > 2000) {
                Toast.makeText(
                        appContext, appContext.getResources().getString(R.string.exit_tip), Toast.LENGTH_SHORT)
                        .show();
                lastBackPressTime = time;
            } else {
                finish();
            }
            // Back is always consumed here, so the default back handling never runs.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void setupListeners() {
        mMainAddTabView.setOnClickListener(this);
    }

    private void setupTabs() {
        // The list must not be null, since its size is read below.
        ArrayList<Website> websites = WebsiteRepository.getInstance().getHomeWebsites();

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        pagerAdapter.setWebsites(websites);
        mMainViewPager.setScrollble(false);
        mMainViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the website count, so every page stays loaded.
        mMainViewPager.setOffscreenPageLimit(websites.size());

        int size = websites.size();
        for (int i = 0; i < size; ++i) {
            TabLayout.Tab tab = mMainTabLayout.newTab();
            // Tab 0 starts focused in both its view styling and addTab's selected flag, which
            // matches setCurrentItem(0).
            View tabItemView = pagerAdapter.createTabView(i, i == 0);
            tab.setCustomView(tabItemView);
            mMainTabLayout.addTab(tab, (i == 0));
        }

        mMainViewPager.setCurrentItem(0);
        // Attached after the tabs are added, so the initial selection of tab 0 does not go through
        // selectTab.
        mMainTabLayout.setOnTabSelectedListener(new TabSelectListener(MainActivity.this));
    }

    private void subscribeToBus() {
        busSubscription = RxBus.get().toObserverable().subscribe(new TabRefreshAction(MainActivity.this));
    }

    private void unsubscribeFromBus() {
        if (!busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
    }

    void selectTab(TabLayout.Tab tab) {
        int position = tab.getPosition();
        final Website website = pagerAdapter.getWebsite(position);
        // tabs of type 2 open their url instead of switching pages
        if (website.getType().intValue() == 2) {
            UrlRouter.openBrowser(MainActivity.this, website.getUrl());
            // The pager stays where it was; onResume reads this flag to reselect selectedPosition
            // when the user returns.
            webTabSelected = true;
        } else {
            // Styles the newly selected tab the way createTabView styles a focused one, but grows
            // the icon through an animation instead of setting its size.
            View tabItemView = tab.getCustomView();
            TextView name = (TextView)tabItemView.findViewById(R.id.name);
            ImageView icon = (ImageView)tabItemView.findViewById(R.id.icon);
            name.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black87));
            animateIconSize(icon);

            mMainViewPager.setCurrentItem(position, true);
            webTabSelected = false;
            selectedPosition = position;
        }

        // Logged in both branches, with the tab position as pos.
        NoOpStatHelper.trackCustomKVEvent(appContext, "app_bottombar_click", "pos", String.valueOf(position));
        StatHelper.trackCustomKVEvent(appContext, "app_bottombar_click", "pos", String.valueOf(position));
        NoOpStatHelper.trackCustomKVEvent(appContext, "home_page_click", "type", "bottombar");
        StatHelper.trackCustomKVEvent(appContext, "home_page_click", "type", "bottombar");
    }

    /**
     * Called for the tab that loses selection: gray text and an icon snapped to the normal size
     * without animation, the same as an unfocused createTabView.
     */
    final void resetTab(TabLayout.Tab tab) {
        View tabItemView = tab.getCustomView();
        TextView name = (TextView)tabItemView.findViewById(R.id.name);
        ImageView icon = (ImageView)tabItemView.findViewById(R.id.icon);
        name.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.gray));
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.height = params.width = normalIconSize;
        icon.setLayoutParams(params);
    }

    /**
     * Uses the same routing as selectTab but neither restyles nor moves the pager, so tapping a
     * type 2 tab again reopens the browser.
     */
    final void reselectTab(TabLayout.Tab tab) {
        int position = tab.getPosition();
        final Website website = pagerAdapter.getWebsite(position);
        if (website.getType().intValue() == 2) {
            UrlRouter.openBrowser(MainActivity.this, website.getUrl());
            webTabSelected = true;
        } else {
            webTabSelected = false;
            selectedPosition = position;
        }
    }

    private void animateIconSize(ImageView icon) {
        final ViewGroup.LayoutParams params = icon.getLayoutParams();
        // Runs from the normal to the focused size over 300 ms with deceleration, and
        // IconSizeAnimatorListener applies each value to the icon.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(normalIconSize, focusedIconSize);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new IconSizeAnimatorListener(MainActivity.this, params, icon));
        valueAnimator.start();
    }

    private void checkAuth() {
        // On success the listener asks the router for its URL and opens it.
        AuthManager.startAuth(appContext, new AuthResultListener(MainActivity.this));
    }
}
