/*
 * Holds one person's record: identity, job and working numbers, phone, picture, on- and off-duty
 * times, work status, a leave time, an electronic-fence value and a selection flag; every value is
 * read and written only through plain accessors, with no checks or conversion.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PersonBean {

    private String onTime;
    private int id;
    private String jobNumber;
    /**
     * username, workingNum and telephone start as empty strings, so their getters return "" rather
     * than null until a caller sets null; the other String fields start as null.
     */
    private String username = "";
    private String outTime;
    private String workingNum = "";
    private int workStatus;
    private String picUrl;
    private String telephone = "";
    /**
     * isSelect is public and also has isSelect and setSelect accessors, so it can be changed
     * directly or through the setter with the same effect.
     */
    public boolean isSelect;
    /**
     * An int, not a boolean; left unset it reads 0, and no range of values is enforced here.
     */
    private int isLeaveElectronicFence;
    private String leaveTime;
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

    public void setUsername(String username) {
        this.username = username;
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
