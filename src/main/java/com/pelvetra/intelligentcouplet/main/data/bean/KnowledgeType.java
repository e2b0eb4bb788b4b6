package com.pelvetra.intelligentcouplet.main.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A top knowledge tag with its sub tags; flag marks the chosen one. Parcelable, as the tag
 * screens hand the list on in an Intent.
 */
public class KnowledgeType implements Parcelable {
    private KnlKnowledgeSupTagBean knlKnowledgeSupTag;
    private List<KnlKnowledgeSubTagListBean> knlKnowledgeSubTagList;
    public boolean flag;

    public KnowledgeType() {
    }

    protected KnowledgeType(Parcel in) {
        knlKnowledgeSupTag = in.readParcelable(KnlKnowledgeSupTagBean.class.getClassLoader());
        knlKnowledgeSubTagList = in.createTypedArrayList(KnlKnowledgeSubTagListBean.CREATOR);
        flag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(knlKnowledgeSupTag, flags);
        dest.writeTypedList(knlKnowledgeSubTagList);
        dest.writeByte((byte) (flag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KnowledgeType> CREATOR = new Creator<KnowledgeType>() {
        @Override
        public KnowledgeType createFromParcel(Parcel in) {
            return new KnowledgeType(in);
        }

        @Override
        public KnowledgeType[] newArray(int size) {
            return new KnowledgeType[size];
        }
    };

    public KnlKnowledgeSupTagBean getKnlKnowledgeSupTag() {
        return knlKnowledgeSupTag;
    }

    public void setKnlKnowledgeSupTag(KnlKnowledgeSupTagBean knlKnowledgeSupTag) {
        this.knlKnowledgeSupTag = knlKnowledgeSupTag;
    }

    public List<KnlKnowledgeSubTagListBean> getKnlKnowledgeSubTagList() {
        return knlKnowledgeSubTagList;
    }

    public void setKnlKnowledgeSubTagList(List<KnlKnowledgeSubTagListBean> knlKnowledgeSubTagList) {
        this.knlKnowledgeSubTagList = knlKnowledgeSubTagList;
    }

    /**
     * The top tag. url is no server field: the client sets the drawable shown for the tag.
     */
    public static class KnlKnowledgeSupTagBean implements Parcelable {
        private int id;
        private String name;
        private Integer url;

        public KnlKnowledgeSupTagBean() {
        }

        protected KnlKnowledgeSupTagBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            url = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeValue(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<KnlKnowledgeSupTagBean> CREATOR = new Creator<KnlKnowledgeSupTagBean>() {
            @Override
            public KnlKnowledgeSupTagBean createFromParcel(Parcel in) {
                return new KnlKnowledgeSupTagBean(in);
            }

            @Override
            public KnlKnowledgeSupTagBean[] newArray(int size) {
                return new KnlKnowledgeSupTagBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getUrl() {
            return url;
        }

        public void setUrl(Integer url) {
            this.url = url;
        }
    }

    public static class KnlKnowledgeSubTagListBean implements Parcelable {
        private int id;
        private String name;

        public KnlKnowledgeSubTagListBean() {
        }

        protected KnlKnowledgeSubTagListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<KnlKnowledgeSubTagListBean> CREATOR = new Creator<KnlKnowledgeSubTagListBean>() {
            @Override
            public KnlKnowledgeSubTagListBean createFromParcel(Parcel in) {
                return new KnlKnowledgeSubTagListBean(in);
            }

            @Override
            public KnlKnowledgeSubTagListBean[] newArray(int size) {
                return new KnlKnowledgeSubTagListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
