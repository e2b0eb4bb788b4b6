package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A project of a role.
 */
public class UserProjectBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
