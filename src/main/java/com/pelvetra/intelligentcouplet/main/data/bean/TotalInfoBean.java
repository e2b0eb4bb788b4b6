/*
 * Carries three per-month order counters, each with a plain getter and setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class TotalInfoBean {
    /**
     * The counters are Strings, not numbers, so any sum or comparison needs an explicit parse,
     * which fails on null or non-numeric text; nothing here checks that the values are numeric.
     */
    private String currMonOrderAuitedNum;
    private String currMonOrderAuitedTimes;
    private String currMonOrderUnauitedNum;
    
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
    
    public String getCurrMonOrderUnauitedNum() {
        return currMonOrderUnauitedNum;
    }
    
    public void setCurrMonOrderUnauitedNum(String currMonOrderUnauitedNum) {
        this.currMonOrderUnauitedNum = currMonOrderUnauitedNum;
    }
}
