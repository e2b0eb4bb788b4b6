/*
 * Uploads one patrol point by its long id, with the coordinates sent as strings.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * 巡逻上传点
 */
public class PatrolPointReq extends BaseReq {
    public long id;
    public String pointOutLongitude;
    public String pointOutLatitude;
}
