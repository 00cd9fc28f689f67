/*
 * Abstract browser screen that hosts one web view window from WebViewManager inside
 * webviewContainer and receives that window's chrome and client callbacks. onCreate wires things
 * in a fixed order: settings and the long-press gesture detector first, then the manager creates
 * the window, which is attached, then the bottom bar, and finally the launching intent is loaded.
 * Page events drive the rest: onPageStarted applies image blocking and re-installs the
 * "juwanmovie" JavaScript bridge, onPageFinished refreshes the back and forward buttons, and long
 * presses and downloads open bottom or floating dialogs. Pause, resume and destroy are forwarded
 * to the manager.
 */
package com.webapp.browser.main;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.eltera.base.BaseSwipeBackActivity;
import com.eltera.social.view.ShareboardView;
import com.eltera.tools.util.BitmapUtils;
import com.eltera.tools.util.NetworkUtils;
import com.eltera.tools.util.ScreenUtil;
import com.eltera.tools.util.ThreadPoolUtils;
import com.webapp.browser.ColorResourceIds;
import com.webapp.browser.DrawableIds;
import com.webapp.browser.StringIds;
import com.webapp.browser.ViewIds;
import com.webapp.browser.core.webview.KWebViewWindow;
import com.webapp.browser.core.webview.provider.ChromeClient;
import com.webapp.browser.core.webview.provider.WebViewCallback;
import com.webapp.browser.core.webview.systemwebview.ScrollListener;
import com.webapp.browser.core.webview.systemwebview.SystemWebView;
import com.webapp.browser.core.webview.systemwebview.TouchEventListener;
import com.webapp.browser.js.movie.IMovieJS;
import com.webapp.browser.main.bookmarkhistory.HistoryRecordEvent;
import com.webapp.browser.main.searchinput.SearchInputActivity;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.d;
import uk.me.lewisdeane.ldialogs.g;
import uk.me.lewisdeane.ldialogs.j;
import uk.me.lewisdeane.ldialogs.l;
import uk.me.lewisdeane.ldialogs.m;

