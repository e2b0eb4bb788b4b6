package com.evlenor.iot.fhh.activity.javaBean;

/**
 * A worker's details (app/getWorkersInfo).
 */
public class WorkersInfoData {

    public String workerName;
    public String contactNumber;
    public String identity;
    public String identityPhotoP;
    public String identityPhotoB;
    public String userPhotoB;

    public String getWorkerName() {
        return workerName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIdentityPhotoP() {
        return identityPhotoP;
    }

    public String getIdentityPhotoB() {
        return identityPhotoB;
    }

    public String getUserPhotoB() {
        return userPhotoB;
    }
}
