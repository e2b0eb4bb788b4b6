/*
 * Holds a list of task classifications. Each ClassifyListBean is a Parcelable with a name, an int
 * classify code and a public isSelect flag. The flag is written into the parcel along with the
 * name and code, so a selection made on one screen arrives intact when the beans are passed
 * through an Intent or Bundle.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuditTaskList {

    /**
     * Null until set; the getter returns the same list object.
     */
    private List<ClassifyListBean> classifyList;

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
    }

    public static class ClassifyListBean implements Parcelable {
        /**
         * taskClassifyName : 品控人员评估
         * taskClassify : 888888
         */

        private String taskClassifyName;
        private int taskClassify;
        /**
         * Public and mutable with no accessor pair. It is false by default and is carried across
         * parcels as a byte.
         */
        public boolean isSelect;

        /**
         * This is the only constructor declared, so Java supplies no no-argument constructor. It
         * reads name, code, then flag, in the order writeToParcel writes them.
         */
        protected ClassifyListBean(Parcel in) {
            this.taskClassifyName = in.readString();
            this.taskClassify = in.readInt();
            this.isSelect = in.readByte() != 0;
        }

        /**
         * Required by Parcelable. It builds beans through the Parcel constructor, and newArray
         * allocates an array of nulls.
         */
        public static final Creator<ClassifyListBean> CREATOR = new Creator<ClassifyListBean>() {
            @Override
            public ClassifyListBean createFromParcel(Parcel in) {
                return new ClassifyListBean(in);
            }

            @Override
            public ClassifyListBean[] newArray(int size) {
                return new ClassifyListBean[size];
            }
        };

        public String getTaskClassifyName() {
            return taskClassifyName;
        }

        public void setTaskClassifyName(String taskClassifyName) {
            this.taskClassifyName = taskClassifyName;
        }

        public int getTaskClassify() {
            return taskClassify;
        }

        public void setTaskClassify(int taskClassify) {
            this.taskClassify = taskClassify;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the Parcel constructor's reads: string, int, then a 1/0 byte for
         * isSelect.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.taskClassifyName);
            dest.writeInt(this.taskClassify);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }
    }
}
