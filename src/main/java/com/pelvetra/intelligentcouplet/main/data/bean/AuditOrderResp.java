/*
 * Models a page of audit tasks: an int lastId plus a list of TaskListBean items. Each item
 * implements Parcelable so it can be passed between Android components. Parcel data is positional,
 * so TaskListBean's Parcel constructor and writeToParcel must handle the same thirteen fields in
 * the same order. A field added to one but not the other shifts every later value. The outer class
 * is not Parcelable; only the items are.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuditOrderResp {


    /**
     * lastId : 0
     * taskList : [{"checkStandard":"","effectStandard":"","id":6,"isExecuted":0,"items":"测试2","score":1.25,"taskClassify":888888,"ifViewButton":false,"handlerId":-100,"handlerName":"","handlerTel":""}]
     */

    private int lastId;
    /**
     * Null until set. The getter returns the stored list, not a copy.
     */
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
     * One audit task. It mixes a real boolean (ifViewButton) with 0/1 int flags (isExecuted,
     * isPassed, isNeedCreateRepairOrder), and each is read and written in its own form.
     */
    public static class TaskListBean implements Parcelable {


        /**
         * Parcelable requires this public static CREATOR. createFromParcel delegates to the
         * protected Parcel constructor, and newArray only allocates an array of nulls of the
         * requested size.
         */
        public static final Creator<TaskListBean> CREATOR = new Creator<TaskListBean>() {


            @Override
            public TaskListBean createFromParcel(Parcel source) {
                return new TaskListBean(source);
            }

            @Override
            public TaskListBean[] newArray(int size) {
                return new TaskListBean[size];
            }


        };

        /**
         * checkStandard :
         * effectStandard :
         * id : 6
         * isExecuted : 0
         * items : 测试2
         * score : 1.25
         * taskClassify : 888888
         * ifViewButton : false
         * handlerId : -100
         * handlerName :
         * handlerTel :
         */


        private String checkStandard;
        private String effectStandard;
        private int id;
        private int isExecuted;
        private String items;
        private float score;
        private int taskClassify;
        private boolean ifViewButton;
        private int handlerId;
        private String handlerName;
        private String handlerTel;
        private int isPassed;//答案： 0否 1是
        private int isNeedCreateRepairOrder;//；0否 1是

        /**
         * Turns the stored int into a boolean. Only exactly 1 gives true: 0, 2 or -1 all read as
         * false. The setter still takes the raw int.
         */
        public boolean getIsPassed(){
            return isPassed == 1;
        }

        public void setIsPassed(int isPassed) {
            this.isPassed = isPassed;
        }

        /**
         * Unlike getIsPassed, this returns the raw int, so callers compare it with 1 themselves.
         */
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
         * Leaves strings null, numbers 0 and ifViewButton false, so getIsPassed returns false
         * until setIsPassed(1) is called.
         */
        public TaskListBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. For example, swapping
         * the handlerId and handlerName reads would make every later read take the wrong slot.
         */
        protected TaskListBean(Parcel in) {
            this.checkStandard = in.readString();
            this.effectStandard = in.readString();
            this.id = in.readInt();
            this.isExecuted = in.readInt();
            this.items = in.readString();
            this.score = in.readFloat();
            this.taskClassify = in.readInt();
            // Restores the boolean from one byte. Any non-zero byte is true, which matches the 1/0
            // written by writeToParcel.
            this.ifViewButton = in.readByte() != 0;
            this.handlerId = in.readInt();
            this.handlerName = in.readString();
            this.handlerTel = in.readString();
            this.isPassed = in.readInt();
            this.isNeedCreateRepairOrder = in.readInt();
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

        /**
         * Returns 0 because nothing written into the parcel is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.checkStandard);
            dest.writeString(this.effectStandard);
            dest.writeInt(this.id);
            dest.writeInt(this.isExecuted);
            dest.writeString(this.items);
            dest.writeFloat(this.score);
            dest.writeInt(this.taskClassify);
            // Parcel has no boolean write here, so the flag goes out as one byte, 1 for true and 0
            // for false.
            dest.writeByte(this.ifViewButton ? (byte) 1 : (byte) 0);
            dest.writeInt(this.handlerId);
            dest.writeString(this.handlerName);
            dest.writeString(this.handlerTel);
            // Writes the raw int rather than the getIsPassed boolean. A stored value of 2
            // therefore survives the round trip as 2, not as 1 or 0.
            dest.writeInt(this.isPassed);
            dest.writeInt(this.isNeedCreateRepairOrder);
        }
    }
}
