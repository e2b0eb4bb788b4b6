/*
 * Holds one page of orders: a lastId value plus a list of OrderListBean rows. Each row is a plain
 * field holder with two derived reads. getCurrentAction returns the stored action and only
 * searches currentActionList when the stored action is empty. getOrderStatu turns the numeric
 * orderStatus into a display label.
 */
package com.pelvetra.intelligentcouplet.bean;

import android.text.TextUtils;

import java.util.List;

public class PatrolItem {

    /**
     * Stored and returned as set; this class does not derive it from orderList.
     */
    private int lastId;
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
     * One order row. Besides plain accessors, containsAction and getCurrentAction read
     * currentActionList, and getOrderStatu maps orderStatus to text; no other member depends on
     * another.
     */
    public static class OrderListBean {

        /**
         * Public string constants; the only reference to them here is the "for 13" note on
         * auditTaskServiceClassify.
         */
        public static final String S13 = "13";
        public static final String S12 = "12";
        private int id;
        private String orderNo;
        private String effectEndTime;
        private String effectStartTime;
        private int isOrderly;
        private String serviceClassify;
        private String createDate;
        private int subServiceClassify;
        private String objName;
        private int orderStatus;
        private String currentAction;
        private String problem;
        private String sponsorName;
        private String sponsorTel;
        private int posttypeId;
        private String postTypeName;
        private int skillId;
        private String projectName;
        /**
         * A list form of the classification kept beside the single int subServiceClassify; the two
         * are set separately and nothing here keeps them in step.
         */
        private List<String> subServiceClassifyList;
        /**
         * Read by containsAction and, only when currentAction is empty, by getCurrentAction; a
         * null list is allowed and is treated the same as an empty one.
         */
        private List<String> currentActionList;

        private  String auditTaskServiceClassify; //(1: 抽查； 2：非抽查  for 13)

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
         * Returns false when the list is null or empty, otherwise List.contains, so the match is
         * an exact, case-sensitive equals on each entry. For example, with ["SO_DISPATCH_ORDER"],
         * asking for "so_dispatch_order" gives false.
         */
        public boolean containsAction(String action) {
            boolean contains = false;

            if (currentActionList != null && currentActionList.size() > 0) {
                contains = currentActionList.contains(action);
            }


            return contains;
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

        /**
         * TextUtils.isEmpty counts both null and "" as empty, so a stored value of "" makes the
         * list get searched just as a null does. When the stored value is non-empty it is returned
         * unchanged and the list is ignored.
         */
        public String getCurrentAction() {
            if (TextUtils.isEmpty(currentAction)) {
                if (currentActionList != null && currentActionList.size() > 0) {
                    // falls back to currentAction when no dispatch/complete action is listed
                    String temp = currentAction;

                    // The first matching entry in list order wins. For example, ["X",
                    // "SO_COMPLETE_ORDER", "SO_DISPATCH_ORDER"] returns "SO_COMPLETE_ORDER".
                    for (int i = 0; i < currentActionList.size(); i++) {
                        if (TextUtils.equals("SO_DISPATCH_ORDER", currentActionList.get(i))
                                || TextUtils.equals("SO_COMPLETE_ORDER", currentActionList.get(i))) {
                            temp = currentActionList.get(i);

                            break;
                        }
                    }

                    return temp;
                } else {
                    return currentAction;
                }
            }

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
         * Returns a display label rather than the raw number; use getOrderStatus for the int
         * itself.
         */
        public String getOrderStatu() {
            String OrderStatusName = "待处理";
            // Codes 1 to 6 each have a label. Any other value, such as 0 or 7, has no case and
            // keeps the starting value, which is the same label as code 3.
            switch (orderStatus) {
                case 1:
                    OrderStatusName = "新建工单";
                    break;
                case 2:
                    OrderStatusName = "待受理";
                    break;
                case 3:
                    OrderStatusName = "待处理";
                    break;
                case 4:
                    OrderStatusName = "待完成";
                    break;
                case 5:
                    OrderStatusName = "已完成";
                    break;
                case 6:
                    OrderStatusName = "已关闭";
                    break;

            }
            return OrderStatusName;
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
