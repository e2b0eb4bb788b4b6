/*
 * Holds a public list of UserArrEntityBean entries, which stays null until assigned.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/*
 * 用户登录数据集合
 * */
public class UserArrBean {
    public List<UserArrEntityBean> userArr;
}
