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
        private String id;
        private String title;
        private String message;
        private String tagName;
        private String pushName;
        private String pushTime;
        private String pictureUrl;
        private String knowPath;
        private Object accessoryUrls;
        private int readCount;
        private int thumbs;
        private int isThumbs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getPushName() {
            return pushName;
        }

        public void setPushName(String pushName) {
            this.pushName = pushName;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getKnowPath() {
            return knowPath;
        }

        public void setKnowPath(String knowPath) {
            this.knowPath = knowPath;
        }

        public Object getAccessoryUrls() {
            return accessoryUrls;
        }

        public void setAccessoryUrls(Object accessoryUrls) {
            this.accessoryUrls = accessoryUrls;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public int getThumbs() {
            return thumbs;
        }

        public void setThumbs(int thumbs) {
            this.thumbs = thumbs;
        }

        public int getIsThumbs() {
            return isThumbs;
        }

        public void setIsThumbs(int isThumbs) {
            this.isThumbs = isThumbs;
        }
    }
}
