package com.webapp.browser.main.searchinput;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.eltera.StandIns;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.SearchHistory;
import com.webapp.browser.ViewIds;
import com.webapp.browser.main.BrowserActivity;
import com.webapp.browser.main.BrowserActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search input with history and suggestions; a URL opens as is, a keyword as a search. */
@RunWith(RobolectricTestRunner.class)
public class SearchInputActivityTest {

    static SearchInputActivity open(String text) {
        Activity from = Robolectric.setupActivity(Activity.class);
        SearchInputActivity.start(from, text);
        return next(from);
    }

    static SearchInputActivity next(Activity from) {
        return Robolectric.buildActivity(SearchInputActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
    }

    static String opened(SearchInputActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getDataString();
    }

    static ArrayList<String> keywords() {
        ArrayList<String> words = new ArrayList<String>();
        for (SearchHistory h : DBService.getInstance().getAllSearchHistory()) {
            words.add(h.getKeyword());
        }
        return words;
    }

    /**
     * Robolectric runs no layout pass by itself, so the list is laid out at 480×800 by hand to
     * create the view holder for position.
     */
    static void tapRow(SearchInputActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(ViewIds.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theUrlBarOpensItAndTypedTextBringsSuggestionsToSearch() throws Exception {
        StandIns.server();
        BrowserActivity browser = BrowserActivityTest.open("http://www.example.com/").get();
        browser.findViewById(ViewIds.text_url).performClick();
        final SearchInputActivity activity = next(browser);
        // The URL bar passes the current page URL along as the starting text.
        assertEquals("http://www.example.com/", activity.editText.getText().toString());

        // Typing starts the suggestion lookup, and the first suggestion for "and" must become
        // "android".
        activity.editText.setText("and");
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !activity.adapter.items.isEmpty() && activity.adapter.items.get(0).getText().equals("android");
            }
        }, 5000));
        tapRow(activity, 0);
        // A tapped suggestion is searched as the word query parameter and joins the search
        // history.
        assertEquals("android", Uri.parse(opened(activity)).getQueryParameter("word"));
        assertTrue(keywords().contains("android"));
        // The finish is delayed, so the looper is advanced one second before it is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextShowsTheHistoryWhichCanBeCleared() {
        DBService.getInstance().insertSearchKeyword("news");
        SearchInputActivity activity = open("www.example.com");
        // Clearing the text shows the history. Row 0 is the kept keyword, and row 1, after the
        // history, clears it, leaving no rows.
        activity.findViewById(ViewIds.url_input_clear).performClick();
        assertEquals("", activity.editText.getText().toString());
        assertEquals("news", activity.adapter.items.get(0).getText());
        tapRow(activity, 1);
        assertTrue(keywords().isEmpty());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void aUrlOpensAsIsAndAnythingElseIsSearchedAndKept() {
        SearchInputActivity activity = open(null);
        activity.editText.setText("www.example.com/a.html");
        activity.findViewById(ViewIds.btn_search_go).performClick();
        assertEquals("http://www.example.com/a.html", opened(activity));
        assertTrue(keywords().isEmpty());

        // # and & are encoded in the query, so the word parameter decodes back to the exact typed
        // text.
        activity.editText.setText("c# & java");
        activity.findViewById(ViewIds.btn_search_go).performClick();
        assertEquals("c# & java", Uri.parse(opened(activity)).getQueryParameter("word"));
        assertEquals("c# & java", keywords().get(0));
    }
}
