package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * A material in a material order.
 */
public class StockListBean implements Serializable {
    private String stockName;
    private String applyNum;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }
}
