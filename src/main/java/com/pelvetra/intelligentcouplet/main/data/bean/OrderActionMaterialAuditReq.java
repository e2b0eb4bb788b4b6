/*
 * Adds a single list of PostMaterialItemBean entries to BaseHandleReq for a material audit, stored
 * and returned exactly as given.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class OrderActionMaterialAuditReq extends BaseHandleReq {

    private List<PostMaterialItemBean> arr;
    public List<PostMaterialItemBean> getArr() {
        return arr;
    }

    public void setArr(List<PostMaterialItemBean> arr) {
        this.arr = arr;
    }



}
