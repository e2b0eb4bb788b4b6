/*
 * Request body for a patrol point that carries the point's id and a longitude and latitude held as
 * strings.
 */
package com.pelvetra.intelligentcouplet.bean;

public class PatrolPointReq extends BaseReq {
    public long id;
    public String pointOutLongitude;//脱岗地点经度
    public String pointOutLatitude;//脱岗地点纬度
}
