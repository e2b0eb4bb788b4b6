package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Materials of a store house; isMateriel tells how they are used.
 */
public class MaterialStoreHouse {
    private int isMateriel;
    private List<PostMaterialItemBean> materialList;
    private List<TypeList> typeList;

    public List<TypeList> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeList> typeList) {
        this.typeList = typeList;
    }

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
        private String typename;
        private ArrayList<TypeSonList> list;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public ArrayList<TypeSonList> getList() {
            return list;
        }

        public void setList(ArrayList<TypeSonList> list) {
            this.list = list;
        }

        public static class TypeSonList implements Serializable {
            private String typename;
            private String typecode;

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getTypecode() {
                return typecode;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }
        }
    }
}
