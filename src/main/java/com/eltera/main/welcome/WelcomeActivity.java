/*
 * Shows the launch screen and then moves on to the main screen. If a splash ad is available it
 * shows the ad image with a skip label for 3 seconds; otherwise it shows a plain splash for 1
 * second. Either way it then opens the main screen and closes itself. The timed exit is a single
 * finishTask posted on the main thread; the skip and ad listeners cancel it before leaving by
 * their own route, and onDestroy cancels it as well.
 */
package com.eltera.main.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltera.tools.util.MainThread;
import com.eltera.update.AdData.Ad;
import com.eltera.update.AdUpdate;
import com.squareup.picasso.Picasso;
import com.tl.news.R;

public class WelcomeActivity extends Activity {

    @Bind(R.id.viewstub_splash_view)
    ViewStub mViewStubSplashView;
    View splashView;

    @Bind(R.id.viewstub_ads_view)
    ViewStub mViewStubAdsView;
    View adsView;

    Runnable finishTask;

    /**
     * Delays in milliseconds before finishTask runs: 1000 for the plain splash and 3000 when an ad
     * is shown.
     */
    int splashDelay = 1000;
    int adDelay = 3000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        showSplash();
    }

    private void showSplash() {
        // Created before either branch so that both listeners and onDestroy refer to the same
        // task.
        finishTask = new SplashFinishRunnable(this);

        Ad ad = AdUpdate.getSplashAd(this.getApplicationContext());
        if (ad != null) {
            adsView = mViewStubAdsView.inflate();

            // 初始化view
            TextView mSkipView = (TextView) adsView.findViewById(R.id.tv_skip);
            mSkipView.setOnClickListener(new SkipClickListener(this, mSkipView));

            ImageView mAdsImageView = (ImageView) adsView.findViewById(R.id.iv_ads);
            mAdsImageView.setOnClickListener(new AdClickListener(this, mAdsImageView, ad));
            Picasso.with(this.getApplicationContext()).load(ad.getDownloadurl()).into(mAdsImageView);

            MainThread.postDelayed(finishTask, adDelay);
        } else {
            splashView = mViewStubSplashView.inflate();
            MainThread.postDelayed(finishTask, splashDelay);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed early (Back): the pending task must not open the main screen.
        MainThread.getMainHandler().removeCallbacks(finishTask);
    }

}
