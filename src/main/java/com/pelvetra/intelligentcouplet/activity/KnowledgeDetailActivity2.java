/*
 * Shows one knowledge-base article in a WebView, with a like counter and a share action. navTo
 * packs the article's fields into Intent extras and starts the screen through AvoidOnResult.
 * initView reads the extras back, configures the WebView and loads the article. initLikeState
 * draws the counter, and initData creates the controller, share helper and PDF manager, then asks
 * for the picture bytes. Two event codes arrive on the main thread. One carries those bytes, which
 * sharing later sends along. The other confirms a like. Links tapped inside the page are routed by
 * their filename and type query parameters.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.controller.KnowledgeController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.manager.PdfManager;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.ShareHelper;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.UmengEventUtils;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.webView.BaseWebChromeClient;
import com.pelvetra.intelligentcouplet.util.webView.VideoImpl;
import com.pelvetra.intelligentcouplet.util.webView.WebViewLifecycleUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeDetailActivity2 extends BaseActivity {
    /**
     * Appended to a fixed server prefix to form both the page address and the shared link. When it
     * is null, no page is loaded.
     */
    private String knowPath = null;
    private PdfManager pdfManager;
    /**
     * Overwritten from the filename parameter of each link the page tries to open.
     */
    private String currentFileName = null;
    private ShareHelper mShareHelper; //分享管理类
    private KnowledgeController knowledgeController;
    /**
     * Picture bytes delivered by the KNOWLEDGEDETAIL_IMAGEBYTE event. They stay null until that
     * event arrives and are passed unchanged to the share dialog.
     */
    private byte[] bytes;

    private String id, imageUri, knowledgeTitle, knowledgeMsg;
    /**
     * thumbs is the like count. isThumbs is 1 once the user has liked and 0 otherwise; both
     * default to 0 when the extras are absent.
     */
    private int thumbs, isThumbs;
    private String currentActionUrl;

    /**
     * Does nothing for a null bean. The accessory list's toString has its first and last
     * characters cut off, so a list printing as "[a, b]" becomes "a, b". The started screen's
     * result goes to callback.
     */
    public static void navTo(AvoidOnResult avoidOnResult, AvoidOnResult.Callback callback, KnowledgeResp.KnowListBean knowListBean) {
        if (knowListBean != null) {
            Intent intent = new Intent(avoidOnResult.mContext, KnowledgeDetailActivity2.class);
            intent.putExtra("knowPath", knowListBean.getKnowPath());
            String url = knowListBean.getAccessoryUrls().toString();
            intent.putExtra("imageUri", knowListBean.getPictureUrl());
            intent.putExtra("accessoryUrls", url.substring(1, url.length() - 1));
            intent.putExtra("knowledgeTitle", knowListBean.getTitle());
            intent.putExtra("knowledgeMsg", knowListBean.getMessage());
            intent.putExtra("id", knowListBean.getId());  //知识库id
            intent.putExtra("thumbs", knowListBean.getThumbs());  //点赞数
            intent.putExtra("isThumbs", knowListBean.getIsThumbs());  //是否点赞
            avoidOnResult.startForResult(intent, callback);
        }
    }

    @Bind(R.id.webView)
    WebView mWebView;

    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.ll_like)
    LinearLayout llLike;

    @Bind(R.id.image_like)
    ImageView image_like;
    @Bind(R.id.tv_like)
    TextView tv_like;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notice_detail2;
    }

    @Override
    protected void initViewAndData() {
        // The order matters. initView fills thumbs, isThumbs and imageUri from the intent before
        // initLikeState draws them and initData requests bytes for imageUri.
        initView();
        initLikeState();
        initData();
    }

    private void initData() {
        knowledgeController = new KnowledgeController(this);
        knowledgeController.getImageByte(imageUri);
        mShareHelper = new ShareHelper();
        pdfManager = new PdfManager();
    }

    private void initLikeState() {
        // A count of zero shows the word "赞" in place of a number; for example, thumbs 12 shows
        // "12".
        String text = thumbs == 0 ? "赞" : String.valueOf(thumbs);
        tv_like.setText(text);
        Drawable like = MyApplication.getInstance().getResources().getDrawable(R.mipmap.ic_thumbs);
        Drawable unLike = MyApplication.getInstance().getResources().getDrawable(R.mipmap.ic_unthumbs);
        if (isThumbs == 1) {
            image_like.setImageDrawable(like);
        } else {
            image_like.setImageDrawable(unLike);
        }
    }


    private void initView() {
        if (getIntent() != null) {
            setToolBarTitleAndBack(toolbar, toolbarTitle, "知识库详情");
            knowPath = getIntent().getStringExtra("knowPath");
            knowledgeMsg = getIntent().getStringExtra("knowledgeMsg");
            knowledgeTitle = getIntent().getStringExtra("knowledgeTitle");
            id = getIntent().getStringExtra("id");
            thumbs = getIntent().getIntExtra("thumbs", 0);
            isThumbs = getIntent().getIntExtra("isThumbs", 0);
            imageUri = getIntent().getStringExtra("imageUri");
            // Without a path, the WebView is left unconfigured and no progress is shown.
            if (null == knowPath) return;
            // This progress indicator is closed by onPageFinished once the page loads.
            showLoadProgress();
            mWebView.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(this, mWebView)));
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setJavaScriptEnabled(true);  //让js正常使用
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    closeProgress();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A link needs both a non-empty filename and a non-empty type, or the tap is
                    // swallowed. Type "pdf" goes to PdfManager with the file name; for example
                    // "...?filename=a.pdf&type=pdf" opens "a.pdf". Any other type opens in an
                    // outside app via ACTION_VIEW, but only when the whole url matches
                    // Patterns.WEB_URL. Every branch returns true, so the WebView itself never
                    // follows a tapped link.
                    Uri content_url = Uri.parse(url);
                    currentFileName = content_url.getQueryParameter("filename");
                    String fileType = content_url.getQueryParameter("type");
                    if (fileType == null || "".equals(fileType) || (currentFileName == null || "".equals(currentFileName))) {
                        return true;
                    }
                    if (fileType.equals("pdf")) {
                        //pdf类型
                        pdfManager.optPdf(context, url, currentFileName);
                        return true;
                    } else {
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(url);
                            intent.setData(uri);
                            startActivity(intent);
                            return true;
                        }
                    }
                    return true;

                }
            });
            // The page address is the fixed server prefix plus knowPath; the share action builds
            // the same address.
            mWebView.loadUrl("http://203.0.113.10:48080/smart-order-webapp/api/" + knowPath);
            // Browsing is reported only when someone is logged in, tagged with their telephone and
            // the article title.
            if (MyApplication.getInstance().loginInfo != null) {
                UmengEventUtils.toBrowsingKnowledgeClick(this, MyApplication.getInstance().loginInfo.getTelephone(), knowledgeTitle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the PDF manager and share helper, then tears down the WebView and its callbacks
        // before the base class's own cleanup.
        pdfManager.close();
        if (mShareHelper != null) {
            mShareHelper.onDestroy();
        }
        WebViewLifecycleUtils.onDestroy(mWebView);
        releaseAllWebViewCallback();
        super.onDestroy();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.KNOWLEDGE_THUMB:  //点赞成功
                    closeProgress();
                    if (event.getData() != null) {
                        HttpResult<UpdateLikeResq> httpResult = (HttpResult<UpdateLikeResq>) event.getData();
                        // The icon turns to liked only when the request succeeded and the server
                        // returned a positive count. The shown number is the server's count, not a
                        // local increment. Setting isThumbs to 1 makes later taps on like send
                        // nothing.
                        if (httpResult.isSuccess() && httpResult.data != null && httpResult.data.getThumbs() > 0) { //点赞
                            tv_like.setText(String.valueOf(httpResult.data.getThumbs()));
                            Drawable like = MyApplication.getInstance().getResources().getDrawable(R.mipmap.ic_thumbs);
                            image_like.setImageDrawable(like);
                            isThumbs = 1;
                        }
                    }
                    break;
                case MsgConstant.KNOWLEDGEDETAIL_IMAGEBYTE:
                    // Stored without a null check, so an empty payload leaves bytes null for
                    // sharing.
                    bytes = (byte[]) event.getData();
                    break;
            }
        } else {
            // A null event shows the no_load_data message for 1000 ms.
            ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
        }
        // Runs after every event, including the like case, which has already closed the progress.
        closeProgress();
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.ll_share, R.id.ll_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                // Shares the page address, the title prefixed with "知识库-", the message text and
                // the picture bytes. The bytes may still be null if the image event has not yet
                // arrived.
                mShareHelper.shareDialog(context, toolbar, "http://203.0.113.10:48080/smart-order-webapp/api/" + knowPath, "知识库-" + knowledgeTitle, knowledgeMsg, bytes);
                break;
            case R.id.ll_like:
                // Utils.isFastClick returning true drops the tap, which adds to the binder's
                // debounce. A like request is sent only while not yet liked; there is no unlike
                // path. The outcome returns as a KNOWLEDGE_THUMB event.
                if (Utils.isFastClick()) return;
                if (isThumbs == 0) {//点赞
                    knowledgeController.detailsUpdateLike(id);
                }
                break;
        }
    }


}
