/*
 * Holds the process-wide application singleton: session state (login, permissions, personal
 * details, current project info), a shared five-thread executor and a main-thread Handler. Loading
 * the class installs the default pull-to-refresh header and footer. onCreate always sets up the
 * debug environment and density and turns off JCore collection. The third-party SDKs start only
 * when the stored privacy-consent flag is true; otherwise the public initApplicaton must be called
 * later. saveCurrentInfo and setCurrentInfo copy state in opposite directions between these
 * fields, currentInfo and ProjectSelection.
 */
package com.pelvetra.intelligentcouplet.main;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.AdBean;
import com.pelvetra.intelligentcouplet.main.data.bean.CurrentInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.HomeGioUserInfoResp;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.widget.AppRefreshHeader;
import com.pelvetra.intelligentcouplet.module_common.h5.cache.OfflineCachePaths;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebPrefixManager;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NotificationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.SdkInitializer;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class MyApplication extends Application {

    public static final int CLIENTTYPE = 1;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    public static MyApplication myApplication;

    static {
        /**
         * 设置全局的刷新头部
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // This runs when the class loads, so every refresh layout created later in the process
            // uses these creators unless it sets its own.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Each layout that receives the default header gets colorPrimary as its primary
                // color and white as its accent.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new AppRefreshHeader(context);
            }
        });
        /**
         * 设置全局的加载更多
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Shared by the startup tasks in initApplicaton and by runBackground, with at most five tasks
     * running at once.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    public String tokenSO3;
    public boolean tokenOverTime = false;
    public LoginInfo loginInfo;
    public List<PowerItemModel> permissionList;
    public PersonalDetails personalDetails;
    public CurrentInfo currentInfo;
    public AdBean adBean;
    public List<OrderStatusBean> mOrderStatusBeanList;

    public HomeGioUserInfoResp mHomeGioUserInfoResp;
    //是否展开广告
    public boolean showAd = false;

    //order 全局搜索用
    public OrderSearchItem mSearchItem;
    public int waitNum = 0;
    public int msgNum = 0;
    //是否打开旧架构登录
    public boolean isOpenOldLogin = false;

    /**
     * Keeps the last system font scale seen before getResources forced it to 1; it stays 1 while
     * the system scale is 1.
     */
    public float systemFontScale = 1;

    public String loginEventName;

    public static MyApplication getInstance() {
        return myApplication;
    }

    // 不随系统字体变大而受影响
    @Override
    public Resources getResources() {
        // Pins the font scale to 1 so text sizes ignore the system font setting. With a system
        // scale of 1.3, for example, 1.3 is saved in systemFontScale, the configuration is
        // rewritten to 1, and the updated resources are returned.
        try {
            Resources res = super.getResources();
            Configuration config = res.getConfiguration();
            // Float comparison with a tight band around 1: any scale inside it counts as unchanged
            // and needs no update.
            if (config.fontScale > 0.9999999 && config.fontScale < 1.00001) {
                return res;
            }
            systemFontScale = config.fontScale;
            config.fontScale = 1f;
            // After this update the configuration reads 1, so later calls take the early return
            // above.
            res.updateConfiguration(config, res.getDisplayMetrics());
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown; the unmodified resources are returned then.
        return super.getResources();
    }

    public static Context getContext() {
        // Null until onCreate assigns it.
        return appContext;
    }

    private static Context appContext;

    public void cleanSearch(){
        if (mSearchItem != null)
            mSearchItem = null;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that the static getContext already works during the
        // rest of startup.
        appContext = getApplicationContext();
        super.onCreate();
        myApplication = this;
        loginEventName = "";
        // 调试环境配置
        DebugEnvironment.getInstance().init();
        // 初始化CurrentInfo
        currentInfo = new CurrentInfo();
        DensityUtil.init();
        // 默认关闭jcore采集设备相关数据
        JCollectionAuth.setAuth(this, false);
        // If the stored consent flag is absent or false, all SDK setup in initApplicaton is
        // skipped here.
        if ((boolean) SpUtils.get(this, "privacy_policy_agree", false)) {
            initApplicaton();
        }
        // Runs whether or not consent was given.
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return;
        }
        // Only these three brands, compared ignoring case, get a custom channel; every other
        // device returns here.
        if (!brand.equalsIgnoreCase("OPPO") && !brand.equalsIgnoreCase("XIAOMI") && !brand.equalsIgnoreCase("Redmi")) {
            return;
        }
        // Notification channels and groups exist only from API 26, so older versions skip this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // 创建分组
                NotificationChannelGroup group = new NotificationChannelGroup("MyGroupId", "自定义通知组");
                notificationManager.createNotificationChannelGroup(group);
                String channelId = "Byd_Oppo";
                String channelName = "Byd_Oppo_Channel";
                // The last two brands share one channel id and name; the first keeps the default
                // pair above.
                if (brand.equalsIgnoreCase("XIAOMI") || brand.equalsIgnoreCase("Redmi")) {
                    channelId = "102624";
                    channelName = "工单提醒";
                }
                // Once a channel id exists on the device, creating it again does not change its
                // sound, light or vibration settings, so edits here reach only devices where the
                // id is new.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup("MyGroupId");
                // 是否开启指示灯
                channel.enableLights(true);
                // 是否支持震动
                channel.enableVibration(true);
                // 设置推送声音
                Uri notificationSoundUri = Uri.parse("android.resource://" + getPackageName() + "/raw/wk_task_manage_urge");
                // The sound comes from a raw resource in this package; null audio attributes leave
                // the platform defaults.
                channel.setSound(notificationSoundUri, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void initApplicaton() {
        /**
         * 子线程初始化
         */
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NotificationHelper.getInstance(appContext).init();
                // 初始化sdk
                SdkInitializer.getInstance().init(appContext);
                // 初始化数据库
                DBManager.init(appContext);
                //初始化ZXing
                ZXingLibrary.initDisplayOpinion(appContext);
            }
        });
        // 高德定位隐私合规：隐私弹窗已展示并已同意
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // AMap requires the privacy display and agreement status to be reported before its
        // location client is used.
        AMapLocationClient.updatePrivacyAgree(this, true);
        // 初始化键值对
        MMKV.initialize(this);
        // 极光推送sdk初始化
        initJPush();
        // 初始化友盟sdk
        initUmeng();
        // 初始化h5离线存储
        initCacheWebView();
        // bugly
        initBugly();
        //arouter
        initArouter();
        // Runs last, after the routing and analytics SDKs above.
        AnalyticsUtils.init(this);
    }

    private void initArouter() {
        ARouter.init(this);
    }

    /**
     * Calling setAuth with the consent value re-enables the device-data collection that onCreate
     * turned off, but only when consent is stored.
     */
    public void initJPush() {
        // 检查隐私协议是否已经同意:
        boolean isAgreePrivacyPolicy = (boolean) SpUtils.get(this, "privacy_policy_agree", false);
        // 设置开启jcore采集设备相关数据
        JCollectionAuth.setAuth(this, isAgreePrivacyPolicy);
        if (isAgreePrivacyPolicy) {
            // 初始化sdk,在setAuth()之后调用
            JPushInterface.init(this);
            // 【可选】在调试(debug)时使用
            JPushInterface.setDebugMode(false);
            // The custom builder is registered only while the stored flag is absent or true.
            // Writing false afterwards makes later launches skip this block, so edits to the
            // builder apply only where it has not run yet.
            boolean isSetBuilder = (boolean) SpUtils.get(this, "isSetJPushBuilder", true);
            if (isSetBuilder) {
                // 自定义Push通知，设置通知样式，包含Style.
                BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
                // 设置状态栏的小图标
                builder.statusBarDrawable = R.drawable.ic_jpush_notification;
                // Tapped notifications dismiss themselves; they also use the light and play the
                // default sound.
                builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
                builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
                // Registered under builder id 1.
                JPushInterface.setPushNotificationBuilder(1, builder);
                SpUtils.put(this, "isSetJPushBuilder", false);
            }
        }
    }

    public void initUmeng() {
        boolean isAgreePrivacyPolicy = (boolean) SpUtils.get(this, "privacy_policy_agree", false);
        // Full Umeng setup, with automatic Activity page tracking, happens only with consent;
        // without it only preInit runs.
        if (isAgreePrivacyPolicy) {
            //在此处初始化
            UMConfigure.init(appContext, "YOUR_UMENG_APPKEY", "OWN_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, null);
            //开启普通日志，请勿在正式环境开启日志。
            UMConfigure.setLogEnabled(true);

            /**
             * 选择页面统计的场景类型。当采用手动埋点方式统计页面时，请设置此类别为E_UM_NORMAL类型
             */
            MobclickAgent.setScenarioType(appContext, MobclickAgent.EScenarioType.E_UM_NORMAL);

            /**
             * 设置页面收集模式：
             * MobclickAgent.PageMode.AUTO 自动统计Activity，针对自动埋点和混合模式
             * MobclickAgent.PageMode.LEGACY_AUTO 自动统计Activity，针对老版本自动统计方式依旧保持不变向下兼容
             * MobclickAgent.PageMode.MANUAL 手动统计方式
             */
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        } else {
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "OWN_CHANNEL");
        }
    }

    public void initCacheWebView() {
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        // Changes the library's global extension set before the builder is used: HTML pages are
        // dropped from caching and blob resources are added.
        CacheExtensionConfig.removeGlobalExtension("html");
        CacheExtensionConfig.removeGlobalExtension("htm");
        CacheExtensionConfig.addGlobalExtension("blob");
        final CacheExtensionConfig config = new CacheExtensionConfig();
        // If getExternalCacheDir returns null, the File constructor treats the parent as absent
        // and the result is the relative path "cachewebview".
        File cachePath = new File(getExternalCacheDir(), "cachewebview");
        File offlineCache = OfflineCachePaths.getOfflineResDir(this);
        File offlineData = OfflineCachePaths.getOfflineFileDir(this);
        builder.setCachePath(cachePath)
                .setOfflineResCachePath(offlineCache)
                .setOfflineFileCachePath(offlineData)
                .setCacheSize(1024 * 1024 * 200)  //文件缓存的大小
                .setConnectTimeoutSecond(30)
                .setReadTimeoutSecond(30)
                .setCacheExtensionConfig(config)
                .setCacheType(CacheType.FORCE) //能用缓存不用网络
                .setDebug(false);

        // The interceptor is initialised before the offline prefixes are set on the same instance.
        WebViewCacheInterceptorInst.getInstance().init(builder);

        List<String> urls = WebPrefixManager.getInstance().getOfflineCachePrefixes();
        WebViewCacheInterceptorInst.getInstance().setOfflineCachePrefixs(urls);
    }

    public void initBugly() {
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc();
    }

    public static void runBackground(Runnable runnable) {
        // Calling this before onCreate throws a NullPointerException, because getInstance is still
        // null.
        getInstance().executor.execute(runnable);
    }

    /**
     * Snapshots the in-memory login and personal details plus the current ProjectSelection
     * project, area and organisation values into currentInfo, creating it first if needed. The
     * user's phone is pushed into ProjectSelection first, or null when there is no login.
     */
    public void saveCurrentInfo() {
        if (currentInfo == null) {
            currentInfo = new CurrentInfo();
        }
        // 设置用户基本信息
        currentInfo.loginInfo = loginInfo;
        ProjectSelection.INSTANCE.setUserPhone(loginInfo == null ? null : loginInfo.getTelephone());
        currentInfo.projectName = ProjectSelection.INSTANCE.getProjectName();
        currentInfo.projectId = ProjectSelection.INSTANCE.getProjectId();
        currentInfo.permissionList = ProjectSelection.INSTANCE.getPermissionList();
        currentInfo.projectAddress = ProjectSelection.INSTANCE.getProjectAddress();
        currentInfo.personalDetails = personalDetails;
        currentInfo.areaId = ProjectSelection.INSTANCE.getAreaId();
        currentInfo.areaName = ProjectSelection.INSTANCE.getAreaName();
        currentInfo.orgId = ProjectSelection.INSTANCE.getOrgId();
        currentInfo.imisProjectId = ProjectSelection.INSTANCE.getImisProjectId();
        //保存集团项目信息
        currentInfo.mainProjectId = ProjectSelection.INSTANCE.getMainProjectId();
        currentInfo.mainProjectName = ProjectSelection.INSTANCE.getMainProjectName();
    }

    /**
     * The reverse of saveCurrentInfo: it restores loginInfo, personalDetails and ProjectSelection
     * from currentInfo. Every field is copied even when null, except permissionList, which keeps
     * ProjectSelection's current list when the snapshot holds none.
     */
    public void setCurrentInfo() {
        if (currentInfo == null) {
            currentInfo = new CurrentInfo();
        }
        // 设置用户基本信息
        loginInfo = currentInfo.loginInfo;
        ProjectSelection.INSTANCE.setUserPhone(loginInfo == null ? null : loginInfo.getTelephone());
        ProjectSelection.INSTANCE.setProjectName(currentInfo.projectName);
        ProjectSelection.INSTANCE.setProjectId(currentInfo.projectId);
        if (currentInfo.permissionList != null) {
            ProjectSelection.INSTANCE.setPermissionList(currentInfo.permissionList);
        }
        ProjectSelection.INSTANCE.setProjectAddress(currentInfo.projectAddress);
        personalDetails = currentInfo.personalDetails;
        ProjectSelection.INSTANCE.setAreaId(currentInfo.areaId);
        ProjectSelection.INSTANCE.setAreaName(currentInfo.areaName);
        ProjectSelection.INSTANCE.setOrgId(currentInfo.orgId);
        ProjectSelection.INSTANCE.setImisProjectId(currentInfo.imisProjectId);
        //设置集团项目信息
        ProjectSelection.INSTANCE.setMainProjectId(currentInfo.mainProjectId);
        ProjectSelection.INSTANCE.setMainProjectName(currentInfo.mainProjectName);

    }

    /**
     * get the jobnum locally
     */
    public String getJobNum() {
        // Reads only the stored preference, not loginInfo or personalDetails; String.valueOf turns
        // whatever is stored into text.
        return String.valueOf(SpUtils.get(this, "jobNum", ""));
    }

    /**
     * Updates whichever in-memory objects exist and always persists the value, so getJobNum sees
     * it even with no login loaded.
     */
    public void setJobNum(String jobNum) {
        if (loginInfo != null)
            loginInfo.setJobNum(jobNum);
        if (personalDetails != null)
            personalDetails.setJobNum(jobNum);
        SpUtils.put(this, "jobNum", jobNum);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }
}
