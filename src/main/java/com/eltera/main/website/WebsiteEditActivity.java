/*
 * Edit screen for home websites, shown over a blurred capture of the main activity. It snapshots
 * the home websites on open, hosts a WebsiteView whose item clicks go to WebsiteItemClickHandler,
 * and listens on RxBus through WebsiteRefreshSubscriber. Closing first leaves edit mode and
 * finishes only after a configured delay. On destroy it compares the grid with the snapshot and,
 * if they differ or a tab index was set, sends EVENT_MAINTAB_EDIT carrying both facts.
 */
package com.eltera.main.website;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltera.JWApplication;
import com.eltera.base.BaseActivity;
import com.eltera.tools.bus.BusEvent;
import com.eltera.tools.bus.RxBus;
import com.eltera.tools.greendao.Website;
import com.eltera.tools.util.BitmapUtils;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.StackBlur;
import com.tl.news.R;

import java.util.ArrayList;

import rx.Subscription;

public class WebsiteEditActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.root_layout)
    View mRootView;

    @Bind(R.id.website_view)
    WebsiteView mWebsiteView;

    @Bind(R.id.btn_close)
    View mBtnClose;

    /**
     * Home websites as they stood at open; hasWebsitesChanged compares the grid against them in
     * onDestroy.
     */
    ArrayList<Website> originalWebsites;
    private Subscription busSubscription;

    /**
     * -1 means no tab was chosen here; any other value is sent as tabselect on destroy.
     */
    protected int selectedTabIndex = -1;

    public static void start(Context context) {
        Intent starter = new Intent(context, WebsiteEditActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        applyBlurredBackground();

        originalWebsites = WebsiteRepository.getInstance().getHomeWebsites();

        mBtnClose.setOnClickListener(this);

        mRootView.setOnClickListener(this);

        mWebsiteView.setItemClickListener(new WebsiteItemClickHandler(this));

        subscribeToBus();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_website_edit;
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Runs before ButterKnife.unbind because hasWebsitesChanged reads the still-bound grid.
        try {
            boolean tabChanged = hasWebsitesChanged();
            if (tabChanged || selectedTabIndex != -1) {
                Bundle data = new Bundle();
                // tabchange says whether the home sites differ from the snapshot; tabselect
                // carries the chosen index or -1.
                data.putBoolean("tabchange", tabChanged);
                data.putInt("tabselect", selectedTabIndex);

                Message message = new Message();
                message.what = BusEvent.EVENT_MAINTAB_EDIT;
                message.setData(data);

                RxBus.get().send(message);
            }

            unsubscribeFromBus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ButterKnife.unbind(this);

        originalWebsites.clear();
        originalWebsites = null;
    }

    @Override
    public void finish() {
        // The grid leaves edit mode at once, while the real finish waits for the delay given by
        // activity_delay_finish in a posted WebsiteEditDeferredRunnable.
        mWebsiteView.clearSelection();

        MainThread.postDelayed(new WebsiteEditDeferredRunnable(this),
                getResources().getInteger(R.integer.activity_delay_finish));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClose) {
            finish();
        } else if (v == mRootView) {
            mWebsiteView.clearSelection();
        }
    }

    /**
     * Only originals of size 3 or 4 are compared, at indices 1 to 3 (index 0 is the built-in news
     * tab). Any other size counts as changed. The edited count is one less than its size, so 5
     * items give 4, enough for a four-entry original; a three-entry original changes when a fourth
     * home site appears.
     */
    private boolean hasWebsitesChanged() {
        boolean result = false;
        ArrayList<Website> newWebsites = mWebsiteView.getDatas();
        int size = originalWebsites.size();
        int newSize = newWebsites.size() - 1;

        if (size == 3) {
            if (newSize == 3) {
                Website web3 = originalWebsites.get(2);
                if (!web3.equals(newWebsites.get(2)) || !originalWebsites.get(1).equals(newWebsites.get(1)))
                    result = true;
            } else {
                result = true;
            }
        } else if (size == 4) {
            if (newSize >= 4) {
                Website web3 = originalWebsites.get(2);
                Website web4 = originalWebsites.get(3);

                if (!web3.equals(newWebsites.get(2))
                        || !web4.equals(newWebsites.get(3)) || !originalWebsites.get(1).equals(newWebsites.get(1)))
                    result = true;
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    private void applyBlurredBackground() {
        Activity host = JWApplication.getInstance().getActivityManager().getMainActivity();
        if (host != null) {
            // The main activity's whole window is captured at scale 8.0 and blurred by StackBlur
            // at 30 before it becomes the background; with no main activity or no capture, the
            // default background stays.
            Bitmap rawBitmap = BitmapUtils.captureViewScaled(host.getWindow().getDecorView(), 8.0F, Bitmap.Config.ARGB_8888);
            if (rawBitmap != null) {
                Bitmap result = StackBlur.stackBlur(rawBitmap, 30, true);
                // setBackground is used above Jelly Bean, setBackgroundDrawable otherwise.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    mRootView.setBackground(new BitmapDrawable(getResources(), result));
                } else {
                    mRootView.setBackgroundDrawable(new BitmapDrawable(getResources(), result));
                }
            }
        }
    }

    private void subscribeToBus() {
        // The subscription is kept so unsubscribeFromBus can release it in onDestroy.
        busSubscription = RxBus.get().toObserverable().subscribe(new WebsiteRefreshSubscriber(this));
    }

    private void unsubscribeFromBus() {
        // Skips unsubscribing a subscription that has already ended.
        if (!busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
    }

    // Bypasses the delayed finish() override above.
    void finishNow() {
        super.finish();
    }
}
