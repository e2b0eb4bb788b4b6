/*
 * Response holding the actual working hours of an order as a whole-number int.
 */
package com.pelvetra.intelligentcouplet.bean;

public class RealWorkTimeResp {
    private int actualHours;

    public void setActualHours(int actualHours) {
        this.actualHours = actualHours;
    }

    public int getActualHours() {
        return actualHours;
    }
}
