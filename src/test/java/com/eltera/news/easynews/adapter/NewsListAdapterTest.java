/*
 * Checks NewsListAdapter's view type for each row kind. Six news items and six stream ads are
 * parsed with fastjson and wrapped as ChannelData rows. An adapter with a carousel ad list puts
 * its header at position 0 and shifts every row down by one. An adapter given null has no header,
 * so its row i is at position i.
 */
package com.eltera.news.easynews.adapter;

import com.alibaba.fastjson.JSON;
import com.eltera.news.easynews.model.ChannelData;
import com.eltera.news.easynews.model.EasyNewsData;
import com.eltera.news.easynews.model.NewsAdData;
import com.eltera.update.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    /**
     * News rows by image count (none 0, one or two 1, three 2, a "meinv" item with one 3); ad rows
     * by show type and images (1 big 9, 2 one-image 6, 3 three-image 7, 4 app 8, too few images
     * 0); the carousel header 10 only when there are carousel ads.
     */
    @Test
    public void rowKindFollowsImageCountAndShowType() {
        // Rows in order: news with 0, 1, 2 and 3 images, then "meinv" with 1 and 3 images, then
        // ads of show types 1, 1 (no image), 2, 3, 3 (one image) and 4.
        ArrayList<ChannelData> rows = new ArrayList<>();
        for (Object news : JSON.parseObject("{data:[{type:'yule',miniimg:[]},{type:'yule',miniimg:[{}]},"
                + "{type:'yule',miniimg:[{},{}]},{type:'yule',miniimg:[{},{},{}]},{type:'meinv',miniimg:[{}]},"
                + "{type:'meinv',miniimg:[{},{},{}]}]}", EasyNewsData.class).getData()) {
            rows.add(new ChannelData(news, ""));
        }
        for (Object ad : JSON.parseObject("{data:[{show_type:'1',image:['a']},{show_type:'1',image:[]},"
                + "{show_type:'2',image:['a']},{show_type:'3',image:['a','b','c']},{show_type:'3',image:['a']},"
                + "{show_type:'4',image:['a']}]}", NewsAdData.class).getData()) {
            rows.add(new ChannelData(ad, ""));
        }
        ArrayList<AdData.Ad> carousel = JSON.parseObject("{data:[{type:6}]}", AdData.class).getData();
        NewsListAdapter adapter = new NewsListAdapter(RuntimeEnvironment.getApplication(), carousel);
        // The first adapter gets a copy of the rows; the plain one below gets the list itself.
        adapter.replaceChannels(new ArrayList<>(rows));
        int[] kinds = new int[adapter.getItemCount()];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = adapter.getItemViewType(i);
        }
        // Position 0 is the carousel header 10, so news row i sits at i+1; for example, the second
        // ad, show type 1 with no image, is at position 8 and gets 0.
        assertArrayEquals(new int[] {10, 0, 1, 1, 2, 3, 2, 9, 0, 6, 7, 0, 8}, kinds);

        NewsListAdapter plain = new NewsListAdapter(RuntimeEnvironment.getApplication(), null);
        plain.replaceChannels(rows);
        // With no carousel there is no header, so position 0 is the imageless news row (0) and
        // position 1 the one-image row (1).
        assertEquals(0, plain.getItemViewType(0));
        assertEquals(1, plain.getItemViewType(1));
    }
}
