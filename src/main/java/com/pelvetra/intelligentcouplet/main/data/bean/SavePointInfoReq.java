package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * The location point to save.
 */
public class SavePointInfoReq extends BaseReq {
    private String latitude;
    private String longitude;
    private String pointDesc;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPointDesc() {
        return pointDesc;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }
}
