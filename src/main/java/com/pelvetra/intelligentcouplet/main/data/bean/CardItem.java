/*
 * Holds four display strings for one month: the month label, the checked count, the unchecked
 * count and the hours. The constructor sets all four at once, and the setters can replace each one
 * later.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class CardItem {
    private String mMonth;
    private String mCheckedNum;
    private String mUnCheckedNum;
    private String mCurrentMonthHours;

    /**
     * All four parameters are Strings, so passing the checked and unchecked counts in swapped
     * order still compiles. Order must be month, checked, unchecked, hours.
     */
    public CardItem(String month,String checkdNum,String UncheckedNum,String hours){
        mMonth = month;
        mCheckedNum = checkdNum;
        mUnCheckedNum = UncheckedNum;
        mCurrentMonthHours = hours;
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

    /**
     * Returns the hours text exactly as stored; it is not converted to a number.
     */
    public String getmCurrentMonthHours() {
        return mCurrentMonthHours;
    }

    public void setmCurrentMonthHours(String mCurrentMonthHours) {
        this.mCurrentMonthHours = mCurrentMonthHours;
    }
}
