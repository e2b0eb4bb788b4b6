/*
 * Wraps one SelCusRoomInfo in a public data field, which the getter and setter also expose.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SelCusRoomInfoResp {

    public SelCusRoomInfo data;

    public SelCusRoomInfo getData() {
        return data;
    }

    public void setData(SelCusRoomInfo data) {
        this.data = data;
    }
}
