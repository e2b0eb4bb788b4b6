package com.pelvetra.intelligentcouplet.home.model.bean;

import java.io.Serializable;

/**
 * One choice of a list filter: the text shown and the value the query takes, and whether it is
 * the chosen one in the filter dialog.
 */
public class FilterItem<T> implements Serializable {
    private String name;
    private T value;
    private boolean select;

    public FilterItem() {
    }

    public FilterItem(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
