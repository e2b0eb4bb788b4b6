/*
 * Person record for lists of staff. It holds identity, contact, picture, time strings and two
 * status codes, plus a selection flag. The time fields are plain strings, and this class neither
 * parses nor checks them.
 */
package com.pelvetra.intelligentcouplet.bean;

public class PersonBean {

    private int id;
    private String jobNumber;
    private String username;
    private String onTime;
    private String outTime;
    private String workingNum;
    private String picUrl;
    private String telephone;
    /**
     * Like onTime and outTime, stored as text with no format enforced here.
     */
    private String leaveTime;
    /**
     * 未上班 0 在职1 休假 2 脱岗3 缺勤 4
     **/

    private int workStatus;
    /**
     * 请假状态： 1:请假中  0或不传：不是请假状态
     */
    private int isLeaveElectronicFence;

    /**
     * UI selection state that is not one of the record's data fields. It is public, so it can be
     * changed directly or through isSelect() and setSelect(), and both paths touch the same field.
     * It starts as false.
     */
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setWorkingNum(String workingNum) {
        this.workingNum = workingNum;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getOnTime() {
        return onTime;
    }

    public int getId() {
        return id;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getWorkingNum() {
        return workingNum;
    }



    public String getUsername() {
        return username;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public int getIsLeaveElectronicFence() {
        return isLeaveElectronicFence;
    }

    public void setIsLeaveElectronicFence(int isLeaveElectronicFence) {
        this.isLeaveElectronicFence = isLeaveElectronicFence;
    }

}
