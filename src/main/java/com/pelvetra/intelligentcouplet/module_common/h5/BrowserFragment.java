/*
 * Shows a web page in a data-bound layout and connects it to the app. The URL goes from
 * newInstance through the arguments to onCreateView, which reads it before building the web view.
 * Requests try a local interceptor first, then a cache interceptor. Load progress and the
 * loadError flag decide whether the page or the error view is visible. File chooser requests pass
 * through a camera permission and a chooser activity, and deliverFileResult answers them. The page
 * registers titles, back handling, show/hide callbacks and named notify events, which lifecycle
 * callbacks and EventBus messages later run through callHandler.
 */
package com.pelvetra.intelligentcouplet.module_common.h5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.BrowserFragmentBinding;
import com.pelvetra.intelligentcouplet.main.data.config.StoragePathManager;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.h5.converter.RequestConverter;
import com.pelvetra.intelligentcouplet.module_common.h5.converter.ResponseConverter;
import com.pelvetra.intelligentcouplet.module_common.h5.event.H5MessageEvent;
import com.pelvetra.intelligentcouplet.module_common.h5.helper.WebViewHelper;
import com.pelvetra.intelligentcouplet.module_common.h5.interceptor.UrlInterceptor;
import com.pelvetra.intelligentcouplet.module_common.h5.model.H5NotifyEvent;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class BrowserFragment extends BaseFragment implements BrowserView {

    private static final String TAG = "BrowserFragment";

    private String url;

    /**
     * onActivityResult compares incoming results against this code, so only the chooser started in
     * takePhoto is handled.
     */
    private int requestCode = 1;

    private BrowserToolbarCallback toolbarCallback;

    private FullScreenListener fullScreenListener;

    public interface FullScreenListener {
        void onEnterFullScreen();

        void onExitFullScreen();
    }

    /**
     * Names of page handlers, set by the page and called from onResume and onPause. Empty or null
     * means nothing is called.
     */
    private String pageShowCallback, pageHideCallback;

    /**
     * Set when a load fails and cleared when a new page starts. It is read once progress reaches
     * 100 to choose between the page and the error view.
     */
    private boolean loadError;

    /**
     * Two callback forms: filePathCallback takes an array of URIs, valueCallback a single URI.
     * deliverFileResult answers whichever is set and then clears both.
     */
    private ValueCallback<Uri> valueCallback;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Target file for a camera capture. takePhoto sets it, and onActivityResult and scanMediaFile
     * use it.
     */
    private Uri photoUri;

    private BrowserFragmentBinding binding;

    /**
     * Holds at most one entry per what value, because registering first removes any entry with the
     * same what.
     */
    private ArrayList<H5NotifyEvent> h5NotifyEvents = new ArrayList<>();

    /**
     * A non-null bundle passed in is changed in place by adding the URL key. A null one is
     * replaced by a new bundle.
     */
    public static BrowserFragment newInstance(Bundle bundle, String url) {
        BrowserFragment fragment = new BrowserFragment();
        if (bundle == null) bundle = new Bundle();
        bundle.putString("BrowserFragment.BUNDLE_EXTRA_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist and the URL must be read before initWebView, which uses both to
        // set up and load the page.
        binding = DataBindingUtil.inflate(inflater, R.layout.h5_browser_fragment, container, false);
        readUrlArgument();
        initWebView();
        return binding.getRoot();
    }

    public void goSearch(){
        web().callHandler("goSearch", new Object[0]);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    private void readUrlArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) url = bundle.getString("BrowserFragment.BUNDLE_EXTRA_URL");
    }

    private void initWebView() {
        binding.progressBar.setMax(100);
        binding.progressBar.setProgressDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.h5_webview_progressbar));

        web().registerJsApi(this);

        binding.webView.setWebViewClient(new WebViewClient() {

            HashMap<String, Object> extras = new HashMap<>();

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links open the dialer, and returning true stops the web view from loading
                // them. Every other URL returns false, so the web view loads it itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView , String s) {
                Context context = getAppContext();
                if (context != null) {
                    WebResourceResponse response = UrlInterceptor.intercept(context, webView, s);
                    if (response != null) return response;
                }

                android.webkit.WebResourceResponse response =
                        WebViewCacheInterceptorInst.getInstance().interceptRequest(s);//fetch from cache
                return ResponseConverter.convert(response);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                Context context = getAppContext();
                if (context != null) {
                    WebResourceResponse response = UrlInterceptor.intercept(context, webView, request.getUrl().toString());
                    if (response != null) return response;
                }

                android.webkit.WebResourceResponse response = WebViewCacheInterceptorInst.getInstance()
                        .interceptRequest(RequestConverter.convert(request));//fetch from cache
                return ResponseConverter.convert(response);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Clearing the flag here lets a later successful load show the page again after an
                // earlier failure.
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The page is hidden and the error view shown at once. onProgressChanged makes the
                // same choice again when progress reaches 100, because loadError is still true.
                loadError = true;
                hideWebView();
                showProgress();
            }

        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView webView , String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            View customView;
            View customViewContainer;
            IX5WebChromeClient.CustomViewCallback customViewCallback;

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // Full-screen content takes the place of the layout's video frame in its parent.
                // The frame is saved so onHideCustomView can put it back. This needs getView to be
                // non-null and the layout to contain R.id.video.
                FrameLayout frameLayout =
                        (FrameLayout) getView().findViewById(R.id.video);
                ViewGroup parent = (ViewGroup) frameLayout.getParent();
                parent.removeView(frameLayout);
                parent.addView(view);
                customView = view;
                customViewContainer = frameLayout;
                customViewCallback = callback;
                if (BrowserFragment.this.fullScreenListener != null) {
                    BrowserFragment.this.fullScreenListener.onEnterFullScreen();
                }
            }

            @Override
            public void onHideCustomView() {
                // The callback is told once and then dropped, so a second hide does not notify it
                // again.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                // Swaps the saved container back in where the custom view sits, reversing
                // onShowCustomView.
                if (customView != null) {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(customViewContainer);
                }
                if (BrowserFragment.this.fullScreenListener != null) {
                    BrowserFragment.this.fullScreenListener.onExitFullScreen();
                }
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(null, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

                try {
                    // For example, at 60 the bar shows 60 and is made visible if it was hidden. At
                    // 100 the bar is hidden, and with loadError false the page shows while the
                    // error view is hidden.
                    if (newProgress >= 100) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (loadError) {
                            hideWebView();
                            showProgress();
                        } else {
                            showWebView();
                            hideProgress();
                        }
                    } else {
                        binding.progressBar.setProgress(newProgress);//set progress
                        if (!binding.progressBar.isShown())
                            binding.progressBar.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @SuppressWarnings("unused")
            @Override
            public boolean onShowFileChooser( final WebView webView ,
                                              ValueCallback<Uri[]> filePathCallback,
                                              FileChooserParams fileChooserParams) {

                // Kept until onActivityResult, or a refused camera, answers it through deliverFileResult.
                BrowserFragment.this.filePathCallback = filePathCallback;

                String accept = null;
                if (fileChooserParams != null) {
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    if (acceptTypes != null && acceptTypes.length != 0)
                        accept = acceptTypes[0];
                }

                BrowserFragment.this.openFileChooser(accept);//open

                // Returning true tells the web view that the app handles the chooser and will
                // answer through the stored callback.
                return true;
            }

        });

        // The application context is used for cookie syncing, so the fragment's own context is not
        // handed on.
        Context context = getContext().getApplicationContext();



        // The page is loaded through the wrapper, and then the cache interceptor is given the same
        // URL with the web view's user agent string.
        web().loadPage(url);//load page

        WebViewCacheInterceptorInst.getInstance().loadUrl(url, binding.webView.getSettings().getUserAgentString());

        // createInstance runs before getInstance, so an instance exists when sync is called.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
    }

    private void openFileChooser(String mimeTypes) {
        // If the camera permission is granted, the chooser opens. If it is refused,
        // deliverFileResult(null) answers the page with an empty result, so its file request is
        // not left pending.
        PermissionUtils.request(getActivity(), new String[]{Manifest.permission.CAMERA}, () -> BrowserFragment.this.takePhoto(), () -> deliverFileResult(null));
    }


    private void takePhoto() {
        // The file name is appended straight onto this path with no separator added, so the path
        // must already end with one.
        String dirs = StoragePathManager.getInstance().getDirPath(1);
        // HH is the 24-hour field, so captures at 02:30:15 and 14:30:15 on the same day get
        // different names.
        CharSequence time = DateFormat.format("yyyyMMdd_HHmmss",
                Calendar.getInstance(Locale.CHINA));
        String fileName = "IMG_" + time + ".jpg";
        File file = new File(dirs + fileName);
        // The camera app writes the capture to this URI, given as EXTRA_OUTPUT.
        photoUri = Uri.fromFile(file);

        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // The gallery pick is the main intent and the camera capture is added as an initial
        // intent, so the user can choose either source in one chooser.
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "请选择");
        // 获取拍照Intent
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takeIntent});

        // The result comes back to onActivityResult under requestCode.
        startActivityForResult(chooserIntent, requestCode);
    }

    private Context getAppContext() {
        Activity activity = getActivity();
        // Null while the fragment is not attached to an activity, which callers treat as having no
        // context.
        return activity != null ? activity.getApplicationContext() : null;
    }

    private void showWebView() {
        if (binding.webView != null) binding.webView.setVisibility(View.VISIBLE);
    }

    private void hideWebView() {
        if (binding.webView != null) binding.webView.setVisibility(View.GONE);
    }

    private void showProgress() {
        // showProgress and hideProgress toggle the error view. The progress bar itself is handled
        // in onProgressChanged.
        if (binding.errorView != null) binding.errorView.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (binding.errorView != null) binding.errorView.setVisibility(View.GONE);
    }

    public boolean handleBackPressed() {
        // When the page can handle back, the page handler "reactToH5" runs instead of any
        // navigation and the press is consumed. Otherwise false lets the host handle it.
        if (binding.webView != null && web().canHandleBack()) {
            web().callHandler("reactToH5", new Object[0]);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored. With no pending callback there is no one to
        // answer, so nothing is delivered. A cancelled or failed result leaves resultUri null,
        // which deliverFileResult turns into an empty answer.
        if (requestCode == this.requestCode) {
            if (valueCallback == null && filePathCallback == null)
                return;

            Uri resultUri = null;
            if (resultCode == Activity.RESULT_OK) {
                scanMediaFile();//scan media file to let photo could display in photo album
                // A gallery pick returns its URI in data. A camera capture returns no data, or data
                // without a URI, and the photo is at photoUri. The scan runs on any successful result.
                resultUri = data != null && data.getData() != null ? data.getData() : photoUri;
            }
            deliverFileResult(resultUri);
        }
    }

    private void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = photoUri;
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    private void deliverFileResult(Uri file) {
        // The array form is answered with an empty array rather than null when there is no file.
        // Both callbacks are then cleared, so one request is never answered twice.
        if (filePathCallback != null) {
            Uri[] fileArray;
            if (file != null) {
                fileArray = new Uri[]{file};
            } else {
                fileArray = new Uri[0];//null not in collection
            }
            filePathCallback.onReceiveValue(fileArray);
        } else if (valueCallback != null) {
            valueCallback.onReceiveValue(file);
        }

        valueCallback = null;
        filePathCallback = null;
    }

    public void setToolbarCallback(BrowserToolbarCallback callback) {
        this.toolbarCallback = callback;
    }

    @Override
    public void setPageTitle(String title) {
        // With no toolbar callback attached, the title is dropped.
        if (toolbarCallback == null) return;
        toolbarCallback.setToolbarTitle(title);
    }

    @Override
    public void registerH5NotifyEvent(H5NotifyEvent notifyEvent) {
        if (notifyEvent == null || TextUtils.isEmpty(notifyEvent.getWhat()))
            return;

        removeH5NotifyEvents(notifyEvent);
        h5NotifyEvents.add(notifyEvent);
    }

    @Override
    public void unRegisterH5NotifyEvent(H5NotifyEvent notifyEvent) {
        if (notifyEvent == null || TextUtils.isEmpty(notifyEvent.getWhat()))
            return;
        removeH5NotifyEvents(notifyEvent);
    }

    private void removeH5NotifyEvents(H5NotifyEvent notifyEvent) {
        if (notifyEvent == null || TextUtils.isEmpty(notifyEvent.getWhat()))
            return;

        // Walks backwards so removing an entry does not shift entries not yet visited.
        for (int i = h5NotifyEvents.size() - 1; i >= 0; i--) {
            H5NotifyEvent event = h5NotifyEvents.get(i);
            if (event.getWhat().equals(notifyEvent.getWhat())) {
                h5NotifyEvents.remove(event);
            }
        }
    }

    @Override
    public void closePage() {
        Activity activity = getActivity();
        if (activity != null)
            activity.finish();
    }

    @Override
    public void takeOverBackPressed(final String action) {
        if (toolbarCallback == null) return;

        // An empty action sets a null listener on the toolbar's back button. Any other action
        // makes the back button call that page handler.
        if (TextUtils.isEmpty(action)) {
            toolbarCallback.setBackPressedClickListener(null);
            return;
        }

        toolbarCallback.setBackPressedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the call once the web view is gone.
                if (binding.webView == null) return;
                web().callHandler(action, null, null);
            }
        });
    }

    @Override
    public void setPageShowCallback(String callback) {
        this.pageShowCallback = callback;
    }

    @Override
    public void setPageHideCallback(String callback) {
        this.pageHideCallback = callback;
    }

    @Override
    public void showLoadingDialog() {
        showDefaultLoading();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5MessageEvent event) {
        // Handled on the main thread. Does nothing once isDestroyed reports true, or when the
        // event has no what.
        if (isDestroyed()) return;

        if (TextUtils.isEmpty(event.getWhat()))
            return;

        String what = event.getWhat();
        String params = event.getData() != null ? event.getData().toString() : null;

        // The data travels as its toString form. Empty data gives null arguments rather than an
        // array holding an empty string.
        Object[] args = !TextUtils.isEmpty(params) ? new Object[]{params} : null;
        // Only the first matching entry runs, which is all there can be, since registration keeps
        // one entry per what.
        for (H5NotifyEvent notifyEvent : h5NotifyEvents) {
            if (what.equals(notifyEvent.getWhat())) {
                web().callHandler(notifyEvent.getAction(), args, null);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the page know it is visible again each time the fragment resumes, if the page
        // registered a handler.
        if (!TextUtils.isEmpty(pageShowCallback)) {
            web().callHandler(pageShowCallback, null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The matching hidden notice, sent on every pause if the page registered a handler.
        if (!TextUtils.isEmpty(pageHideCallback)) {
            web().callHandler(pageHideCallback, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is torn down through the helper, and the toolbar callback reference is
        // dropped so this destroyed fragment stops holding it.
        WebViewHelper.destroy(binding.webView);
        toolbarCallback = null;
    }


    /** The page view of the layout (an X5WebView). */
    private X5WebView web() {
        return (X5WebView) binding.webView;
    }
}
