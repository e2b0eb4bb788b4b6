package com.pelvetra.intelligentcouplet.module_common.ui.web;

import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The address prefixes of the app's own H5 pages (from the environment's ApiConfig): pages under
 * them may be served from the offline cache.
 */
public class WebPrefixManager {
    private static final WebPrefixManager INSTANCE = new WebPrefixManager();
    private final List<String> prefixes = new ArrayList<>();

    private WebPrefixManager() {
    }

    public static WebPrefixManager getInstance() {
        return INSTANCE;
    }

    /** Reads the prefixes of the current environment. */
    public synchronized void init() {
        prefixes.clear();
        add(ApiConfig.H5_BASE_URL);
        add(ApiConfig.WEB_BASE_URL);
        add(ApiConfig.DEFAULT_H5_URL);
        add(ApiConfig.ELEVATOR_URL);
        add(ApiConfig.DECORATION_URL);
        add(ApiConfig.FIRE_CONTROL_URL);
        add(ApiConfig.YUNCANG_URL);
        add(ApiConfig.METER_READING_URL);
        add(ApiConfig.QUALITY_ORDER_URL);
        if (ApiConfig.BASE_URL != null) {
            add(ApiConfig.BASE_URL + "h5/");
        }
    }

    /** Reads them again (after the environment may have changed). */
    public void refresh() {
        init();
    }

    private void add(String url) {
        if (!TextUtils.isEmpty(url) && !prefixes.contains(url)) {
            prefixes.add(url);
        }
    }

    public synchronized List<String> getOfflineCachePrefixes() {
        if (prefixes.isEmpty()) {
            init();
        }
        return new ArrayList<>(prefixes);
    }

    /** True when the URL starts with one of the prefixes. */
    public boolean isOfflinePage(String url) {
        if (url == null) {
            return false;
        }
        for (String p : getOfflineCachePrefixes()) {
            if (url.startsWith(p)) {
                return true;
            }
        }
        return false;
    }
}
