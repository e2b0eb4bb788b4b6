/*
 * Shows one knowledge-base article in a WebView and lets the user share it or like it. The screen
 * opens either with an id, in which case the presenter is asked for the article and the result
 * arrives later as an event, or with a list item in the intent, which is bound at once. bindData
 * copies the item into fields that the share and like handlers read later, then loads the article
 * page from the base URL plus its path. Like results and share image bytes also arrive through
 * onEventBusCome on the main thread, which updates the same fields.
 */
package com.pelvetra.intelligentcouplet.knowledge.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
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
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ShareUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.download.DownloadHelper;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebChromeClientWrapper;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebChromeHelper;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebViewUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeDetailActivity extends BaseActivity {

    /**
     * The view fields below are set by KnowledgeDetailActivity_ViewBinding and cleared again by
     * its unbind.
     */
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

    private KnowledgePresenter presenter;
    private ShareUtil shareHelper;
    /**
     * Relative path of the article page, appended to ApiConfig.BASE_URL both for loading and for
     * sharing.
     */
    private String path = null;
    /**
     * Overwritten by the "filename" query parameter of every link the page tries to open,
     * including links that are then ignored.
     */
    private String fileName = null;
    private String message;
    private String title;
    private String pictureUrl;
    /**
     * Share image bytes, set only by event 4631 and passed as they are to the share call; null
     * until that event arrives.
     */
    private byte[] imageBytes;
    /**
     * 0 lets the like button send a request and any other value shows the already-liked toast;
     * only 1 shows the filled icon.
     */
    private int liked;
    private int likeCount;
    /**
     * Used for like requests; it comes from the "id" extra or, failing that, from the passed item.
     */
    private String knowledgeId;
    private DownloadHelper pdfHelper;

    /**
     * Opens the screen with only an id, so initLayout fetches the details through the presenter.
     */
    public static void startAct(Context context, String id) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a whole list item in the "data" extra and reports back through the
     * helper; a null item opens nothing.
     */
    public static void navTo(ActivityHelper navigator, ActivityHelper.ResultListener resultCallback, KnowledgeResp.KnowListBean data) {
        if (null != data) {
            Intent intent = new Intent(navigator.activity, KnowledgeDetailActivity.class);
            intent.putExtra("data", data);
            navigator.startActivityForResult(intent, resultCallback);
        }
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return true;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        initLayout();
    }

    private void initLayout() {
        presenter = new KnowledgePresenter(this);
        shareHelper = new ShareUtil();
        pdfHelper = new DownloadHelper();

        // A non-empty "id" extra wins over a passed item; startAct sets only the id and navTo sets
        // only the item.
        knowledgeId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(knowledgeId)) {
            setGeneralTitle("知识库详情");
            // If neither extra is present, nothing is bound and the WebView stays empty.
            KnowledgeResp.KnowListBean rowsBean = (KnowledgeResp.KnowListBean) getIntent().getSerializableExtra("data");
            if (rowsBean != null) {
                knowledgeId = rowsBean.getId();
                bindData(rowsBean);
            }

        } else {
            // Progress stays up until the page finishes or an event arrives, since both call
            // closeProgress.
            showLoadProgress();
            setGeneralTitle("详情页");
            // The detail arrives later as event 8226 and is bound in onEventBusCome.
            presenter.loadDetail(knowledgeId);

        }
    }

    /**
     * Stores the article fields first, so sharing and liking have their values even when the path
     * is null. With a null path the method returns before the WebView setup and before the like
     * label and icon are set, so those keep their layout defaults.
     */
    private void bindData(KnowledgeResp.KnowListBean rowsBean) {
        path = rowsBean.getKnowPath();
        message = rowsBean.getMessage();
        title = rowsBean.getTitle();
        likeCount = rowsBean.getThumbs();
        liked = rowsBean.getIsThumbs();
        pictureUrl = rowsBean.getPictureUrl();
        // Handed to the presenter before the null-path return, so it is set even for an article
        // without a page.
        presenter.setPictureUrl(pictureUrl);
        if (path == null) {
            return;
        }
        // Settings are applied before loadUrl, so the first load already runs with JavaScript and
        // the wide viewport.
        mWebView.setWebChromeClient(new WebChromeClientWrapper(new WebChromeHelper(this, mWebView)));
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the progress shown by initLayout once the page has loaded.
                closeProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                android.net.Uri uri = android.net.Uri.parse(url);
                fileName = uri.getQueryParameter("filename");
                String type = uri.getQueryParameter("type");
                if (type == null || type.equals("") || fileName == null || fileName.equals("")) {
                    return true;
                }
                if (type.equals("pdf")) {
                    pdfHelper.download(context, url, fileName);

                } else if (Patterns.WEB_URL.matcher(url).matches()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
        });
        // The URL is a plain concatenation, so BASE_URL and path must supply the separator between
        // them.
        mWebView.loadUrl(ApiConfig.BASE_URL + path);
        // The view is tracked with the user's telephone and the title, and only when login info
        // exists.
        if (MyApplication.getInstance().loginInfo != null) {
            AnalyticsUtil.trackUser(this, MyApplication.getInstance().loginInfo.getTelephone(), title);
        }
        // A count of 0 shows the label "赞" instead of a number; a count of 12 shows "12".
        String likeText = likeCount == 0 ? "赞" : String.valueOf(likeCount);
        tv_like.setText(likeText);
        Drawable like = MyApplication.getInstance().getResources().getDrawable(R.drawable.ic_thumbs);
        Drawable dislike = MyApplication.getInstance().getResources().getDrawable(R.drawable.ic_unthumbs);
        if (liked == 1) {
            image_like.setImageDrawable(like);
        } else {
            image_like.setImageDrawable(dislike);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail2;
    }

    /**
     * Releases the download and share helpers and destroys the WebView before the base class's own
     * teardown.
     */
    @Override
    protected void onDestroy() {
        pdfHelper.release();
        if (shareHelper != null)
            shareHelper.release();
        WebViewUtils.destroyWebView(mWebView);
        releaseAllWebViewCallback();
        super.onDestroy();
    }

    /**
     * Handles presenter results on the main thread: 8226 binds the loaded item, 4631 stores the
     * share bytes, and 4644 updates the like display. A null message shows the no-data toast, and
     * every call ends with closeProgress.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case 8226: // 详情加载完成
                    if (eventMessage.getData() != null) {
                        bindData((KnowledgeResp.KnowListBean) eventMessage.getData());
                    }
                    break;
                case 4631: // 分享图片数据
                    imageBytes = (byte[]) eventMessage.getData();
                    break;
                case 4644: // 点赞结果
                    closeProgress();
                    if (eventMessage.getData() != null) {
                        HttpResult response = (HttpResult) eventMessage.getData();
                        if (response.isSuccess()) {
                            // A success with a missing or zero count leaves the label, the icon
                            // and liked unchanged. With thumbs 5 the label becomes "5", the icon
                            // is filled and liked becomes 1.
                            if (response.data != null && ((UpdateLikeResq) response.data).getThumbs() > 0) {
                                tv_like.setText(String.valueOf(((UpdateLikeResq) response.data).getThumbs()));
                                Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.drawable.ic_thumbs);
                                image_like.setImageDrawable(drawable);
                                liked = 1;
                            }
                        }
                    }
                    break;
            }
        } else {
            ToastUtils2.showToast(context, getResources().getString(R.string.no_load_data), 1000);
        }
        closeProgress();
    }

    /**
     * Share uses whatever path, title, message and bytes have been set so far. Like passes a
     * fast-click guard and sends a request only while liked is 0.
     */
    @OnClick({R.id.ll_share, R.id.ll_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                shareHelper.share(context, view, ApiConfig.BASE_URL + path, title, message, imageBytes);
                break;
            case R.id.ll_like:
                // Taps that DensityUtil.isFastClick reports as too quick are dropped before any
                // request.
                if (DensityUtil.isFastClick()) {
                    return;
                }
                if (liked == 0) {
                    // The result comes back as event 4644.
                    presenter.likeKnowledge(knowledgeId);
                } else {
                    ToastUtils2.showToast("您已点赞");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void goGIO(String activityName) {
        super.goGIO(activityName);
    }

    /**
     * Adds page-view, click and result events for the detail page after the base tracking has run.
     */
    @Override
    public void zhuGeIO(String activityName) {
        super.zhuGeIO(activityName);
        AnalyticsUtils.trackPageView("知识库页-知识库详情页", "三", activityName);
        AnalyticsUtils.trackClick("点击文章", "知识库页-知识库详情页", "三", activityName);
        AnalyticsUtils.trackResult("点击文章", "知识库页-知识库详情页", "三", "成功", "");
    }
}
