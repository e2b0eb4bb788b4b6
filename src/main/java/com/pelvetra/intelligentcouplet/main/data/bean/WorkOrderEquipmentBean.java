/*
 * Holds one piece of equipment tied to a work order: its own id, the equipment id and name, the
 * type id and name, a first-level type id, the machine room and the affected area. It also holds
 * two extra id Strings, one for the equipment and one for the equipment type. All ten fields are
 * Strings with getter and setter pairs, and each starts null. The class is Serializable, so the
 * whole record can be passed as one object.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

public class WorkOrderEquipmentBean implements Serializable{
    private String id;
    //设备id
    private String equipmentId;
    private String equipmentName;
    private String equipmentTypeName; // 设备性质名称
    /**
     * oneLevelTypeId is stored separately from equipmentTypeId and is not derived from it.
     */
    private String oneLevelTypeId;
    /**
     * equipmentIds is kept apart from equipmentId, and nothing here keeps the two in step; setting
     * one leaves the other unchanged.
     */
    private String equipmentIds;//设备case后的id
    private String equipmentTypeId;// 设备类型id
    /**
     * Likewise, equipmentTypeIds and equipmentTypeId are independent fields, so a caller that
     * changes one must update the other itself if they need to match.
     */
    private String equipmentTypeIds; // case 设备类型id
    private String machineRoomName;//机房名称
    private String impairedArea;//影响区域


    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getOneLevelTypeId() {
        return oneLevelTypeId;
    }

    public void setOneLevelTypeId(String oneLevelTypeId) {
        this.oneLevelTypeId = oneLevelTypeId;
    }

    public String getEquipmentIds() {
        return equipmentIds;
    }

    public void setEquipmentIds(String equipmentIds) {
        this.equipmentIds = equipmentIds;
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
    
    public String getMachineRoomName() {
        return machineRoomName;
    }
    
    public void setMachineRoomName(String machineRoomName) {
        this.machineRoomName = machineRoomName;
    }
    
    public String getImpairedArea() {
        return impairedArea;
    }
    
    public void setImpairedArea(String impairedArea) {
        this.impairedArea = impairedArea;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getEquipmentTypeId() {
        return equipmentTypeId;
    }
    
    public void setEquipmentTypeId(String equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }
    
    public String getEquipmentTypeIds() {
        return equipmentTypeIds;
    }
    
    public void setEquipmentTypeIds(String equipmentTypeIds) {
        this.equipmentTypeIds = equipmentTypeIds;
    }
}
