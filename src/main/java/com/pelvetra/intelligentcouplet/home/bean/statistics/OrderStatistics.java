package com.pelvetra.intelligentcouplet.home.bean.statistics;

/**
 * One order statistic (name and count) as the engineer manager's statistics grid shows it.
 */
public class OrderStatistics {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
