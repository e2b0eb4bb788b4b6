/*
 * Holder for a single string code.
 */
package com.pelvetra.intelligentcouplet.bean;

public class RegistCode {

    /**
     * Package-private, so other classes outside this package can reach it only through the
     * accessors.
     */
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
