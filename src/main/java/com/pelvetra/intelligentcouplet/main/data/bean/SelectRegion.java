package com.pelvetra.intelligentcouplet.main.data.bean;

import b.e_2;
import b.f.b.f;

/**
 * name starts as an empty string rather than null. checkList and erpId are final and have no
 * setter, so they keep their initial values from this class.
 */
@e_2
public class SelectRegion {
    private boolean select;
    private String name = "";
    private final String checkList = "";
    private final String erpId = "";

    public final boolean getSelect() {
        return this.select;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The argument is passed to f.d before it is stored.
     */
    public final void setName(String name) {
        f.d(name, "<set-?>");
        this.name = name;
    }

    public final String getCheckList() {
        return this.checkList;
    }

    public final String getErpId() {
        return this.erpId;
    }
}
