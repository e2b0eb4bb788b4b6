package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A repair man to choose for an order.
 */
public class RepairPersonBean {
    private String id;
    private String accountName;
    private String telephone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
