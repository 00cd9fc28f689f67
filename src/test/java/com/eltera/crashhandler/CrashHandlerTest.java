/*
 * Checks the app's default uncaught-exception handler: calling it with an error must kill the
 * process and start CrashActivity, whose text view then shows the exception's description.
 */
package com.eltera.crashhandler;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.tl.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /** An uncaught error ends the process and shows CrashActivity with the error. */
    @Test
    public void uncaughtErrorShowsTheCrashScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The handler is called by hand rather than by throwing, so the test thread survives to
        // inspect what it did.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("页面状态错误"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        String shown = ((TextView) crash.findViewById(R.id.textView)).getText().toString();
        // The shown text begins with the exception's toString, its class name and then its
        // message; the assertion message prints the full text on failure.
        assertTrue(shown, shown.startsWith("java.lang.IllegalStateException: 页面状态错误"));
    }
}
