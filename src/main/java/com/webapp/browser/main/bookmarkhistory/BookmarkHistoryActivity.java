/*
 * Hosts a two-page pager: a bookmark fragment at index 0 and a history fragment at index 1. It
 * also has a done button in the title bar and a bottom bar with one clear or delete button. The
 * fragments call back into it to show the done button, refresh the bottom bar and lock paging
 * while in edit mode, and the pager adapter fills bookmarkFragment and historyFragment as pages
 * are created. The clear button opens a confirm dialog whose callback deletes according to the
 * page and mode chosen here.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.eltera.base.BaseTabLayout;
import com.eltera.base.BaseViewPager;
import com.webapp.browser.R;
import com.webapp.browser.main.BaseTitlebarActivity;

import uk.me.lewisdeane.ldialogs.b;

public class BookmarkHistoryActivity extends BaseTitlebarActivity {

    BaseTabLayout tabLayout;
    BaseViewPager viewPager;
    View bottomBar;
    TextView clearButton;
    FragmentBookmark bookmarkFragment;
    FragmentHistory historyFragment;

    public static void start(final Context context) {
        Intent intent = new Intent(context, BookmarkHistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.bookmark);
        setDoneText(R.string.done);
        // Hidden until a fragment enters edit mode.
        setDoneVisibility(View.GONE);
        setDoneClickListener(new DoneClickListener(this));
        tabLayout = (BaseTabLayout) findViewById(R.id.tablayout);
        viewPager = (BaseViewPager) findViewById(R.id.viewpager);
        bottomBar = this.findViewById(R.id.rl_bottom);
        clearButton = (TextView) findViewById(R.id.tv_clear);
        viewPager.setAdapter(new BookmarkPagerAdapter(BookmarkHistoryActivity.this, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener(BookmarkHistoryActivity.this));
        clearButton.setOnClickListener(new ClearClickListener(BookmarkHistoryActivity.this));
    }

    /**
     * Ends edit mode on whichever page is showing. When that page is not in edit mode, nothing
     * happens.
     */
    final void onDoneClick() {

        if (viewPager.getCurrentItem() == 0) {
            if (!bookmarkFragment.isEditMode()) {
                return;
            } else {
                bookmarkFragment.exitEditMode();
            }
        } else {
            if (!historyFragment.isEditMode()) {
                return;
            } else {
                historyFragment.exitEditMode();
            }
        }
    }

    final void showDeleteDialog() {
        int currentItem = viewPager.getCurrentItem();
        // command is 1 for selected bookmarks, 2 for selected history and 3 for all history. The
        // method returns with no dialog when the bookmark page has no edit-mode selection, or when
        // the history page is in edit mode with nothing selected.
        int command = 0;
        int text = R.string.bookmark_tip;
        if (currentItem == 0) {
            if (!bookmarkFragment.isEditMode() || !bookmarkFragment.hasSelection()) {
                return;
            } else {
                command = 1;
                text = R.string.bookmark_tip;
            }
        } else {
            if (historyFragment.isEditMode()) {
                if (!historyFragment.hasSelection()) {
                    return;
                } else {
                    command = 2;
                    text = R.string.history_tip1;
                }
            } else {
                // Outside edit mode the history button clears everything, so no selection is
                // needed.
                command = 3;
                text = R.string.history_tip2;
            }
        }


        final b dialog = new b(this);
        dialog.a(getString(text));
        dialog.b(getString(R.string.cancel));
        dialog.c(getString(R.string.confirm));
        // The callback gets the dialog so it can call cancel on it after acting.
        dialog.a(new DeleteDialogCallback(BookmarkHistoryActivity.this, command, dialog));
        dialog.show();
    }


    public void setBottomBarVisibility(int visibility) {
        bottomBar.setVisibility(visibility);
    }

    public void setPagingEnabled(boolean enable) {
        viewPager.setScrollble(enable);
        tabLayout.setCanSelect(enable);
    }

    /**
     * Picks the bottom bar for the current page. In edit mode it shows a delete button. Otherwise
     * it is hidden when the page's list is empty, and else shown with empty text on the bookmark
     * page or the clear label on the history page.
     */
    public void updateBottomBar() {

        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            if (bookmarkFragment != null && bookmarkFragment.isEditMode()) {
                clearButton.setText(R.string.delete);
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                if (bookmarkFragment != null && bookmarkFragment.isEmpty()) {
                    bottomBar.setVisibility(View.GONE);
                } else {
                    clearButton.setText("");
                    bottomBar.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (historyFragment != null && historyFragment.isEditMode()) {
                clearButton.setText(R.string.delete);
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                if (historyFragment != null && historyFragment.isEmpty()) {
                    bottomBar.setVisibility(View.GONE);
                } else {
                    clearButton.setText(R.string.clear);
                    bottomBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookmarkhistory;
    }

    @Override
    public void onBackPressed() {
        if (bookmarkFragment != null && bookmarkFragment.isEditMode()) {
            bookmarkFragment.exitEditMode();
        } else {
            if (historyFragment != null && historyFragment.isEditMode()) {
                historyFragment.exitEditMode();
            } else {
                super.onBackPressed();
            }
        }
    }

}
