/*
 * Shows DownloadManager's records in a ListView and swaps in an empty view when there are none. A
 * bottom bar turns on a selection mode in which checked rows collect as record ids. The delete and
 * clear buttons open list dialogs whose listeners receive this fragment; deleteSelected and
 * clearDownloads then call DownloadManager.remove once per id and refresh storage usage.
 * onCreateView registers a content observer on CONTENT_URI and an adapter observer, and
 * onDestroyView removes both and closes the cursor.
 */
package com.eltera.downloadprovider.ui;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltera.downloadprovider.R;
import com.eltera.downloadprovider.impl.DownloadManager;

import java.util.ArrayList;
import java.util.HashSet;

import uk.me.lewisdeane.ldialogs.j;
import uk.me.lewisdeane.ldialogs.l;

/**
 * 下载列表: 打开已下载的文件, 管理模式下勾选删除, 清空全部。
 */
public class FragmentFileDownload extends Fragment implements SelectionListener {
    FileDownloadAdapter adapter;
    /**
     * Read by DownloadItemClickListener to decide between toggling a row and opening it.
     */
    boolean selectionMode;

    private Cursor cursor;
    private ListView listView;
    private View emptyView;
    private TextView sdcardInfoView;
    private View clearButton;
    private View deleteButton;
    private View manageButton;
    private View doneButton;

    private DownloadObserver downloadObserver;
    private AdapterDataObserver dataObserver;
    /**
     * Ids of checked rows, keyed by record id rather than position so they survive list refreshes;
     * emptied on every mode change and after deleteSelected.
     */
    private HashSet<Long> selectedIds = new HashSet<Long>();
    private boolean deleteFiles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filedownload, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview);
        emptyView = rootView.findViewById(R.id.download_empty_view);
        sdcardInfoView = (TextView) rootView.findViewById(R.id.tv_sdcard_info);
        clearButton = rootView.findViewById(R.id.btn_clear);
        deleteButton = rootView.findViewById(R.id.btn_delete);
        manageButton = rootView.findViewById(R.id.btn_manage);
        doneButton = rootView.findViewById(R.id.btn_done);

        BottomBarClickListener clickListener = new BottomBarClickListener(this);
        clearButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        manageButton.setOnClickListener(clickListener);
        doneButton.setOnClickListener(clickListener);

        cursor = DownloadManager.getInstance().query();
        adapter = new FileDownloadAdapter(getActivity(), cursor, true);
        adapter.setSelectionListener(this);
        dataObserver = new AdapterDataObserver(this);
        adapter.registerDataSetObserver(dataObserver);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DownloadItemClickListener(this));

        downloadObserver = new DownloadObserver(this);
        // Descendants are included, so changes on any sub-uri also reach the observer. It must be
        // unregistered in onDestroyView.
        getActivity().getContentResolver().registerContentObserver(DownloadManager.CONTENT_URI, true, downloadObserver);

        // Sets the first list or empty-view state from the starting row count.
        setHasDownloads(adapter.getCount() > 0);
        sdcardInfoView.setText(FileUtils.getStorageUsage(getActivity()));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
        adapter.unregisterDataSetObserver(dataObserver);
        // Closed last, after both observers are gone, since the view that used it has been
        // destroyed.
        cursor.close();
    }

    void setHasDownloads(boolean hasDownloads) {
        listView.setVisibility(hasDownloads ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasDownloads ? View.GONE : View.VISIBLE);
    }

    void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Cleared whether the mode is being turned on or off, so checks never carry over from one
        // selection to the next.
        selectedIds.clear();
        clearButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        manageButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        adapter.setSelectionMode(selectionMode);
    }

    @Override
    public boolean isItemChecked(long id) {
        return selectedIds.contains(id);
    }

    @Override
    public void setItemChecked(long id, boolean checked) {
        if (checked) {
            selectedIds.add(id);
        } else {
            selectedIds.remove(id);
        }
    }

    /** 打开已完成的下载 */
    void openDownload(int position) {
        // The item is the adapter's cursor moved to this row, so its columns are read straight
        // away.
        Cursor item = (Cursor) adapter.getItem(position);
        int status = item.getInt(item.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS));
        // Only finished records are opened; pending, running and failed ones are ignored.
        if (status == android.app.DownloadManager.STATUS_SUCCESSFUL) {
            FileUtils.openFile(getActivity(), item.getString(item.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME)));
        }
    }

    void showClearDialog() {
        String[] items = {getString(R.string.filedownload_clear_alltask),
                getString(R.string.filedownload_clear_alltaskandfile),
                getString(R.string.filedownload_cancel)};
        j dialog = buildListDialog(items);
        dialog.a(new ClearConfirmListener(this, dialog));
        dialog.show();
    }

    void showDeleteDialog() {
        // With nothing checked, the delete button does nothing.
        if (selectedIds.isEmpty()) {
            return;
        }
        String[] items = {getString(R.string.filedownload_delete_task),
                getString(R.string.filedownload_delete_taskandfile),
                getString(R.string.filedownload_cancel)};
        j dialog = buildListDialog(items);
        dialog.a(new DeleteConfirmListener(this, dialog));
        dialog.show();
    }

    private j buildListDialog(String[] items) {
        l builder = new l(getActivity(), null, items, -1);
        builder.a(Gravity.CENTER_VERTICAL);
        j dialog = builder.a();
        // The dialog's items are split by a one-pixel divider in R.color.black12.
        dialog.getListView().setDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.black12)));
        dialog.getListView().setDividerHeight(1);
        return dialog;
    }

    void setDeleteFiles(boolean deleteFiles) {
        this.deleteFiles = deleteFiles;
    }

    /** 删除勾选的下载 */
    void deleteSelected() {
        // remove never changes selectedIds, so the set can be iterated while records are deleted.
        for (long id : selectedIds) {
            DownloadManager.getInstance().remove(id, deleteFiles);
        }
        selectedIds.clear();
        // Refreshed because deleted files may have freed space.
        sdcardInfoView.setText(FileUtils.getStorageUsage(getActivity()));
    }

    /** 清空全部下载 */
    void clearDownloads(boolean alsoDeleteFiles) {
        // All ids are collected before the first removal, because each remove sends a change
        // notice that can refresh the adapter and shift positions during the loop.
        ArrayList<Long> ids = new ArrayList<Long>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(adapter.getItemId(i));
        }
        for (long id : ids) {
            DownloadManager.getInstance().remove(id, alsoDeleteFiles);
        }
        sdcardInfoView.setText(FileUtils.getStorageUsage(getActivity()));
    }
}
