/*
 * Opens the channel editor from the news tab's arrow and checks that taps, long press and drag
 * change the user's channel list. It also checks that closing saves that list and that the news
 * tab rebuilds with the right tab selected. Each test creates a NewsTab, and tearDown closes it.
 * openEditor builds the editor from the intent that the arrow starts. tap clicks one grid position
 * and lets the editor settle for 500 ms before the next step.
 */
package com.eltera.news.easynews.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.eltera.tools.greendao.Channel;
import com.eltera.tools.greendao.DBService;
import com.tl.news.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Grid positions: 0 close, 1 my title, 2-13 my twelve channels, 14 other title, 15- the others. */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditActivityTest {

    private NewsTab tab;

    @After
    public void tearDown() {
        if (tab != null) {
            tab.close();
        }
    }

    /**
     * A tap on another channel adds it to mine, a tap on one of mine picks it; on close the
     * list is saved and the news tab shows it with the picked tab selected.
     */
    @Test
    public void addedChannelIsSavedAndTheNewsTabFollows() throws Exception {
        tab = new NewsTab();
        ChannelEditActivity editor = openEditor();
        RecyclerView grid = (RecyclerView) editor.findViewById(R.id.channel_recycler_view);
        // Position 15 is the first other channel, 游戏, which goes to the end of mine; position 4 is
        // my third channel, so picking it closes the editor and selects tab 4 - 2 = 2.
        tap(grid, 15);
        tap(grid, 4);
        assertTrue(editor.isFinishing());
        List<Channel> mine = DBService.getInstance().getUserChannel();
        assertEquals(13, mine.size());
        assertEquals("游戏", mine.get(12).getName());
        TabLayout tabs = tab.fragment.tabLayout;
        assertEquals(13, tabs.getTabCount());
        assertEquals("游戏", tabs.getTabAt(12).getText());
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    /** A long press starts editing and a drag that reorders; in edit mode a tap moves one of mine to the others; close saves. */
    @Test
    public void dragReordersAndEditModeMovesMineToTheOthers() throws Exception {
        tab = new NewsTab();
        ChannelEditActivity editor = openEditor();
        RecyclerView grid = (RecyclerView) editor.findViewById(R.id.channel_recycler_view);
        // Position 2 is my first channel, 推荐, and position 3 my second.
        View from = grid.findViewHolderForAdapterPosition(2).itemView;
        View to = grid.findViewHolderForAdapterPosition(3).itemView;
        long t = SystemClock.uptimeMillis();
        // The down event is sent before the long press so the drag has a starting point under the
        // finger.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getX() + 5, from.getY() + 5, 0));
        from.performLongClick();
        NewsTab.idle(100);
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.img_edit).getVisibility());
        // Four moves, 100 ms apart in event time, each covering a quarter of the way from the
        // first tile to the centre of the second, with idling between them so each is handled.
        for (int step = 1; step <= 4; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * step, MotionEvent.ACTION_MOVE,
                    from.getX() + 5 + (to.getX() + to.getWidth() / 2 - from.getX()) * step / 4, to.getY() + 5, 0));
            NewsTab.idle(20);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, to.getX() + 5, to.getY() + 5, 0));
        NewsTab.idle(500);
        // The drag swapped the first two channels, so this edit-mode tap moves the second default,
        // 搞笑, to the head of the others, and mine starts 推荐 娱乐; without the swap, 推荐 would move
        // instead.
        tap(grid, 2);
        // Position 0 is the close row, and its close button is what saves the list.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channel_image_close).performClick();
        List<Channel> mine = DBService.getInstance().getUserChannel();
        assertEquals(11, mine.size());
        assertEquals("推荐", mine.get(0).getName());
        assertEquals("娱乐", mine.get(1).getName());
        assertEquals("搞笑", DBService.getInstance().getOtherChannel().get(0).getName());
        assertEquals(11, tab.fragment.tabLayout.getTabCount());
        assertEquals("娱乐", tab.fragment.tabLayout.getTabAt(1).getText());
    }

    /** A pick with no change only selects the tab. */
    @Test
    public void pickWithoutChangeSelectsTheTab() throws Exception {
        tab = new NewsTab();
        // Position 5 is my fourth channel, so tab 3 is selected and the count stays at 12.
        tap((RecyclerView) openEditor().findViewById(R.id.channel_recycler_view), 5);
        assertEquals(12, tab.fragment.tabLayout.getTabCount());
        assertEquals(3, tab.fragment.tabLayout.getSelectedTabPosition());
    }

    /** From a later tab the first channel is picked in an edit; after the next edit the first tab stays selected. */
    @Test
    public void pickedFirstChannelStaysSelectedAfterTheNextEdit() throws Exception {
        tab = new NewsTab();
        TabLayout tabs = tab.fragment.tabLayout;
        tabs.getTabAt(3).select();
        RecyclerView grid = (RecyclerView) openEditor().findViewById(R.id.channel_recycler_view);
        tap(grid, 15);
        // Position 2 is 推荐, so the selection moves from tab 3 to tab 0.
        tap(grid, 2);
        assertEquals(0, tabs.getSelectedTabPosition());
        grid = (RecyclerView) openEditor().findViewById(R.id.channel_recycler_view);
        // With 13 channels of mine, those occupy positions 2-14 and the others title 15, so 16 is
        // now the first other channel.
        tap(grid, 16);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channel_image_close).performClick();
        assertEquals(14, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    private ChannelEditActivity openEditor() {
        tab.fragment.getView().findViewById(R.id.news_tab_arrow).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ChannelEditActivity.class, intent).setup().get();
    }

    /**
     * The 500 ms idle lets the grid's moves and the editor's finish run before the next lookup.
     */
    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        NewsTab.idle(500);
    }
}
