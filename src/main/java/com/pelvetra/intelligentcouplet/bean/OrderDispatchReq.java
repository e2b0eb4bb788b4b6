/*
 * Mutable dispatch request adding the new handler's id, name and telephone, a description and an
 * attachment to the fields of BaseReq, each with a plain getter and setter.
 */
package com.pelvetra.intelligentcouplet.bean;

/**
 * 类描述:   工单调度
 */
public class OrderDispatchReq extends BaseReq {

    /**
     * Held as an int, so it reads back as 0 until set, and setCurrentHandlerId stores the value as
     * given.
     */
    private int    currentHandlerId;   //	号码(需要校验是否是生居通号码)
    private String currentHandlerName; //	姓名
    private String currentHandlerTel;  //	电话号码
    private String description;        //	调度意见

    /**
     * Stored by reference; getAttachment hands back the same AttachmentBean object that was set.
     */
    private AttachmentBean attachment; //  保存图片[flag 0 图片，1 文件]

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
