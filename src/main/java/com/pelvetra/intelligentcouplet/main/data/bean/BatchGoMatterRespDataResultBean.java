/*
 * Splits a batch result into a success list and a failed list of
 * BatchGoMatterRespDataResultListItem. Both are ArrayList fields stored and returned by reference,
 * with no copying.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.ArrayList;

public class BatchGoMatterRespDataResultBean {
    /**
     * Either list stays null if it was never set, so a reader must null-check before taking its
     * size.
     */
    private ArrayList<BatchGoMatterRespDataResultListItem> successList;
    private ArrayList<BatchGoMatterRespDataResultListItem> failedList;

    public ArrayList<BatchGoMatterRespDataResultListItem> getSuccessList() {
        return successList;
    }

    public void setSuccessList(ArrayList<BatchGoMatterRespDataResultListItem> successList) {
        this.successList = successList;
    }

    public ArrayList<BatchGoMatterRespDataResultListItem> getFailedList() {
        return failedList;
    }

    public void setFailedList(ArrayList<BatchGoMatterRespDataResultListItem> failedList) {
        this.failedList = failedList;
    }
}
