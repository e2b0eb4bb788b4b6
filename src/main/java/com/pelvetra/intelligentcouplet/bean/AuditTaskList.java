/*
 * Holds a list of task classifications, each pairing a display name with an int code and a
 * selection flag. ClassifyListBean is Parcelable, and its Parcel constructor reads name, code and
 * flag in the same order writeToParcel writes them. A change on one side needs the same change on
 * the other.
 */
package com.pelvetra.intelligentcouplet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuditTaskList  {


    private List<ClassifyListBean> classifyList;

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
    }

    public static class ClassifyListBean implements Parcelable{
        /**
         * taskClassifyName : 电梯
         * taskClassify : 1
         */

        private String taskClassifyName;
        private int taskClassify;
        /**
         * Public and without accessors, so other code toggles it directly; it travels through a
         * parcel as one byte, 1 or 0.
         */
        public boolean isSelect;

        /**
         * The only constructor declared, and it is protected, so code outside this package cannot
         * call new on the class; from there, CREATOR is the shown way to get instances.
         */
        protected ClassifyListBean(Parcel in) {
            taskClassifyName = in.readString();
            taskClassify = in.readInt();
            isSelect = in.readByte() != 0;
        }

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(taskClassifyName);
            dest.writeInt(taskClassify);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }
    }
}
