/*
 * Local file page of the file manager. It inflates its own layout, and its lifecycle overrides
 * only call through to the base fragment.
 */
package com.webapp.browser.main.filemanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.base.BaseFragment;
import com.webapp.browser.LayoutIds;

public class FragmentLocalFile extends BaseFragment {

    /**
     * Takes no arguments and sets none.
     */
    public static FragmentLocalFile newInstance() {
        return new FragmentLocalFile();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_localfile, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
