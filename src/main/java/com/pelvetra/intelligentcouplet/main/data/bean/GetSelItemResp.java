package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A selectable item (code and name) of a server-side list; flag marks the chosen one.
 */
public class GetSelItemResp {
    private String code;
    private String name;
    public boolean flag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
