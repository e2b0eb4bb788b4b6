package com.pelvetra.intelligentcouplet.module_common.bean.face;

import java.io.Serializable;

/**
 * Outcome of the face check screen, handed back to the page: code (pass, reject, timeout,
 * cancel) and message.
 */
public class FaceResult implements Serializable {
    public static final int CODE_PASS = 1;
    public static final int CODE_REJECT = 0;
    public static final int CODE_TIMEOUT = -2;
    public static final int CODE_CANCEL = -1;

    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
