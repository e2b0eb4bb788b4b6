/*
 * Response holding two int counts, a String lastId and a list of IntegralBean entries, all read
 * and written through plain accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class IntegralInfoSetResp  {

    private int integralTotal;
    private int onlineDays;
    /**
     * lastId is a String while the counts are ints, and this class does not tie it to any entry in
     * list.
     */
    private String lastId;
    /**
     * Returned by reference and null until setList is called, so iterating a fresh instance's list
     * without a null check throws NullPointerException.
     */
    private List<IntegralBean> list;

    public int getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(int integralTotal) {
        this.integralTotal = integralTotal;
    }

    public int getOnlineDays() {
        return onlineDays;
    }

    public void setOnlineDays(int onlineDays) {
        this.onlineDays = onlineDays;
    }

    public List<IntegralBean> getList() {
        return list;
    }

    public void setList(List<IntegralBean> list) {
        this.list = list;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }
}
