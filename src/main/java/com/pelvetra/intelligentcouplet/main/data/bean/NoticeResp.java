/*
 * Holds one page of notices as a list of NoticeListEntity entries plus a lastId string. The page
 * and each entry are plain holders: setters store values and getters return them unchanged, with
 * no defaults. Any field left unset stays null.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class NoticeResp {

    /**
     * Returned unchanged by getLastId. Nothing here derives it from noticeList, so it need not
     * match the id of the last entry.
     */
    private String lastId;
    private List<NoticeListEntity> noticeList;

    /**
     * Explicit no-argument constructor that leaves both fields null until they are set.
     */
    public NoticeResp() {
    }


    public void setNoticeList(List<NoticeListEntity> noticeList) {
        this.noticeList = noticeList;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<NoticeListEntity> getNoticeList() {
        return noticeList;
    }

    public String getLastId() {
        return lastId;
    }

    /**
     * A static nested class, so entries can be created without an enclosing NoticeResp instance.
     */
    public static class NoticeListEntity {

        private String createTime;
        private String id;
        private String noticePath;
        private String title;
        private String message;
        private String pushName;
        private String pictureUrl;

        /**
         * The setter stores the given list itself, not a copy, so later changes to that list show
         * through the getter.
         */
        private List<String> accessoryUrls;

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoticePath(String noticePath) {
            this.noticePath = noticePath;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPushName(String pushName) {
            this.pushName = pushName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getNoticePath() {
            return noticePath;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getPushName() {
            return pushName;
        }

        public List<String> getAccessoryUrls() {
            return accessoryUrls;
        }

        public void setAccessoryUrls(List<String> accessoryUrls) {
            this.accessoryUrls = accessoryUrls;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }


}
