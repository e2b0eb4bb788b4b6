package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * One entry of the points history.
 */
public class IntegralBean {
    private String time;
    private String integral;
    private String balance;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
