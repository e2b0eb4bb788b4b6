/*
 * Mutable search filter that Android can pass between components as a Parcelable: date range, paid
 * flag, service type, source, content, repair person name, status, scope, enter type and an
 * operate string. writeToParcel writes the eleven fields in a fixed order and the Parcel
 * constructor reads them back in that same order; CREATOR calls that constructor when the platform
 * rebuilds the object. Adding, removing or reordering a field therefore needs the same change in
 * both methods.
 */
package com.pelvetra.intelligentcouplet.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
    "beginTime":"",  //开始时间
    "endTime":"",//结束时间
    "isPaid":"Y",Y或者N
    "serviceType":"1,2", //服务形式
    "postSource":"0",//工单来源
    "content":"内",//工单字段内容
    "repairManName":"维修",//维修人员字段
    "dataId":"pm201610241048253rKo0X",  //列表查询标识
    "itemId":1,  //项目Id
    "scope":1,//查询范围 1：代办工单 2:已办工单 3:抄送工单 （全传）
    "status":-1, //状态传多个：状态用逗号连接传入 例：为分派的状态"status":”1,2”,传全部"status":"0,1,2,3,4,5,6,7"传-1
    "enterType":0, //类型 0Android，1IOS
    "userId":1, //用户Id
    "workingId":"1",//工单id
 */

public class OrderSearchItem implements Parcelable {

    private String beginTime;
    private String endTime;
    private String isPaid;
    private String serviceType;
    private String postSource;
    private String content;
    private String repairManName;
    /**
     * status, scope and enterType are ints: the no-argument constructor leaves them at 0 and the
     * string fields at null.
     */
    private int status;
    private int scope;
    private int enterType;
    private String operate;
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

    public String getRepairManName() {
        return repairManName;
    }

    public void setRepairManName(String repairManName) {
        this.repairManName = repairManName;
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

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors that
        // would need the CONTENTS_FILE_DESCRIPTOR bit.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: seven strings, then status, scope and enterType as
        // ints, then operate as a string; reading in any other sequence puts values into the wrong
        // fields.
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.isPaid);
        dest.writeString(this.serviceType);
        dest.writeString(this.postSource);
        dest.writeString(this.content);
        dest.writeString(this.repairManName);
        dest.writeInt(this.status);
        dest.writeInt(this.scope);
        dest.writeInt(this.enterType);
        dest.writeString(this.operate);
    }

    public OrderSearchItem() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; Parcel.readString returns null for
     * a string written as null, so unset filters survive the round trip.
     */
    protected OrderSearchItem(Parcel in) {
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.isPaid = in.readString();
        this.serviceType = in.readString();
        this.postSource = in.readString();
        this.content = in.readString();
        this.repairManName = in.readString();
        this.status = in.readInt();
        this.scope = in.readInt();
        this.enterType = in.readInt();
        this.operate = in.readString();
    }

    /**
     * The platform looks up this static CREATOR field to unparcel the type; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OrderSearchItem> CREATOR = new Parcelable.Creator<OrderSearchItem>() {
        @Override
        public OrderSearchItem createFromParcel(Parcel source) {
            return new OrderSearchItem(source);
        }

        @Override
        public OrderSearchItem[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as Parcelable.Creator requires
            // for arrays.
            return new OrderSearchItem[size];
        }
    };
}
