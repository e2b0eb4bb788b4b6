/*
 * Holds the filter values for a work-order search and can be passed between Android components as
 * a Parcelable. A search is built with the no-argument constructor and filled through setters.
 * writeToParcel flattens it, and the Parcel constructor rebuilds it through CREATOR. A Parcel
 * carries no field names, so both parcel methods must keep the same fields in the same order with
 * the same types. A new field has to be added at the same position in both.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSearchItem implements Parcelable{

    /**
     * Time bounds are plain strings, and no format is parsed or checked here.
     */
    private String beginTime;
    private String endTime;
    private String isPaid;//收费状态
    private String serviceType;//服务分类
    private String postSource;//岗位
    private String content;//工单内容
    /**
     * Int filters stay 0 when never set, and 0 is parceled like any other value. A receiver
     * therefore cannot tell an unset filter from an explicit 0.
     */
    private int status;//工单状态
    private int scope;//接单方式
    private int enterType;//工单来源
    private String operate;//当前处理人
    private int projectId;//项目id
    private String taskType;//任务类型
    private String orderStatus;//工单类型
    private String serviceAddress;//工单地址
    private String repairManName;//维修人员

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them, mixing strings and ints. A
     * swapped or missing read shifts every later value and can produce wrong data or a failed
     * read.
     */
    protected OrderSearchItem(Parcel in) {
        beginTime = in.readString();
        endTime = in.readString();
        isPaid = in.readString();
        serviceType = in.readString();
        postSource = in.readString();
        content = in.readString();
        status = in.readInt();
        scope = in.readInt();
        enterType = in.readInt();
        operate = in.readString();
        projectId = in.readInt();
        taskType = in.readString();
        orderStatus = in.readString();
        serviceAddress = in.readString();
        repairManName = in.readString();
    }

    /**
     * Lets the Parcelable machinery rebuild single instances and typed arrays. newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<OrderSearchItem> CREATOR = new Creator<OrderSearchItem>() {
        @Override
        public OrderSearchItem createFromParcel(Parcel in) {
            return new OrderSearchItem(in);
        }

        @Override
        public OrderSearchItem[] newArray(int size) {
            return new OrderSearchItem[size];
        }
    };

    /**
     * Used when building a search from setters, so all strings start as null and all ints as 0.
     */
    public OrderSearchItem(){}

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and writes a marker, so unset string filters come back
        // as null on the reading side.
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(isPaid);
        dest.writeString(serviceType);
        dest.writeString(postSource);
        dest.writeString(content);
        dest.writeInt(status);
        dest.writeInt(scope);
        dest.writeInt(enterType);
        dest.writeString(operate);
        // projectId sits between operate and taskType both here and in the reading constructor.
        // Move it in both places or neither.
        dest.writeInt(projectId);
        dest.writeString(taskType);
        dest.writeString(orderStatus);
        dest.writeString(serviceAddress);
        dest.writeString(repairManName);
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getRepairManName() {
        return repairManName;
    }

    public void setRepairManName(String repairManName) {
        this.repairManName = repairManName;
    }
}
