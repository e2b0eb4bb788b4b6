package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Users to choose as order handlers.
 */
public class ManResp {
    private List<UserBean> userList;

    public List<UserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserBean> userList) {
        this.userList = userList;
    }
}
