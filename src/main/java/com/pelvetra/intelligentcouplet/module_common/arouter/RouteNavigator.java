package com.pelvetra.intelligentcouplet.module_common.arouter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

/**
 * Opens the screen registered under a route path.
 */
public class RouteNavigator {
    private RouteNavigator() {
    }

    public static void navigate(String path) {
        try {
            ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            LogUtil.w("RouteNavigator", "no route " + path + ": " + e.getMessage());
        }
    }
}
