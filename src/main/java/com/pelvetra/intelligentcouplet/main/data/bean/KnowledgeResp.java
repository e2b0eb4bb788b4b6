package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of knowledge articles; lastId asks for the next page.
 */
public class KnowledgeResp {
    private String lastId;
    private List<KnowListBean> knowList;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<KnowListBean> getKnowList() {
        return knowList;
    }

    public void setKnowList(List<KnowListBean> knowList) {
        this.knowList = knowList;
    }

    public static class KnowListBean implements Serializable {
    }
}
