/*
 * Holds one month's dispatch-order performance summary: the timeliness, repair-return and
 * satisfaction rates as floats, and the received and finished order counts as ints. Each field is
 * only stored and returned by a plain getter and setter pair, with no derivation, rounding or
 * checks. A value is therefore whatever the caller or filler set, and any number left unset reads
 * as 0.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * 月绩效统计，派单汇总信息
 *
 */
public class MonthOrderInfo {
    private float currMonTimelinessRate; /*及时率 */
    /**
     * The received and finished counts are kept independently, and nothing here checks that the
     * finished count stays at or below the received count.
     */
    private int currMonOrderReceivedNum; /*月接单数 */
    private int currMonOrderFinishedNum; /*月完成（任务）数 */
    private float currMonOrderRepairedRate; /*返修率 */
    private float currMonOrderSatisfaction; /*满意度 */

    public float getCurrMonTimelinessRate() {
        return currMonTimelinessRate;
    }

    public void setCurrMonTimelinessRate(float currMonTimelinessRate) {
        this.currMonTimelinessRate = currMonTimelinessRate;
    }

    public int getCurrMonOrderReceivedNum() {
        return currMonOrderReceivedNum;
    }

    public void setCurrMonOrderReceivedNum(int currMonOrderReceivedNum) {
        this.currMonOrderReceivedNum = currMonOrderReceivedNum;
    }

    public int getCurrMonOrderFinishedNum() {
        return currMonOrderFinishedNum;
    }

    public void setCurrMonOrderFinishedNum(int currMonOrderFinishedNum) {
        this.currMonOrderFinishedNum = currMonOrderFinishedNum;
    }

    public float getCurrMonOrderRepairedRate() {
        return currMonOrderRepairedRate;
    }

    public void setCurrMonOrderRepairedRate(float currMonOrderRepairedRate) {
        this.currMonOrderRepairedRate = currMonOrderRepairedRate;
    }

    public float getCurrMonOrderSatisfaction() {
        return currMonOrderSatisfaction;
    }

    public void setCurrMonOrderSatisfaction(float currMonOrderSatisfaction) {
        this.currMonOrderSatisfaction = currMonOrderSatisfaction;
    }

}
