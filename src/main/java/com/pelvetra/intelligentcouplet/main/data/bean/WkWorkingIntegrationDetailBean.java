/*
 * Pairs an id with a maintenance cost. Both are set through the only constructor and can be
 * changed later by setters; the class is Serializable.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 成效看板 选中某月 统计项目 费用 统计
 * </pre>
 */
public class WkWorkingIntegrationDetailBean implements Serializable{
    private String id; // 项目名称
    /**
     * The cost is a String, so summing costs across items needs a parse, which fails on null or
     * non-numeric text.
     */
    private String maintenanceCost; // 工单费用
    public WkWorkingIntegrationDetailBean(String id, String maintenanceCost){
        this.id=id;
        this.maintenanceCost = maintenanceCost;
    }
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getMaintenanceCost() {
        return maintenanceCost;
    }
    
    public void setMaintenanceCost(String maintenanceCost) {
        this.maintenanceCost = maintenanceCost;
    }
}
