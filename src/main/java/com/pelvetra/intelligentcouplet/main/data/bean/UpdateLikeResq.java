/*
 * Pairs a thumbs count with a KnowledgeResp.KnowListBean and an int position.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class UpdateLikeResq {
    private int thumbs;
    private KnowledgeResp.KnowListBean knowListBean;
    private int position;

    public int getThumbs() {
        return thumbs;
    }

    /**
     * Takes a double but stores an int by casting, which drops the fraction toward zero: 12.9
     * becomes 12 and -1.5 becomes -1.
     */
    public void setThumbs(double thumbs) {
        this.thumbs = (int)thumbs;
    }

    public KnowledgeResp.KnowListBean getKnowListBean() {
        return knowListBean;
    }

    public void setKnowListBean(KnowledgeResp.KnowListBean knowListBean) {
        this.knowListBean = knowListBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
