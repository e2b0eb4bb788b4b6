package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * A user chosen as an order handler.
 */
public class UserBean implements Serializable {
    private long id;
    private String username;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
