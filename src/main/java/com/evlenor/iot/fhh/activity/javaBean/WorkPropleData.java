package com.evlenor.iot.fhh.activity.javaBean;

import java.io.Serializable;

/**
 * Worker on a renovation, as listed by app/queryWorkersrList.
 */
public class WorkPropleData implements Serializable {

    public String pictureContent;
    public String identity;
    public String contactNumber;
    public String workerName;
    public int accessState;
    public int workerId;

    public String getPictureContent() {
        return pictureContent;
    }

    public String getIdentity() {
        return identity;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getWorkerName() {
        return workerName;
    }

    public int getAccessState() {
        return accessState;
    }

    public int getWorkerId() {
        return workerId;
    }

    @Override
    public String toString() {
        return "WorkPropleData{" +
                "pictureContent='" + pictureContent + '\'' +
                ", identity='" + identity + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", workerName='" + workerName + '\'' +
                ", accessState='" + accessState + '\'' +
                ", workerId='" + workerId + '\'' +
                '}';
    }
}
