/*
 * Mutable list-query request adding paging, scope, date-range and filter fields to those of
 * BaseReq. Each field has a plain getter and setter that store values unchanged, so any
 * combination of filters can be left unset.
 */
package com.pelvetra.intelligentcouplet.bean;

/**
 {
 "itemId":1,  //项目Id
 "dataId":"pm201610281048c8boGK6",  //列表查询标识
 "scope":1,//查询范围 1：代办工单 2:已办工单 3:抄送工单 （全传）
 "pageSize":10,//页码大小
 "beginTime":"", //开始时间
 "endTime":"",//结束时间
 "status":-1 状态
 */


public class OrderSetReq extends BaseReq {

    /**
     * itemId, dataId, scope, pageSize and status are ints and read back as 0 until set, so a
     * caller wanting any other value, such as a status of -1, has to set it explicitly.
     */
    private int itemId;//  项目id
    private int dataId;
    private int scope;
    private int pageSize;
    private String beginTime;
    private String endTime;
    private int status;
    /**
     * workNum, isPaid, serviceType, postSource, content and repairManName are String filters that
     * stay null unless set.
     */
    private String workNum;
    /**
     * The same filter names appear in OrderSearchItem with the same types, so values can be copied
     * across one to one without conversion.
     */
    private String isPaid;
    private String serviceType;
    private String postSource;
    private String content;
    private String repairManName;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemId() {
        return itemId;
    }

    public int getDataId() {
        return dataId;
    }

    public int getScope() {
        return scope;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPostSource() {
        return postSource;
    }

    public void setPostSource(String postSource) {
        this.postSource = postSource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRepairManName() {
        return repairManName;
    }

    public void setRepairManName(String repairManName) {
        this.repairManName = repairManName;
    }
}
