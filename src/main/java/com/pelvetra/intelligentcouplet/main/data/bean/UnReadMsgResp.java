/*
 * Holds an unread-message summary: the latest broadcast, system and warning message as MessageBean
 * objects, plus five counters kept as Strings. The bulletin count has no matching latest-message
 * field. Every field has a plain getter and setter and starts null.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class UnReadMsgResp {
    /**
     * Each latest-message field stays null when no message of that kind was set, so callers must
     * check for null before reading from it.
     */
    private MessageBean broadcastLatest;
    private MessageBean systemLatest;
    private MessageBean warningLatest;
    /**
     * The counts are Strings and must be parsed before they are summed or compared. Nothing here
     * keeps num consistent with the four per-kind counts.
     */
    private String num;//最新未读消息数
    private String systemNum;//未读系统消息数量
    private String broadcastNum;//未读广播消息数量
    private String warningNum;//未读预警消息数量
    private String bulletinNum;//未读公告消息数量


    public MessageBean getSystemLatest() {
        return systemLatest;
    }

    public void setSystemLatest(MessageBean systemLatest) {
        this.systemLatest = systemLatest;
    }

    public MessageBean getBroadcastLatest() {
        return broadcastLatest;
    }

    public void setBroadcastLatest(MessageBean broadcastLatest) {
        this.broadcastLatest = broadcastLatest;
    }

    public MessageBean getWarningLatest() {
        return warningLatest;
    }

    public void setWarningLatest(MessageBean warningLatest) {
        this.warningLatest = warningLatest;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(String systemNum) {
        this.systemNum = systemNum;
    }

    public String getBroadcastNum() {
        return broadcastNum;
    }

    public void setBroadcastNum(String broadcastNum) {
        this.broadcastNum = broadcastNum;
    }

    public String getWarningNum() {
        return warningNum;
    }

    public void setWarningNum(String warningNum) {
        this.warningNum = warningNum;
    }

    public String getBulletinNum() {
        return bulletinNum;
    }

    public void setBulletinNum(String bulletinNum) {
        this.bulletinNum = bulletinNum;
    }
}
