/*
 * Carries telephone, bipNum, message code and an int type as one request. The fields are public
 * and also have accessors, so a direct field write and a setter call have the same effect, since
 * no setter adds any logic.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class BindOldAccountReq {


    /**
     * telephone :
     * bipNum : 123456
     * msgCode : 1234
     * type : 1
     */

    public String telephone;
    public String bipNum;
    public String msgCode;
    /**
     * Plain int, 0 until set; this class does not restrict which values are allowed.
     */
    public int type;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBipNum() {
        return bipNum;
    }

    public void setBipNum(String bipNum) {
        this.bipNum = bipNum;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
