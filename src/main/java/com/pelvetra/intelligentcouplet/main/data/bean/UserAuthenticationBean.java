package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * The data sent to certify an account.
 */
public class UserAuthenticationBean {
    private String name;
    private String sex;
    private String phone;
    private String idCard;
    private String jobNumber;
    private String address;
    private int orgType;
    private List<shipList> shipList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public List<shipList> getShipList() {
        return shipList;
    }

    public void setShipList(List<shipList> shipList) {
        this.shipList = shipList;
    }

    public static class shipList {

        public static class Items {
        }
    }
}
