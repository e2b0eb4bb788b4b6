/*
 * Shows one message as a web page under a toolbar. initViews first runs initToolbar, which wires
 * the back arrow and reads the "messagePath" extra. It then runs initWebView, which adds a WebView
 * to the bound FrameLayout only when that path is non-empty. Leaving by the toolbar arrow or the
 * back key posts LOAD_AGAIN on the event bus, and onDestroy tears the WebView down.
 */
package com.pelvetra.intelligentcouplet.message.ui.detail;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Set from the intent in initToolbar; it stays null without an intent or a "messagePath"
     * extra, and then no page is shown.
     */
    private String messagePath;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.frameLayout)
    FrameLayout mContainer;
    /**
     * Not bound from the layout; it is created in code only when there is a path, so it can be
     * null in onDestroy.
     */
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViews() {
        // Order matters: initToolbar reads messagePath, so initWebView must run after it.
        initToolbar();
        initWebView();
    }

    private void initWebView() {
        if (null != messagePath && !messagePath.equals("")) {
            webView = new WebView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mContainer.addView(webView, layoutParams);
            webView.loadUrl(messagePath);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading each followed link in this same view and returning true keeps
                    // navigation inside the screen.
                    view.loadUrl(url);
                    return true;
                }
            });

        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("消息详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN));
            }
        });
        if (getIntent() != null) {
            messagePath = getIntent().getStringExtra("messagePath");
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN));
    }
}
