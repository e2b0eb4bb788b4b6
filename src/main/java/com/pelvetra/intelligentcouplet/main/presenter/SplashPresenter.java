package com.pelvetra.intelligentcouplet.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AdBean;
import com.pelvetra.intelligentcouplet.main.data.bean.CurrentInfo;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.main.ui.GuideActivity;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Splash logic: asks the server for the launch ad (the reply goes out as event 8215), keeps the
 * ad and its picture for the next launch, and picks the screen after the splash.
 */
public class SplashPresenter {

    /** Preference key of the saved ad picture's file path. */
    public static final String KEY_AD_IMAGE = "SPLASH_AD_IMAGE";
    /** Preference key of the saved ad, as JSON. */
    public static final String KEY_AD = "SPLASH_AD";

    private final Context context;
    private AdBean pendingAd;

    public SplashPresenter(Context context) {
        this.context = context;
        // The ad kept by the last launch is what this launch shows.
        MyApplication app = MyApplication.getInstance();
        if (app.adBean == null) {
            String json = (String) SpUtils.get(context, KEY_AD, "");
            if (!TextUtils.isEmpty(json)) {
                app.adBean = new Gson().fromJson(json, AdBean.class);
            }
        }
    }

    public void requestAd() {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getSplashAd(), 8215);
    }

    /**
     * Keeps the server's ad for the next launch. No ad clears the saved one.
     */
    public void handleAd(AdBean adBean) {
        pendingAd = adBean;
        if (adBean == null || TextUtils.isEmpty(adBean.getImgUrl())) {
            SpUtils.put(context, KEY_AD, "");
            SpUtils.put(context, KEY_AD_IMAGE, "");
            return;
        }
        SpUtils.put(context, KEY_AD, new Gson().toJson(adBean));
    }

    /**
     * Fetches the picture of the ad handed to handleAd, once the screen size is known, and saves
     * its path under KEY_AD_IMAGE.
     */
    public void setScreenSize(int width, int height) {
        final AdBean adBean = pendingAd;
        if (adBean == null || TextUtils.isEmpty(adBean.getImgUrl())) {
            return;
        }
        final String url = adBean.getImgUrl();
        final File file = new File(context.getCacheDir(), "splash_ad_" + width + "x" + height);
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        InputStream in = response.body().byteStream();
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                        SpUtils.put(context, KEY_AD_IMAGE, file.getAbsolutePath());
                    } finally {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * First run: the guide. Then the main screen for a stored login, else the login entry.
     * fromAd marks that the ad was tapped, so the next screen opens the ad's page.
     */
    public void jumpToNext(Activity activity, boolean fromAd) {
        if (activity.isFinishing()) {
            return;
        }
        MyApplication app = MyApplication.getInstance();
        app.showAd = fromAd;
        int isFirst = (Integer) SpUtils.get(activity, "IS_FIRST", 0);
        if (isFirst != 1) {
            ActivityNavigator.start(activity, GuideActivity.class);
        } else {
            if (app.loginInfo == null) {
                // 读取保存的用户信息
                String json = (String) SpUtils.get(activity, "CURRENT_INFO", "");
                if (!TextUtils.isEmpty(json)) {
                    app.currentInfo = new Gson().fromJson(json, CurrentInfo.class);
                    app.setCurrentInfo();
                }
            }
            if (app.loginInfo == null || TextUtils.isEmpty(app.loginInfo.getToken())) {
                ActivityNavigator.start(activity, OneKeyLoginProxyActivity.class);
            } else {
                ActivityNavigator.start(activity, MainActivity.class);
            }
        }
        activity.finish();
    }
}
