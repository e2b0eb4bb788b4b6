/*
 * Request that extends BaseHandleReq with an action type, an opinion, a picture list, a material
 * item list, a work id and a start time.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class StartHandleReq extends BaseHandleReq {

    private int actiontype;
    private String opinion;
    /**
     * Both lists stay null until set, and the setters keep the caller's reference rather than a
     * copy.
     */
    private List<String> picarr;
    private List<PostMaterialItemBean> arr;
    private String workid;
    /**
     * A boxed Long, so it can stay null when no start time is given, and unboxing a null value
     * throws.
     */
    private Long beginTime;

    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public List<String> getPicarr() {
        return picarr;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }

    public List<PostMaterialItemBean> getArr() {
        return arr;
    }

    public void setArr(List<PostMaterialItemBean> arr) {
        this.arr = arr;
    }

    public String getWorkid() {
        return workid;
    }

    public void setWorkid(String workid) {
        this.workid = workid;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }
}
