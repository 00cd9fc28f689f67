/*
 * Custom page for adding a website: it inflates a form, binds its views with ButterKnife and, once
 * the activity exists, attaches listeners for the URL helper, the URL field's focus and the add
 * button. addWebsite stores a new Website after all existing ones and announces it on RxBus with
 * EVENT_ADDTAB_CUSTOM.
 */
package com.eltera.main.website;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltera.base.BaseFragment;
import com.eltera.tools.bus.BusEvent;
import com.eltera.tools.bus.RxBus;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;
import com.tl.news.R;
import com.webapp.browser.main.searchinput.UrlInputHelperView;

public class FragmentAddLightAppCustom extends BaseFragment  {

    @Bind(R.id.et_title)
    EditText mTitleEdit;

    @Bind(R.id.et_url)
    EditText mUrlEdit;

    @Bind(R.id.url_input_helper)
    UrlInputHelperView mUrlInputHelper;

    @Bind(R.id.btn_add)
    View mBtnAdd;


    public static FragmentAddLightAppCustom newInstance() {
        return new FragmentAddLightAppCustom();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_addlightapp_custom, container, false);
        // Binding to the inflated view fills the fields that bindListeners uses later in
        // onActivityCreated.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindListeners();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void bindListeners() {


        mUrlInputHelper.setOnClickListener(new UrlInsertClickListener(this));

        mUrlEdit.setOnFocusChangeListener(new UrlHelperFocusListener(this));

        mBtnAdd.setOnClickListener(new AddWebsiteSubmitListener(this));
    }

    final void addWebsite(String title, String url) {
        DBService dbService = DBService.getInstance();
        // The new site takes the highest order index plus one: with a maximum of 7 it is stored at
        // 8, placing it after every existing site.
        int orderIndex = dbService.getMaxOrderIndex();

        // New entries use the bundled default icon from the app assets.
        Website website = new Website(null, title, url,
                "file:///android_asset/website/default.png",
                2, "", "", ++orderIndex,
                true, 0);

        dbService.insertWebsite(website);

        // Sent after the insert has been requested, telling subscribers that a custom site was
        // added.
        Message message = new Message();
        message.what = BusEvent.EVENT_ADDTAB_CUSTOM;
        RxBus.get().send(message);
    }
}
