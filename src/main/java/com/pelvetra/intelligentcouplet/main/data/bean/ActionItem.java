package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Items are equal when their action names match; actionId, type and the other fields are ignored.
 */
public class ActionItem implements Serializable {
    //操作id
    public int actionId;
    //所需图片的ID
    public int actionImgUrl;
    //操作名
    public String action;
    //绑定的activity
    public Class desActivity;
    public int no;
    //是否需要登录
    public boolean Flag = true;
    /**
     * 1, 达到现场
     * 2, 完成维修
     * 3, 回到办公室
     * 4, 继续维修
     * 5, 部分完成
     * 6, 新增任务
     * 7, 获得配件
     * 8, 离开现场
     * 9, 辅材出库
     * 10, 辅材到达
     * 11, 忙碌工单
     * 12, 进入维修
     * 13, 完成工单
     *
     * 14.项目入伙通用跳转
     */
    public int type;

    /**
     * 14类型需要访问的url
     */
    public String url;

    /**
     * 用于判断项目列表是否从行管、品控
     * eg ： 选择项目需要判断隶属于那个公司
     */
    public boolean isSelectProject = false;

    /**
     * 备注
     */
    public String tag = "";

    /**
     * Two items whose action is null also count as equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ActionItem) {
            return TextUtils.equals(((ActionItem) obj).action, action);
        }
        return false;
    }

    /**
     * A constant hash agrees with the name-only equals, but every item lands in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
