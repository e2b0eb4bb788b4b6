package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Data for taking a simple order.
 */
public class OrderBeanResp {
    private java.util.List<TeamListBean> teamList;

    public java.util.List<TeamListBean> getTeamList() {
        return teamList;
    }


    public static class TeamListBean {
        private int userId;
        private String userName;
        private String telephone;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
