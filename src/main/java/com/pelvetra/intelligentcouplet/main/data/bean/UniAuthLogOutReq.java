/*
 * A request that extends BaseReq and adds four String fields for an employee: name, mobile phone
 * number, certificate number and username.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class UniAuthLogOutReq extends BaseReq{

    /**
     * These fields are public as well as having getters and setters, so other code can write them
     * directly and bypass the setters.
     */
    public String emplName;
    public String emplMobilePhoneNum;
    public String emplCertNum;
    public String username;

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmplMobilePhoneNum() {
        return emplMobilePhoneNum;
    }

    public void setEmplMobilePhoneNum(String emplMobilePhoneNum) {
        this.emplMobilePhoneNum = emplMobilePhoneNum;
    }

    public String getEmplCertNum() {
        return emplCertNum;
    }

    public void setEmplCertNum(String emplCertNum) {
        this.emplCertNum = emplCertNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
