/*
 * Serializable record of one renovation job: owner, property, project and contact, state and type
 * with their codes, and the construction, finding and rectification dates. All values are public
 * fields with bean accessors. SaveDataInfo, itself Serializable, keeps one in nowDecorationData,
 * so this class must stay Serializable for that object to serialize while the field is set.
 */
package com.evlenor.iot.fhh.activity.javaBean;

import java.io.Serializable;

public class DecorationData implements Serializable {

    public String ownerName;//业主名称
    public String newCycle;//最新周期
    /**
     * Stored as a String, unlike renovationTypeCode, which is an int; compare it with equals, not
     * ==.
     */
    public String constructionStateCode;//状态
    public String contactNumber;//联系方式
    public String constructionEndDate;//施工结束时间
    public String hoseName;//房产名称
    /**
     * An int, so an unset identifier reads as 0.
     */
    public int renovationId;//唯一Id
    public String projectName;//项目名称
    public String constructionState;//施工状态
    public String renovationType;//免审类型
    /**
     * Int code that goes with the text label renovationType; an unset code reads as 0.
     */
    public int renovationTypeCode;//免审类型Code
    public String constructionStartDate;//施工开始时间
    public String findDate;//定格时间
    public String adjustCompleteDate;//整改完成时间

    public int getRenovationTypeCode() {
        return renovationTypeCode;
    }

    public void setRenovationTypeCode(int renovationTypeCode) {
        this.renovationTypeCode = renovationTypeCode;
    }

    /**
     * Dates are kept as unparsed strings; nothing here checks their format or that start precedes
     * end.
     */
    public String getConstructionStartDate() {
        return constructionStartDate;
    }

    public void setConstructionStartDate(String constructionStartDate) {
        this.constructionStartDate = constructionStartDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getNewCycle() {
        return newCycle;
    }

    public void setNewCycle(String newCycle) {
        this.newCycle = newCycle;
    }

    /**
     * Returned as stored; no mapping between this code and the constructionState text is done
     * here.
     */
    public String getConstructionStateCode() {
        return constructionStateCode;
    }

    public void setConstructionStateCode(String constructionStateCode) {
        this.constructionStateCode = constructionStateCode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getConstructionEndDate() {
        return constructionEndDate;
    }

    public void setConstructionEndDate(String constructionEndDate) {
        this.constructionEndDate = constructionEndDate;
    }

    public String getHoseName() {
        return hoseName;
    }

    public void setHoseName(String hoseName) {
        this.hoseName = hoseName;
    }

    public int getRenovationId() {
        return renovationId;
    }

    public void setRenovationId(int renovationId) {
        this.renovationId = renovationId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getConstructionState() {
        return constructionState;
    }

    public void setConstructionState(String constructionState) {
        this.constructionState = constructionState;
    }

    public String getRenovationType() {
        return renovationType;
    }

    public void setRenovationType(String renovationType) {
        this.renovationType = renovationType;
    }

    public String getAdjustCompleteDate() {
        return adjustCompleteDate;
    }

    public void setAdjustCompleteDate(String adjustCompleteDate) {
        this.adjustCompleteDate = adjustCompleteDate;
    }

    /**
     * Lists every field except findDate and adjustCompleteDate, so log output will not show those
     * two; a null string appears as null inside the quotes.
     */
    @Override
    public String toString() {
        return "DecorationData{" +
                "ownerName='" + ownerName + '\'' +
                ", newCycle='" + newCycle + '\'' +
                ", constructionStateCode='" + constructionStateCode + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", constructionEndDate='" + constructionEndDate + '\'' +
                ", hoseName='" + hoseName + '\'' +
                ", renovationId=" + renovationId +
                ", projectName='" + projectName + '\'' +
                ", constructionState='" + constructionState + '\'' +
                ", renovationType='" + renovationType + '\'' +
                ", renovationTypeCode=" + renovationTypeCode +
                ", constructionStartDate='" + constructionStartDate + '\'' +
                '}';
    }

    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }
}
