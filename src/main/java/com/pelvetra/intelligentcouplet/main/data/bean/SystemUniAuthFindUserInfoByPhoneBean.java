/*
 * Flat holder for twelve string fields of user details covering position, organization,
 * attestation state, job number, contact and identity. Each field has a plain getter and setter
 * with no validation or conversion.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SystemUniAuthFindUserInfoByPhoneBean {

    /**
     * Every field starts null, and each getter returns null until its setter runs.
     */
    private String psPositionPk;
    private String positionName;
    private String organName;
    private String reason;
    /**
     * Held as a raw string; this class gives no meaning to its values, so the caller must compare
     * them.
     */
    private String attestState;
    private String jobNum;
    private String organCode;
    /**
     * sex and telephone are plain strings with no format applied or checked here.
     */
    private String sex;
    private String telephone;
    private String userName;
    private String roleLabel;
    /**
     * creditNo passes through both accessors unchanged, like every other field in this class.
     */
    private String creditNo;

    public String getPsPositionPk() {
        return psPositionPk;
    }

    public void setPsPositionPk(String psPositionPk) {
        this.psPositionPk = psPositionPk;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAttestState() {
        return attestState;
    }

    public void setAttestState(String attestState) {
        this.attestState = attestState;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoleLabel() {
        return roleLabel;
    }

    public void setRoleLabel(String roleLabel) {
        this.roleLabel = roleLabel;
    }

    public String getCreditNo() {
        return creditNo;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }
}
