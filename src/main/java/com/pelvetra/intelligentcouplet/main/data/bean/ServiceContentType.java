package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A service content type.
 */
public class ServiceContentType {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
