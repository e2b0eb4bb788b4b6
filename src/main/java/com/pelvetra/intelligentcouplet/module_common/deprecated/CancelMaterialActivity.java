/*
 * Shows the web page for returning old materials. initViews first reads the work order ids from
 * the launching intent and configures a JavaScript-enabled WebView, then asks MaterialPresenter
 * for the Yuncang parameters of workId. When the result event (code 5120) arrives, it builds the
 * page URL from the intent ids and the response and loads it. The page calls back through the
 * "$App" bridge, which posts WORK_REFRESH and closes RemarkMaterialActivity.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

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
import com.pelvetra.intelligentcouplet.home.presenter.workorder.MaterialPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.RemarkMaterialActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.GetYuncangInfoResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.net.URLEncoder;

/**
 * 申请退旧
 */
public class CancelMaterialActivity extends BaseActivity {
    /**
     * Filled by CancelMaterialActivity_ViewBinding from the layout returned by getLayoutId.
     */
    @BindView(R.id.webView)
    WebView webView;

    private String bip;
    private String applyNo;
    private String applyId;
    private String workId;
    private MaterialPresenter presenter;
    private String fullUrl;
    String baseUrl = "https://wg-test.host.example:8553/web/app/index.html?fname=";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_material;
    }

    @Override
    protected void initViews() {
        // Must run before the request below, because workId is read from the intent here.
        initLayout();
        setImmersiveFlags();

        presenter = new MaterialPresenter( getApplicationContext());
        // The spinner is closed in onEventBusCome, whatever event arrives.
        showLoadProgress();
        presenter.requestYuncangInfo(workId);
    }

    private void initLayout() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        workId = intent.getStringExtra("workId");
        bip = intent.getStringExtra("bip");
        applyId = intent.getStringExtra("applyid");
        applyNo = intent.getStringExtra("applyNo");
    }

    private void setImmersiveFlags() {
        WebSettings webSettings = webView.getSettings();
        // Images load automatically on API 19 (KITKAT) and above and are turned off below it.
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
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);//设置缩放量
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Page scripts can call this object as $App; only methods marked @JavascriptInterface are
        // reachable.
        webView.addJavascriptInterface(new JsBridge(), "$App");
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        closeProgress();

        if (event == null) {
            return;
        }


        switch (event.getCode()) {
            //申请退旧 点击获取云仓参数
            case 5120:
                // Missing data and a failed result both end in a toast, and the page is not
                // loaded.
                if (event.getData() == null) {
                    showShortToast("获取云仓跳转参数出错");
                    return;
                }
                HttpResult infoResult = (HttpResult) event.getData();
                if ((!infoResult.isSuccess()) || infoResult.data == null) {
                    String msg = "获取云仓跳转参数出错";
                    // A non-empty message from the server replaces the default text.
                    if (infoResult != null && !TextUtils.isEmpty(infoResult.msg)) {
                        msg = infoResult.msg;
                    }
                    showShortToast(msg);
                    return;
                }
                GetYuncangInfoResp data = (GetYuncangInfoResp) infoResult.data;


                // jobNum holds the user name and is sent as fempname, while fempno takes
                // getJobNum() without encoding.
                String jobNum=data.getUserName();
                String stockName=   data.getStoreName();

                // The Chinese user and store names are URL-encoded so they are safe inside the
                // query string; if encoding fails, the raw values are used.
                try {
                    if(!TextUtils.isEmpty(jobNum)){
                        jobNum=URLEncoder.encode(jobNum, "UTF-8");
                    }

                    if(!TextUtils.isEmpty(stockName)){
                        stockName=URLEncoder.encode(stockName, "UTF-8");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //fullurl这里拼接
                fullUrl = ApiConfig.YUNCANG_URL + "type=tk&applyid="+applyId+"&applyno="+applyNo+"&fno="+workId+"&fempno="+data.getJobNum()+"&fempname="+jobNum+"&stockNo="+data.getStoreNo()+"&stockName="+stockName;
                webView.loadUrl(fullUrl);
                break;

            default:
                break;
        }
    }


    class JsBridge {
        @JavascriptInterface
        public void talk2App( String args) {
            Log.e( "hidetag", "收到 js 数据：" + args );
            // Other screens get the refresh event before the remark screen is closed by its simple
            // class name.
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.WORK_REFRESH, ""));
            ActivityNavigator.finishByName ( RemarkMaterialActivity.class.getSimpleName() );
        }
    }
}
