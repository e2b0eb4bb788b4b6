package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Result of a completed inspection: counts and scores.
 */
public class OrderCompleteResp {
    private int totalCount;
    private int passCount;
    private int unPassCount;
    private int totalScore;
    private int passTotalScore;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public int getUnPassCount() {
        return unPassCount;
    }

    public void setUnPassCount(int unPassCount) {
        this.unPassCount = unPassCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getPassTotalScore() {
        return passTotalScore;
    }

    public void setPassTotalScore(int passTotalScore) {
        this.passTotalScore = passTotalScore;
    }
}
