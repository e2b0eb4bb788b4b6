/*
 * Mutable holder for a completed audit task: an attachment, two int flags, an opinion string and a
 * list of description/value field pairs. Fields are exposed through plain getters and setters with
 * no checks.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class OrderAuditTaskDetailsComplete {
    private AttachmentBean attachment;
    private int iCreatedOrder;
    private int isPassed;
    private String opinion;
    private List<OrderAuditTaskDetailsResp> fieldList;

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public int getICreatedOrder() {
        return iCreatedOrder;
    }

    public void setICreatedOrder(int iCreatedOrder) {
        this.iCreatedOrder = iCreatedOrder;
    }

    public int getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(int isPassed) {
        this.isPassed = isPassed;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public List<OrderAuditTaskDetailsResp> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<OrderAuditTaskDetailsResp> fieldList) {
        this.fieldList = fieldList;
    }

    /**
     * Nested pair of two strings, a description and a value, with the same shape as
     * OrderAuditTaskDetailsResp.
     */
    public static class FieldListBean {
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
}
