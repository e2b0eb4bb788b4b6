/*
 * Serializable record of one decoration job: house, owner, and the construction and acceptance
 * dates. All values are plain strings, kept in public fields with matching getters and setters.
 */
package com.evlenor.iot.fhh.activity.dao;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be put into an Intent or Bundle as one object.
 */
public class DecorationDao implements Serializable {

    public String houseAdd;//=(string) 房屋地址
    public String houseName;//=(string) 房屋名称
    public String proprietorName;//=(string) 业主姓名
    public String tel;//=(string) 业主电话
    /**
     * Dates are kept as unparsed text; this class checks neither format nor order, such as start
     * before end.
     */
    public String startTime;//=(string) 施工开始日期
    public String endTime;//=(string) 施工结束日期
    public String finshTime;//=(string) 验收完成日期

    public String getHouseAdd() {
        return houseAdd;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public String getTel() {
        return tel;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFinshTime() {
        return finshTime;
    }

    public void setHouseAdd(String houseAdd) {
        this.houseAdd = houseAdd;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinshTime(String finshTime) {
        this.finshTime = finshTime;
    }
}
