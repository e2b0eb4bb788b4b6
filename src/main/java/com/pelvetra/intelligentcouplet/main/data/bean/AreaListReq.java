/*
 * Adds no fields to BaseReq, so a request of this type carries only the inherited base fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class AreaListReq extends BaseReq {
}
