package com.pelvetra.intelligentcouplet.mine.model;

import java.util.List;

/**
 * Message settings: whether messages are received, whether the no-disturb time ranges apply, and
 * those ranges (HH:mm; an end not after the begin lies on the next day).
 */
public class MessageSettings {

    private boolean receiveMsg;
    private boolean noMsgEnabled;
    private List<TimeRange> timeRanges;

    public boolean isReceiveMsg() {
        return receiveMsg;
    }

    public void setReceiveMsg(boolean receiveMsg) {
        this.receiveMsg = receiveMsg;
    }

    public boolean isNoMsgEnabled() {
        return noMsgEnabled;
    }

    public void setNoMsgEnabled(boolean noMsgEnabled) {
        this.noMsgEnabled = noMsgEnabled;
    }

    public List<TimeRange> getTimeRanges() {
        return timeRanges;
    }

    public void setTimeRanges(List<TimeRange> timeRanges) {
        this.timeRanges = timeRanges;
    }

    public boolean hasTimeRange() {
        return timeRanges != null && !timeRanges.isEmpty();
    }

    public static class TimeRange {
        private long id;
        private String beginTime;
        private String endTime;
        private boolean canDelete;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }
    }
}
