package com.pelvetra.intelligentcouplet.module_common.ui.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.main.MyApplication;

/**
 * Cookies the app keeps per host between web screens (e.g. the user-group cookie).
 */
public class CookieHelper {
    private static final CookieHelper INSTANCE = new CookieHelper();
    private static final String FILE = "web_cookies";

    private CookieHelper() {
    }

    public static CookieHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String host(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? url : host;
    }

    /** The cookie string kept for the URL's host, or null. */
    public String getCookie(String url) {
        return sp().getString(host(url), null);
    }

    public void saveCookie(String url, String cookie) {
        sp().edit().putString(host(url), cookie).apply();
    }
}
