/*
 * Screen for adding home websites: pages come from WebsitePagerAdapter in a view pager whose tabs
 * are set up from it, and AddLightAppPageListener receives this activity as its host. ButterKnife
 * binds the fields at creation and unbinds them in onDestroy.
 */
package com.eltera.main.website;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tl.news.R;
import com.webapp.browser.main.BaseTitlebarActivity;

public class AddLightAppActivity extends BaseTitlebarActivity {

    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddLightAppActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        setTitleText(R.string.addlightapp_custom);

        WebsitePagerAdapter adapter = new WebsitePagerAdapter(this, getSupportFragmentManager());

        mViewPager.setAdapter(adapter);

        // Called after setAdapter so the tab layout can build its tabs from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);

        AddLightAppPageListener changeListener = new AddLightAppPageListener(this);
        mViewPager.addOnPageChangeListener(changeListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }

    @Override
    public void finish() {
        // Hidden first so the soft keyboard is not left open once the screen closes.
        hideKeyboard();
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_lightapp;
    }

    // The recommended page has no fields: the keyboard of the custom page goes.
    final void onRecommendPageSelected() {
        hideKeyboard();
    }


}
