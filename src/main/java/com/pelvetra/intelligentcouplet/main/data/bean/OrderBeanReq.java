/*
 * Adds action, post type, project, skill and service-classify ids to BaseReq, as int fields with
 * plain accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OrderBeanReq extends BaseReq{
    private int actionId;
    /**
     * posttypeId is an int, while OrderBean keeps postTypeId as a String.
     */
    private int posttypeId;
    private int projectId;
    private int skillId;
    /**
     * As an int defaulting to 0, an unset serviceClassify reads the same as the first code in its
     * note.
     */
    private int serviceClassify; //0:客户 1:乙供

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
