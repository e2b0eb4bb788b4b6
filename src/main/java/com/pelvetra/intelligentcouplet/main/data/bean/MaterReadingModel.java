/*
 * A request added to BaseReq that carries a batch of MaterReading records in a public list, which
 * is also reachable through its getter and setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class MaterReadingModel extends BaseReq {
    public List<MaterReading> list;

    public List<MaterReading> getList() {
        return list;
    }

    public void setList(List<MaterReading> list) {
        this.list = list;
    }
}
