/*
 * Carries the parameters of a paged work-order list query on top of the shared fields from
 * BaseReq. These are paging values (itemId, dataId, pageSize), a date range, status and scope
 * codes, and the same text filters as the search form. Each field is only stored and returned
 * through its accessor pair, and nothing here validates or combines values. Unset ints stay 0 and
 * unset strings stay null.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OrderSetReq extends BaseReq {
    /**
     * Paging and scope ints default to 0 when the caller sets nothing, so 0 is what gets sent for
     * them.
     */
    private int itemId;
    private int dataId;
    private int scope;
    private int pageSize;
    private String beginTime;
    private String endTime;
    private int status;
    private String workNum;
    private String isPaid;
    private String serviceType;
    private String postSource;
    private String content;
    private String repairManName;
    private String serviceAddress;
    private String orderStatus;
    private String taskType;//任务类型

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * isCount() and setCount() follow JavaBean boolean naming, so by accessors the property is
     * called count while the field itself is isCount.
     */
    public boolean isCount() {
        return isCount;
    }

    public void setCount(boolean count) {
        isCount = count;
    }

    /**
     * Declared after its accessors and defaults to false until setCount is called.
     */
    private boolean isCount;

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

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
