/*
 * Tests BookmarkHistoryActivity against the shared database. Bookmarks are added through
 * DBService, while history rows are written straight into the BOOKMARK table with chosen times, so
 * the day grouping is tested at fixed ages. The activity is built from the intent
 * BookmarkHistoryActivity.start sends. RecyclerView rows are reached by laying the list out by
 * hand, and dialog buttons are pressed by their exact text. Opened entries are read back from the
 * data of the next started activity.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.tools.greendao.Bookmark;
import com.eltera.tools.greendao.DBService;
import com.webapp.browser.R;
import com.webapp.browser.expandable.ExpandableNode;
import com.webapp.browser.main.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookmarks and history listed (history grouped by date), opened, deleted in edit mode, cleared. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkHistoryActivityTest {

    /**
     * Milliseconds per day: 24 × 3600 × 1000 = 86,400,000. The L keeps the product a long.
     */
    static final long DAY = 24L * 3600 * 1000;

    static BookmarkHistoryActivity open() {
        Activity from = Robolectric.setupActivity(Activity.class);
        BookmarkHistoryActivity.start(from);
        return Robolectric.buildActivity(BookmarkHistoryActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
    }

    static View row(RecyclerView list, int position) {
        // Adapter changes may be posted, so the looper is idled first. Robolectric runs no layout
        // pass by itself, so the list is measured and laid out at 480×1600 to create view holders.
        // A position without a holder throws NullPointerException.
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the dialog's button with this text. */
    static void press(Dialog dialog, String text) {
        assertTrue(click(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Searches depth-first for a TextView whose whole text equals text and clicks the first one
     * found. It returns true only if that click was handled; unlike findViewsWithText, a partial
     * match does not count.
     */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A history row visited at the given time, written as the browser database holds it. */
    static void visited(String url, long date) {
        // Opens the database file named browser directly and inserts into BOOKMARK with BOOKMARK
        // set to 0, so the row is listed as history. DATE and CREATED both get the visit time.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("browser").getPath(), null, 0);
        ContentValues row = new ContentValues();
        row.put("TITLE", url);
        row.put("URL", url);
        row.put("VISITS", 1);
        row.put("CREATED", date);
        row.put("DATE", date);
        row.put("BOOKMARK", 0);
        db.insert("BOOKMARK", null, row);
        db.close();
    }

    static String opened(Activity activity) {
        return shadowOf(activity.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void bookmarksOpenAndTheSelectedAreDeletedInEditMode() {
        DBService.getInstance().insertBookmark("One", "http://one.example.com/");
        DBService.getInstance().insertBookmark("Two", "http://two.example.com/");
        BookmarkHistoryActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_bookmark);
        ArrayList<Bookmark> shown = activity.bookmarkFragment.adapter.bookmarks;
        assertEquals(2, shown.size());
        // Whatever order the adapter uses, its first bookmark is the one tapped and later deleted.
        String first = shown.get(0).getUrl();

        row(list, 0).performClick();
        assertEquals(first, opened(activity));

        // A long press enters edit mode with the pressed row selected. Clear then deletes only the
        // selected rows after confirmation and leaves edit mode.
        assertTrue(row(list, 0).performLongClick());
        assertTrue(activity.bookmarkFragment.isEditMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.done).getVisibility());
        activity.clearButton.performClick();
        press(ShadowDialog.getLatestDialog(), activity.getString(R.string.confirm));
        assertFalse(DBService.getInstance().isBookmarkExist(first));
        assertEquals(1, DBService.getInstance().getAllBookmark().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(activity.bookmarkFragment.isEditMode());
    }

    @Test
    public void historyIsGroupedByDayAndCanBeDeletedOrCleared() {
        long now = System.currentTimeMillis();
        // Inserted out of order: 40 days ago, now, one day ago and one second ago. The expected
        // string shows Today with the newest visit first, then Yesterday, then Older.
        visited("http://old.example.com/", now - 40 * DAY);
        visited("http://today.example.com/", now);
        visited("http://yesterday.example.com/", now - DAY);
        visited("http://today2.example.com/", now - 1000);
        BookmarkHistoryActivity activity = open();
        activity.viewPager.setCurrentItem(1);
        BookmarkHistoryAdapter adapter = activity.historyFragment.adapter;
        StringBuilder shown = new StringBuilder();
        // Flattens the adapter into one string: "|" before each group title and a space before
        // each URL.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getListItem(i);
            shown.append(item instanceof ExpandableNode ? "|" + ((HistoryGroup) ((ExpandableNode) item).getItem()).getTitle()
                    : " " + ((Bookmark) item).getUrl());
        }
        assertEquals("|Today http://today.example.com/ http://today2.example.com/"
                + "|Yesterday http://yesterday.example.com/|Older http://old.example.com/", shown.toString());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_history);
        // Groups start expanded, so 7 items are 3 headers plus 4 rows. Tapping the Today header
        // collapses its 2 rows, leaving 5, and tapping it again restores 7.
        row(list, 0).performClick();
        assertEquals(5, adapter.getItemCount());
        row(list, 0).performClick();
        assertEquals(7, adapter.getItemCount());
        // Row 1 is the first row under Today, the newest visit.
        row(list, 1).performClick();
        assertEquals("http://today.example.com/", opened(activity));
        // The long press selects that row, and deleting it leaves 3 of the 4 visits.
        row(list, 1).performLongClick();
        activity.clearButton.performClick();
        press(ShadowDialog.getLatestDialog(), activity.getString(R.string.confirm));
        assertEquals(3, DBService.getInstance().getAllHistory().size());

        // After the delete, edit mode is over and the button reads clear again. Clearing now
        // removes all history and shows the empty view.
        assertEquals(activity.getString(R.string.clear), activity.clearButton.getText().toString());
        activity.clearButton.performClick();
        press(ShadowDialog.getLatestDialog(), activity.getString(R.string.confirm));
        assertTrue(DBService.getInstance().getAllHistory().isEmpty());
        assertEquals(View.VISIBLE, activity.historyFragment.emptyView.getVisibility());
    }
}
