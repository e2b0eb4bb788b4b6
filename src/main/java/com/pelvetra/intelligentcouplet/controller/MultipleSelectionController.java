/*
 * Supports a multi-select team screen. It picks the checked entries out of a list, builds a fixed
 * three-option default list, and fetches team users for the current project. The fetch result
 * comes back only as a GET_TEAMLIST event posted through the Dispatcher.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.TeamListReq;
import com.pelvetra.intelligentcouplet.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MultipleSelectionController extends BaseController {

    public MultipleSelectionController(Context baseContext) {
        super(baseContext);
    }

    /**
     * Returns a new list holding the same objects whose isSelect() is true, in their original
     * order; null or empty input, as judged by Utils.isListEmpty, gives an empty list, never null.
     * For example, three entries with only the second one selected yield a one-element list
     * holding that entry.
     */
    public List<TeamListResp.TeamListBean> getSelectTeamList(List<TeamListResp.TeamListBean> teamListBeans) {
        List<TeamListResp.TeamListBean> teamListBeanList = new ArrayList<>();
        if (!Utils.isListEmpty(teamListBeans)) {
            for (int i = 0; i < teamListBeans.size(); i++) {
                TeamListResp.TeamListBean teamListBean = teamListBeans.get(i);
                if (teamListBean.isSelect())
                    teamListBeanList.add(teamListBean);
            }
        }
        return teamListBeanList;
    }


    /**
     * Builds a fresh list on each call with three fixed options whose ids are 0, 1 and 2 in that
     * order, so callers may modify it.
     */
    public List<TeamListResp.TeamListBean> getDefaultTeamList() {
        List<TeamListResp.TeamListBean> teamListBeanList = new ArrayList<>();
        TeamListResp.TeamListBean teamListBean1 = new TeamListResp.TeamListBean("未参与", 0);
        TeamListResp.TeamListBean teamListBean2 = new TeamListResp.TeamListBean("区域参与", 1);
        TeamListResp.TeamListBean teamListBean3 = new TeamListResp.TeamListBean("项目参与", 2);
        teamListBeanList.add(teamListBean1);
        teamListBeanList.add(teamListBean2);
        teamListBeanList.add(teamListBean3);
        return teamListBeanList;
    }

    /**
     * posttype goes to posttypeId and makerequest to serviceClassify, and projectId is taken from
     * the application singleton. loginInfo must be set, because its token is read with no check.
     */
    public void getTeamUser(int posttype, int makerequest, int actionId) {
        TeamListReq teamListReq = new TeamListReq();
        teamListReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        teamListReq.setProjectId(MyApplication.getInstance().projectId);
        teamListReq.setServiceClassify(makerequest);
        teamListReq.setPosttypeId(posttype);
        teamListReq.setActionId(actionId);
        Call<HttpResult<TeamListResp>> teamListRespCall = ApiManage.getInstance().getApiService().getTeamUser(teamListReq);
        teamListRespCall.enqueue(new HttpResultCallback<TeamListResp>() {
            @Override
            public void onSuccess(HttpResult<TeamListResp> httpResult) {
                // The raw httpResult is posted, so the payload may be null.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_TEAMLIST, httpResult));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_TEAMLIST, null));
            }
        });


    }
}
