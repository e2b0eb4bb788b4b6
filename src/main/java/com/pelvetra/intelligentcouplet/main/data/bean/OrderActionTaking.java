/*
 * Adds to BaseHandleReq one public, directly assigned bespakeTime string with no accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * 接单
 */

public class OrderActionTaking extends BaseHandleReq {

    public String bespeakTime;
}
