/*
 * Builds a three-page onboarding pager with a circle indicator and reports when the user taps the
 * button on the last page. The constructor inflates the layout, binds the pager and indicator, and
 * then creates the pages. The last page's button goes through GuideEndClickListener to the
 * listener given to setOnGuideEndClickListener, which fires at most once. The adapter keeps the
 * same page instances for the view's lifetime and only attaches and detaches them.
 */
package com.eltera.main.welcome;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tl.news.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideView extends RelativeLayout {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(value = R.id.view_pager_indicator)
    CirclePageIndicator mViewPagerIndicator;

    /**
     * Read and cleared by GuideEndClickListener; null means no listener was set or it has already
     * fired.
     */
    OnClickListener endClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_guide, this);
        ButterKnife.bind(this);
        setupPages();
    }

    private void setupPages() {
        final List<GuidePage> pages = new ArrayList<>();

        GuidePage page1 = new GuidePage(getContext());
        page1.setImageResource(R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        pages.add(page1);

        GuidePage page2 = new GuidePage(getContext());
        page2.setImageResource(R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        pages.add(page2);

        GuidePage page3 = new GuidePage(getContext());
        page3.setImageResource(R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        page3.setButtonClick(new GuideEndClickListener(this));
        pages.add(page3);

        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(pages);
        mViewPager.setAdapter(adapter);
        // The indicator is wired after setAdapter because setViewPager expects the pager to
        // already have its adapter.
        mViewPagerIndicator.setViewPager(mViewPager);
    }

    public void setOnGuideEndClickListener(OnClickListener l) {
        this.endClickListener = l;
    }

    public class GuideViewPagerAdapter extends PagerAdapter {

        private List<GuidePage> pages;

        public GuideViewPagerAdapter(List<GuidePage> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the page itself as the key, which isViewFromObject matches by identity.
            View view = pages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same stored page, so it can be added back when the pager re-creates that
            // position.
            View view = pages.get(position);
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;

        }
    }
}
