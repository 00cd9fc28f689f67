/*
 * Drives CustomFeedbackActivity as a user would: typing and sending a reply, checking the list's
 * last row, then pulling the SwipeRefreshLayout with synthetic touch events to start a sync. pull
 * builds each event at the view's horizontal centre and the given y, and dispatches it straight to
 * the view.
 */
package com.eltera.feedback;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltera.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomFeedbackActivityTest {

    private static void pull(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    /** A sent reply joins the conversation and is synced (no spinner left on its row); a pull syncs again. */
    @Test
    public void sendListAndPullToSync() throws Exception {
        CustomFeedbackActivity feedback = Robolectric.buildActivity(CustomFeedbackActivity.class).setup().get();
        EditText content = (EditText) feedback.findViewById(R.id.fb_send_content);
        content.setText("页面打不开");
        feedback.findViewById(R.id.fb_send_btn).performClick();
        // Sending clears the input at once, before the looper has run the sync.
        assertEquals("", content.getText().toString());
        // Runs the posted work so the new row is laid out and its send has completed.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) feedback.findViewById(R.id.fb_reply_list);
        // The sent reply is expected as the list's last child.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("页面打不开", ((TextView) row.findViewById(R.id.fb_reply_content)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.fb_reply_progressBar).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fb_reply_state_failed).getVisibility());

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) feedback.findViewById(R.id.fb_reply_refresh);
        pull(refresh, MotionEvent.ACTION_DOWN, 10);
        // The drag goes down in steps, from 10 to 40 and then to 400, so the layout sees a pull
        // longer than its trigger distance.
        pull(refresh, MotionEvent.ACTION_MOVE, 40);
        pull(refresh, MotionEvent.ACTION_MOVE, 400);
        pull(refresh, MotionEvent.ACTION_UP, 400);
        assertTrue(refresh.isRefreshing());
        // the layout calls its listener once the spinner has settled, an animation the host doesn't draw
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the sync has run, the activity turns the spinner off.
        assertFalse(refresh.isRefreshing());
    }
}
