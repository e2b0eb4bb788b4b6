package com.evlenor.iot.fhh.activity.javaBean;

/**
 * One construction site a worker works on (app/queryWorkersAdress).
 */
public class WorkersAdressData {

    public String constructionAdress;
    public String constructionStartDate;
    public String constructionEndDate;

    public String getConstructionAdress() {
        return constructionAdress;
    }

    public void setConstructionAdress(String constructionAdress) {
        this.constructionAdress = constructionAdress;
    }

    public String getConstructionStartDate() {
        return constructionStartDate;
    }

    public void setConstructionStartDate(String constructionStartDate) {
        this.constructionStartDate = constructionStartDate;
    }

    public String getConstructionEndDate() {
        return constructionEndDate;
    }

    public void setConstructionEndDate(String constructionEndDate) {
        this.constructionEndDate = constructionEndDate;
    }
}
