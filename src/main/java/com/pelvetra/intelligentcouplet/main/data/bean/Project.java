/*
 * Wraps one list of MatterTypeSegment, reached through getArrayList and setArrayList although the
 * field is a plain List.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class Project {

    private List<MatterTypeSegment> list;

    public List<MatterTypeSegment> getArrayList() {
        return list;
    }

    public void setArrayList(List<MatterTypeSegment> list) {
        this.list = list;
    }
}
