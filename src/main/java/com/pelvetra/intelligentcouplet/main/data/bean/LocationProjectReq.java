/*
 * Request parameters added to BaseReq that carry an item longitude and latitude. Both are held as
 * strings, so any parsing or format checks happen outside this class.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class LocationProjectReq extends BaseReq {

    private String itemLongitude;
    private String itemLatitude;

    public String getItemLongitude() {
        return itemLongitude;
    }

    public void setItemLongitude(String itemLongitude) {
        this.itemLongitude = itemLongitude;
    }

    public String getItemLatitude() {
        return itemLatitude;
    }

    public void setItemLatitude(String itemLatitude) {
        this.itemLatitude = itemLatitude;
    }
}
