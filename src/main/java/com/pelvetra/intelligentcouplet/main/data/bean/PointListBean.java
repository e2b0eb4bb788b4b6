package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Location points of a project.
 */
public class PointListBean {

    public static class PointList {
    }
}
