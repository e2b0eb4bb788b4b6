package com.pelvetra.intelligentcouplet.module_common.bean.bridge;

/**
 * Outcome of the watermark camera, handed back to the page: code, message and the picture's
 * address (local or uploaded).
 */
public class WaterMarkResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = -1;
    public static final int CODE_CANCEL = 0;

    private int code;
    private String msg;
    private String imgUrl;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
