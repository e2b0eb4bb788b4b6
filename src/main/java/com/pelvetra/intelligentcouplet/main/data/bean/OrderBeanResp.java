package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Data for taking a simple order.
 */
public class OrderBeanResp {

    public static class TeamListBean {
    }
}
