/*
 * Describes one app version record. It holds the client type, a download string, the enabled,
 * entry-type and force flags, a numeric version code, a version name and a description. All fields
 * are plain getter and setter pairs.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class VersionInfo {

    private int clienttype;
    private String down;
    /**
     * enabled, enterType and isForce are ints, not booleans. The meaning of each value is not
     * defined here, so callers must compare them against the numbers they expect.
     */
    private int enabled;
    private int enterType;
    private int isForce;
    /**
     * versionsCode is an int and can be compared numerically. versionsName is display text, and
     * comparing names as strings would sort 1.10 before 1.9.
     */
    private int versionsCode;
    private String versionsName;
    private String description;

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public String getVersionsName() {
        return versionsName;
    }

    public void setVersionsName(String versionsName) {
        this.versionsName = versionsName;
    }

    public int getVersionsCode() {
        return versionsCode;
    }

    public void setVersionsCode(int versionsCode) {
        this.versionsCode = versionsCode;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
