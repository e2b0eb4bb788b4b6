package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A titled item of an order action; content is a string or a JSON object.
 */
public class WorkOrderActionBean {
    private String title;
    private Object content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
