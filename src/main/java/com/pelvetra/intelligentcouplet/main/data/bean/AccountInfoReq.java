package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Asks for the account state of one telephone number.
 */
public class AccountInfoReq {
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
