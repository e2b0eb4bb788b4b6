/*
 * Wraps a list of AddressSegMent behind getList and setList; the field is named arrayList but
 * holds whatever List is set.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class Addresses {
    private List<AddressSegMent> arrayList;

    public List<AddressSegMent> getList() {
        return arrayList;
    }

    public void setList(List<AddressSegMent> list) {
        this.arrayList = list;
    }
}
