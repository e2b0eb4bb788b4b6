package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * The projects of the area the user is in, and the city.
 */
public class LocationProjects {
    private String city;
    private List<ProjectBean> list;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<ProjectBean> getList() {
        return list;
    }

    public void setList(List<ProjectBean> list) {
        this.list = list;
    }
}
