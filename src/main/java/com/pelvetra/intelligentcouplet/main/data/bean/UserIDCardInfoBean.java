/*
 * Holds a person's contact and identity details: a key, mobile and backup phone numbers, position
 * status, ID-card number, a directory id and a user name. Each field has a plain getter and
 * setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class UserIDCardInfoBean {
    /**
     * The two ids use Integer rather than int, so they can be null when absent. Unboxing either
     * one into an int without a null check throws NullPointerException.
     */
    private Integer infoId;//主键
    private String mobilePhone;//联系方式
    private String positionStatus;//在职状态
    private String telephone;//备用电话
    /**
     * The card number is a String, so it is kept exactly as given, leading zeros included, and
     * nothing checks its length or format.
     */
    private String creditNo;//身份证号码
    private Integer employeeData;//员工通讯录系统唯一标识
    /**
     * userName has no inline note; like the other fields, it starts null and is stored unchecked.
     */
    private String userName;

    public Integer getInfoId() {
        return infoId;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCreditNo() {
        return creditNo;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }

    public Integer getEmployeeData() {
        return employeeData;
    }

    public void setEmployeeData(Integer employeeData) {
        this.employeeData = employeeData;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
