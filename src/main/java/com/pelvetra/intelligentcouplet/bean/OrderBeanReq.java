/*
 * Mutable request holder adding five int fields, the action, post type, project, service classify
 * and skill ids, to those of BaseReq, each with a plain getter and setter.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderBeanReq extends BaseReq {

    /**
     * As ints these read back as 0 until set, so an omitted id cannot be told apart from an id of
     * 0.
     */
    private int actionId;
    private int posttypeId;
    private int projectId;
    private int serviceClassify; //巡检告警类型
    private int skillId;


    public int getServiceClassify() {
        return serviceClassify;
    }

    public void setServiceClassify(int serviceClassify) {
        this.serviceClassify = serviceClassify;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getPosttypeId() {
        return posttypeId;
    }

    public void setPosttypeId(int posttypeId) {
        this.posttypeId = posttypeId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getSkillId() {
        return skillId;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }
}
