package com.pelvetra.intelligentcouplet.home.mvp.presenter;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.Map;

/**
 * The patrol points of the selected project: a page of them (event 4483), add (4486), update
 * (4484) and delete (4485); each answer is the HttpResult, null without login or on failure
 * (after the older controller/LocationManagerController).
 */
public class LocationPresenter {
    public static final int EVENT_LIST = 4483;
    public static final int EVENT_UPDATE = 4484;
    public static final int EVENT_DELETE = 4485;
    public static final int EVENT_ADD = MsgConstant.POINT_ADD;

    private static final int PAGE_SIZE = 10;

    private final Context context;

    public LocationPresenter(Context context) {
        this.context = context;
    }

    private static boolean loggedIn(int code) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(code, null));
            return false;
        }
        return true;
    }

    /** dataId: 0 for the first page, then the lastId of the page before. */
    public void loadPointList(int dataId) {
        if (!loggedIn(EVENT_LIST)) {
            return;
        }
        Map<String, Object> body = HomeRequests.body();
        body.put("projectId", ProjectSelection.INSTANCE.getProjectId());
        body.put("dataId", dataId);
        body.put("pageSize", PAGE_SIZE);
        HomeRequests.post(HomeRequests.api().homePatrolPoints(body), EVENT_LIST);
    }

    private static Map<String, Object> point(String addressInfo, String addressId, double longitude, double latitude, String name) {
        Map<String, Object> body = HomeRequests.body();
        body.put("projectId", ProjectSelection.INSTANCE.getProjectId());
        body.put("addressInfo", addressInfo);
        body.put("addressId", addressId);
        body.put("longitude", longitude);
        body.put("latitude", latitude);
        body.put("name", name);
        // the map screen's 点位地址描述, which the point list shows after addressInfo
        body.put("address", name);
        return body;
    }

    public void addPoint(String addressInfo, String addressId, double longitude, double latitude, String name) {
        if (loggedIn(EVENT_ADD)) {
            HomeRequests.post(HomeRequests.api().homeAddPatrolPoint(point(addressInfo, addressId, longitude, latitude, name)), EVENT_ADD);
        }
    }

    public void updatePoint(int id, String addressInfo, String addressId, double longitude, double latitude, String name) {
        if (loggedIn(EVENT_UPDATE)) {
            HomeRequests.post(HomeRequests.api().homeUpdatePatrolPoint(id, point(addressInfo, addressId, longitude, latitude, name)), EVENT_UPDATE);
        }
    }

    public void deletePoint(int id) {
        if (loggedIn(EVENT_DELETE)) {
            HomeRequests.post(HomeRequests.api().homeDeletePatrolPoint(id, HomeRequests.body()), EVENT_DELETE);
        }
    }
}
