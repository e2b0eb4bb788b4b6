package com.pelvetra.intelligentcouplet.home.bean;

/**
 * One tab of the home tab bar (MainTabAdapter): its name and whether it is the selected one.
 */
public class HomeTabItem {
    private String name;
    private boolean select;

    public HomeTabItem(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
