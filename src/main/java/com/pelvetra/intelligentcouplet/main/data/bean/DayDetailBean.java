/*
 * Plain bean of one int flag and seven String values, each exposed through a getter and setter
 * that store and return the value with no validation or conversion.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class DayDetailBean {

    /**
     * Only isDirect is numeric; times and hours such as workHour, remindHour and checkTime stay
     * raw strings, so any parsing, comparison or arithmetic falls to callers.
     */
    private int isDirect;
    private String problem;
    private String workingOrderNum;
    /**
     * The accessors follow this field's spelling, so renaming it means renaming getOrderAuitTime
     * and setOrderAuitTime too.
     */
    private String orderAuitTime;
    private String workHour;
    private String remindHour;
    /**
     * workId is a String here, while DefaultPostItemReq holds workId as a long, so moving a value
     * between them needs Long.parseLong, which throws on null or non-numeric text.
     */
    private String workId;
    private String checkTime;

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getWorkingOrderNum() {
        return workingOrderNum;
    }

    public void setWorkingOrderNum(String workingOrderNum) {
        this.workingOrderNum = workingOrderNum;
    }

    public String getOrderAuitTime() {
        return orderAuitTime;
    }

    public void setOrderAuitTime(String orderAuitTime) {
        this.orderAuitTime = orderAuitTime;
    }

    public String getWorkHour() {
        return workHour;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }

    public String getRemindHour() {
        return remindHour;
    }

    public void setRemindHour(String remindHour) {
        this.remindHour = remindHour;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
