/*
 * Holds the result of completing an audit task: an attachment, two int flags, an opinion and a
 * list of description/value pairs, matching the sample shape in the comment above the fields. The
 * nested FieldListBean has the same two string properties as OrderAuditTaskDetailsResp, which is
 * the element type fieldList actually uses.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class OrderAuditTaskDetailsComplete {

    /**
     * attachment : {"id":0}
     * iCreatedOrder : 1
     * isPassed : 0
     * opinion :
     * fieldList : [{"fieldDes":"字段名称","fieldValue":"字段描述"}]
     */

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
     * The class is static, so an instance needs no enclosing OrderAuditTaskDetailsComplete.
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
