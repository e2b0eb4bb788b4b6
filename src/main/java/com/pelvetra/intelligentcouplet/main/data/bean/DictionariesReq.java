/*
 * Request bean with one String field, ddText; unlike most requests here it does not extend
 * BaseReq.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class DictionariesReq {

    private String ddText;

    public String getDdText() {
        return ddText;
    }

    public void setDdText(String ddText) {
        this.ddText = ddText;
    }
}
