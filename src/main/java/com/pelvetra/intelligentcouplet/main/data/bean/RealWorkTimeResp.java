/*
 * Response holding a single actualHours int, which reads 0 until set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class RealWorkTimeResp {

    private int actualHours;

    public void setActualHours(int actualHours) {
        this.actualHours = actualHours;
    }

    public int getActualHours() {
        return actualHours;
    }
}
