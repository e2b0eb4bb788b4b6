/*
 * Selectable region entry with a select flag and a name that can change, plus checkList and erpId,
 * which are final and have no setters.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import kotlin.jvm.internal.Intrinsics;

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
     * The argument is passed to Intrinsics.checkNotNullParameter before it is stored.
     */
    public final void setName(String name) {
        // On null this call throws before the assignment, so this setter never makes name null.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getCheckList() {
        return this.checkList;
    }

    public final String getErpId() {
        return this.erpId;
    }
}
