package com.pelvetra.intelligentcouplet.home.presenter.task;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;

import java.util.Map;

/**
 * The counts and lists behind the home tab's cards: the user's pending work (event 4641, Tasks
 * with its count) and the notices a page at a time (event 4211, NoticeResp; dataId "0" is the
 * first page, then the lastId of the page before).
 */
public class HomeTaskCountHelper {
    public static final int EVENT_TASK_COUNT = 4641;
    public static final int EVENT_NOTICES = MsgConstant.LOAD_NOTICE;

    private final Context context;

    public HomeTaskCountHelper(Context context) {
        this.context = context;
    }

    /** The pending orders of the user (scope 1 = mine) after the given cursor. */
    public void loadCount(String lastId) {
        Map<String, Object> body = HomeRequests.body();
        body.put("scope", "1");
        body.put("status", "4,5,7,9");
        body.put("lastId", lastId);
        HomeRequests.post(HomeRequests.api().homeTasks(body), EVENT_TASK_COUNT);
    }

    public void loadList(String dataId) {
        Map<String, Object> body = HomeRequests.body();
        body.put("dataId", dataId);
        body.put("pageSize", "10");
        HomeRequests.post(HomeRequests.api().homeNotices(body), EVENT_NOTICES);
    }
}
