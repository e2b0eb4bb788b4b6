/*
 * Carries one page of WorkOrderInfo2 orders plus the dataId cursor used to ask for the next page.
 * Lombok's @Data adds the setters and the equals, hashCode and toString methods.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.home.data.bean.WorkOrderInfo2;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 工单信息列表响应实体
 */
@Data
public class JobOrderPageResp implements Serializable {

    /**
     * 游标，用于分页
     */
    private String dataId;

    /**
     * 工单信息
     */
    private List<WorkOrderInfo2> orders;

    public String getDataId() {
        return dataId;
    }

    public List<WorkOrderInfo2> getOrders() {
        return orders;
    }

    /**
     * Returns true only when the cursor is non-null, non-empty and not "-1". A cursor of null, ""
     * or "-1" therefore ends paging.
     */
    public boolean hasNextPage(){
        return !TextUtils.isEmpty(dataId) && !dataId.equals("-1");
    }
}
