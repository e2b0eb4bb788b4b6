/*
 * Personal notification settings, stored as four ints: two on/off style states and a start and end
 * hour. The setters accept any int, and nothing here checks a range or the order of the two hours.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PersonalSettingsResp {


    /**
     * sysState : 1
     * soundState : 1
     */

    private int sysState;
    private int soundState;
    /** Hours (0-23) of the daily time messages are received; equal hours mean all day. */
    private int startTime;
    /**
     * Set and read separately from startTime; any consistency between the two hours is left to the
     * code that uses them.
     */
    private int endTime;

    public int getSysState() {
        return sysState;
    }

    public void setSysState(int sysState) {
        this.sysState = sysState;
    }

    public int getSoundState() {
        return soundState;
    }

    public void setSoundState(int soundState) {
        this.soundState = soundState;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
