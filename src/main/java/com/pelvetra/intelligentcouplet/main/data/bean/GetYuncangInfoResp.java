package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Store-house account data used to open the material store pages.
 */
public class GetYuncangInfoResp {
    private String jobNum;
    private String userName;
    private String storeNo;
    private String storeName;

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
