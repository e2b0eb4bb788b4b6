package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Account state returned for a telephone number (attestState: certification state).
 */
public class AccountInfoBean {
    private int attestState;
    private String telephone;

    public int getAttestState() {
        return attestState;
    }

    public void setAttestState(int attestState) {
        this.attestState = attestState;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
