/*
 * Paging state for a list request: the end row reached, the total size, whether the last page was
 * hit, and a urlModel string.
 */
package com.evlenor.iot.fhh.activity.javaBean;

public class PageNumData {
    public int endRow;
    public int totalSize;
    public boolean isLastPage;
    public String urlModel;

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Named setLastPage to pair with the boolean getter isLastPage().
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public String getUrlModel() {
        return urlModel;
    }

    public void setUrlModel(String urlModel) {
        this.urlModel = urlModel;
    }

    /**
     * The only constructor, so every instance must be built with all four values.
     */
    public PageNumData(int _endRow, int _totalSize, boolean _isLastPage,String _urlModel) {
        this.endRow = _endRow;
        this.totalSize = _totalSize;
        this.isLastPage = _isLastPage;
        this.urlModel = _urlModel;
    }
}
