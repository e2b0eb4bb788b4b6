/*
 * Shows a material page in a WebView for a work order. initViews reads the order identifiers from
 * the launching intent, configures the WebView, registers a JavaScript bridge, then shows progress
 * and asks MaterialLoader for store info keyed by workingId. When the reply arrives on the event
 * bus, the user and store names are URL-encoded and joined with the intent values into the address
 * that is loaded. The page ends the flow through the bridge, which posts a refresh event and
 * closes this activity.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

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

public class RemarkMaterialActivity extends BaseActivity  {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    String baseUrl = "https://app-test.example:8553/portal/app/index.html?fname=";
    private String loadedUrl;
    private MaterialLoader materialLoader;

    // 工单的applyid
    private String applyId;
    private String workingId;
    private String bip;
    private String applyNo;

    @Override
    protected void initViews() {
        // Runs first because the loadYuncangInfo call below needs workingId, which is only set
        // here.
        initLayout();
        setImmersiveFlags();
        materialLoader = new MaterialLoader(getApplicationContext());

        showLoadProgress();

        materialLoader.loadYuncangInfo(workingId);
    }

    private void initLayout() {
        Intent intent = getIntent();
        // A missing extra leaves its field null, and string concatenation later puts the text
        // "null" into the URL for it.
        if (intent != null){
            workingId = intent.getStringExtra("workingId");
            bip = intent.getStringExtra("bip");
            applyId = intent.getStringExtra("applyid");
            applyNo = intent.getStringExtra("applyNo");
        }
    }

    private void setImmersiveFlags() {
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        // JavaScript must be on for the loaded page to reach the $App bridge registered below.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        String cacheDirPath  = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Registered before any URL is loaded, since loading happens only later in onEventBusCome.
        webView.addJavascriptInterface(new JsBridge(), "$App");
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Progress is closed for every event, including a null one and codes this activity does
        // not handle.
        closeProgress();

        if (eventMessage == null) {
            return;
        }

        int code = eventMessage.getCode();

        switch (code){

            // 云仓跳转参数的请求结果
            case 5120:

                Object dataYC = eventMessage.getData();
                if (dataYC == null) {
                    showShortToast("获取云仓跳转参数出错");
                } else {
                    HttpResult<GetYuncangInfoResp> result = (HttpResult<GetYuncangInfoResp>) eventMessage.getData();

                    // A result counted as failed or carrying no data shows the server msg when it
                    // is non-empty, and otherwise the default text.
                    if (!result.isSuccess() || result.data == null){

                        String msg = "获取云仓跳转参数出错";
                        if (result != null && !TextUtils.isEmpty(result.msg)) {
                            msg = result.msg;
                        }
                        showShortToast(msg);

                    } else {

                        GetYuncangInfoResp resp = result.data;
                        String userName = resp.getUserName();
                        String storeName = resp.getStoreName();

                        // Names are encoded so spaces, & and non-ASCII characters cannot break the
                        // query string; for example "A B" becomes "A+B". Empty or null names are
                        // left as they are, and if encoding throws, the exception is only printed
                        // and the raw value is used.
                        try {
                            if (!TextUtils.isEmpty(userName)) {
                                userName = URLEncoder.encode(userName, "UTF-8");
                            }

                            if (!TextUtils.isEmpty(storeName)) {
                                storeName = URLEncoder.encode(storeName, "UTF-8");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Parameters are appended directly to ApiConfig.YUNCANG_URL with no
                        // separator before "type"; only userName and storeName are encoded, while
                        // the job number, store number and intent values go in as they are.
                        loadedUrl = ApiConfig.YUNCANG_URL + "type=tk&applyid=" + applyId + "&applyno=" + applyNo + "&fno=" + workingId
                                + "&fempno=" + resp.getJobNum() + "&fempname=" + userName
                                + "&stockNo=" + resp.getStoreNo() + "&stockName=" + storeName;

                        webView.loadUrl(loadedUrl);
                    }
                }

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebViewUtils.destroy(webView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark_material;
    }

    // 网页通过 $App.talk2App 回调原生
    class JsBridge{
        @JavascriptInterface
        public void talk2App(String param) {
            Log.e("hidetag", "收到 js 数据：" + param);

            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.WORK_REFRESH, ""));
            ActivityNavigator.finishActivity(RemarkMaterialActivity.class.getSimpleName());
        }
    }

}
