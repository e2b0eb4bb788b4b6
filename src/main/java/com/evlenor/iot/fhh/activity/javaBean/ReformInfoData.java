package com.evlenor.iot.fhh.activity.javaBean;

/**
 * One reform (rectification) record of a violation (app/queryViolationDynamic).
 */
public class ReformInfoData {

    public String name;
    public String userName;
    public String userPhoto;
    public String roleCode;
    public String sendTime;
    public String content;
    public String[] pictureContentlist;

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getPictureContentlist() {
        return pictureContentlist;
    }

    public void setPictureContentlist(String[] pictureContentlist) {
        this.pictureContentlist = pictureContentlist;
    }

    @Override
    public String toString() {
        return "ReformInfoData{" +
                "name='" + name + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                ", roleCode='" + roleCode + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
