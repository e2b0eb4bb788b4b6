/*
 * Holds the inputs of a start-handling step on an order as a mutable bean, adding these fields to
 * whatever BaseHandleReq declares: action type, opinion, picture list, material items, promised
 * date, start time, attachment and equipment state. Each setter stores its argument as given and
 * each getter returns it, with no checks or conversion.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class OrderActionStartHandle extends BaseHandleReq {

    private int actiontype;
    private String opinion;
    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * getPicarr.
     */
    private List<String> picarr;
    private List<PostMaterialItemBean> arr;
    private String promiseRepairDate;//接单时间
    /**
     * This is a boxed Long, so it stays null until set, unlike the int fields here, which read 0
     * when never assigned.
     */
    private Long beginTime;
    private AttachmentBean attachment;

    private int  equipmentState;

    public String getPromiseRepairDate() {
        return promiseRepairDate;
    }

    public void setPromiseRepairDate(String promiseRepairDate) {
        this.promiseRepairDate = promiseRepairDate;
    }

    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public List<String> getPicarr() {
        return picarr;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }

    public List<PostMaterialItemBean> getArr() {
        return arr;
    }

    public void setArr(List<PostMaterialItemBean> arr) {
        this.arr = arr;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public int getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(int equipmentState) {
        this.equipmentState = equipmentState;
    }
}
