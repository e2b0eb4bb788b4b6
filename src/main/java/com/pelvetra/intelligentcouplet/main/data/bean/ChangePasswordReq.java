package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Resets a password with an SMS security code.
 */
public class ChangePasswordReq {
    private String telephone;
    private String securityCode;
    private String newPassword;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
