/*
 * Grid view of websites in four columns: it inflates its layout, installs drag handling through an
 * ItemTouchHelper with WebsiteDragCallback and an outside-touch listener, then fills a
 * WebsiteAdapter with all websites from WebsiteRepository. Callers read the adapter's list with
 * getDatas, reload it with refreshWebsites and leave edit mode with clearSelection.
 */
package com.eltera.main.website;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.eltera.tools.greendao.Website;
import com.tl.news.R;

import java.util.ArrayList;

public class WebsiteView extends LinearLayout {

    RecyclerView recyclerView;

    private Context context;

    WebsiteAdapter adapter;

    private ItemTouchHelper itemTouchHelper;
    public WebsiteView(Context context) {
        this(context, null, 0);
    }

    public WebsiteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebsiteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.home_website_view, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        this.context = context;

        // setupRecyclerView must come first: it creates the ItemTouchHelper that setupAdapter
        // passes to the adapter, which would otherwise receive null.
        setupRecyclerView();
        setupAdapter();

    }

    private void setupAdapter() {
        adapter = new WebsiteAdapter(context, recyclerView, itemTouchHelper);
        ArrayList<Website> list = WebsiteRepository.getInstance().getAllWebsites();

        adapter.updateWebsites(list);

        recyclerView.setAdapter(adapter);

        list.clear();
    }

    private void setupRecyclerView() {

        GridLayoutManager gm = new GridLayoutManager(context.getApplicationContext(), 4);
        recyclerView.setLayoutManager(gm);
        // Fixed size tells the RecyclerView that content changes do not resize it.
        recyclerView.setHasFixedSize(true);

        WebsiteDragCallback callback = new WebsiteDragCallback(this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView); // attach ItemTouchHelper to RecyclerView

        recyclerView.addOnItemTouchListener(new WebsiteOutsideTouchListener(this));
    }

    public void setItemClickListener(WebsiteItemListener listener) {
        adapter.setItemListener(listener);
    }


    /**
     * Returns the list the adapter reports; WebsiteEditActivity compares it with its snapshot when
     * it is destroyed.
     */
    public ArrayList<Website> getDatas() {
        return adapter.getWebsites();
    }


    /**
     * Reloads every website from the repository into the adapter, the same way setupAdapter does.
     */
    public void refreshWebsites() {
        ArrayList<Website> list = WebsiteRepository.getInstance().getAllWebsites();
        adapter.updateWebsites(list);

        list.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * Leaves the adapter's edit mode; WebsiteEditActivity calls this on finish and on a background
     * tap.
     */
    public void clearSelection() {
        adapter.exitEditMode();
    }
}
