/*
 * Holds four display strings for one month's card: the month, a checked count, an unchecked count
 * and the month's hours. All numbers are kept as text, so callers format them before storing and
 * parse them after reading.
 */
package com.pelvetra.intelligentcouplet.bean;

public class CardItem {
    private String  mMonth;
    private String  mCheckedNum;
    private String  mUnCheckedNum;
    private String  mCurrentMonthHours;

    /**
     * The only constructor, so every card starts with all four values. They are positional Strings
     * in the order month, checked, unchecked, hours, and a swapped pair still compiles.
     */
    public CardItem( String month, String checkedNum, String unCheckNum, String currentMonthHours){
        this.mMonth = month;
        this.mCheckedNum = checkedNum;
        this.mUnCheckedNum = unCheckNum;
        this.mCurrentMonthHours = currentMonthHours;
    }

    public String getmMonth() {
        return mMonth;
    }

    public void setmMonth(String mMonth) {
        this.mMonth = mMonth;
    }

    public String getmCheckedNum() {
        return mCheckedNum;
    }

    public void setmCheckedNum(String mCheckedNum) {
        this.mCheckedNum = mCheckedNum;
    }

    public String getmUnCheckedNum() {
        return mUnCheckedNum;
    }

    public void setmUnCheckedNum(String mUnCheckedNum) {
        this.mUnCheckedNum = mUnCheckedNum;
    }

    public String getmCurrentMonthHours() {
        return mCurrentMonthHours;
    }

    public void setmCurrentMonthHours(String mCurrentMonthHours) {
        this.mCurrentMonthHours = mCurrentMonthHours;
    }
}
