package com.pelvetra.intelligentcouplet.main.data.config;

import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;

/**
 * The addresses the app uses, taken from the environment chosen in DebugEnvironment (the app's
 * own setting). Some are read under two names by the screens; both are kept equal.
 */
public class ApiConfig {

    /** The app's API; also the base of the knowledge, notice and share pages. */
    public static String BASE_URL;
    public static String baseUrl;
    /** H5 work-order pages ("index", "indexskip?..."). */
    public static String H5_BASE_URL;
    public static String complexWebBaseUrl;
    /** The work-order platform's pages ("app?..."). */
    public static String WEB_BASE_URL;
    public static String webBaseUrl;
    /** The task-management page opened by default. */
    public static String DEFAULT_H5_URL;
    public static String ELEVATOR_URL;
    public static String DECORATION_URL;
    public static String FIRE_CONTROL_URL;
    /** The store's page; the query parameters are appended directly. */
    public static String YUNCANG_URL;
    public static String yuncangUrl;
    public static String METER_READING_URL;
    public static String QUALITY_ORDER_URL;
    public static String PRIVACY_POLICY_URL;
    public static String privacyPolicyUrl;
    public static String USER_POLICY_URL;
    public static String AUTH_URL;
    public static String SQ_H5_URL;
    public static String MEDIA_URL;
    public static String DEVICE_INFO_URL;
    public static String Device_URL;
    public static String CUSTOM_TOOLBAR_URL;
    public static String SHOW_LOADING_URL;
    public static String appealH5Url;
    public static String parkingViolationUrl;

    static {
        apply(DebugEnvironment.getInstance().getCurrentConfig());
    }

    public static synchronized void apply(EnvConfig config) {
        BASE_URL = baseUrl = config.getBaseUrl();
        String h5 = BASE_URL + "h5/";
        H5_BASE_URL = complexWebBaseUrl = config.get("base_url_h5");
        WEB_BASE_URL = webBaseUrl = config.get("gdzt_h5_url");
        DEFAULT_H5_URL = config.get("h5_task_baseurl");
        ELEVATOR_URL = config.get("elevator_url_h5");
        DECORATION_URL = config.get("renovation_url");
        FIRE_CONTROL_URL = config.get("fire_control_url");
        YUNCANG_URL = yuncangUrl = config.get("yun_cang_url");
        METER_READING_URL = config.get("h5_meter_read_url");
        QUALITY_ORDER_URL = config.get("quality_order_url");
        PRIVACY_POLICY_URL = privacyPolicyUrl = h5 + "policy/privacy.html";
        USER_POLICY_URL = h5 + "policy/user.html";
        AUTH_URL = h5 + "auth/index.html";
        SQ_H5_URL = h5 + "auth/state.html";
        MEDIA_URL = h5 + "media/index.html";
        DEVICE_INFO_URL = h5 + "equipment/detail.html";
        Device_URL = h5 + "equipment/scan.html?code=";
        CUSTOM_TOOLBAR_URL = h5 + "toolbar/";
        SHOW_LOADING_URL = h5 + "loading/";
        appealH5Url = h5 + "appeal/index.html";
        parkingViolationUrl = h5 + "parking/index.html";
    }
}
