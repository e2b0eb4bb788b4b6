/*
 * Wraps one list of AddressSegMent entries behind a getter and setter, storing and returning the
 * same list reference.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class Addresses {
    public List<AddressSegMent> getList() {
        return arrayList;
    }

    public void setList(List<AddressSegMent> arrayList) {
        this.arrayList = arrayList;
    }

    private List<AddressSegMent> arrayList;
}
