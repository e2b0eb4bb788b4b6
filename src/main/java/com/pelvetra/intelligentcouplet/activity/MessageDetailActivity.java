/*
 * Shows a web page in a WebView that is built at runtime and added to the bound frame container.
 * The page address arrives as the "messagePath" intent extra. Setup reads that extra in initView
 * before initVar uses it, so swapping the two calls would leave the path null and show nothing.
 * Leaving through the toolbar arrow or the back key finishes the screen and posts a LOAD_AGAIN
 * event through the shared dispatcher.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.frameLayout)
    FrameLayout mContainer;

    private String messagePath;

    WebView mWebView;

    @Override
    protected boolean isRegisterEventBus()
    {
        return false;
    }

    @Override
    protected int getLayout()
    {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViewAndData()
    {
        initView();
        initVar();
    }

    private void initVar()
    {
        // With a null or empty path no WebView is made, so mWebView stays null and onDestroy skips
        // its teardown.
        if(null!=messagePath&&!messagePath.equals(""))
        {
            mWebView = new WebView(MessageDetailActivity.this);
            mContainer.addView(mWebView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.loadUrl(messagePath);

            mWebView.setWebChromeClient(new WebChromeClient()
            {

            });

            mWebView.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Loading the link here and returning true keeps followed links inside this
                    // WebView instead of handing them to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    private void initView()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("消息详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Finishing first and then posting means listeners get LOAD_AGAIN only after this
                // screen has been asked to close.
                MessageDetailActivity.this.finish();

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN));
            }
        });

        if(null!=getIntent())
        {
            messagePath = getIntent().getStringExtra("messagePath");
        }
    }

    @Override
    protected void onDestroy()
    {
        // The WebView is hidden, emptied of child views and destroyed before the superclass
        // teardown runs.
        if(null!=mWebView)
        {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            releaseAllWebViewCallback();
        }

        super.onDestroy();
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        this.finish();
        // Posts the same LOAD_AGAIN event as the toolbar arrow, so both ways out notify listeners
        // alike.
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN));
    }
}
