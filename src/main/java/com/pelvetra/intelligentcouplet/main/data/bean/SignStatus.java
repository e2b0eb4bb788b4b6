package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * Sign-in state at a project: type "1" signed in, "2" signed out, "3" not signed in.
 */
public class SignStatus implements Serializable {
    private String id;
    private String type;
    private int areaId;
    private String ontime;
    private String outtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getOntime() {
        return ontime;
    }

    public void setOntime(String ontime) {
        this.ontime = ontime;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }
}
