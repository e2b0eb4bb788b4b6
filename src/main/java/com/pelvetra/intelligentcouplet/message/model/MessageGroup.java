package com.pelvetra.intelligentcouplet.message.model;

/**
 * A group of the message list (one row of MessageGroupAdapter): its icon, name, unread count and
 * latest message.
 */
public class MessageGroup {
    private String name;
    private String iconUrl;
    private int orderCount;
    private boolean canAllRead;
    private String content;
    private String defaultContent;
    private String lastMsgTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public boolean isCanAllRead() {
        return canAllRead;
    }

    public void setCanAllRead(boolean canAllRead) {
        this.canAllRead = canAllRead;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }
}
