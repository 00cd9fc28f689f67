/*
 * Supplies a fragment whose content is a bare FrameLayout; newInstance just calls the constructor
 * and passes no arguments Bundle.
 */
package com.eltera.main.website;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eltera.base.BaseFragment;

/**
 * Page of recommended websites. No recommendations are offered yet (WebsitePagerAdapter shows one
 * page), so the page is empty.
 */
public class FragmentAddLightAppRecommand extends BaseFragment {

    public static FragmentAddLightAppRecommand newInstance() {
        return new FragmentAddLightAppRecommand();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Built in code rather than inflated, so it has no children and is not attached to
        // container here.
        return new FrameLayout(inflater.getContext());
    }
}
