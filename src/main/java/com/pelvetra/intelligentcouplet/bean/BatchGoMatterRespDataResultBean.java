/*
 * Splits a batch result into two lists of the same item type, one for successes and one for
 * failures. Both are typed ArrayList rather than List, so the setters accept only that class, and
 * either list is null if never set.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.ArrayList;

public class BatchGoMatterRespDataResultBean {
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
