/*
 * Request holder adding a single public bespeakTime string to BaseHandleReq, with no accessors.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderActionTaking extends BaseHandleReq {
	public String bespeakTime;
}
