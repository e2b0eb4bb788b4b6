/*
 * Wraps a list of PersonBean entries; the getter returns the stored list itself, or null if none
 * was set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class TeamDetailResp {
    private List<PersonBean> userList;
    
    public void setUserList(List<PersonBean> userList) {
        this.userList = userList;
    }

    public List<PersonBean> getUserList() {
        return userList;
    }
}
