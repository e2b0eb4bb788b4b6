package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Changes the password; both passwords go encrypted.
 */
public class ModifyPwdReq extends BaseReq {
    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
