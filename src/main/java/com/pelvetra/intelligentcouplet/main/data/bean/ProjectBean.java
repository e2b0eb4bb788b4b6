package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A project to sign in at.
 */
public class ProjectBean {
    private int id;
    private String itemName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
