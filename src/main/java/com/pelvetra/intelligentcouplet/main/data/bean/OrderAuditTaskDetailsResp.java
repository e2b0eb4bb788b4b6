/*
 * Holds one description/value pair of an audit task, both as Strings returned as stored; it is the
 * element type of OrderAuditTaskDetailsComplete.fieldList.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * 审核任务详情
 */

public class OrderAuditTaskDetailsResp {

    private String fieldDes;   //字段描述
    private String fieldValue;  //字段值

    public String getFieldDes() {
        return fieldDes;
    }

    public void setFieldDes(String fieldDes) {
        this.fieldDes = fieldDes;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
