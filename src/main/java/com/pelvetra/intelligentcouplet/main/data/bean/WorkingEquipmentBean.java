package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Equipment worked on in an order.
 */
public class WorkingEquipmentBean {
    private String id;
    private String equipmentName;
    private String equipmentTypeName;
    private String impairedArea;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }

    public void setEquipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }

    public String getImpairedArea() {
        return impairedArea;
    }

    public void setImpairedArea(String impairedArea) {
        this.impairedArea = impairedArea;
    }
}
