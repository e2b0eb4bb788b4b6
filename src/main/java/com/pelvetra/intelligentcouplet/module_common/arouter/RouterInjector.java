package com.pelvetra.intelligentcouplet.module_common.arouter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

/**
 * Fills a screen's route parameters through ARouter (set up in MyApplication).
 */
public class RouterInjector {
    private RouterInjector() {
    }

    public static void inject(Object target) {
        try {
            ARouter.getInstance().inject(target);
        } catch (Exception e) {
            LogUtil.w("RouterInjector", "inject skipped: " + e.getMessage());
        }
    }
}
