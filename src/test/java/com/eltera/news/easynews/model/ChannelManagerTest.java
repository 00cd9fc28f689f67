/*
 * Checks ChannelManager's seeding. The first getUserChannels call stores 12 user and 26 other
 * default channels. If the user list is later saved empty, the next read restores those same
 * defaults.
 */
package com.eltera.news.easynews.model;

import com.eltera.tools.greendao.Channel;
import com.eltera.tools.greendao.DBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    /** A first run stores the 12 + 26 defaults; once all of mine are saved as others, the defaults come back. */
    @Test
    public void firstRunAndAnEmptyListOfMineGiveTheDefaults() {
        ChannelManager manager = ChannelManager.getInstance();
        // This first call is what fills the store, as the two counts below show.
        ArrayList<Channel> all = manager.getUserChannels();
        assertEquals(12, DBService.getInstance().getUserChannel().size());
        assertEquals(26, DBService.getInstance().getOtherChannel().size());

        // all now holds all 38 channels; they are all saved as others, with an empty list of mine.
        all.addAll(manager.getOtherChannels());
        manager.deleteAllChannels();
        manager.saveUserChannels(new ArrayList<Channel>());
        manager.saveOtherChannels(all);
        // The empty list of mine really reaches the store before the manager reads it.
        assertEquals(0, DBService.getInstance().getUserChannel().size());
        assertEquals("推荐", manager.getUserChannels().get(0).getName());
        assertEquals(12, DBService.getInstance().getUserChannel().size());
        // The restore replaces the others too: 26 again, not 38.
        assertEquals(26, DBService.getInstance().getOtherChannel().size());
    }
}
