/*
 * Response holding an int lastId and a list of skill entries, each with id, pidSkillId, skillName
 * and an opt flag.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class SelectSkillResp {

    private int lastId;
    /**
     * The element type is the nested class skillList, which shares its lowercase name with this
     * field. The getter returns null until the list is set.
     */
    private List<skillList> skillList;

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public List<skillList> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<skillList> skillList) {
        this.skillList = skillList;
    }

    /**
     * This nested class is static, so instances can be created without an outer SelectSkillResp.
     */
    public static class skillList {

        private int id;
        private int pidSkillId;
        private String skillName;
        /**
         * Starts false; isOpt and setOpt follow the boolean getter naming.
         */
        private boolean opt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPidSkillId() {
            return pidSkillId;
        }

        public void setPidSkillId(int pidSkillId) {
            this.pidSkillId = pidSkillId;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public boolean isOpt() {
            return opt;
        }

        public void setOpt(boolean opt) {
            this.opt = opt;
        }
    }
}
