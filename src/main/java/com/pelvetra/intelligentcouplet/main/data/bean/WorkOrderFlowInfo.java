package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * The flow (actions) of a work order.
 */
public class WorkOrderFlowInfo {
    private List<ActionList> actionList;

    public List<ActionList> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionList> actionList) {
        this.actionList = actionList;
    }

    public static class ActionList {
        private String id;
        private String createTime;
        private String handleName;
        private String roleName;
        private String headPortraitUrl;
        private String handleActionName;
        private String nextActionName;
        private String orderStatus;
        private String orderStatusDes;
        private boolean receiveExpired;
        private boolean completeExpired;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHandleName() {
            return handleName;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getHandleActionName() {
            return handleActionName;
        }

        public void setHandleActionName(String handleActionName) {
            this.handleActionName = handleActionName;
        }

        public String getNextActionName() {
            return nextActionName;
        }

        public void setNextActionName(String nextActionName) {
            this.nextActionName = nextActionName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusDes() {
            return orderStatusDes;
        }

        public void setOrderStatusDes(String orderStatusDes) {
            this.orderStatusDes = orderStatusDes;
        }

        public boolean isReceiveExpired() {
            return receiveExpired;
        }

        public void setReceiveExpired(boolean receiveExpired) {
            this.receiveExpired = receiveExpired;
        }

        public boolean isCompleteExpired() {
            return completeExpired;
        }

        public void setCompleteExpired(boolean completeExpired) {
            this.completeExpired = completeExpired;
        }
    }
}
