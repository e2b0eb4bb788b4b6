/*
 * Carries only a client type, as a public int that defaults to 0 and is wrapped by a getter and
 * setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class VersionReq {
    public int clienttype;

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }
}
