/*
 * Work item with cost, id, count, standard time, type name and unit. Equality is defined by the
 * type name and the item id only, so two items that differ only in cost, count, time or unit
 * compare equal.
 */
package com.pelvetra.intelligentcouplet.bean;

import android.text.TextUtils;

public class PostItemArrBean {
    private String laborCost;
    private String postItemId;
    private String postNum;
    private int standardTime;
    private String typeName;
    private String unit;

    /**
     * Every instance returns the same value. Objects that are equal under equals therefore always
     * share a hash code, whichever fields equals compares.
     */
    @Override
    public int hashCode() {

        return 60;
    }

    /**
     * A null argument, or an object that is not a PostItemArrBean, fails the instanceof test and
     * returns false.
     */
    @Override
    public boolean equals(Object arg0) {
        if (!(arg0 instanceof PostItemArrBean)) {
            return false;
        }

        PostItemArrBean baogong = (PostItemArrBean) arg0;

        // TextUtils.equals treats two nulls as equal. So items whose typeName and postItemId are
        // both null compare equal, while null against "" does not.
        return (TextUtils.equals(this.getTypeName(), baogong.getTypeName()))
                && (TextUtils.equals(this.getPostItemId(), baogong
                .getPostItemId()));
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPostItemId() {
        return postItemId;
    }

    public void setPostItemId(String postItemId) {
        this.postItemId = postItemId;
    }

    public String getPostNum() {
        return postNum;
    }

    public void setPostNum(String postNum) {
        this.postNum = postNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public String getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(String laborCost) {
        this.laborCost = laborCost;
    }

}
