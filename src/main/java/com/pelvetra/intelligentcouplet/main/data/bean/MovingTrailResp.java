/*
 * Carries one user's daily walking activity and a ranking list, and turns them into share text.
 * getTitle and getContent build their strings from the stored fields. The title takes the
 * logged-in name from the MyApplication singleton and is blank when there is no ranking list. The
 * content formats distance, steps and marathon count whatever the list holds. RankingListBean
 * holds one entry of that list.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.main.MyApplication;

import java.util.List;

public class MovingTrailResp {
    private int calorie;
    private float marathonCount;
    private float riceCount;
    private String userHeadUrl;
    private int userRanking;
    private int walkCount;
    private float walkDistance;
    private List<RankingListBean> rankingList;

    /**
     * Returns "" when rankingList is null or empty, so a caller can treat a blank title as "no
     * ranking". Otherwise the rank shown comes from userRanking, not from any entry of the list.
     */
    public String getTitle() {
        if (rankingList == null || rankingList.size() <= 0)
            return "";
        // Needs MyApplication.getInstance().loginInfo to be set before the call. With userRanking
        // 3, the result is the user name followed by 今日活动排名【第3名】.
        return TextUtils.concat(MyApplication.getInstance().loginInfo.getUsername(), "今日活动排名【第", String.valueOf(userRanking), "名】").toString();
    }

    public String getContent() {
        // Float fields print through String.valueOf with no rounding, so a distance set to 3 shows
        // as "3.0" and 2.5 shows as "2.5".
        return TextUtils.concat("你今天活动距离", String.valueOf(walkDistance), "公里，走了", String.valueOf(walkCount), "步，约等于跑了",
                String.valueOf(marathonCount), "个马拉松。凤凰慧步数等你来PK~").toString();
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public float getMarathonCount() {
        return marathonCount;
    }

    /**
     * Takes an int although the field is a float, so any value set through this method is a whole
     * number.
     */
    public void setMarathonCount(int marathonCount) {
        this.marathonCount = marathonCount;
    }

    public float getRiceCount() {
        return riceCount;
    }

    public void setRiceCount(int riceCount) {
        this.riceCount = riceCount;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getUserRanking() {
        return userRanking;
    }

    public void setUserRanking(int userRanking) {
        this.userRanking = userRanking;
    }

    public int getWalkCount() {
        return walkCount;
    }

    public void setWalkCount(int walkCount) {
        this.walkCount = walkCount;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(int walkDistance) {
        this.walkDistance = walkDistance;
    }

    public List<RankingListBean> getRankingList() {
        return rankingList;
    }

    public void setRankingList(List<RankingListBean> rankingList) {
        this.rankingList = rankingList;
    }

    public static class RankingListBean {
        private String headUrl;
        private int ranking;
        private String userName;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
