/*
 * A Robolectric run that starts the app at WelcomeActivity, follows the first activity it
 * launches, and lets the home screen settle. It then draws the decor view into target/home.png and
 * prints the visible texts. The stub server and the status bar are set up before any activity, so
 * requests and insets are in place from the start.
 */
package com.eltera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.main.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): with the stand-in server running, the host creates JWApplication,
 * launches the LAUNCHER activity and goes on as a user would to the home screen, then saves a PNG
 * of it as target/home.png and prints its texts. Not part of the test run (its name is no *Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must come first, since the app's HTTP requests go through the proxy this sets.
        StandIns.server();
        statusBar();

        // setup() drives the activity through create, start and resume, so its timers and requests
        // begin here.
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("started " + activity.getClass().getName());
        final Intent[] next = new Intent[1];
        StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so the intent is kept in
                // next[0] as soon as it appears.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        }, 10000);
        // The started class is loaded by name and built with the same intent, so it receives that
        // intent's extras.
        Activity home = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                .asSubclass(Activity.class), next[0]).setup().get();
        System.out.println("then " + home.getClass().getName());
        // The condition never holds, so the main looper always runs for the full 5 s while the
        // home screen loads.
        StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 5000);

        View root = home.getWindow().getDecorView();
        // After setup the decor view has its laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen saved as " + png.getAbsolutePath());
        printTexts(root);
        StubServer.stop();
    }

    /**
     * Gives the display a phone's status bar. The screens tint it and leave it room (their roots
     * fit system windows), but Robolectric's display has none unless asked, through a class that
     * 4.18.1 keeps package-private.
     */
    private static void statusBar() throws Exception {
        // The class and its members are reached by name through reflection, so a Robolectric that
        // renames them fails here with a reflective exception.
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Method forDisplay = systemUi.getDeclaredMethod("systemUiForDefaultDisplay");
        Field standard = systemUi.getDeclaredField("STANDARD_STATUS_BAR");
        Method setBehavior = systemUi.getDeclaredMethod("setStatusBarBehavior", standard.getType());
        forDisplay.setAccessible(true);
        standard.setAccessible(true);
        setBehavior.setAccessible(true);
        // The static method returns the default display's SystemUi, which then gets the standard
        // status bar behaviour.
        setBehavior.invoke(forDisplay.invoke(null), standard.get(null));
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree; the remaining views are walked depth
        // first, in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
