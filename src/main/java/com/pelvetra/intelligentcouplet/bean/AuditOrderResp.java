/*
 * Holds one batch of audit tasks: an int lastId, which its comment calls the largest id, and a
 * list of task rows. Each TaskListBean row is Parcelable so it can be carried between Android
 * components. Its Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, so the two change together. Pass status is stored as an int but exposed as a boolean
 * through getIsPassed, while the other flags stay ints.
 */
package com.pelvetra.intelligentcouplet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuditOrderResp {
    private int lastId;//最大id
    private List<TaskListBean> taskList;

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * A task row can be made empty through the public no-arg constructor and filled by setters, or
     * rebuilt from a Parcel through CREATOR.
     */
    public static class TaskListBean implements Parcelable {


        public TaskListBean() {
        }

        /**
         * items : 内容
         * checkStandard : 检查标准
         * effectStandard : 效果标准
         * id : 1
         * isExecuted : 1  1表示执行   0 不执行
         * taskClassify : 1
         * isNeedCreateRepairOrder :是否派发维修 1 是
         * handlerTel : 联系电话
         */

        private String checkStandard;
        private String effectStandard;
        private int id;
        private int isExecuted;
        private int isPassed;// 该项是否通过审核
        private String items;
        private float score;
        private int taskClassify;
        private boolean ifViewButton; //是否可操作
        private int handlerId; //工单参与人ID
        private String handlerName;// 参与人名称
        private int isNeedCreateRepairOrder;
        private String handlerTel;

        /**
         * True only when isPassed is exactly 1; 0, 2 or any other value give false. The setter
         * takes an int while this getter returns a boolean, so setIsPassed(1) followed by
         * getIsPassed() yields true.
         */
        public boolean getIsPassed() {
            return isPassed == 1;
        }

        public void setIsPassed(int isPassed) {
            this.isPassed = isPassed;
        }

        public int getIsNeedCreateRepairOrder() {
            return isNeedCreateRepairOrder;
        }

        public void setIsNeedCreateRepairOrder(int isNeedCreateRepairOrder) {
            this.isNeedCreateRepairOrder = isNeedCreateRepairOrder;
        }

        public String getHandlerTel() {
            return handlerTel;
        }

        public void setHandlerTel(String handlerTel) {
            this.handlerTel = handlerTel;
        }

        public boolean isIfViewButton() {
            return ifViewButton;
        }

        public void setIfViewButton(boolean ifViewButton) {
            this.ifViewButton = ifViewButton;
        }

        public int getHandlerId() {
            return handlerId;
        }

        public void setHandlerId(int handlerId) {
            this.handlerId = handlerId;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public void setHandlerName(String handlerName) {
            this.handlerName = handlerName;
        }

        /**
         * Reads in the same sequence writeToParcel uses, which is not the field declaration order:
         * isPassed comes after handlerName. Moving a read on one side only shifts every later
         * value. For example, reading isPassed before handlerId would put handlerId's number into
         * isPassed.
         */
        protected TaskListBean(Parcel in) {
            checkStandard = in.readString();
            effectStandard = in.readString();
            id = in.readInt();
            isExecuted = in.readInt();
            items = in.readString();
            score = in.readFloat();
            taskClassify = in.readInt();
            // Any nonzero byte restores true, matching the 1 or 0 written for ifViewButton.
            ifViewButton = in.readByte() != 0;
            handlerId = in.readInt();
            handlerName = in.readString();
            isPassed = in.readInt();
            isNeedCreateRepairOrder = in.readInt();
            handlerTel = in.readString();
        }


        /**
         * Android looks up this public static CREATOR field to rebuild rows from a parcel.
         */
        public static final Creator<TaskListBean> CREATOR = new Creator<TaskListBean>() {
            @Override
            public TaskListBean createFromParcel(Parcel in) {
                return new TaskListBean(in);
            }

            @Override
            public TaskListBean[] newArray(int size) {
                // Only allocates the array; every slot starts null.
                return new TaskListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 states that the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is not consulted; every field is written once, in the order the Parcel
            // constructor reads.
            dest.writeString(checkStandard);
            dest.writeString(effectStandard);
            dest.writeInt(id);
            dest.writeInt(isExecuted);
            dest.writeString(items);
            dest.writeFloat(score);
            dest.writeInt(taskClassify);
            dest.writeByte((byte) (ifViewButton ? 1 : 0));
            dest.writeInt(handlerId);
            dest.writeString(handlerName);
            dest.writeInt(isPassed);
            dest.writeInt(isNeedCreateRepairOrder);
            dest.writeString(handlerTel);
        }

        public String getCheckStandard() {
            return checkStandard;
        }

        public void setCheckStandard(String checkStandard) {
            this.checkStandard = checkStandard;
        }

        public String getEffectStandard() {
            return effectStandard;
        }

        public void setEffectStandard(String effectStandard) {
            this.effectStandard = effectStandard;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsExecuted() {
            return isExecuted;
        }

        public void setIsExecuted(int isExecuted) {
            this.isExecuted = isExecuted;
        }

        public String getItems() {
            return items;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getTaskClassify() {
            return taskClassify;
        }

        public void setTaskClassify(int taskClassify) {
            this.taskClassify = taskClassify;
        }
    }
}
