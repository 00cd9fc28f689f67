/*
 * Drives the search input screen: an edit field, go, cancel and clear buttons, URL prefix
 * shortcuts and a list of history or suggestion rows. onCreate wires views and listeners, fills
 * the field from the launch intent, then shows stored search history. requestSuggestions drops any
 * earlier request, and its results come back through ActivitySuggestionListener into the shared
 * adapter. search turns text into a URL, stores plain keywords, opens BrowserActivity and finishes
 * this screen after a delay. Package helpers read editText, adapter and handler directly, so these
 * fields must be set before those helpers fire.
 */
package com.webapp.browser.main.searchinput;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eltera.base.BaseActivity;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.SearchHistory;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.UrlUtils;
import com.eltera.tools.util.WeakHandler;
import com.webapp.browser.IntegerIds;
import com.webapp.browser.LayoutIds;
import com.webapp.browser.ViewIds;
import com.webapp.browser.main.BrowserActivity;

import java.util.ArrayList;

import okhttp3.Call;

public class SearchInputActivity extends BaseActivity implements View.OnClickListener, SearchInputListener {

    EditText editText;
    View clearButton;
    View goButton;
    View cancelButton;

    SuggestionAdapter adapter;
    WeakHandler<SearchInputActivity> handler;
    private Call pendingRequest;

    private RecyclerView recyclerView;
    private UrlInputHelperView urlHelper;

    /**
     * The optional initial text travels as the intent's data URI; onCreate reads it back with
     * getDataString, and null text leaves the field empty.
     */
    public static void start(Context context, String text) {
        Intent i = new Intent(context, SearchInputActivity.class);
        if (text != null) {
            i.setData(Uri.parse(text));
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Views must be looked up before listeners are bound to them.
        bindListeners();

        // The handler exists before setText below, because setText already fires the text watcher
        // attached in bindListeners.
        initHandler();

        // Initial text is present, set it to the text field and select the text
        if (getIntent().getData() != null) {
            editText.setText(getIntent().getDataString());
            editText.selectAll();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new SuggestionAdapter(this);
        recyclerView.setAdapter(adapter);

        // The adapter is created just above because loadHistory fills it.
        loadHistory();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_searchinput;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued handler messages with code 0 and cancels the last started suggestion call,
        // whose callback then skips cancelled calls.
        cancelPendingRequest();
    }

    private void initViews() {
        urlHelper = (UrlInputHelperView) findViewById(ViewIds.url_input_helper);
        editText = (EditText) findViewById(ViewIds.edittext);
        clearButton = findViewById(ViewIds.url_input_clear);
        goButton = findViewById(ViewIds.btn_search_go);
        cancelButton = findViewById(ViewIds.btn_search_cancel);

        recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
    }

    private void bindListeners() {
        clearButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        urlHelper.setOnClickListener(new UrlInsertClickListener(this));

        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.setOnEditorActionListener(new EditorActionListener(this));
    }

    final void loadHistory() {
        ArrayList<SearchHistory> histories = DBService.getInstance().getAllSearchHistory();
        // Each stored entry becomes a SEARCH row without a URL; the clear-history footer is shown
        // only when at least one entry exists.
        if (histories != null && !histories.isEmpty()) {
            ArrayList<SuggestionItem> items = new ArrayList<>(histories.size());
            for (SearchHistory item : histories) {
                SuggestionItem suggestionItem = new SuggestionItem(item.getKeyword(), null, SuggestionItem.SEARCH);
                items.add(suggestionItem);
            }

            // The flag is set before setItems because only setItems tells the list to redraw.
            adapter.setShowClearButton(true);
            adapter.setItems(items);
        } else {
            adapter.setShowClearButton(false);
            adapter.setItems(null);
        }
    }

    private void initHandler() {
        handler = new InputHandler(this, this);
    }

    final void requestSuggestions(String s) {
        // The previous request is dropped before a new one is tracked in pendingRequest.
        cancelPendingRequest();
        // fetchSuggestions returns null when it cannot build the request, and cancelPendingRequest
        // accepts a null pendingRequest.
        pendingRequest = SuggestionFetcher.fetchSuggestions(s, new ActivitySuggestionListener(this));
    }

    final void cancelPendingRequest() {
        handler.removeMessages(0);
        if (pendingRequest != null && pendingRequest.isExecuted()) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    @Override
    public void onSuggestionSelected(SuggestionItem item) {
        // Only SEARCH rows start a search; rows of other types are ignored.
        if (item != null && item.getType() == SuggestionItem.SEARCH) {
            search(item.getText());
        }
    }

    @Override
    public void onClearHistory() {
        DBService.getInstance().clearSearchHistory();
        adapter.setShowClearButton(false);
        adapter.setItems(null);
    }

    @Override
    public void onClick(View view) {
        if (view == goButton) {
            search(editText.getEditableText().toString());
        } else if (view == cancelButton) {
            hideKeyboard();
            finish();
        } else if (view == clearButton) {
            editText.getEditableText().clear();
        }
    }

    final void search(String text) {
        // Null or empty text does nothing and leaves the screen open.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        String url;
        // Text accepted as a URL only gets an http prefix and is not stored; other text becomes a
        // search URL and is saved as a history keyword.
        if (UrlUtils.isValidUrl(text)) {
            url = UrlUtils.addHttpPrefix(text);
        } else {
            url = buildSearchUrl(text);
            DBService.getInstance().insertSearchKeyword(text);
        }

        hideKeyboard();

        BrowserActivity.start(this, url);

        // The finish is posted with a delay read from an integer resource, after the browser has
        // been started.
        MainThread.postDelayed(new FinishActivityRunnable(this),
                getResources().getInteger(IntegerIds.activity_delay_finish));
    }

    /**
     * Build search URL from the specified keyword.
     *
     * @return Search URL
     */
    public static String buildSearchUrl(String keyword) {
        // Uri.encode percent-escapes the keyword, so "a b" becomes "a%20b" in the word parameter.
        return String.format("http://m.baidu.com/s?from=YOUR_FROM_ID&word=%s", Uri.encode(keyword));
    }
}
