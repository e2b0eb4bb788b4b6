package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;
import com.tencent.smtt.sdk.WebView;

/** Binding of layout/h5_browser_fragment.xml: the views the screens read. */
public abstract class BrowserFragmentBinding extends ViewDataBinding {

    public final View errorView;
    public final ProgressBar progressBar;
    public final WebView webView;

    protected BrowserFragmentBinding(Object component, View root) {
        super(component, root, 0);
        this.errorView = root.findViewById(R.id.error_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.webView = root.findViewById(R.id.web_view);
    }
}
