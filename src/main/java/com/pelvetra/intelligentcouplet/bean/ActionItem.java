/*
 * Describes one home-screen action: a number, an id, a label, an icon resource int, a target
 * Activity class and a background flag that starts true.
 */
package com.pelvetra.intelligentcouplet.bean;

import android.text.TextUtils;

/**
 * 首页ActionItem
 */

public class ActionItem {
    public int no;
    public int actionId;
    public String action;
    public int actionImgUrl;//图标
    public Class desActivity;
    public boolean Flag = true;//是否显示背景

    @Override
    public int hashCode() {
        // A constant stays consistent with equals, which compares only action, so equal items
        // always share a hash.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ActionItem) {
            ActionItem item = (ActionItem) obj;
            // TextUtils.equals also counts two null actions as equal.
            if (TextUtils.equals(item.action, this.action)) {
                return true;
            }
        }
        return false;
    }
}
