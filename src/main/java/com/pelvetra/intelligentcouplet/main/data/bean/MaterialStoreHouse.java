package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Materials of a store house; isMateriel tells how they are used.
 */
public class MaterialStoreHouse {
    private int isMateriel;
    private List<PostMaterialItemBean> materialList;

    public int getIsMateriel() {
        return isMateriel;
    }

    public void setIsMateriel(int isMateriel) {
        this.isMateriel = isMateriel;
    }

    public List<PostMaterialItemBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<PostMaterialItemBean> materialList) {
        this.materialList = materialList;
    }

    public static class TypeList implements Serializable {

        public static class TypeSonList implements Serializable {
        }
    }
}
