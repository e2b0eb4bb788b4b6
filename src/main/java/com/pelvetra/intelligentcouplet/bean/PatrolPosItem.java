/*
 * Patrol position record with public fields. Its fixed longitude, latitude and radius are doubles,
 * while the pointOut coordinates are strings.
 */
package com.pelvetra.intelligentcouplet.bean;

public class PatrolPosItem {

    public int id;
    public String name;
    public String code;
    public double longitude;
    public double latitude;
    public double radius;
    public int sortNum;
    public int isExecuted;
    /**
     * String coordinates with the same meaning as on PatrolPointReq; they are not converted to or
     * from the double fields above.
     */
    public String pointOutLongitude;
    public String pointOutLatitude;
    public int orderId;
    public String pointId;
    public String admissibleError;

}
