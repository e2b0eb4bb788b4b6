/*
 * Describes one claimant of a work order with a user ID, a name, a display ratio and a settlement
 * proportion, each read and written through a plain getter and setter. It implements Serializable,
 * so an instance can be serialized as a whole.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

public class ManArrBean implements Serializable {
    private long userid;    //领取人ID
    private int ratio;   //领取人比例基准点(前端显示用的)
    private String userName; //领取人名字
    private int payProportion;   //工单结算比例(作为传递的参数)



    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public long getUserid() {
        return userid;
    }

    public int getRatio() {
        return ratio;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * payProportion is left out of this text, so two beans that differ only in settlement
     * proportion print the same, which matters when reading logs.
     */
    @Override
    public String toString() {
        return "ManArrBean{" +
                "userid=" + userid +
                ", ratio=" + ratio +
                ", userName='" + userName + '\'' +
                '}';
    }

    public int getPayProportion() {
        return payProportion;
    }

    public void setPayProportion(int payProportion) {
        this.payProportion = payProportion;
    }
}
