/*
 * Displays the member registration agreement from a bundled HTML asset in a WebView that is built
 * in code and added to the layout's frame container. Links followed inside the page load in the
 * same WebView. onDestroy tears the WebView down before the base class finishes destruction.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.frameLayout)
    FrameLayout mContainer;
    WebView mWebView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("示例公司会员注册协议");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = new WebView(this);
        // The WebView fills the container in both directions.
        mContainer.addView(mWebView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl("file:///android_asset/agreement2.html");
        mWebView.getSettings();
        mWebView.getSettings().setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        mWebView.setWebChromeClient(new WebChromeClient() { });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus2() {
        // Returns false for the base class's isRegisterEventBus2 flag; this screen declares no
        // event subscriber.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initViews never created the WebView. The WebView is
        // hidden, emptied and destroyed before releaseAllWebViewCallback and super.onDestroy run.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }
}
