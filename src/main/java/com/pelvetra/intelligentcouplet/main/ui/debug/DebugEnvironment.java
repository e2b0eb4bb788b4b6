package com.pelvetra.intelligentcouplet.main.ui.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The back-end environment the app talks to. The choice made on SceneModifyActivity (an
 * environment name and its config) is kept in the app's preferences and read at start; with no
 * choice saved the app uses PRO. ApiConfig takes its addresses from here.
 */
public class DebugEnvironment {

    private static final String PREFS = "debug_environment";
    private static final String KEY_ENV = "env";
    private static final String KEY_CONFIG = "config";
    private static final String DEFAULT_ENV = "PRO";

    private static volatile DebugEnvironment instance;

    private final Gson gson = new Gson();
    private String currentEnv;
    private EnvConfig currentConfig;

    private DebugEnvironment() {
    }

    public static DebugEnvironment getInstance() {
        if (instance == null) {
            synchronized (DebugEnvironment.class) {
                if (instance == null) {
                    instance = new DebugEnvironment();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the saved environment and points ApiConfig at it; ApiManager follows
     * ApiConfig.BASE_URL on its next call.
     */
    public void init() {
        load();
        ApiConfig.apply(currentConfig);
    }

    public synchronized EnvConfig getCurrentConfig() {
        if (currentConfig == null) {
            load();
        }
        return currentConfig;
    }

    public synchronized String getCurrentEnv() {
        if (currentEnv == null) {
            load();
        }
        return currentEnv;
    }

    public String getEnvironmentName() {
        return getCurrentEnv();
    }

    /** Keeps the choice for the next start (SceneModifyActivity exits the app after saving). */
    public synchronized void saveConfig(String env, EnvConfig config) {
        if (TextUtils.isEmpty(env) || config == null) {
            return;
        }
        prefs().edit()
                .putString(KEY_ENV, env)
                .putString(KEY_CONFIG, gson.toJson(config))
                .commit();
        currentEnv = env;
        currentConfig = config;
    }

    public List<DebugUrlItem> getAllUrlConfig(EnvConfig config) {
        List<DebugUrlItem> items = new ArrayList<>();
        if (config != null) {
            for (Map.Entry<String, String> entry : config.getUrls().entrySet()) {
                items.add(new DebugUrlItem(entry.getKey(), entry.getValue()));
            }
        }
        return items;
    }

    public EnvConfig getSitConfig() {
        return EnvConfig.fromBaseUrl("https://sit-api.service.example/smart-order-webapp/api/");
    }

    public EnvConfig getDevConfig() {
        return EnvConfig.fromBaseUrl("https://dev-api.service.example/smart-order-webapp/api/");
    }

    public EnvConfig getUatConfig() {
        return EnvConfig.fromBaseUrl("https://uat-api.service.example/smart-order-webapp/api/");
    }

    public EnvConfig getGrayConfig() {
        return EnvConfig.fromBaseUrl("https://gray-api.service.example/smart-order-webapp/api/");
    }

    public EnvConfig getProConfig() {
        return EnvConfig.fromBaseUrl("https://api.service.example/smart-order-webapp/api/");
    }

    /** A server on this machine; a Local config saved with another base URL is kept. */
    public EnvConfig getLocalConfig() {
        if ("Local".equals(getCurrentEnv())) {
            return getCurrentConfig();
        }
        return EnvConfig.fromBaseUrl("http://127.0.0.1:8080/");
    }

    public EnvConfig getServer120Config() {
        return EnvConfig.fromBaseUrl("http://203.0.113.120:48080/smart-order-webapp/api/");
    }

    private synchronized void load() {
        SharedPreferences prefs = prefs();
        String env = prefs.getString(KEY_ENV, null);
        String json = prefs.getString(KEY_CONFIG, null);
        EnvConfig config = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                config = gson.fromJson(json, EnvConfig.class);
            } catch (RuntimeException e) {
                config = null;
            }
        }
        if (TextUtils.isEmpty(env) || config == null) {
            env = DEFAULT_ENV;
            config = getProConfig();
        }
        currentEnv = env;
        currentConfig = config;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
