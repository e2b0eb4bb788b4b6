package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * The kind of device a scanned code belongs to (id 1: a scanned device).
 */
public class EquipmentTypeResp {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
