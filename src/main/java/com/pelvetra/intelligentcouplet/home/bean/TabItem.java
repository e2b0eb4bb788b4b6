package com.pelvetra.intelligentcouplet.home.bean;

/**
 * One tab of the area/project choice (SelectAreaTabAdapter): the chosen value, the tips shown
 * while nothing is chosen, and whether the tab is selected.
 */
public class TabItem {
    private String value;
    private String tips;
    private boolean select;

    public TabItem(String tips) {
        this.tips = tips;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTips() {
        return tips;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
