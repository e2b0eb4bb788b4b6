package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A top knowledge tag with its sub tags; flag marks the chosen one.
 */
public class KnowledgeType {
    private KnlKnowledgeSupTagBean knlKnowledgeSupTag;
    private List<KnlKnowledgeSubTagListBean> knlKnowledgeSubTagList;
    public boolean flag;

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

    public static class KnlKnowledgeSupTagBean {
        private int id;
        private String name;
        private Integer url;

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

    public static class KnlKnowledgeSubTagListBean {
        private int id;
        private String name;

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
