/*
 * Holds one code string; the field is package-private, so classes in the same package can bypass
 * the accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class RegistCode {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
