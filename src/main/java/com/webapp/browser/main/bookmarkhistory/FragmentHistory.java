/*
 * Loads browsing history from DBService, splits it into date groups with Android's DateSorter and
 * shows the groups through a BookmarkHistoryAdapter. Like the bookmark page, it reports edit mode,
 * selection and emptiness to the host activity. enterEditMode and exitEditMode switch the
 * adapter's selection mode, then ask the activity to update the done button and bottom bar and to
 * lock or unlock paging. deleteSelected(true) clears all history; false removes only the selected
 * rows.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DateSorter;
import android.widget.ImageView;

import com.eltera.base.BaseFragment;
import com.eltera.tools.greendao.Bookmark;
import com.eltera.tools.greendao.DBService;
import com.webapp.browser.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentHistory extends BaseFragment {

    private final String logTag = "FragmentHistory:";
    RecyclerView recyclerView;
    BookmarkHistoryAdapter adapter;
    ArrayList<HistoryGroup> groups;
    View emptyView;
    ImageView tipImage;

    public static FragmentHistory newInstance() {
        return new FragmentHistory();
    }

    @Override
    public View createView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadHistory();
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
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_history);
        emptyView = rootView.findViewById(R.id.view_empty);
        tipImage = (ImageView) rootView.findViewById(R.id.iv_tip);
        tipImage.setImageResource(R.drawable.ic_empty_history);
    }

    private void loadHistory() {
        ArrayList<Bookmark> data = DBService.getInstance().getAllHistory();
        // With no history the adapter stays null, so isEmpty reports true and isEditMode false.
        if (data != null && !data.isEmpty()) {
            this.groups = groupByDate(data);
            if (groups.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                setActivityBottomVisibility(View.GONE);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(null);
                adapter = new BookmarkHistoryAdapter(appContext, groups);

                adapter.setOnItemClickListener(new HistoryItemClickListener(FragmentHistory.this));
                adapter.setOnItemLongClickListener(new HistoryItemLongClickListener(FragmentHistory.this));
                recyclerView.setAdapter(adapter);
            }


        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks data in order, asking DateSorter for each bookmark's bucket index and label. The first
     * bookmark with an index opens a new HistoryGroup with that label. A bookmark whose index was
     * already seen is appended to the list of the most recently opened group.
     */
    private ArrayList<HistoryGroup> groupByDate(ArrayList<Bookmark> data) {

        DateSorter dateSorter = new DateSorter(getContext());
        ArrayList<HistoryGroup> groups = new ArrayList<>();
        ArrayList<Bookmark> items = new ArrayList<>();
        // Records which bucket indexes already have a group; it is used only for lookups during
        // the walk.
        HashMap<Integer, String> hashMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            Bookmark bookmark = data.get(i);
            Integer type = dateSorter.getIndex(bookmark.getDate());
            String title = dateSorter.getLabel(type);
            if (!hashMap.containsKey(type)) {
                items = new ArrayList<>();
                items.add(bookmark);
                hashMap.put(type, title);
                // The group keeps the items list itself, so later appends to items show up in this
                // group.
                groups.add(new HistoryGroup(title, items));
            } else {
                items.add(bookmark);
            }
        }
        hashMap.clear();
        return groups;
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

    public void enterEditMode() {
        // The adapter is switched first because updateBottomBar reads isEditMode from here to
        // choose the delete button.
        adapter.enterSelectionMode();
        getHostActivity().setDoneVisibility(View.VISIBLE);
        getHostActivity().updateBottomBar();
        getHostActivity().setPagingEnabled(false);
    }

    public void exitEditMode() {
        adapter.exitSelectionMode();
        getHostActivity().setDoneVisibility(View.GONE);
        getHostActivity().updateBottomBar();
        getHostActivity().setPagingEnabled(true);
    }

    public void deleteSelected(boolean deleteAll) {
        if (adapter == null) {
            return;
        }
        // The flag goes straight to the adapter. The dialog passes true for clearing all history
        // and false for selected rows only.
        adapter.deleteSelected(deleteAll);
        if (isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    public boolean isEditMode() {
        // The adapter's selection mode is what this page calls edit mode.
        return adapter == null ? false : adapter.isSelectionMode();
    }

    public boolean hasSelection() {
        return adapter.hasSelectedBookmarks();
    }

}
