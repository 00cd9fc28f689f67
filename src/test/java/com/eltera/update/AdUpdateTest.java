/*
 * Robolectric test that runs AdUpdate for ad version "2" and waits until UpdateManager's config
 * stores that version. It then reads the stored ads back two ways: through the splash screen of
 * WelcomeActivity and through AdDataProvider.getScrollAds.
 */
package com.eltera.update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.eltera.StandIns;
import com.eltera.main.welcome.WelcomeActivity;
import com.eltera.news.easynews.model.AdDataProvider;
import com.tl.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdUpdateTest {

    /** The server's ads are stored; the splash shows the type 3 ad and the news carousel gets types 6-10. */
    @Test
    public void storedAdsReachTheSplashAndTheCarousel() throws Exception {
        StandIns.server();
        final Application app = RuntimeEnvironment.getApplication();
        StandIns.identityReady();
        new AdUpdate(app).update("2");
        // Polls up to 10000 ms. The stored version shows the update has finished, so the ads are
        // read only after they are saved.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(app.getSharedPreferences(UpdateManager.CONFIG_NAME, Context.MODE_PRIVATE)
                        .getString(UpdateManager.AD_VERSION, ""));
            }
        }, 10000));

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Tapping the splash ad starts an activity whose data string is the ad's click URL.
        welcome.findViewById(R.id.iv_ads).performClick();
        assertEquals("http://www.advert.example/ad/splash.html",
                shadowOf(welcome).getNextStartedActivity().getDataString());

        ArrayList<AdData.Ad> carousel = AdDataProvider.getScrollAds(app);
        // The carousel holds three ads, and banner6 comes first.
        assertEquals(3, carousel.size());
        assertEquals("http://www.advert.example/ad/banner6.html", carousel.get(0).getClickurl());
    }
}
