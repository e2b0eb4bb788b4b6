package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * A person who handles a work order.
 */
public class WorkOrderProcessorBean implements Serializable {
    private String id;
    private String imisUserName;
    private String telephone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
}
