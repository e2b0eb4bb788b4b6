/*
 * Shows a web page built from store details fetched for a work order. On start it reads workId and
 * bip from the launching intent, configures the WebView and registers a JavaScript bridge. It then
 * shows progress and asks MaterialLoader for the details. When an event with code 5120 arrives,
 * the reply's fields are encoded into a query on ApiConfig.yuncangUrl and loaded. When the page
 * calls back through the bridge, a work refresh event is posted and both this screen and
 * StartHandleMaterialActivity are finished.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.material.MaterialLoader;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.GetYuncangInfoResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebViewUtils;

import java.net.URLEncoder;

public class MaterialStoreHouseActivity extends BaseActivity {
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Holds the last address built in onEventBusCome and stays empty until a successful reply
   * arrives.
   */
  private String url = "";
  private String testUrl = "https://test.portal.example:8553/store/app/index.html?fname=";
  private String prodUrl = "https://store.portal.example/app/index.html?fname=";
  private MaterialLoader presenter;
  private int workId;
  private String bip;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_material_store_house;
  }

  @Override
  protected void initViews() {
    // setImmersiveFlags must run before loadStoreInfo so that workId holds the intent's value
    // rather than the default 0.
    setImmersiveFlags();
    initLayout();
    presenter = new MaterialLoader(getApplicationContext());
    // The progress shown here is closed in onEventBusCome for any event that reaches it.
    showLoadProgress();
    presenter.loadStoreInfo(workId);
  }

  private void initLayout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WebView.setWebContentsDebuggingEnabled(false);
    }

    webView.setWebViewClient(new WebViewClient() {
      @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages whose certificate fails verification
        handler.cancel();
      }
    });
    WebSettings webSettings = webView.getSettings();
    // Images load automatically only from KitKat on; on older versions automatic image loading is
    // turned off.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webSettings.setLoadsImagesAutomatically(true);
    } else {
      webSettings.setLoadsImagesAutomatically(false);
    }
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setBuiltInZoomControls(false);
    webSettings.setSupportZoom(false);
    webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setDomStorageEnabled(true);
    String dir = this.getApplicationContext().getCacheDir().getAbsolutePath();
    webSettings.setAllowFileAccess(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // Page scripts can reach only the JsBridge methods marked @JavascriptInterface.
    webView.addJavascriptInterface(new JsBridge(), "$App");
  }

  private void setImmersiveFlags() {
    Intent intent = getIntent();
    if (intent != null) {
      // workId falls back to 0 when the extra is missing.
      workId = intent.getIntExtra("workId", 0);
      bip = intent.getStringExtra("bip");
    }
  }

  @Override
  public void onEventBusCome(EventMessage eventMsg) {
    super.onEventBusCome(eventMsg);
    // Progress is closed before the null and code checks, so it is dismissed for every event,
    // including ones this screen ignores.
    closeProgress();
    if (eventMsg == null) {
      return;
    }
    if (eventMsg.getCode() == 5120) {
      String errorMsg = "\u83b7\u53d6\u4e91\u4ed3\u8df3\u8f6c\u53c2\u6570\u51fa\u9519";
      Object data = eventMsg.getData();
      // A null payload leaves nothing to read, so the default error message is toasted.
      if (data == null) {
        showShortToast(errorMsg);
        return;
      }
      HttpResult<GetYuncangInfoResp> resultBean = (HttpResult) eventMsg.getData();
      // Only a successful reply that carries data builds the address. Otherwise the server's msg
      // replaces the default message when it is non-empty.
      if (resultBean.isSuccess() && resultBean.data != null) {
        GetYuncangInfoResp resp = resultBean.data;
        String name = resp.getUserName();
        String storeName = resp.getStoreName();
        // Empty values are left as they are. If encoding throws, the stack trace is printed and
        // any value not yet encoded is used raw.
        try {
          if (!TextUtils.isEmpty(name)) {
            name = URLEncoder.encode(name, "UTF-8");
          }
          if (!TextUtils.isEmpty(storeName)) {
            storeName = URLEncoder.encode(storeName, "UTF-8");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Example: for workId 12, job number A7 and store number S1, the query is
        // type=ly&fno=12&fempno=A7&fempname=<encoded name>&stockNo=S1&stockName=<encoded store
        // name>. It is appended directly to ApiConfig.yuncangUrl with no separator added here.
        url = ApiConfig.yuncangUrl + "type=ly" + "&fno=" + workId + "&fempno=" + resp.getJobNum() + "&fempname=" + name
            + "&stockNo=" + resp.getStoreNo() + "&stockName=" + storeName;
        webView.loadUrl(url);
      } else {
        if (resultBean != null && !TextUtils.isEmpty(resultBean.msg)) {
          errorMsg = resultBean.msg;
        }
        showShortToast(errorMsg);
      }
    }
  }

  /**
   * Receives calls from the page's JavaScript, exposed as "$App".
   */
  class JsBridge {

    /**
     * WebView calls this on a background thread rather than the main thread. The message is only
     * logged, and every call posts WORK_REFRESH with an empty payload and closes both screens.
     */
    @JavascriptInterface
    public void talk2App(String msg) {
      Log.e("hidetag", "\u6536\u5230 js \u6570\u636e\uff1a" + msg);
      EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.WORK_REFRESH, ""));
      ActivityNavigator.finishActivity(MaterialStoreHouseActivity.class.getSimpleName());
      ActivityNavigator.finishActivity(StartHandleMaterialActivity.class.getSimpleName());
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The WebView is released after the base class has finished its own teardown.
    WebViewUtils.destroy(webView);
  }
}
