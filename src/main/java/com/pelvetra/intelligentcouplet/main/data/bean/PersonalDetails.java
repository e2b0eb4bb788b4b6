package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * The user's personal data shown on the mine pages.
 */
public class PersonalDetails {
    private String username;
    private String account;
    private String sex;
    private String cardNo;
    private String jobNum;
    private String bipAccount;
    private String departmentName;
    private String headPortraitUrl;
    private String projectNames;
    private String roleNames;
    private String motionDistance;
    private int ac;
    private int status;
    private int integral;
    private int onLineDays;
    private double workingHourCount;
    private double currentWorkinghour;

    public boolean isMale() {
        return "男".equals(sex);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getProjectNames() {
        return projectNames;
    }

    public void setProjectNames(String projectNames) {
        this.projectNames = projectNames;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public String getMotionDistance() {
        return motionDistance;
    }

    public void setMotionDistance(String motionDistance) {
        this.motionDistance = motionDistance;
    }

    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getOnLineDays() {
        return onLineDays;
    }

    public void setOnLineDays(int onLineDays) {
        this.onLineDays = onLineDays;
    }

    public double getWorkingHourCount() {
        return workingHourCount;
    }

    public void setWorkingHourCount(double workingHourCount) {
        this.workingHourCount = workingHourCount;
    }

    public double getCurrentWorkinghour() {
        return currentWorkinghour;
    }

    public void setCurrentWorkinghour(double currentWorkinghour) {
        this.currentWorkinghour = currentWorkinghour;
    }
}
