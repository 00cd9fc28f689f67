/*
 * Robolectric test that opens BrowserActivity on PAGE, taps its share button and drives each
 * button of the share board dialog that appears. The WX buttons are checked through the
 * SendMessageToWX requests recorded by the WX API of ShareSdkManager. Each QQ button starts a
 * CallbackActivity relay, which starts AssistActivity for a result; the test feeds a result back
 * and checks the toast. The more button starts an activity whose EXTRA_INTENT carries the text to
 * send.
 */
package com.eltera.social.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.eltera.social.CallbackActivity;
import com.eltera.social.R;
import com.eltera.social.StringResources;
import com.eltera.social.share.ShareSdkManager;
import com.tencent.connect.common.AssistActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiStandIn;
import com.webapp.browser.ViewIds;
import com.webapp.browser.main.BrowserActivity;
import com.webapp.browser.main.BrowserActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The browser's share button opens the share board; each platform gets the page. */
@RunWith(RobolectricTestRunner.class)
public class ShareboardViewTest {

    /**
     * The URL that every share target must carry.
     */
    static final String PAGE = "http://www.example.com/story.html";

    @Test
    public void theShareBoardSendsThePageToWeChatMomentsQqQzoneAndMore() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserActivity browser = BrowserActivityTest.open(PAGE).get();
        browser.findViewById(ViewIds.share).performClick();
        Dialog board = ShadowDialog.getLatestDialog();
        String title = browser.getTitle().toString();

        board.findViewById(R.id.tv_sharetoweixin).performClick();
        board.findViewById(R.id.tv_sharetoweixincircle).performClick();
        // The list grows in click order, so the last two entries are the chat request and then the
        // moments request. Reading from the end ignores anything sent earlier in the process.
        List<?> sent = ((WXApiStandIn) ShareSdkManager.getInstance(app).getWxApi()).sentRequests;
        SendMessageToWX.Req chat = (SendMessageToWX.Req) sent.get(sent.size() - 2);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) sent.get(sent.size() - 1);
        assertEquals(PAGE, ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);

        for (int button : new int[]{R.id.tv_sharetoqqfriends, R.id.tv_sharetoqzone}) {
            board.findViewById(button).performClick();
            Intent relay = shadowOf(app).getNextStartedActivity();
            // The shadow only records started intents, so the relay intent is turned into a real
            // CallbackActivity here.
            CallbackActivity callback = Robolectric.buildActivity(CallbackActivity.class, relay).setup().get();
            // Runs what the callback posted to the main looper, so its request for a result has
            // been made before it is read.
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult toQq = shadowOf(callback).getNextStartedActivityForResult();
            assertEquals(AssistActivity.class.getName(), toQq.intent.getComponent().getClassName());
            assertEquals(PAGE, toQq.intent.getStringExtra("targetUrl"));
            // Returning RESULT_OK makes the callback show the success toast and finish. The
            // request intent doubles as the result data.
            shadowOf(callback).receiveResult(toQq.intent, Activity.RESULT_OK, toQq.intent);
            assertEquals(app.getString(StringResources.result_success), ShadowToast.getTextOfLatestToast());
            assertTrue(callback.isFinishing());
        }

        board.findViewById(R.id.tv_sharemore).performClick();
        // The started activity wraps the real send intent in EXTRA_INTENT, as a chooser does. That
        // intent's text must end with a newline followed by the page URL.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + PAGE));
    }
}
