/*
 * Drives the add-site screen as the website editor launches it, and checks the URL helpers
 * directly. The first test clicks the add button once per step, and each click meets the next
 * error in a fixed order: empty title, empty URL, then invalid URL. It then fills the URL through
 * the prefix helper row and confirms the new site in the database and in the editor grid. The
 * controller field keeps the editor so that close() can shut it after each test.
 */
package com.eltera.main.website;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;
import com.eltera.tools.util.UrlUtils;
import com.tl.news.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddLightAppActivityTest {

    /**
     * Stays null in urlChecks, which builds no activity, so close() must check it.
     */
    private ActivityController<WebsiteEditActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.close();
        }
    }

    /**
     * From the editor's add tile; an empty title, an empty URL and an invalid URL each show
     * their hint; the prefix helper writes into the URL; the site is stored and the editor shows it.
     */
    @Test
    public void customSiteIsCheckedStoredAndShownInTheEditor() {
        controller = Robolectric.buildActivity(WebsiteEditActivity.class).setup();
        WebsiteEditActivity editor = controller.get();
        // Runs the queued main-looper work so the editor grid has laid out its tiles before
        // children are looked up by index.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) editor.findViewById(R.id.recycler_view);
        // Child 6 is the add tile, after the six seeded sites at 0-5, as the final names assertion
        // shows.
        grid.getChildAt(6).performClick();
        // Under Robolectric the tap only records the intent; passing it to buildActivity gives the
        // add screen the same extras the editor sent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddLightAppActivity add = Robolectric.buildActivity(AddLightAppActivity.class, intent).setup().get();

        EditText title = (EditText) add.findViewById(R.id.et_title);
        EditText url = (EditText) add.findViewById(R.id.et_url);
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.hint_title_empty), title.getError().toString());
        title.setText("示例");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.hint_url_empty), url.getError().toString());
        // The space makes isValidUrl fail, so the third click stops at the invalid-URL hint and
        // the screen stays open.
        url.setText("示例 网址");
        add.findViewById(R.id.btn_add).performClick();
        assertEquals(add.getString(R.string.hint_invalid_url), url.getError().toString());
        assertFalse(add.isFinishing());

        url.setText("");
        url.requestFocus();
        assertEquals(View.VISIBLE, add.findViewById(R.id.url_input_helper).getVisibility());
        add.findViewById(R.id.tv_url_prefix1).performClick();
        url.append("example.com");
        add.findViewById(R.id.btn_add).performClick();
        assertTrue(add.isFinishing());
        // The newly added site is expected to come last in getAllWebsite's order.
        ArrayList<Website> stored = DBService.getInstance().getAllWebsite();
        Website site = stored.get(stored.size() - 1);
        assertEquals("示例", site.getTitle());
        assertEquals("http://www.example.com", site.getUrl());
        // Runs the editor's pending refresh so that its grid shows 示例 just before the add tile.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("头条 百度 新浪 淘宝 京东 网易 示例 添加", WebsiteEditActivityTest.names(grid));
    }

    /** The URL checks: a host or a full URL passes, with http:// added when no scheme is given; text that is no URL fails. */
    @Test
    public void urlChecks() {
        assertTrue(UrlUtils.isValidUrl("m.example.com"));
        assertEquals("http://m.example.com", UrlUtils.addHttpPrefix("m.example.com"));
        assertTrue(UrlUtils.isValidUrl("https://m.example.com/a?b=1"));
        assertEquals("https://m.example.com/a?b=1", UrlUtils.addHttpPrefix("https://m.example.com/a?b=1"));
        // Text with no dot and a scheme with no host both fail the check.
        assertFalse(UrlUtils.isValidUrl("example"));
        assertFalse(UrlUtils.isValidUrl("http://"));
    }
}
