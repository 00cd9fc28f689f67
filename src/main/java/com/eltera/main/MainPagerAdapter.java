/*
 * Supplies the main pager's pages and tab views from a list of Website entries. MainActivity and
 * TabRefreshAction pass the list in through setWebsites and then build each tab with
 * createTabView. The pager asks getItem for fragments: position 0 is always FragmentEasynews, type
 * 1 websites are created by reflection, and every other case gets an empty Fragment.
 * getItemPosition and getItemId make a list change rebuild the pages, keyed by website rather than
 * by position.
 */
package com.eltera.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.news.easynews.ui.FragmentEasynews;
import com.eltera.tools.greendao.Website;
import com.squareup.picasso.Picasso;
import com.tl.news.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Website> websites;
    private Context context;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        this.context = context;
    }

    public void setWebsites(ArrayList<Website> websites) {
        // A null or empty list is ignored and the previous list is kept.
        if (websites != null && !websites.isEmpty()) {
            this.websites = websites;
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the news page whatever its website entry says.
        if (position == 0) {
            return FragmentEasynews.newInstance();
        } else {
            final Website website = getWebsite(position);
            // type 1 websites name a fragment class created through its static newInstance()
            if (website != null && website.getType().intValue() == 1) {
                final String className = website.getClassName();
                try {
                    // Any failure in loading the class, finding a public newInstance, invoking it
                    // or casting the result is only printed, and the page falls back to an empty
                    // Fragment.
                    Class fragmentClazz = Class.forName(className);
                    Method newInstanceMethod = fragmentClazz.getMethod("newInstance");
                    // invoke ignores the receiver for a static method, so passing the class object
                    // works.
                    return (Fragment)newInstanceMethod.invoke(fragmentClazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return new Fragment();
    }

    @Override
    public long getItemId(int position) {
        final Website website = getWebsite(position);
        // FragmentPagerAdapter finds a cached fragment by this id, so deriving it from the
        // Website's hashCode ties the cache to the website rather than to its slot; with no
        // website it falls back to the position-based id.
        return website != null ? website.hashCode() : super.getItemId(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged resolve all pages again through
        // getItemId and getItem.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return websites == null ? 0 : websites.size();
    }

    public Website getWebsite(int position) {
        // Null when no list is set or the position is past the end.
        return websites != null && position < websites.size() ? websites.get(position) : null;
    }

    public View createTabView(int position, boolean focused) {
        // Stays null when the position has no website.
        View tabItemView = null;
        if (websites != null && position < websites.size()) {
            final Website website = websites.get(position);
            tabItemView = LayoutInflater.from(context).inflate(R.layout.maintab_item, null);
            TextView name = (TextView)tabItemView.findViewById(R.id.name);
            ImageView icon = (ImageView)tabItemView.findViewById(R.id.icon);
            name.setText(website.getTitle());
            Picasso.with(context).load(website.getIconUrl()).into(icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            // A focused tab gets black87 text and the focused icon size, any other gets gray text
            // and the normal size; selectTab and resetTab later apply the same two states.
            if (focused) {
                name.setTextColor(ContextCompat.getColor(context, R.color.black87));
                params.width = params.height = context.getResources().getDimensionPixelOffset(R.dimen.maintab_image_focused_size);
                icon.setLayoutParams(params);
            } else {
                name.setTextColor(ContextCompat.getColor(context, R.color.gray));
                params.width = params.height = context.getResources().getDimensionPixelOffset(R.dimen.maintab_image_normal_size);
                icon.setLayoutParams(params);
            }
        }

        return tabItemView;
    }
}
