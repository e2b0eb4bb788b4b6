package com.pelvetra.intelligentcouplet.home.presenter.team;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing people for a simple order (the older MultipleSelectionController): the team of a post
 * and service classification (4501), the fixed participation choices, the rows picked.
 */
public class SelectPeoplePresenter {
    private final Context context;

    public SelectPeoplePresenter(Context context) {
        this.context = context;
    }

    /** The team: event 4501 with HttpResult&lt;TeamListResp&gt;, null on failure. */
    public void loadTeamList(int postTypeId, int serviceClassify, int actionId) {
        ApiManager.getInstance().getApiService().simpleTeamUsers(OrderRequest.body("projectId", ProjectSelection.getProjectId(),
                "serviceClassify", serviceClassify, "posttypeId", postTypeId, "actionId", actionId))
                .enqueue(OrderRequest.<TeamListResp>post(MsgConstant.GET_TEAMLIST, null));
    }

    /** The three participation choices, codes 0, 1 and 2, new on every call. */
    public List<TeamListResp.TeamListBean> getActionList() {
        List<TeamListResp.TeamListBean> list = new ArrayList<>();
        list.add(new TeamListResp.TeamListBean("未参与", 0));
        list.add(new TeamListResp.TeamListBean("区域参与", 1));
        list.add(new TeamListResp.TeamListBean("项目参与", 2));
        return list;
    }

    /** The rows marked selected, in order; empty for none. */
    public List<TeamListResp.TeamListBean> getSelectedList(List<TeamListResp.TeamListBean> rows) {
        List<TeamListResp.TeamListBean> list = new ArrayList<>();
        if (rows != null) {
            for (TeamListResp.TeamListBean row : rows) {
                if (row.isSelect()) {
                    list.add(row);
                }
            }
        }
        return list;
    }
}
