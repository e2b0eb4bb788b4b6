/*
 * Describes one entry in a day's detail list: whether it was finished directly or through audit,
 * the problem text, the work order number, an audit time, work and remind hours and the work id.
 * Apart from isDirect, every value is a String, so hours must be parsed before any arithmetic.
 */
package com.pelvetra.intelligentcouplet.bean;

public class DayDetailBean {

    /**
     * isDirect : 0
     * problem : 巡检项问题描述
     * workingOrderNum : 工单号
     * workHour : 1
     * remindHour : 1
     * workId : 1
     */

    private int isDirect;     //1表示直接完成 0表示审核完成
    private String problem;  //问题
    private String workingOrderNum;  // 工单编号
    private String orderAuitTime;
    private String workHour;
    private String remindHour;
    /**
     * Held as a String here, while several other beans hold workId as an int.
     */
    private String workId;

    /**
     * Returns the raw int; by the field comment 1 means finished directly and 0 means finished
     * after audit, and other values pass through unchanged.
     */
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
}
