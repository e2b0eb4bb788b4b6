package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates an inspection work order.
 */
public class QJWorkOrderReq extends BaseReq {
    private String problem;
    private int serviceTypeId;
    private String dealDate;
    private ArrayList<Integer> dealScope;
    private List<HandlerList> handlerList;
    private AttachmentBean attachment;
    /** The project picked for the order. */
    private int projectId;

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public ArrayList<Integer> getDealScope() {
        return dealScope;
    }

    public void setDealScope(ArrayList<Integer> dealScope) {
        this.dealScope = dealScope;
    }

    public List<HandlerList> getHandlerList() {
        return handlerList;
    }

    public void setHandlerList(List<HandlerList> handlerList) {
        this.handlerList = handlerList;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public static class HandlerList {
        private String userName;
        private int userId;

        public HandlerList(String userName, int userId) {
            this.userName = userName;
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
