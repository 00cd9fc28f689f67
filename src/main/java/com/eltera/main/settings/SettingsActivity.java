/*
 * Settings screen that loads BrowserSettings once in onCreate and shows it through two switches
 * and a no-image summary line. Row clicks all go to onClick, which opens bookmark history,
 * downloads, feedback, about or the update check, or shows the no-image dialog. Switch changes go
 * to SettingsSwitchListener and dialog choices to NoImageModeListener; both reach back into this
 * activity through its package-private fields, and the dialog listener calls updateNoImageSummary
 * after saving.
 */
package com.eltera.main.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.feedback.CustomFeedbackActivity;
import com.eltera.main.about.AboutActivity;
import com.eltera.update.AppUpdate;
import com.kyleduo.switchbutton.SwitchButton;
import com.tl.news.R;
import com.webapp.browser.main.BaseTitlebarActivity;
import com.webapp.browser.main.BrowserSettings;
import com.webapp.browser.main.bookmarkhistory.BookmarkHistoryActivity;
import com.webapp.browser.main.filemanager.FileManagerActivity;

import uk.me.lewisdeane.ldialogs.j;
import uk.me.lewisdeane.ldialogs.l;

public class SettingsActivity extends BaseTitlebarActivity implements View.OnClickListener {

    private Context context;
    private LinearLayout bookmarkHistoryItem;
    private LinearLayout fileDownloadItem;
    private LinearLayout nightModeItem;
    private LinearLayout noImageModeItem;
    private LinearLayout privateModeItem;
    private TextView noImageSummaryText;
    /**
     * Package-private so the two listener classes write settings through the same instance this
     * screen reads from.
     */
    BrowserSettings settingsStore;

    /**
     * Compared by identity in SettingsSwitchListener to tell which switch changed.
     */
    SwitchButton privateModeSwitch;

    SwitchButton nightModeSwitch;

    private LinearLayout feedbackItem;
    private LinearLayout updateItem;
    private LinearLayout aboutItem;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getApplicationContext();
        // Must be set before bindViews, which reads night mode and incognito from it to seed the
        // switches.
        settingsStore = BrowserSettings.getInstance(context);

        setTitleText(R.string.settings);

        bindViews();
        bindListeners();

        updateNoImageSummary();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    private void bindViews() {

        bookmarkHistoryItem = (LinearLayout) findViewById(R.id.profile_bookmark_history);
        fileDownloadItem = (LinearLayout) findViewById(R.id.profile_file_download);

        nightModeItem = (LinearLayout) findViewById(R.id.profile_night_mode);
        nightModeSwitch = (SwitchButton) findViewById(R.id.profile_switch_night_mode);
        // Set before bindListeners attaches the change listener, so seeding the switch does not
        // write the value back or change brightness.
        nightModeSwitch.setChecked(settingsStore.isNightMode());

        privateModeItem = (LinearLayout) findViewById(R.id.profile_private_mode);
        privateModeSwitch = (SwitchButton) findViewById(R.id.profile_switch_private_mode);
        privateModeSwitch.setChecked(settingsStore.isIncognito());


        noImageModeItem = (LinearLayout) findViewById(R.id.profile_noimage_mode);
        noImageSummaryText = (TextView) findViewById(R.id.profile_summary_noimage_mode);

        feedbackItem = (LinearLayout) findViewById(R.id.profile_feedback);
        updateItem = (LinearLayout) findViewById(R.id.profile_update);
        aboutItem = (LinearLayout) findViewById(R.id.profile_about);


    }

    private void bindListeners() {
        bookmarkHistoryItem.setOnClickListener(this);
        fileDownloadItem.setOnClickListener(this);

        noImageModeItem.setOnClickListener(this);

        feedbackItem.setOnClickListener(this);
        updateItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);

        // One listener instance serves both switches.
        SettingsSwitchListener changeListener = new SettingsSwitchListener(this);
        nightModeSwitch.setOnCheckedChangeListener(changeListener);
        privateModeSwitch.setOnCheckedChangeListener(changeListener);
    }


    /**
     * Looks up the label for the stored mode in noimage_mode_strings; any mode outside 0 to 2
     * falls back to 0, so a stored 5 or -1 shows the first label. The array needs at least three
     * entries.
     */
    final void updateNoImageSummary() {
        String[] subtitles = getResources().getStringArray(R.array.noimage_mode_strings);
        int mode = settingsStore.getNoImageMode();
        if (mode < 0 || mode > 2) {
            mode = 0;
        }

        noImageSummaryText.setText(subtitles[mode]);
    }


    /**
     * Dispatches by comparing the clicked view with each row field; a view matching none of them
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == bookmarkHistoryItem) {
            BookmarkHistoryActivity.start(this);
        } else if (v == fileDownloadItem) {
            FileManagerActivity.start(this);
        } else if (v == noImageModeItem) {
            showNoImageModeDialog();
        } else if (v == feedbackItem) {
            CustomFeedbackActivity.launch(this);
        } else if (v == aboutItem) {
            AboutActivity.start(this);
        } else if (v == updateItem) {
            AppUpdate.update(this, false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showNoImageModeDialog() {
        // The same stored mode is given to the dialog builder and to NoImageModeListener, so
        // choosing the already active entry saves nothing.
        int mode = settingsStore.getNoImageMode();

        l builder = new l(this, null, getResources()
                .getStringArray(R.array.noimage_mode_strings), mode);
        builder.a(Gravity.CENTER_VERTICAL);
        j dialog = builder.a();

        // The list divider becomes a one-pixel line in the black12 color.
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.black12));
        dialog.getListView().setDivider(drawable);
        dialog.getListView().setDividerHeight(1);

        dialog.a(new NoImageModeListener(this, mode));
        dialog.show();
    }

}
