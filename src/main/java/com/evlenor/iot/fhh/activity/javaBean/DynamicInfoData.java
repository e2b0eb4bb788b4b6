package com.evlenor.iot.fhh.activity.javaBean;

/**
 * One dynamic (news) entry of a renovation (app/queryDynamic).
 */
public class DynamicInfoData {

    public String name;
    public String userName;
    public String userPhoto;
    public String roleCode;
    public String sendTime;
    public String content;
    public String[] pictureContentList;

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

    public String[] getPictureContentList() {
        return pictureContentList;
    }

    public void setPictureContentList(String[] pictureContentList) {
        this.pictureContentList = pictureContentList;
    }
}
