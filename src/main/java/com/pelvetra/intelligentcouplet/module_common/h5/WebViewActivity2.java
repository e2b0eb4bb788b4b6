/*
 * Opens a plain WebView on a URL and title passed as Intent extras: startWeb builds that Intent,
 * and initViews reads the extras back and loads the page.
 */
package com.pelvetra.intelligentcouplet.module_common.h5;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class WebViewActivity2 extends BaseActivity {
    /**
     * Needs a Context that can start activities; isLargeScreen is stored under KEY_SHOW_LOAD.
     */
    public static void startWeb(Context context,String urlLink,String title,boolean isLargeScreen) {
        Intent intent = new Intent(context, WebViewActivity2.class);
        intent.putExtra(KEY_URL, urlLink);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SHOW_LOAD, isLargeScreen);
        context.startActivity(intent);
    }
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SHOW_LOAD = "key_show_load";

    @BindView(R.id.webViewId)
    WebView webView;
    private String url;
    private String title;

    @Override
    protected  int getLayoutId() {
      return R.layout.activity_web_view2;
    }

    @Override
    protected void initViews() {
        parseIntent(getIntent());
        // If the Intent or the KEY_URL extra is missing, url is still null at this point.
        webView.loadUrl(url);
        setGeneralTitle(title);
    }

    private void parseIntent(Intent intent) {
        // Leaves url and title null when there is no Intent.
        if (intent == null){
            return;
        }
        url = intent.getStringExtra(KEY_URL);
        title = intent.getStringExtra(KEY_TITLE);
    }

}
