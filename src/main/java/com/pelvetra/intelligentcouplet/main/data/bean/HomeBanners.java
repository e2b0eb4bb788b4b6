package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Home-page banners and their loop time in seconds.
 */
public class HomeBanners {
    private int time;
    private List<AdItemBean> list;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<AdItemBean> getList() {
        return list;
    }

    public void setList(List<AdItemBean> list) {
        this.list = list;
    }
}
