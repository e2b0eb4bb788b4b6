package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * The data sent to certify an account.
 */
public class UserAuthenticationBean {
    private String name;
    private String sex;
    private String phone;
    private String idCard;
    private String jobNumber;
    private String address;
    private int orgType;
    private String departmentId;
    private List<shipList> shipList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public List<shipList> getShipList() {
        return shipList;
    }

    public void setShipList(List<shipList> shipList) {
        this.shipList = shipList;
    }

    public static class shipList implements Cloneable {
        /** A shallow copy: the screens keep a snapshot of the entry being built. */
        @Override
        public shipList clone() throws CloneNotSupportedException {
            return (shipList) super.clone();
        }

        private SelectAreaResp.areaList areaData;
        private DepartmentListResp.DepartmentEntry departmentEntry;
        private Items item;
        private List<roleList> roleList;
        private List<skillList> skillList;

        public SelectAreaResp.areaList getAreaData() {
            return areaData;
        }

        public void setAreaData(SelectAreaResp.areaList areaData) {
            this.areaData = areaData;
        }

        public DepartmentListResp.DepartmentEntry getDepartmentEntry() {
            return departmentEntry;
        }

        public void setDepartmentEntry(DepartmentListResp.DepartmentEntry departmentEntry) {
            this.departmentEntry = departmentEntry;
        }

        public Items getItem() {
            return item;
        }

        public void setItem(Items item) {
            this.item = item;
        }

        public List<roleList> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<roleList> roleList) {
            this.roleList = roleList;
        }

        public List<skillList> getSkillList() {
            return skillList;
        }

        public void setSkillList(List<skillList> skillList) {
            this.skillList = skillList;
        }

        public static class Items implements Cloneable {
            /** A shallow copy: the screens keep a snapshot of the entry being built. */
            @Override
            public Items clone() throws CloneNotSupportedException {
                return (Items) super.clone();
            }

            private String itemId;
            private String itemCode;
            private String itemName;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }

        public static class roleList {
            private String roleId;
            private String roleCode;
            private String roleName;

            public String getRoleId() {
                return roleId;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public String getRoleCode() {
                return roleCode;
            }

            public void setRoleCode(String roleCode) {
                this.roleCode = roleCode;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }
        }

        public static class skillList {
            private String skillId;
            private String pidSkillId;
            private String skillName;

            public String getSkillId() {
                return skillId;
            }

            public void setSkillId(String skillId) {
                this.skillId = skillId;
            }

            public String getPidSkillId() {
                return pidSkillId;
            }

            public void setPidSkillId(String pidSkillId) {
                this.pidSkillId = pidSkillId;
            }

            public String getSkillName() {
                return skillName;
            }

            public void setSkillName(String skillName) {
                this.skillName = skillName;
            }
        }
    }
}
