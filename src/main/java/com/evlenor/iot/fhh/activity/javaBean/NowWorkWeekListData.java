/*
 * One entry in NowWorkWeekData's list, describing a delay request. It holds the review state and
 * examine code, the delay date, the requested days, the reason and the reviewer's opinion, all as
 * strings.
 */
package com.evlenor.iot.fhh.activity.javaBean;

public class NowWorkWeekListData {
    public String reviewState;
    public String examineCode;
    public String delayDate;
    /**
     * The requested day count is kept as text, so arithmetic needs parsing first, and
     * Integer.parseInt throws on a null or empty value.
     */
    public String applyDelayDay;
    public String delayReason;
    public String reviewOpinion;

    /**
     * The empty constructor leaves every field null until it is set.
     */
    public NowWorkWeekListData() {
    }

    /**
     * Prints all six fields, each quoted; this text appears for every element when the parent week
     * record is printed.
     */
    @Override
    public String toString() {
        return "NowWorkWeekListData{" +
                "reviewState='" + reviewState + '\'' +
                ", examineCode='" + examineCode + '\'' +
                ", delayDate='" + delayDate + '\'' +
                ", applyDelayDay='" + applyDelayDay + '\'' +
                ", delayReason='" + delayReason + '\'' +
                ", reviewOpinion='" + reviewOpinion + '\'' +
                '}';
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getExamineCode() {
        return examineCode;
    }

    public void setExamineCode(String examineCode) {
        this.examineCode = examineCode;
    }

    public String getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(String delayDate) {
        this.delayDate = delayDate;
    }

    public String getApplyDelayDay() {
        return applyDelayDay;
    }

    public void setApplyDelayDay(String applyDelayDay) {
        this.applyDelayDay = applyDelayDay;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    public String getReviewOpinion() {
        return reviewOpinion;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }
}
