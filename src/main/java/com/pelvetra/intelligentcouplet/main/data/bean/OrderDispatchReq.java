/*
 * Carries the reassignment of an order to a new handler on top of BaseReq: the handler's id, name
 * and phone, a description and an attachment. Values are stored and returned unchanged.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OrderDispatchReq extends BaseReq{
    /**
     * The attachment is held by reference and is null until set.
     */
    private AttachmentBean attachment;//录音
    /**
     * The handler id is an int, while OrderBean keeps currentHandleID as a String, so copying
     * between them needs conversion.
     */
    private int currentHandlerId;
    private String currentHandlerName;
    private String currentHandlerTel;
    private String description;//转派详情

    public int getCurrentHandlerId() {
        return currentHandlerId;
    }

    public void setCurrentHandlerId(int currentHandlerId) {
        this.currentHandlerId = currentHandlerId;
    }

    public String getCurrentHandlerName() {
        return currentHandlerName;
    }

    public void setCurrentHandlerName(String currentHandlerName) {
        this.currentHandlerName = currentHandlerName;
    }

    public String getCurrentHandlerTel() {
        return currentHandlerTel;
    }

    public void setCurrentHandlerTel(String currentHandlerTel) {
        this.currentHandlerTel = currentHandlerTel;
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
}
