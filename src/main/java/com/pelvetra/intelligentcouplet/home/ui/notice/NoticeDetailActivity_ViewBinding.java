/*
 * Binds the notice detail screen's toolbar, title, WebView and file container into
 * NoticeDetailActivity's @BindView fields, and clears them again on unbind. Each lookup is
 * required, so a layout lacking any of the four ids fails in the constructor, with ButterKnife
 * naming the field.
 */
package com.pelvetra.intelligentcouplet.home.ui.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    private NoticeDetailActivity target;

    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.fileSpaceLL = Utils.findRequiredViewAsType(source, R.id.file_space_LL, "field 'fileSpaceLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NoticeDetailActivity target = this.target;
        // Nulling target first makes a second unbind throw rather than clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.mWebView = null;
        target.fileSpaceLL = null;
    }
}
