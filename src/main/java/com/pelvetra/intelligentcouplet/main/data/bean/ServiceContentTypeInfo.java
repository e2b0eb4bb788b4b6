/*
 * Service content entry with seven string fields behind getters and setters, plus two public
 * fields, isSelect and num, that are read and written directly. SrvTypeWrapper copies the string
 * fields and the count from an instance of this class.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ServiceContentTypeInfo {
    private String id;
    private String typeName;
    private String workingHours;
    private String laborCost;
    private String machineryCost;
    private String materialCost;
    private String unit;
    /**
     * Starts false. setServiceContentTypeInfo in SrvTypeWrapper does not copy it.
     */
    public boolean isSelect;
    /**
     * Starts at 0. SrvTypeWrapper copies values above 1 as they are and turns any other value into
     * 1.
     */
    public int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(String laborCost) {
        this.laborCost = laborCost;
    }

    public String getMachineryCost() {
        return machineryCost;
    }

    public void setMachineryCost(String machineryCost) {
        this.machineryCost = machineryCost;
    }

    public String getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(String materialCost) {
        this.materialCost = materialCost;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
