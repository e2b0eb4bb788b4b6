/*
 * Mutable pair of two strings, a field description and its value, each with a plain getter and
 * setter; OrderAuditTaskDetailsComplete keeps a list of these.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderAuditTaskDetailsResp {
    private String fieldDes;
    private String fieldValue;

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
