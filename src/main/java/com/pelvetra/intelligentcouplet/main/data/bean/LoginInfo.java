package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;
import java.util.List;

/**
 * The logged-in user as the login answers it: identity, token, areas and projects.
 */
public class LoginInfo {
    private long id;
    private String token;
    private String username;
    private String telephone;
    private String jobNum;
    private String bipAccount;
    private String bipNum;
    private String imisUserId;
    private String departmentID;
    private String departmentName;
    private String headPortrialUrl;
    private String bjUrl;
    private List<AppAreaList> appAreaList;
    private List<ProjectList> itemList;

    /**
     * True when the login names a page (bjUrl) the user has to be sent to after login.
     */
    public boolean needToJumpBJPage() {
        return !TextUtils.isEmpty(bjUrl);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getBipAccount() {
        return bipAccount;
    }

    public void setBipAccount(String bipAccount) {
        this.bipAccount = bipAccount;
    }

    public String getBipNum() {
        return bipNum;
    }

    public void setBipNum(String bipNum) {
        this.bipNum = bipNum;
    }

    public String getImisUserId() {
        return imisUserId;
    }

    public void setImisUserId(String imisUserId) {
        this.imisUserId = imisUserId;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getHeadPortrialUrl() {
        return headPortrialUrl;
    }

    public void setHeadPortrialUrl(String headPortrialUrl) {
        this.headPortrialUrl = headPortrialUrl;
    }

    public String getBjUrl() {
        return bjUrl;
    }

    public void setBjUrl(String bjUrl) {
        this.bjUrl = bjUrl;
    }

    public List<AppAreaList> getAppAreaList() {
        return appAreaList;
    }

    public void setAppAreaList(List<AppAreaList> appAreaList) {
        this.appAreaList = appAreaList;
    }

    public List<ProjectList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ProjectList> itemList) {
        this.itemList = itemList;
    }

    public static class AppAreaList {
        private int areaId;
        private String areaName;
        private int orgId;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }
    }

    public static class ProjectList {
        private int id;
        private String itemName;
        private String itemCode;
        private int areaId;
        private int imisAreaId;
        private int imisProjectId;
        private int orgId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public int getImisAreaId() {
            return imisAreaId;
        }

        public void setImisAreaId(int imisAreaId) {
            this.imisAreaId = imisAreaId;
        }

        public int getImisProjectId() {
            return imisProjectId;
        }

        public void setImisProjectId(int imisProjectId) {
            this.imisProjectId = imisProjectId;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }
    }
}
