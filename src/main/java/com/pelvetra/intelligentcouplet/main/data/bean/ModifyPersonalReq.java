package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Changes one personal field; type names it (0 name, 1 sex, 2 id card, 5 bip account).
 */
public class ModifyPersonalReq extends BaseReq {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
