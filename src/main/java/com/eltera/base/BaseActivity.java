/*
 * Base for the app's activities. In onCreate it inflates the layout from getLayoutId, tints the
 * status bar with the color from getStatusBarColor, and dims the window when night mode is on.
 * Every pause and resume is then reported to both statistics helpers. Subclasses supply the layout
 * and may override the color and night-mode hooks.
 */
package com.eltera.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.util.AppUtils;
import com.webapp.browser.ColorResourceIds;

/**
 * 基础Activity<br>
 * <ul>
 * <li>页面统计、状态栏着色、夜间模式</li>
 * </ul>
 */
public abstract class BaseActivity extends AppCompatActivity {
	/**
	 * Application context. It is set in onCreate and is null before then, so applyNightMode and
	 * subclass code must not read it earlier.
	 */
	public Context appContext;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set here, so subclasses get it from getLayoutId and do not call
		// setContentView for it themselves.
		super.setContentView( getLayoutId() );
		appContext = this.getApplicationContext();

		// Both hooks run inside super.onCreate. An override therefore cannot rely on fields that
		// the subclass assigns in its own onCreate after calling super.
		applyStatusBarColor( getStatusBarColor() );

		// 应用夜间方案
		applyNightMode();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both helpers are notified, in the same order on pause and on resume.
		NoOpStatHelper.onPause( this );
		StatHelper.onPause( this );
	}

	@Override
	protected void onResume() {
		super.onResume();
		NoOpStatHelper.onResume( this );
		StatHelper.onResume( this );
	}

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext( context );
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard() {
		if (this.getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
			// HIDE_NOT_ALWAYS keeps a keyboard that was opened with SHOW_FORCED on screen. Without
			// a focused view there is no window token, so nothing is done.
			imm.hideSoftInputFromWindow( this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
		}
	}

	/**
	 * 设置状态栏颜色
	 *
	 * @return 颜色资源ID
	 */
	public int getStatusBarColor() {
		return ColorResourceIds.colorSystemBarBlue;
	}

	/**
	 * 应用状态栏颜色
	 *
	 * @param style 颜色资源ID
	 */
	private void applyStatusBarColor(@ColorRes int style) {
		// On KitKat and later the status bar is made translucent and SystemBarTintManager paints
		// the color resource beneath it. Below KitKat the system color stays.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentFlag( true );
			SystemBarTintManager tintManager = new SystemBarTintManager( this );
			tintManager.setStatusBarTintEnabled( true );
			tintManager.setStatusBarTintResource( style );
		}
	}

	/**
	 * Changes to the fetched LayoutParams only take effect once setAttributes writes them back to
	 * the window.
	 */
	private void setTranslucentFlag(boolean on) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if (on) {
				winParams.flags |= bits;
			} else {
				winParams.flags &= ~bits;
			}
			win.setAttributes( winParams );
		}
	}

	/**
	 * 获取布局ID
	 *
	 * @return 布局ID
	 */
	@LayoutRes
	public abstract int getLayoutId();

	/**
	 * 应用夜间模式设置
	 */
	protected void applyNightMode() {
		// A missing night_mode entry counts as day mode.
		boolean isNight = appContext.getSharedPreferences( "webconfig", Context.MODE_PRIVATE ).getBoolean( "night_mode", false );
		// The call is made in both modes, so leaving night mode also resets the brightness value
		// passed to AppUtils.
		AppUtils.setWindowBrightness( this, isNight ? 10 : -1 );
	}
}
