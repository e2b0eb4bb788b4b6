package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members of the user's team.
 */
public class TeamListResp {
    private List<TeamListBean> teamList;

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamListBean> teamList) {
        this.teamList = teamList;
    }

    public static class TeamListBean implements Serializable {
        private int userId;
        private String userName;
        private String telephone;
        private String areaName;
        private String area_RoleName;
        private boolean select;

        public TeamListBean() {
        }

        public TeamListBean(String userName, int userId) {
            this.userName = userName;
            this.userId = userId;
        }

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

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getArea_RoleName() {
            return area_RoleName;
        }

        public void setArea_RoleName(String area_RoleName) {
            this.area_RoleName = area_RoleName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
