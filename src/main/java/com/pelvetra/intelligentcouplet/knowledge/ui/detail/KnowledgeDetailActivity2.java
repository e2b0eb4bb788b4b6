package com.pelvetra.intelligentcouplet.knowledge.ui.detail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.knowledge.presenter.KnowledgePresenter;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ShareHelper;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.util.StatisticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtils;
import com.pelvetra.intelligentcouplet.module_common.util.download.DownloadHelper;
import com.pelvetra.intelligentcouplet.module_common.util.web.ProxyWebChromeClient;
import com.pelvetra.intelligentcouplet.module_common.ui.web.client.WebChromeHandler;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebViewUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityStarter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeDetailActivity2 extends BaseActivity {
    private String knowPath = null;
    private String fileName = null;
    private ShareHelper shareHelper;
    private DownloadHelper progressHelper;

    private String imageUri;    //分享时的图片路径
    private String knowledgeTitle;  //加载的知识标题
    private String knowledgeMessage;
    private String knowledgeId;
    private int thumbsCount;
    private int thumbsState;

    private byte[] shareImageBytes;     //分享时的图片字节数组

    private KnowledgePresenter presenter;

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.ll_like)
    LinearLayout llLike;

    @BindView(R.id.image_like)
    ImageView image_like;

    @BindView(R.id.tv_like)
    TextView tv_like;

    public static void navTo(ActivityStarter host, ActivityStarter.ResultCallback callback, KnowledgeResp.KnowListBean knowledge) {
        if (knowledge != null) {
            Intent intent = new Intent(host.context, KnowledgeDetailActivity2.class);
            intent.putExtra("knowPath", knowledge.getKnowPath());
            String bodyString = knowledge.getAccessoryUrls().toString();
            intent.putExtra("imageUri", knowledge.getPictureUrl());
            intent.putExtra("accessoryUrls", bodyString.substring(1, bodyString.length() - 1));
            intent.putExtra("knowledgeTitle", knowledge.getTitle());
            intent.putExtra("knowledgeMsg", knowledge.getMessage());
            intent.putExtra("id", knowledge.getId());
            intent.putExtra("thumbs", knowledge.getThumbs());
            intent.putExtra("isThumbs", knowledge.getIsThumbs());
            host.start(intent, callback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail2;
    }

    @Override
    protected void initViews() {
        loadIntentData();
        refreshLikeState();
        initHelpers();
    }

    private void initHelpers() {
        presenter = new KnowledgePresenter(this);
        presenter.loadShareImage(imageUri);
        shareHelper = new ShareHelper();
        progressHelper = new DownloadHelper();
    }
//刷新点赞时点赞的状态
    private void refreshLikeState() {
        String result;
        if (thumbsCount == 0) {
            result = "赞";
        } else {
            result = String.valueOf(thumbsCount);
        }
        tv_like.setText(result);
        Drawable drawable = MyApplication.getInstance().getResources()
                .getDrawable(R.drawable.ic_thumbs);
        Drawable drawable2 = MyApplication.getInstance().getResources()
                .getDrawable(R.drawable.ic_unthumbs);
        if (thumbsState == 1) {
            image_like.setImageDrawable(drawable);
        } else {
            image_like.setImageDrawable(drawable2);
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    protected boolean isBackEnabled() {
        return true;
    }

//加载页面数据
    private void loadIntentData() {
        if (getIntent() != null) {
            setGeneralTitle("知识库详情");
            knowPath = getIntent().getStringExtra("knowPath");
            knowledgeMessage = getIntent().getStringExtra("knowledgeMsg");
            knowledgeTitle = getIntent().getStringExtra("knowledgeTitle");
            knowledgeId = getIntent().getStringExtra("id");
            thumbsCount = getIntent().getIntExtra("thumbs", 0);
            thumbsState = getIntent().getIntExtra("isThumbs", 0);
            imageUri = getIntent().getStringExtra("imageUri");
            if (knowPath == null)
            {
                return;
            }
            showLoadProgress();
            mWebView.setWebChromeClient(new ProxyWebChromeClient(new WebChromeHandler(this, mWebView)));
            //设置页面自适应
            mWebView.getSettings().setUseWideViewPort(true);
            //支持js
            mWebView.getSettings().setJavaScriptEnabled(true);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    closeProgress();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Uri uri = Uri.parse(url);
                    fileName = uri.getQueryParameter("filename");
                    String type = uri.getQueryParameter("type");
                    if (type != null && !type.equals("") && fileName != null && !fileName.equals("")) {
                        if (type.equals("pdf")) {
                            progressHelper.downloadAndOpen(context, url, fileName);
                        } else if (Patterns.WEB_URL.matcher(url).matches()) {
                            Intent intent1 = new Intent();
                            intent1.setAction(Intent.ACTION_VIEW);
                            intent1.setData(Uri.parse(url));
                            startActivity(intent1);
                        }
                        return true;
                    } else {
                        return true;
                    }
                }
            });

            mWebView.loadUrl(ApiConfig.BASE_URL + knowPath);

            if (MyApplication.getInstance().loginInfo != null) {
                StatisticsUtil.recordKnowledgeView(this, MyApplication.getInstance().loginInfo.getTelephone(), knowledgeTitle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        progressHelper.cancel();
        if (shareHelper != null) {
            shareHelper.release();
        }
        WebViewUtil.destroy(mWebView);
        releaseAllWebViewCallback();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        if (event != null) {
            switch (event.getCode()) {
                case 4631:  //分享图片的字节数组
                    shareImageBytes = (byte[]) event.getData();
                    break;
                case 4644:  //点赞结果
                    closeProgress();
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        if (result.isSuccess()) {
                            if (result.data != null) {
                                if (((UpdateLikeResq) result.data).getThumbs() > 0) {
                                    tv_like.setText(String.valueOf(((UpdateLikeResq) result.data).getThumbs()));
                                    Drawable drawable = MyApplication.getInstance().getResources()
                                            .getDrawable(R.drawable.ic_thumbs);
                                    image_like.setImageDrawable(drawable);
                                    thumbsState = 1;
                                }
                            }
                        }
                    }
                    break;
            }
        } else {
            ToastUtil.show(context, getResources().getString(R.string.no_load_data), 1000);
        }
        closeProgress();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.ll_share, R.id.ll_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                shareHelper.share(context, view, ApiConfig.BASE_URL + knowPath, "知识库-" + knowledgeTitle, knowledgeMessage, shareImageBytes);
                break;
            case R.id.ll_like:
                if (DateUtils.isFastClick()) {
                    return;
                }
                if (thumbsState == 0)   //当没有点赞时才能点赞
                {
                    presenter.updateLike(knowledgeId);
                }

                break;
        }
    }

}
