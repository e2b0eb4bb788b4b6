/*
 * Holds one page of orders: a lastId marker and a list of OrderListBean entries, each describing
 * one order. Beyond plain accessors, OrderListBean derives three things from its stored data.
 * containsAction checks whether a given action code is in currentActionList. getCurrentAction
 * picks the action to use, falling back from currentAction to the first dispatch or complete code
 * in that list. getOrderStatu turns the numeric orderStatus into a display label.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;

import java.util.List;

public class PatrolItem {
    /**
     * An int here, unlike the string lastId in OrderSetResp.
     */
    private int lastId;
    /**
     * Stays null when never set, so check it before iterating.
     */
    private List<OrderListBean> orderList;

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One order row. It mostly stores values, but containsAction, getCurrentAction and
     * getOrderStatu compute their results from currentAction, currentActionList and orderStatus.
     */
    public static class OrderListBean {
        public static final String S12 = "12";
        public static final String S13 = "13";

        private String orderNo;
        private int id;
        private String serviceClassify;
        private String objName;
        private int orderStatus;
        private String projectName;
        private String effectEndTime;
        private int isOrderly;
        private String createDate;
        /**
         * Explicit action code. When it is null or empty, getCurrentAction derives one from
         * currentActionList instead.
         */
        private String currentAction;
        private int posttypeId;
        private String problem;
        private String sponsorTel;
        private String effectStartTime;
        /**
         * An int kept beside the string list subServiceClassifyList; the two are set separately
         * and nothing here keeps them in step.
         */
        private int subServiceClassify;
        private String sponsorName;
        private String postTypeName;
        private List<String> subServiceClassifyList;
        /**
         * Action codes the user may perform on this order. Both containsAction and the fallback in
         * getCurrentAction read this list.
         */
        private List<String> currentActionList;
        private String auditTaskServiceClassify;
        private int skillId;

        public int getPosttypeId() {
            return posttypeId;
        }

        public void setPosttypeId(int posttypeId) {
            this.posttypeId = posttypeId;
        }

        public String getServiceClassify() {
            return serviceClassify;
        }

        public void setServiceClassify(String serviceClassify) {
            this.serviceClassify = serviceClassify;
        }

        public String getPostTypeName() {
            return postTypeName;
        }

        public void setPostTypeName(String postTypeName) {
            this.postTypeName = postTypeName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public List<String> getCurrentActionList() {
            return currentActionList;
        }

        /**
         * 是否含有某操作权限
         */
        public boolean containsAction(String action) {
            // A null or empty list returns false instead of throwing. Otherwise List.contains
            // compares with equals, so containsAction("SO_COMPLETE_ORDER") is true only if that
            // exact string is present.
            if (currentActionList != null && currentActionList.size() > 0) {
                return currentActionList.contains(action);
            }

            return false;
        }

        public void setCurrentActionList(List<String> currentActionList) {
            this.currentActionList = currentActionList;
        }

        public int getSkillId() {
            return skillId;
        }

        public void setSkillId(int skillId) {
            this.skillId = skillId;
        }

        public String getAuditTaskServiceClassify() {
            return auditTaskServiceClassify;
        }

        public void setAuditTaskServiceClassify(String auditTaskServiceClassify) {
            this.auditTaskServiceClassify = auditTaskServiceClassify;
        }

        public String getCurrentAction() {
            // 如该字段已被赋值，则返回该值，否则根据当前操作权限集合列表进行循环判断
            if (TextUtils.isEmpty(currentAction)) {
                // TextUtils.isEmpty treats both null and "" as empty. The loop returns the first
                // entry, in list order, that equals either code. For example, ["X",
                // "SO_COMPLETE_ORDER", "SO_DISPATCH_ORDER"] gives "SO_COMPLETE_ORDER".
                if (currentActionList != null && currentActionList.size() > 0) {
                    for (int i = 0; i < currentActionList.size(); i++) {
                        if (TextUtils.equals("SO_DISPATCH_ORDER", currentActionList.get(i)) ||
                                TextUtils.equals("SO_COMPLETE_ORDER", currentActionList.get(i))) {
                            return currentActionList.get(i);
                        }
                    }
                }
            }

            // Reached when currentAction was already set, or when no list entry matched. In the
            // second case the empty value itself is returned, null or "".
            return currentAction;
        }


        public void setCurrentAction(String currentAction) {
            this.currentAction = currentAction;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public String getEffectStartTime() {
            return effectStartTime;
        }

        public void setEffectStartTime(String effectStartTime) {
            this.effectStartTime = effectStartTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsOrderly() {
            return isOrderly;
        }

        public void setIsOrderly(int isOrderly) {
            this.isOrderly = isOrderly;
        }

        public String getObjName() {
            return objName;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }


        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * 1:新建工单,2:待受理,4:待完成，5:已完成,6:已关闭
         */
        public String getOrderStatu() {
            // Any code outside the switch, such as 0 or 3, keeps this default label "待处理".
            String str = "待处理";

            // Codes 1, 2, 4, 5 and 6 each replace the default; for example, orderStatus 5 yields
            // "已完成".
            switch (orderStatus) {

                case 1:
                    str = "新建工单";
                    break;
                case 2:
                    str = "待受理";
                    break;
                case 4:
                    str = "待完成";
                    break;
                case 5:
                    str = "已完成";
                    break;
                case 6:
                    str = "已关闭";
                    break;
            }

            return str;
        }


        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public void setSponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
        }

        public String getSponsorTel() {
            return sponsorTel;
        }

        public void setSponsorTel(String sponsorTel) {
            this.sponsorTel = sponsorTel;
        }

        public int getSubServiceClassify() {
            return subServiceClassify;
        }

        public void setSubServiceClassify(int subServiceClassify) {
            this.subServiceClassify = subServiceClassify;
        }

        public List<String> getSubServiceClassifyList() {
            return subServiceClassifyList;
        }

        public void setSubServiceClassifyList(List<String> subServiceClassifyList) {
            this.subServiceClassifyList = subServiceClassifyList;
        }

    }
}
