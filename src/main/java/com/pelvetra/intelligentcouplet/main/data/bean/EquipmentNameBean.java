/*
 * Serializable record in which every data field, ids included, is a String, with getters and
 * setters that store and return values unchanged. Beside the data it has three public fields,
 * oneLevelTypeId, isSelect and index, that can be set directly or through accessors.
 * EquipmentNameList wraps a list of these, and both implement Serializable, so a list and its
 * items can go through Java object serialization together.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * Serializable needs no methods, and every field is a String or a boolean, both of which
 * serialize, so the whole object can be written out.
 */
public class EquipmentNameBean implements Serializable {
    private String address;
    private String addressId;
    private String apiCode;
    /**
     * areaId and projectId are Strings, as in EquipmentList2Req, so they copy into such a request
     * without conversion.
     */
    private String areaId;
    /**
     * brandId, dataId, id, typeId and versionId are Strings, whereas EquipmentListResp.ListBean
     * keeps them as ints; converting needs Integer.parseInt, which throws NumberFormatException on
     * null or non-numeric text.
     */
    private String brandId;
    private String dataId;
    private String description;
    private String extraInformation;
    private String id;
    private String inWorkTime;
    private String inputCode;
    /**
     * keepYears is a String too, so any year arithmetic must parse it first.
     */
    private String keepYears;
    /**
     * The spelling localtionCode also appears in its getter and setter, so a rename touches all
     * three.
     */
    private String localtionCode;
    private String machineRoomId;
    private String machineRoomName;
    private String name;
    private String offWorkTime;
    private String parentDevice;
    private String projectId;
    private String simpleCode;
    private String status;
    private String statusSource;
    private String thirdId;
    private String typeId;
    private String versionId;
    /**
     * typeIdPath, typeNamePath and allTypeIdPath are plain strings that this class neither builds
     * nor splits, so their format is set wherever they are filled.
     */
    private String typeIdPath;
    private String typeNamePath;
    /**
     * Public although getOneLevelTypeId and setOneLevelTypeId exist; both routes read and write
     * this one field.
     */
    public String oneLevelTypeId;
    /**
     * The accessor pair isSelect() and setSelect() makes this a bean property named select, while
     * the field is also public.
     */
    public boolean isSelect;
    /**
     * index is a String and nothing here ties it to the item's position in EquipmentNameList, so
     * keeping the two in step is up to whoever sets it.
     */
    public String index;
    private String allTypeIdPath;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtraInformation() {
        return extraInformation;
    }

    public void setExtraInformation(String extraInformation) {
        this.extraInformation = extraInformation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInWorkTime() {
        return inWorkTime;
    }

    public void setInWorkTime(String inWorkTime) {
        this.inWorkTime = inWorkTime;
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getKeepYears() {
        return keepYears;
    }

    public void setKeepYears(String keepYears) {
        this.keepYears = keepYears;
    }

    public String getLocaltionCode() {
        return localtionCode;
    }

    public void setLocaltionCode(String localtionCode) {
        this.localtionCode = localtionCode;
    }

    public String getMachineRoomId() {
        return machineRoomId;
    }

    public void setMachineRoomId(String machineRoomId) {
        this.machineRoomId = machineRoomId;
    }

    public String getMachineRoomName() {
        return machineRoomName;
    }

    public void setMachineRoomName(String machineRoomName) {
        this.machineRoomName = machineRoomName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public String getParentDevice() {
        return parentDevice;
    }

    public void setParentDevice(String parentDevice) {
        this.parentDevice = parentDevice;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusSource() {
        return statusSource;
    }

    public void setStatusSource(String statusSource) {
        this.statusSource = statusSource;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getTypeIdPath() {
        return typeIdPath;
    }

    public void setTypeIdPath(String typeIdPath) {
        this.typeIdPath = typeIdPath;
    }

    public String getTypeNamePath() {
        return typeNamePath;
    }

    public void setTypeNamePath(String typeNamePath) {
        this.typeNamePath = typeNamePath;
    }

    public String getOneLevelTypeId() {
        return oneLevelTypeId;
    }

    public void setOneLevelTypeId(String oneLevelTypeId) {
        this.oneLevelTypeId = oneLevelTypeId;
    }

    public String getAllTypeIdPath() {
        return allTypeIdPath;
    }

    public void setAllTypeIdPath(String allTypeIdPath) {
        this.allTypeIdPath = allTypeIdPath;
    }
}
