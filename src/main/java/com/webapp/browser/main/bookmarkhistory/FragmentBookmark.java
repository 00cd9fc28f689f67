/*
 * Loads every saved bookmark from DBService into a BookmarkAdapter and drives the host activity's
 * done button, bottom bar and paging as it enters and leaves edit mode. Views are looked up and
 * data loaded in onActivityCreated, which Android runs after the view is created. When no bookmark
 * exists no adapter is created, so isEmpty and isEditMode treat a null adapter as empty and not
 * editing, and deleteSelected does nothing.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltera.base.BaseFragment;
import com.eltera.tools.greendao.Bookmark;
import com.eltera.tools.greendao.DBService;
import com.webapp.browser.R;

import java.util.ArrayList;

public class FragmentBookmark extends BaseFragment {

    private final String logTag = "FragmentBookmark:";
    RecyclerView recyclerView;
    BookmarkAdapter adapter;
    /**
     * This is the same list the adapter holds, since it is passed by reference.
     */
    ArrayList<Bookmark> bookmarks;
    View emptyView;
    ImageView tipImage;

    public static FragmentBookmark newInstance() {
        return new FragmentBookmark();
    }

    @Override
    public View createView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadBookmarks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_bookmark);
        emptyView = rootView.findViewById(R.id.view_empty);
        tipImage = (ImageView) rootView.findViewById(R.id.iv_tip);
        tipImage.setImageResource(R.drawable.ic_empty_bookmark);
    }

    private void loadBookmarks() {

        bookmarks = DBService.getInstance().getAllBookmark();
        // A null or empty result shows the empty view and hides the bottom bar, leaving the
        // adapter null.
        if (bookmarks == null || bookmarks.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            setActivityBottomVisibility(View.GONE);
            return;
        }
        setActivityBottomVisibility(View.VISIBLE);
        getHostActivity().setBottomBarVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        adapter = new BookmarkAdapter(appContext, bookmarks);
        adapter.setOnItemClickListener(new BookmarkItemClickListener(FragmentBookmark.this));
        adapter.setOnItemLongClickListener(new BookmarkItemLongClickListener(FragmentBookmark.this));
        recyclerView.setAdapter(adapter);
    }

    private BookmarkHistoryActivity getHostActivity() {
        return (BookmarkHistoryActivity) activity;
    }

    private void setActivityBottomVisibility(int visibility) {
        getHostActivity().setBottomBarVisibility(visibility);
    }


    //-----------------------------Public Funcations--------------------------------//

    public boolean isEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    /**
     * The adapter's mode must change first because updateBottomBar asks this fragment's isEditMode
     * to choose between the delete and clear buttons. Paging is then locked so the user stays on
     * this page.
     */
    public void enterEditMode() {

        adapter.enterEditMode();
        getHostActivity().setDoneVisibility(View.VISIBLE);
        getHostActivity().updateBottomBar();
        getHostActivity().setPagingEnabled(false);
    }

    /**
     * Mirrors enterEditMode: the adapter clears every selection and leaves edit mode before the
     * bottom bar is recomputed, then paging is unlocked.
     */
    public void exitEditMode() {
        adapter.exitEditMode();
        getHostActivity().setDoneVisibility(View.GONE);
        getHostActivity().updateBottomBar();
        getHostActivity().setPagingEnabled(true);
    }

    public void deleteSelected() {
        if (adapter == null) {
            return;
        }
        adapter.deleteSelected();
        // If the last rows were deleted, the empty view returns. The dialog callback calls
        // exitEditMode right after this, which updates the bottom bar.
        if (isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isEditMode() {
        return adapter == null ? false : adapter.isEditMode();
    }


    public boolean hasSelection() {
        return adapter.hasSelection();
    }

}
