package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A row of the message centre: one message type, its unread count and latest message.
 */
public class MessageItemBean {
    private int type;
    private int num;
    private String title;
    private String content;
    private String time;

    /**
     * A row for a message type (1 order reminders, 2 broadcasts, 3 alarms) with num unread.
     */
    public static MessageItemBean newMsgBean(int type, int num) {
        MessageItemBean bean = new MessageItemBean();
        bean.type = type;
        bean.num = num;
        switch (type) {
            case 1:
                bean.title = "工单提醒";
                break;
            case 2:
                bean.title = "消息广播";
                break;
            case 3:
                bean.title = "告警事件";
                break;
        }
        return bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
