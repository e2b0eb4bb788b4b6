package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * The user whose certification is audited.
 */
public class AuditUser implements Serializable {
    private long id;
    private String imisUserName;
    private String telephone;
    private String sex;
    private String idCard;
    private String jobNum;
    private String departmentName;
    private String adressDetail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImisUserName() {
        return imisUserName;
    }

    public void setImisUserName(String imisUserName) {
        this.imisUserName = imisUserName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getAdressDetail() {
        return adressDetail;
    }

    public void setAdressDetail(String adressDetail) {
        this.adressDetail = adressDetail;
    }
}
