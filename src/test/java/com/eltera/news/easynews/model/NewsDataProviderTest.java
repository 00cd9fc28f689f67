/*
 * Checks how NewsDataProvider.generateData merges stream ads into a page of news. Each ad's sort
 * string is the ad's index in the merged page; the four news items fill the remaining slots in
 * order.
 */
package com.eltera.news.easynews.model;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewsDataProviderTest {

    /** Each stream ad goes in at its sort index of the merged page; one past the page or with no number is left out. */
    @Test
    public void adsGoToTheirSortPosition() {
        ArrayList<EasyNewsData.EasyNews> news = JSON.parseObject(
                "{data:[{topic:'n1'},{topic:'n2'},{topic:'n3'},{topic:'n4'}]}", EasyNewsData.class).getData();
        ArrayList<NewsAdData.NewsAd> ads = JSON.parseObject("{data:[{sort:'0',title:'a'},{sort:'2',title:'b'},"
                + "{sort:'6',title:'c'},{sort:'x',title:'d'}]}", NewsAdData.class).getData();
        // Trace: 'a' (sort 0) takes index 0 and n1 index 1; 'b' (sort 2) takes index 2, then n2 to
        // n4 follow; the merged page has indices 0-5, so 'c' at 6 is past it and 'd' with sort 'x'
        // has no number, and both are dropped.
        ArrayList<ChannelData> page = new NewsDataProvider(null).generateData(news, ads);
        StringBuilder order = new StringBuilder();
        for (ChannelData row : page) {
            order.append(row.isAd() ? ((NewsAdData.NewsAd) row.data).getTitle()
                    : ((EasyNewsData.EasyNews) row.data).getTopic()).append(' ');
        }
        assertEquals("a n1 b n2 n3 n4 ", order.toString());
    }
}
