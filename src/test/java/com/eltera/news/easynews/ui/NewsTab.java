/*
 * Shared set-up and lookups for the news UI tests. The constructor calls StandIns.server(), builds
 * MainActivity and keeps its FragmentEasynews for page() and the tests. The static helpers can run
 * a throwaway home screen that stores the carousel ads, wait until a page has loaded, and scroll a
 * row into view to read it. They also check an image against the placeholder and read the next
 * started intent. idle advances the main looper clock so that delayed work runs at once.
 */
package com.eltera.news.easynews.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.StandIns;
import com.eltera.main.MainActivity;
import com.eltera.news.easynews.adapter.NewsPagerAdapter;
import com.tl.news.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the news tests share: the home screen with its news tab (FragmentEasynews), waits for a
 * channel page, and the rows of a list.
 */
final class NewsTab {

    final ActivityController<MainActivity> home;
    final FragmentEasynews fragment;

    /** Opens the home screen against the stand-in server. */
    NewsTab() throws Exception {
        // Called before the activity is built, so the requests made during setup already reach it.
        StandIns.server();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentEasynews found = null;
        // Keeps the first FragmentEasynews found; if there is none, fragment stays null.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (found == null && f instanceof FragmentEasynews) {
                found = (FragmentEasynews) f;
            }
        }
        fragment = found;
    }

    /** The page of the selected channel. */
    PagerViewNewsList page() {
        ViewPager pager = (ViewPager) fragment.getView().findViewById(R.id.news_viewpager);
        // The adapter's current page is the PagerViewNewsList of the selected channel.
        return ((NewsPagerAdapter) pager.getAdapter()).getCurrentPage();
    }

    /** Closes the home screen, so its news tab leaves the bus. */
    void close() {
        home.close();
    }

    /** A first run of the home screen: its update check stores the ads of the vendor API. */
    static void storeCarouselAds() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // This throwaway home screen does the update check; 15 s of looper time lets its delays
        // run, and then waitFor gives the stored ads up to 10000 to appear.
        NewsTab first = new NewsTab();
        try {
            idle(15000);
            assertTrue(StandIns.waitFor(
                    () -> !app.getSharedPreferences("ad_data", 0).getString("data", "").isEmpty(), 10000));
        } finally {
            // Closed in finally, so a failed wait still leaves no extra screen behind.
            first.close();
        }
    }

    /** Waits until the page's spinner and refresh indicator are gone. */
    static PagerViewNewsList loaded(PagerViewNewsList page) throws Exception {
        // Both must hold: the loading view hidden and no refresh running, within the 10000 limit.
        assertTrue(StandIns.waitFor(() -> page.findViewById(R.id.news_loading_view).getVisibility() != View.VISIBLE
                && !page.refreshLayout.isRefreshing(), 10000));
        return page;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The view of a list position, scrolled onto the screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The 100 ms idle lets the list lay out and bind the row; without it,
        // findViewHolderForAdapterPosition can return null for an off-screen position.
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Whether an image shows the default news picture (the placeholder), not one loaded. */
    static boolean showsDefault(ImageView image) {
        // Drawables loaded from the same resource share one ConstantState, so equality means the
        // placeholder is still shown.
        return image.getDrawable().getConstantState()
                == image.getContext().getDrawable(R.drawable.ic_news_defalut).getConstantState();
    }

    /** The activity that the last tap started, and the URL it was given. */
    static void assertOpened(Class<?> activity, String url) {
        // Reads and removes the next started intent; a null url expects an intent with no data.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getDataString());
    }
}
