/*
 * Response wrapper holding a list of SelectRoleResp entries named typeList.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * description : 请求结果 Resp
 */
public class SelectTypeRoleResp {


    private List<SelectRoleResp> typeList;

    public List<SelectRoleResp> getTypeList() {
        return typeList;
    }

    /**
     * The parameter is named userInfo, but its value is stored in typeList.
     */
    public void setTypeList(List<SelectRoleResp> userInfo) {
        this.typeList = userInfo;
    }

}
