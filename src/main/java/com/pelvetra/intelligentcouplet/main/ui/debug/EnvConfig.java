package com.pelvetra.intelligentcouplet.main.ui.debug;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The addresses of one back-end environment, keyed as the environment screen lists them
 * ("base_url" is the app's API, the others are H5 pages and partner systems). Every address is
 * built from the environment's base URL, so a config made from another base URL (for example a
 * server on this machine) moves all of them together.
 */
public class EnvConfig {

    private LinkedHashMap<String, String> urls = new LinkedHashMap<>();

    public EnvConfig() {
    }

    public static EnvConfig fromBaseUrl(String baseUrl) {
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        String h5 = baseUrl + "h5/";
        EnvConfig config = new EnvConfig();
        config.put("base_url", baseUrl);
        config.put("elevator_url_h5", h5 + "elevator/elevatorList.html");
        config.put("decoration_base_url", h5 + "decoration/");
        config.put("h5_task_baseurl", h5 + "task/index");
        config.put("renovation_url", h5 + "renovation/");
        config.put("base_url_h5", h5 + "saas/");
        config.put("yun_cang_url", h5 + "store/app/index.html?");
        config.put("fire_control_url", h5 + "fire/");
        config.put("baojie_base_url", h5 + "clean/");
        config.put("gdzt_h5_url", h5 + "workorder/");
        config.put("h5_meter_read_url", h5 + "meter/index.html");
        config.put("yuanti_secretkey", "");
        config.put("yuanti_order_url", h5 + "yuanti/");
        config.put("yuanti_code", "");
        config.put("quality_order_url", h5 + "quality/");
        config.put("work_order_confirmation_url", h5 + "confirm/");
        config.put("irba_url", h5 + "irba/");
        return config;
    }

    public void put(String key, String url) {
        urls.put(key, url);
    }

    /** The address under key, or "" when the config has none. */
    public String get(String key) {
        String url = urls.get(key);
        return url == null ? "" : url;
    }

    public String getBaseUrl() {
        return get("base_url");
    }

    public Map<String, String> getUrls() {
        return urls;
    }

    @Override
    public String toString() {
        return "EnvConfig" + urls;
    }
}
