package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * An item of a grid section.
 */
public class Item {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
