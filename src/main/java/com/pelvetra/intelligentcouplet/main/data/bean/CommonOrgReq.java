/*
 * Request with a single String erpId. It does not extend BaseReq, so it carries only this field.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class CommonOrgReq {

    /**
     * erpId : 1234
     */

    private String erpId;

    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }
}
