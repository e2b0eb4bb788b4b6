/*
 * A response that carries a list of MessageBean entries plus a total count, a lastId string and an
 * unread count.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class MessageResp {

    private List<MessageBean> messageList;
    /**
     * totalnum and unreadNum are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int totalnum;
    private String lastId;
    private int unreadNum;

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public void setMessageList(List<MessageBean> messageList) {
        this.messageList = messageList;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<MessageBean> getMessageList() {
        return messageList;
    }

    public String getLastId() {
        return lastId;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
