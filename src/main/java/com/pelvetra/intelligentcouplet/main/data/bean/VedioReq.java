/*
 * A request made of three int values: client type, data id and row number.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class VedioReq {
    /**
     * As primitive ints, these fields can never be null; an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int clienttype;
    private int dataid;
    private int rownum;

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }


    public int getDataid() {
        return dataid;
    }

    public void setDataid(int dataid) {
        this.dataid = dataid;
    }

    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }
}
