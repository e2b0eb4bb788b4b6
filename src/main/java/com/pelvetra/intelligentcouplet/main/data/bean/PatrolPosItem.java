/*
 * One patrol point with public fields: numeric coordinates, radius and order fields, plus the
 * pointOut coordinates and the tolerance held as strings.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PatrolPosItem {
    public int id;
    public String name;
    public String code;
    public String pointId;
    public double longitude;
    public double latitude;
    public double radius;//半径
    public int isExecuted;//是否执行过
    public int sortNum;//序号
    public int orderId;//任务id
    public String admissibleError;//容错范围
    public String pointOutLatitude;
    public String pointOutLongitude;
}
