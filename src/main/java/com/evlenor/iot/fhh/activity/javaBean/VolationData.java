/*
 * Serializable record of one violation on a renovation job. It holds the violation type and the
 * rectification state, each as a label plus a string code, the violation content, the finding
 * date, and the rectification deadline as separate date and time strings. SaveDataInfo keeps one
 * in nowVolationData.
 */
package com.evlenor.iot.fhh.activity.javaBean;

import java.io.Serializable;

public class VolationData implements Serializable {
    /**
     * Shares its name and int type with DecorationData.renovationId; this field and id both read 0
     * when unset.
     */
    public int renovationId;//装修单Id
    public int id;
    public String adjustState;//整改状态
    /**
     * Codes are strings, so compare them with equals rather than ==.
     */
    public String volationTypeCode;//违规类型Code
    public String adjustStateCode;//整改状态Code
    public String content;//违规内容
    /**
     * The deadline is split into a date string and a time string; nothing here joins or checks
     * them.
     */
    public String adjustEndDate;//整改完成截止日期
    public String adjustEndTime;//整改完成截止时间
    public String findDate;//发现时间
    public String adjustPerson;//附加人工
    public String violationType;//发现类型


    public int getRenovationId() {
        return renovationId;
    }

    public void setRenovationId(int renovationId) {
        this.renovationId = renovationId;
    }

    public String getAdjustPerson() {
        return adjustPerson;
    }

    public void setAdjustPerson(String adjustPerson) {
        this.adjustPerson = adjustPerson;
    }

    public String getViolationType() {
        return violationType;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }

    public String getVolationTypeCode() {
        return volationTypeCode;
    }

    public void setVolationTypeCode(String volationTypeCode) {
        this.volationTypeCode = volationTypeCode;
    }

    public String getAdjustEndTime() {
        return adjustEndTime;
    }

    public void setAdjustEndTime(String adjustEndTime) {
        this.adjustEndTime = adjustEndTime;
    }

    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }

    public String getAdjustEndDate() {
        return adjustEndDate;
    }

    public void setAdjustEndDate(String adjustEndDate) {
        this.adjustEndDate = adjustEndDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdjustStateCode() {
        return adjustStateCode;
    }

    public void setAdjustStateCode(String adjustStateCode) {
        this.adjustStateCode = adjustStateCode;
    }

    /**
     * Label text for the rectification state; its code counterpart is adjustStateCode, and no
     * mapping between the two is done here.
     */
    public String getAdjustState() {
        return adjustState;
    }

    public void setAdjustState(String adjustState) {
        this.adjustState = adjustState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Prints every field except renovationId, so the output does not show which renovation the
     * violation belongs to; null fields print as null.
     */
    @Override
    public String toString() {
        return "VolationData{" +
                "adjustPerson='" + adjustPerson + '\'' +
                ", violationType='" + violationType + '\'' +
                ", volationTypeCode='" + volationTypeCode + '\'' +
                ", adjustEndTime='" + adjustEndTime + '\'' +
                ", findDate='" + findDate + '\'' +
                ", adjustEndDate='" + adjustEndDate + '\'' +
                ", content='" + content + '\'' +
                ", adjustStateCode='" + adjustStateCode + '\'' +
                ", adjustState='" + adjustState + '\'' +
                ", id=" + id +
                '}';
    }
}
