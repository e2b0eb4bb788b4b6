package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Menu permissions of the user.
 */
public class PermissionsResp2 {

    public static class JBItemModel {
        private String id;
        private String count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
