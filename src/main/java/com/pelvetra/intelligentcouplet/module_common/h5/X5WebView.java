/*
 * A DWebView that keeps every link inside itself. Once the user has agreed to the privacy policy,
 * it also turns on JavaScript, storage, zoom and related settings. Pages reach app features
 * through a JsApiHandler: registerJsApi wraps a BrowserView in an H5PageView adapter, and
 * bindJsApi exposes that adapter to the page. destroy releases the handler before tearing down the
 * view. loadPage, callHandler and canHandleBack are thin wrappers over the underlying view calls.
 */
package com.pelvetra.intelligentcouplet.module_common.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.module_common.h5.jsapi.JsApiHandler;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

public class X5WebView extends DWebView {

	/**
	 * Loads the URL in this same view and returns true, so links never leave this WebView for
	 * another app.
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	};
	private JsApiHandler jsHandler;

	public X5WebView(Context context) {
		super(context);
		initWebView(context);
	}

	public X5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView(context);
	}

	@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
	private void initWebView(Context context) {
		// Set before the consent check, so links are handled the same way with or without consent.
		setWebViewClient(webViewClient);

		// 未同意隐私政策时不初始化网页设置
		if(!(boolean) SpUtils.get(MyApplication.getContext(),"privacy_policy_agree",false)){
			return;
		}
		getView().setClickable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setWebContentsDebuggingEnabled(false);
		}
		configureSettings(context);
	}

	/**
	 * 设置WebSettings
	 */
	private void configureSettings(final Context context) {
		final WebSettings settings = getSettings();
		// Appends the package name after a space, so an agent "X" and a package "a.b" give "X
		// a.b".
		settings.setUserAgentString(settings.getUserAgentString() + " " + context.getPackageName());
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setDatabaseEnabled(true);
		// Long.MAX_VALUE removes any limit on the app cache size.
		settings.setAppCacheMaxSize(Long.MAX_VALUE);
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

		settings.setCacheMode(-1);

		// Each store gets its own private app directory from getDir with mode 0.
		settings.setAppCachePath(context.getDir("appcache", 0).getPath());
		settings.setDatabasePath(context.getDir("databases", 0).getPath());
		settings.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(2);
		}
	}

	/**
	 * 绑定jsapi
	 *
	 * @param h5PageView
	 */
	public void bindJsApi(H5PageView h5PageView) {
		// Each call replaces the handler held in the field, so an earlier handler is no longer
		// reachable from destroy.
		jsHandler = new JsApiHandler(h5PageView);
		// destroy() releases the handler created here. Later calls to destroy() do not release it
		// again, because the field is nulled.
		addJavascriptObject(jsHandler, null);
	}

	@Override
	public void destroy() {
		if (jsHandler != null) {
			jsHandler.release();
			jsHandler = null;
		}
		// The JS handler is released before the engine's own teardown.
		super.destroy();
	}

	/** Calls a page function with the arguments, without waiting for its answer. */
	public void callHandler(String method, Object[] args) {
		callHandler(method, args, null);
	}

	/** Offers the page the JS API of a browser fragment. */
	public void registerJsApi(final BrowserView view) {
		// Resolved once, at registration. It is null when the view's context is not an Activity,
		// and the page then sees a null activity.
		final android.app.Activity activity = getContext() instanceof android.app.Activity ? (android.app.Activity) getContext() : null;
		// Every method of this adapter passes its call on to the BrowserView; notify callbacks are
		// first converted to events.
		bindJsApi(new H5PageView() {
			@Override
			public android.app.Activity getActivity() {
				return activity;
			}

			@Override
			public void registerH5NotifyEvent(com.pelvetra.intelligentcouplet.module_common.h5.callback.H5NotifyCallback callback) {
				// Turns the callback into a new H5NotifyEvent with its what and action;
				// unregistering builds one from the same two values.
				view.registerH5NotifyEvent(new com.pelvetra.intelligentcouplet.module_common.h5.model.H5NotifyEvent(callback.getWhat(), callback.getAction()));
			}

			@Override
			public void unRegisterH5NotifyEvent(com.pelvetra.intelligentcouplet.module_common.h5.callback.H5NotifyCallback callback) {
				view.unRegisterH5NotifyEvent(new com.pelvetra.intelligentcouplet.module_common.h5.model.H5NotifyEvent(callback.getWhat(), callback.getAction()));
			}

			@Override
			public void setPageTitle(String title) {
				view.setPageTitle(title);
			}

			@Override
			public void setPageHideCallback(String functionName) {
				view.setPageHideCallback(functionName);
			}

			@Override
			public void setPageShowCallback(String functionName) {
				view.setPageShowCallback(functionName);
			}

			@Override
			public void takeOverBackPressed(String status) {
				view.takeOverBackPressed(status);
			}

			@Override
			public void closePage() {
				view.closePage();
			}

			@Override
			public void showLoadingDialog() {
				view.showLoadingDialog();
			}

			@Override
			public void hideLoadingDialog() {
				view.hideLoadingDialog();
			}
		});
	}

	public void loadPage(String url) {
		loadUrl(url);
	}

	/** True when the page has history to go back in (back is then the page's). */
	public boolean canHandleBack() {
		return canGoBack();
	}
}
