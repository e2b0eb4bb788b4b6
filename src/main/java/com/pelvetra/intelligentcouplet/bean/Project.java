/*
 * Wraps a list of MatterTypeSegment. The field is named list, but its accessors use the name
 * arrayList.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class Project {
    private List<MatterTypeSegment> list;

    /**
     * Returns the stored reference, which may be null if nothing was set.
     */
    public List<MatterTypeSegment> getArrayList() {
        return list;
    }

    public void setArrayList(List<MatterTypeSegment> arrayList) {
        this.list = arrayList;
    }
}
