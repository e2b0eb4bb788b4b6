package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A service content type.
 */
public class ServiceContentType {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
