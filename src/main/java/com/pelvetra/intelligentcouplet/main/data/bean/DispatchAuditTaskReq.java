/*
 * Request bean that does not extend BaseReq and carries its own token instead. It also holds int
 * handlerId and orderId, a description, a list of Integer taskClassify values and one
 * AttachmentBean.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class DispatchAuditTaskReq {

    private int handlerId;
    private int orderId;
    private String description;
    /**
     * With no BaseReq parent, any token this request needs is set in this field directly.
     */
    private String token;
    /**
     * Stored and returned as the same list reference, so edits through getTaskClassify change this
     * request; null until setTaskClassify is called.
     */
    private List<Integer> taskClassify;
    /**
     * A single AttachmentBean rather than a list, so only one attachment object goes with the
     * request.
     */
    private AttachmentBean attachment;

    public List<Integer> getTaskClassify() {
        return taskClassify;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTaskClassify(List<Integer> taskClassify) {
        this.taskClassify = taskClassify;
    }

    public int getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(int handlerId) {
        this.handlerId = handlerId;
    }
}
