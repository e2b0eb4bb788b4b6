/*
 * Holds monthly work order counts, six of them as strings and one, itemMax, as an int, each read
 * and written through a plain getter and setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class MonthDetailBean {

    /**
     * The counts are Strings, not numbers, so comparing or summing them needs parsing first; for
     * example "3" and "12" compare as text with "3" after "12". A count that was never set is null
     * rather than 0.
     */
    private String currMonOrderAuitedNum;//当月工单数
    private String currMonOrderAuitedTimes;// 待审批工单
    private String publicAreaOrderNum;// 公共区域工单
    private String inHouseOrderNum;// 分户工单
    private String ownerOrderNum;//业主提交
    private String serverOrderNum;//物业提交
    /**
     * itemMax is the only int field and defaults to 0 when never set, unlike the String counts,
     * which default to null.
     */
    private int itemMax;


    public String getCurrMonOrderAuitedNum() {
        return currMonOrderAuitedNum;
    }

    public void setCurrMonOrderAuitedNum(String currMonOrderAuitedNum) {
        this.currMonOrderAuitedNum = currMonOrderAuitedNum;
    }

    public String getCurrMonOrderAuitedTimes() {
        return currMonOrderAuitedTimes;
    }

    public void setCurrMonOrderAuitedTimes(String currMonOrderAuitedTimes) {
        this.currMonOrderAuitedTimes = currMonOrderAuitedTimes;
    }

    public String getPublicAreaOrderNum() {
        return publicAreaOrderNum;
    }

    public void setPublicAreaOrderNum(String publicAreaOrderNum) {
        this.publicAreaOrderNum = publicAreaOrderNum;
    }

    public String getInHouseOrderNum() {
        return inHouseOrderNum;
    }

    public void setInHouseOrderNum(String inHouseOrderNum) {
        this.inHouseOrderNum = inHouseOrderNum;
    }

    public String getOwnerOrderNum() {
        return ownerOrderNum;
    }

    public void setOwnerOrderNum(String ownerOrderNum) {
        this.ownerOrderNum = ownerOrderNum;
    }

    public String getServerOrderNum() {
        return serverOrderNum;
    }

    public void setServerOrderNum(String serverOrderNum) {
        this.serverOrderNum = serverOrderNum;
    }

    public int getItemMax() {
        return itemMax;
    }

    public void setItemMax(int itemMax) {
        this.itemMax = itemMax;
    }
}
