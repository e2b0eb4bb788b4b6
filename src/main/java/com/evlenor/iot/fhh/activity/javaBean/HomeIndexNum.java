/*
 * Six int counters, tagged A to F in the field notes. They cover overdue, accepted, normal and
 * violation counts, plus two pending-approval counts.
 */
package com.evlenor.iot.fhh.activity.javaBean;

/**
 * Not Serializable, unlike most other records here, so it cannot be put into an Intent as a
 * Serializable extra.
 */
public class HomeIndexNum {

    /**
     * Primitive ints, so any count left unset reads as 0 rather than null; no bound or sum across
     * the counters is checked.
     */
    public int overdueNum;//A	逾期数
    public int renovationCompleteNum;//B	验收数
    public int normalNum;//C	正常数
    public int violationNum;//D	违规数
    public int nonBuildingNum;//E	临时建筑待审批数
    public int exitApplyNum;//F	撤场申请审批数

    public int getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }

    public int getRenovationCompleteNum() {
        return renovationCompleteNum;
    }

    public void setRenovationCompleteNum(int renovationCompleteNum) {
        this.renovationCompleteNum = renovationCompleteNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getViolationNum() {
        return violationNum;
    }

    public void setViolationNum(int violationNum) {
        this.violationNum = violationNum;
    }

    public int getNonBuildingNum() {
        return nonBuildingNum;
    }

    public void setNonBuildingNum(int nonBuildingNum) {
        this.nonBuildingNum = nonBuildingNum;
    }

    public int getExitApplyNum() {
        return exitApplyNum;
    }

    public void setExitApplyNum(int exitApplyNum) {
        this.exitApplyNum = exitApplyNum;
    }
}
