package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A skill to choose in a certification audit, with its child skills.
 */
public class AuditSkill {
    private String id;
    private String text;
    private boolean select;
    private List<AuditSkill> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<AuditSkill> getChildren() {
        return children;
    }

    public void setChildren(List<AuditSkill> children) {
        this.children = children;
    }
}
