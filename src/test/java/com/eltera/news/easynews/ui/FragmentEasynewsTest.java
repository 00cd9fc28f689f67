/*
 * Checks the news tab on the home screen against the server that StandIns.server() starts. One
 * test checks the default channel tabs and the arrow. The other tests load the first channel's
 * page and follow its rows. They check the carousel header, news images, stream-ad slots, paging
 * at the end, an empty last page and a pull to refresh, and that taps open the news browser. Waits
 * use StandIns.waitFor with a limit because the page loads over the network, and tearDown closes
 * the home screen.
 */
package com.eltera.news.easynews.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.eltera.StandIns;
import com.eltera.news.easynews.ads.AdsLayout;
import com.eltera.tools.greendao.DBService;
import com.tl.news.R;
import com.webapp.browser.main.BrowserNewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.eltera.news.easynews.ui.NewsTab.assertOpened;
import static com.eltera.news.easynews.ui.NewsTab.loaded;
import static com.eltera.news.easynews.ui.NewsTab.row;
import static com.eltera.news.easynews.ui.NewsTab.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentEasynewsTest {

    private NewsTab tab;

    @After
    public void tearDown() {
        if (tab != null) {
            tab.close();
        }
    }

    /** A first run shows a tab per default channel, stored as the user's; the arrow opens the editor. */
    @Test
    public void newsTabShowsTheChannelsAndTheArrowOpensTheEditor() throws Exception {
        tab = new NewsTab();
        TabLayout tabs = tab.fragment.tabLayout;
        assertEquals(12, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("互联网", tabs.getTabAt(11).getText());
        assertEquals(12, DBService.getInstance().getUserChannel().size());
        tab.fragment.getView().findViewById(R.id.news_tab_arrow).performClick();
        assertOpened(ChannelEditActivity.class, null);
    }

    /**
     * The first channel shows the carousel of the stored ads, the feed with its images and its
     * stream ads in their slots; the end loads the next page with its ads, an empty page stops the
     * spinner, and a pull loads the first page again.
     */
    @Test
    public void channelListLoadsWithAdsAndMoreAtTheEnd() throws Exception {
        // The ads are stored by a separate first home screen before the one under test, so the
        // carousel finds them when the page loads.
        NewsTab.storeCarouselAds();
        tab = new NewsTab();
        PagerViewNewsList page = loaded(tab.page());
        RecyclerView list = (RecyclerView) page.findViewById(R.id.news_recycler_view);
        // Row 0 is the carousel header built from the stored ads.
        assertTrue(row(list, 0) instanceof AdsLayout);
        assertEquals(3, ((ViewPager) row(list, 0).findViewById(R.id.ads_viewpager)).getAdapter().getCount());
        assertEquals("城市地铁新线路今日开通运营", title(list, 1));
        assertEquals("秋季换新机 以旧换新补贴", title(list, 3));
        assertEquals("周末自驾游线路推荐", title(list, 6));
        final ImageView image = (ImageView) row(list, 2).findViewById(R.id.iv_right);
        // Waits for row 2's right image to change from the placeholder to a picture loaded from
        // the server.
        assertTrue(StandIns.waitFor(() -> !NewsTab.showsDefault(image), 5000));
        // The header plus the first page's 12 rows.
        assertEquals(13, page.newsAdapter.getItemCount());

        list.smoothScrollToPosition(12);
        // Reaching the last row loads the next page: 13 + 6 = 19 rows.
        assertTrue(StandIns.waitFor(() -> page.newsAdapter.getItemCount() == 19, 10000));
        assertEquals("新品咖啡第二杯半价", title(list, 13));
        assertEquals("阅读助手 离线看新闻", title(list, 15));

        // The page after that is empty, so loaded() passes with the spinner gone and the count
        // stays at 19.
        list.smoothScrollToPosition(18);
        NewsTab.idle(1000);
        loaded(page);
        assertEquals(19, page.newsAdapter.getItemCount());

        // A pull ends in the layout's refresh listener (run as its spinner animation ends, which
        // Robolectric does not draw).
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(page.refreshLayout)).onRefresh();
        assertTrue(StandIns.waitFor(() -> page.newsAdapter.getItemCount() == 13, 10000));
    }

    /** A tap on a news row, a stream ad or a carousel ad opens its URL in the news browser. */
    @Test
    public void tapOpensTheNewsBrowser() throws Exception {
        NewsTab.storeCarouselAds();
        tab = new NewsTab();
        RecyclerView list = (RecyclerView) loaded(tab.page()).findViewById(R.id.news_recycler_view);
        row(list, 1).performClick();
        // Row 1 is a news item, row 3 a stream ad, and the carousel's first child a carousel ad;
        // each passes its URL as the intent data.
        assertOpened(BrowserNewsActivity.class, "http://news.page.example/toutiao/toutiao0014.html");
        row(list, 3).performClick();
        assertOpened(BrowserNewsActivity.class, "http://www.advert.example/stream/phone.html");
        ((ViewPager) row(list, 0).findViewById(R.id.ads_viewpager)).getChildAt(0).performClick();
        assertOpened(BrowserNewsActivity.class, "http://www.advert.example/ad/banner6.html");
    }
}
