package com.evlenor.iot.fhh.activity.javaBean;

/**
 * Admission details of a renovation (app/getOtherAdmissionInfo).
 */
public class OtherAdmissionInfoData {

    public String name;
    public String telephone;
    public String hoseName;
    public String companyName;
    public String uniformSocialCreditCode;
    public String businessLicense;
    public String constructionQualification;
    public String[] renovationDrawingList;

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getHoseName() {
        return hoseName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUniformSocialCreditCode() {
        return uniformSocialCreditCode;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getConstructionQualification() {
        return constructionQualification;
    }

    public String[] getRenovationDrawingList() {
        return renovationDrawingList;
    }

    public void setRenovationDrawingList(String[] renovationDrawingList) {
        this.renovationDrawingList = renovationDrawingList;
    }
}
