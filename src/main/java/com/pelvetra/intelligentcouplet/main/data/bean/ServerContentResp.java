/*
 * Two-level tree for a service content response. postItemList holds PostItemListEntity groups, and
 * each group's childList holds ChildListEntity rows whose costs, hours and unit are kept as
 * strings. Every class in the tree implements Serializable, so one object can be written with Java
 * serialization as long as the list implementations inside it are serializable too.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so the JVM derives one from each class's
 * structure, and changing its members changes that value.
 */
public class ServerContentResp implements Serializable {

    public void setPostItemList(List<PostItemListEntity> postItemList) {
        this.postItemList = postItemList;
    }

    public List<PostItemListEntity> getPostItemList() {
        return postItemList;
    }

    /**
     * Null until setPostItemList is called, so callers must check it before walking the groups.
     */
    private List<PostItemListEntity> postItemList;


    public static class PostItemListEntity implements Serializable {

        private String typeName;
        private String id;
        /**
         * Holds the child rows of this group and is null until set.
         */
        private List<ChildListEntity> childList;

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setChildList(List<ChildListEntity> childList) {
            this.childList = childList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<ChildListEntity> getChildList() {
            return childList;
        }

        public String getId() {
            return id;
        }

        /**
         * Carries the same seven string fields as ServiceContentTypeInfo, without that class's
         * isSelect and num fields.
         */
        public static class ChildListEntity implements Serializable {

            private String id;
            private String typeName;
            private String workingHours;
            /**
             * The cost values are strings, so any arithmetic on them needs parsing by the caller.
             */
            private String laborCost;
            private String machineryCost;
            private String materialCost;
            private String unit;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setMachineryCost(String machineryCost) {
                this.machineryCost = machineryCost;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setLaborCost(String laborCost) {
                this.laborCost = laborCost;
            }

            public void setMaterialCost(String materialCost) {
                this.materialCost = materialCost;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setWorkingHours(String workingHours) {
                this.workingHours = workingHours;
            }

            public String getMachineryCost() {
                return machineryCost;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getLaborCost() {
                return laborCost;
            }

            public String getMaterialCost() {
                return materialCost;
            }

            public String getId() {
                return id;
            }

            public String getWorkingHours() {
                return workingHours;
            }

        }
    }
}
