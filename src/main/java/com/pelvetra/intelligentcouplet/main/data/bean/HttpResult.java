/*
 * Generic response envelope carrying status, code, msg and a typed data payload, with one check
 * that decides success from either status or code.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;

public class HttpResult<T> {

    public String status;
    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {

        // TextUtils.equals accepts null, so a missing status just fails this test; for example,
        // status "0" with code "1" still gives true.
        boolean result = TextUtils.equals(status, "1");

        if (!result) {
            result = TextUtils.equals(code, "1");
        }

        return result;
    }

}