public abstract class BaseBrowserActivity extends BaseSwipeBackActivity
		implements View.OnLongClickListener, DownloadListener, ChromeClient,
		WebViewCallback, ScrollListener, TouchEventListener {
	protected Context applicationContext;
	protected BrowserSettings browserSettings;
	protected WebViewManager tabManager;
	/**
	 * The same window the manager holds, cached once in initWebViewManager and used by every
	 * callback below.
	 */
	protected KWebViewWindow webViewWindow;
	// 长按弹出菜单位置
	protected int popupX;
	protected int popupY;
	// 捕捉长按
	protected GestureDetector gestureDetector;
	protected FrameLayout webviewContainer;

	protected View bottomBar;
	protected View backButton;
	protected View forwardButton;
	protected View refreshButton;
	protected View shareButton;
	protected View moreButton;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applicationContext = getApplicationContext();
		browserSettings = BrowserSettings.getInstance(getApplicationContext());
		// Receives every touch from onTouch, and LongPressPositionListener receives the gestures
		// it detects.
		gestureDetector = new GestureDetector(applicationContext,
				new LongPressPositionListener(this));

		// Must be found before initWebViewManager and attachWebView, because the window is added
		// to this container.
		webviewContainer = (FrameLayout) findViewById(ViewIds.webview_content);

		initWebViewManager();
		attachWebView(tabManager.getWindow());

		findBottomBarViews();
		setBottomBarListeners();
		// Runs last so loadUrl finds the window already created and attached.
		handleIntent(getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the bridge added in onPageStarted before the manager destroys the window.
		webViewWindow.removeJavascriptInterface("juwanmovie");
		tabManager.destroyWindow();
	}

	@Override
	protected void onPause() {
		super.onPause();
		tabManager.pauseWindow();
	}

	@Override
	protected void onResume() {
		super.onResume();
		tabManager.resumeWindow();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	/**
	 * 重写后退键，返回上一页。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first; only when there is no history does the key reach the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webViewWindow.canGoBack()) {
			webViewWindow.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public int getStatusBarColor() {
		return ColorResourceIds.colorSystemBarGray;
	}

	// *****************************************************************
	// 标签页管理
	// *****************************************************************
	private void initWebViewManager() {
		tabManager = new WebViewManager(this);
		// replaceWindow runs before getWindow so the cached window is the one the manager just
		// installed.
		tabManager.replaceWindow();
		webViewWindow = tabManager.getWindow();
	}

	/** 把窗口视图添加到挂载点webviewContainer */
	public void attachWebView(KWebViewWindow childView) {
		// A view may have only one parent, so it is detached first; otherwise addView would throw
		// IllegalStateException. Index 0 places it beneath the container's other children.
		if (childView.getParent() != null) {
			ViewGroup parent = (ViewGroup) childView.getParent();
			parent.removeView(childView);
		}
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		webviewContainer.addView(childView, 0, params);
	}

	/**
	 * loads a web page in the CURRENT WebView
	 */
	final void loadUrl(String url) {
		// Load the given url.
		tabManager.getWindow().loadUrl(url);
	}

	// *****************************************************************
	// intent处理
	// *****************************************************************
	/** handle an intent fired from the launcher or from another application */
	public void handleIntent(Intent intent) {
		// A data URI takes precedence over a web search. A search with a missing or empty query
		// loads nothing.
		if (intent == null)
			return;

		if (intent.getData() != null) {
			loadUrl(intent.getDataString());
		} else {
			if (Intent.ACTION_WEB_SEARCH.equals(intent.getAction())) {
				String query = intent.getStringExtra(SearchManager.QUERY);
				if (!TextUtils.isEmpty(query)) {
					loadUrl(SearchInputActivity.buildSearchUrl(query));
				}
			}
		}
	}

	// *****************************************************************
	// 底部工具栏
	// *****************************************************************
	protected void findBottomBarViews() {
		bottomBar = findViewById(ViewIds.web_bottombar);

		backButton = findViewById(ViewIds.backward);
		forwardButton = findViewById(ViewIds.forward);
		refreshButton = findViewById(ViewIds.refresh);
		shareButton = findViewById(ViewIds.share);
		moreButton = findViewById(ViewIds.more);
	}

	protected void setBottomBarListeners() {
		ToolbarClickListener listener = new ToolbarClickListener(this);
		backButton.setOnClickListener(listener);
		forwardButton.setOnClickListener(listener);
		refreshButton.setOnClickListener(listener);
		shareButton.setOnClickListener(listener);
		moreButton.setOnClickListener(listener);
	}

	/**
	 * Called from onPageFinished, so the buttons reflect the history after each load.
	 */
	private void updateNavButtons() {
		backButton.setEnabled(webViewWindow.canGoBack());
		forwardButton.setEnabled(webViewWindow.canGoForward());
	}

	void showPageSettings() {
		try {
			// 添加内容
			d dialog = new g(this).a();
			String title = webViewWindow.getTitle();
			String url = webViewWindow.getUrl();
			dialog.a(new WebPageSettingsView(this, title, url));
			dialog.show();

			// 设置对话框外观
			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			int width = ScreenUtil.getScreenWidth(this);
			params.width = width;
			params.gravity = Gravity.BOTTOM;
			window.setAttributes(params);
		} catch (Exception e) {
		}
	}

	void showShareDialog(String title, String url) {
		try {
			// 设置内容
			Bitmap bitmap = BitmapUtils.captureViewSized(
					webViewWindow, 120, 120, Bitmap.Config.RGB_565);
			ShareboardView view = bitmap != null ? new ShareboardView(
					applicationContext, url, title, bitmap) : new ShareboardView(
					applicationContext, url, title, DrawableIds.share_default);
			d dialog = new g(this).a();
			dialog.a(view);
			dialog.show();

			// 设置对话框外观
			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			int width = ScreenUtil.getScreenWidth(this);
			params.width = width;
			params.gravity = Gravity.BOTTOM;
			window.setAttributes(params);
		} catch (Exception e) {
		}
	}

	/**
	 * Reached from onDownloadStart. Unlike the dialogs above, this one keeps its default width and
	 * is only pinned to the bottom, and its exceptions are not caught.
	 */
	void showDownloadDialog(String url, String contentDisposition,
			String mimetype, long contentLength) {
		// 设置内容
		WebDownloadView view = new WebDownloadView(this);
		view.setDownloadInfo(url, contentDisposition, mimetype, contentLength);

		// 设置对话框外观
		g builder = new g(this);
		builder.a(StringIds.filedownload)
				.a(BaseDialog.Alignment.CENTER);
		d dialog = builder.a();
		dialog.a(view);
		dialog.show();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		window.setAttributes(params);

		// 设置监听器
		view.setDownloadListener(new DownloadQueueListener(this, dialog));
	}
	
	/**
	 * Both menus list copy link first. The hit result is handed to the listener, which acts on the
	 * chosen item.
	 */
	private void showLinkMenu(WebView.HitTestResult result) {
		Resources resources = applicationContext.getResources();
		String[] items={
				resources.getString(StringIds.contextmenu_copylink),
				resources.getString(StringIds.contextmenu_openlink),
				resources.getString(StringIds.contextmenu_sharelink)};
		
		LinkMenuListener listener = new LinkMenuListener(this, result);
		showContextMenu(items, listener);
	}

	private void showImageMenu(WebView.HitTestResult result) {
		Resources resources = applicationContext.getResources();
		String[] items = { 
				resources.getString(StringIds.contextmenu_copylink),
				resources.getString(StringIds.contextmenu_save_image),
				resources.getString(StringIds.contextmenu_share) };

		ImageMenuListener listener = new ImageMenuListener(this, result);
		showContextMenu(items, listener);
	}

	private void showContextMenu(String[] items, m listener) {
		l builder = new l(this, null, items, -1);
		builder.a(16);
		j dialog = builder.a();
		dialog.getListView().setDivider(new ColorDrawable(ContextCompat.getColor(applicationContext,ColorResourceIds.black12)));
		dialog.getListView().setDividerHeight(1);
		dialog.a(listener);
		dialog.show();
		// The menu is a fixed 210 by 200 dp window, converted to pixels for the current display.
		int w = ScreenUtil.dpToPx(applicationContext, 210.0F);
		int h = ScreenUtil.dpToPx(applicationContext, 200.0F);
		positionDialog(dialog, popupX, popupY, w, h, 1.0f);
	}

	private void positionDialog(j dialog, int x, int y, int width,
			int height, float alpha) {
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = x;
		params.y = y;
		params.width = width;
		params.height = height;
		params.alpha = alpha;
		// LEFT|TOP gravity makes x and y offsets from the top-left of the screen, so the menu
		// opens at popupX, popupY.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		window.setAttributes(params);
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		showDownloadDialog(url, contentDisposition, mimetype, contentLength);
	}

	@Override
	public void onScrollChanged(SystemWebView view, int left, int top, int oldLeft,
			int oldTop) {
	}

	/**
	 * Zoom is enabled only while more than one finger is down, so a one-finger drag never zooms.
	 * For example, a second finger arrives as a pointer-down with a pointer count of 2 and turns
	 * zoom on, and lifting any finger turns it off again.
	 */
	@Override
	public boolean onTouch(SystemWebView v, MotionEvent e) {
		// 如果一个手指事件就隐藏缩放控件，否则则显示缩放控件。
		WebSettings settings = v.getSettings();
		int action = e.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_2_DOWN:
		case MotionEvent.ACTION_POINTER_3_DOWN:
			if (e.getPointerCount() > 1) {
				settings.setBuiltInZoomControls(true);
				settings.setSupportZoom(true);
			} else {
				settings.setBuiltInZoomControls(false);
				settings.setSupportZoom(false);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_POINTER_2_UP:
		case MotionEvent.ACTION_POINTER_3_UP:
			settings.setBuiltInZoomControls(false);
			settings.setSupportZoom(false);
			break;
		}

		// Every event is passed on, whatever the zoom state, so long presses are still detected.
		return gestureDetector.onTouchEvent(e);
	}

	@Override
	public boolean onLongClick(View v) {
		// v must be a SystemWebView; the cast throws otherwise.
		WebView webView = (SystemWebView) v;
		WebView.HitTestResult result = webView.getHitTestResult();
		// Returning false lets the view fall back to its normal long-click handling; only links,
		// images and image links are handled here.
		if (result == null) {
			return false;
		}
		int type = result.getType();
		switch (type) {
		case WebView.HitTestResult.SRC_ANCHOR_TYPE:
			showLinkMenu(result);
			return true;
		case WebView.HitTestResult.IMAGE_TYPE:
		case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
			showImageMenu(result);
			return true;
		default:
			// do nothing
		}
		return false;
	}

	@Override
	public void onReceivedTitle(String title) {
		// 在非隐身模式下记录历史记录
		if (!browserSettings.isIncognito()) {
			// The record is written off the main thread through the thread pool, and the current
			// URL is passed for both URL fields.
			HistoryRecordEvent event = new HistoryRecordEvent(title,
					webViewWindow.getUrl(), webViewWindow.getUrl());
			ThreadPoolUtils.execute(event);
		}
	}

	@Override
	public void onReceivedIcon(Bitmap icon) {
	}

	@Override
	public void onProgressChanged(int progress) {
	}

	/**
	 * Returning false refuses any new window a page asks for.
	 */
	@Override
	public boolean onCreateWindow(WebView view, boolean dialog,
			boolean userGesture, Message resultMsg) {
		return false;
	}

	@Override
	public void onHideCustomView() {
	}

	@Override
	public void onShowCustomViewWithOrientation(View view,
			int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
	}

	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
	}

	@Override
	public void onCloseWindow() {
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return null;
	}

	@Override
	public View getVideoLoadingProgressView() {
		return null;
	}

	/**
	 * These JavaScript dialog callbacks return false so the WebView shows its own default dialogs.
	 */
	@Override
	public boolean onJsAlert(String url, String message, JsResult jsResult) {
		return false;
	}

	@Override
	public boolean onJsConfirm(String url, String message, JsResult jsResult) {
		return false;
	}

	@Override
	public boolean onJsPrompt(String url, String message, String defaultValue,
			JsPromptResult jsPromptResult) {
		return false;
	}

	@Override
	public boolean onJsBeforeUnload(String url, String message, JsResult jsResult) {
		return false;
	}

	@Override
	public boolean onJsTimeout() {
		return false;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// 询问用户, 回答只对这次请求有效
		d dialog = new g(this).b(origin).a("请求获取您的位置").d("允许").c("拒绝").a();
		dialog.a(new GeolocationPromptListener(origin, callback));
		dialog.show();
	}

	@Override
	public void onRequestFocus() {
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return false;
	}

	@Override
	public boolean shouldOverrideUrlLoading(String url) {
		// Only http and https are left to the WebView (false). Every other scheme is handled here
		// and returns true, so the WebView never tries to load it.
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			if (url.startsWith("tel:")) {
				try {
					// tel: links open with ACTION_VIEW; if no app handles them, the exception is
					// ignored.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					// pass
				}
			} else {
				try {
					// Other schemes, such as intent: URIs or app schemes, are parsed with
					// URI_INTENT_SCHEME.
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					// 只允许打开可从浏览器启动的页面，防止网页启动任意组件
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					// Clearing the component and selector drops any explicit target the page
					// embedded, so resolution goes only through intent filters that accept the
					// browsable category.
					intent.setComponent(null);
					intent.setSelector(null);
					// The intent is started only when an activity resolves, which avoids
					// ActivityNotFoundException. Parse failures are swallowed and the link does
					// nothing.
					if (getPackageManager().resolveActivity(intent,PackageManager.MATCH_DEFAULT_ONLY) != null) {
						startActivity(intent);
					}
				} catch (Exception e) {
					// pass
				}
			}

			return true;
		}

		return false;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(String url) {
		// Null lets every request load from the network as usual.
		return null;
	}

	@Override
	public void onPageStarted(String url, Bitmap favicon) {
		// Reset first so blocking from a previous page does not carry over. In auto mode, images
		// stay blocked off Wi-Fi, while on Wi-Fi the reset leaves them loading.
		webViewWindow.getSettings().setBlockNetworkImage(false);
		if (browserSettings.isNoImageAll()) {
			webViewWindow.getSettings().setBlockNetworkImage(true);
		} else if (browserSettings.isNoImageAuto()) {
			if (!NetworkUtils.isWifiConnected(this)) {
				webViewWindow.getSettings().setBlockNetworkImage(true);
			}
		}
		// Removed before being added so the bridge is installed once per page start, with a fresh
		// IMovieJS bound to this activity.
		webViewWindow.removeJavascriptInterface("juwanmovie");
		webViewWindow.addJavascriptInterface(new IMovieJS(this), "juwanmovie");
	}

	@Override
	public void onLoadResource(String url) {
	}

	@Override
	public void onPageFinished(String url) {
		updateNavButtons();
	}

	@Override
	public void onReceivedError(int errorCode, String description,
			String failingUrl) {
	}

	@Override
	public void onPageCommitVisible(String url) {
	}

	@Override
	public void onScaleChanged(float scale, float newScale) {
	}

	@Override
	public void onReceivedSslError(SslErrorHandler handler, SslError error) {
		// 证书错误时终止加载
		handler.cancel();
	}

	@Override
	public void doUpdateVisitedHistory(String url, boolean isReload) {
	}

	@Override
	public boolean shouldOverrideKeyEvent(KeyEvent event) {
		return false;
	}
}
