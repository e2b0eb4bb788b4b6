package com.pelvetra.intelligentcouplet.module_common.h5.jsapi;

import android.webkit.JavascriptInterface;

import com.pelvetra.intelligentcouplet.module_common.h5.H5PageView;
import com.pelvetra.intelligentcouplet.module_common.h5.model.H5NotifyEvent;

import org.json.JSONObject;

/**
 * The native methods an H5 page of the browser screens calls (through the JS bridge); each is
 * handed to the screen on its main thread.
 */
public class JsApiHandler {
    private H5PageView page;

    public JsApiHandler(H5PageView page) {
        this.page = page;
    }

    private void onMain(Runnable r) {
        H5PageView p = page;
        if (p != null && p.getActivity() != null) {
            p.getActivity().runOnUiThread(r);
        }
    }

    private static String text(Object args) {
        return args == null ? null : String.valueOf(args);
    }

    @JavascriptInterface
    public void setTitle(final Object args) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (page != null) page.setPageTitle(text(args));
            }
        });
    }

    @JavascriptInterface
    public void setPageShowCallback(final Object args) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (page != null) page.setPageShowCallback(text(args));
            }
        });
    }

    @JavascriptInterface
    public void setPageHideCallback(final Object args) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (page != null) page.setPageHideCallback(text(args));
            }
        });
    }

    @JavascriptInterface
    public void takeOverBackPressed(final Object args) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (page != null) page.takeOverBackPressed(text(args));
            }
        });
    }

    @JavascriptInterface
    public void closePage(Object args) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (page != null) page.closePage();
            }
        });
    }

    @JavascriptInterface
    public void showLoading(Object args) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (page != null) page.showLoadingDialog();
            }
        });
    }

    @JavascriptInterface
    public void hideLoading(Object args) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (page != null) page.hideLoadingDialog();
            }
        });
    }

    /** {"what": event name, "action": page function} */
    @JavascriptInterface
    public void registerNotify(Object args) {
        try {
            JSONObject o = new JSONObject(text(args));
            final H5NotifyEvent event = new H5NotifyEvent(o.optString("what"), o.optString("action"));
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (page != null) page.registerH5NotifyEvent(event);
                }
            });
        } catch (Exception ignored) {
        }
    }

    public void release() {
        page = null;
    }
}
