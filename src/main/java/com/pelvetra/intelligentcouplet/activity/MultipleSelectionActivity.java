/*
 * Shows a checkable list of team entries and hands the checked ones back through Dispatcher. The
 * launching intent picks one of two modes. ACTION_SELECTPEOPLE asks the controller for people and
 * fills the list when a GET_TEAMLIST event arrives; ACTION_SELECT shows the controller's default
 * list at once. In both modes, entries the caller passes under TEAMLISTBEANDATA are merged in
 * after the loaded ones. Taps toggle each entry's select flag under mode-specific rules, and the
 * complete button posts the checked entries with a code per mode, then closes.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.controller.MultipleSelectionController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在指定弹框的界面
 */

public class MultipleSelectionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Intent extra keys: callers put values under these names and initView reads them back.
     */
    public final static String ACTION_TYPE = "ACTION_TYPE";
    public final static String POSTTYPEID = "postTypeId";
    public final static String SERVICECLASSIFY = "serviceClassify";
    public final static String ACTIONID = "actionId";
    public final static String TITLE = "title";
    public final static String TEAMLISTBEANDATA = "teamlistBeanData";

    /**
     * Values of the ACTION_TYPE extra; they choose the loading path, the adapter and the event
     * code posted on completion.
     */
    public final static int ACTION_SELECTPEOPLE = 1;
    public final static int ACTION_SELECT = 2;

    /**
     * Entries handed in by the caller and merged after the loaded entries; this stays null when
     * the extra is absent.
     */
    List<TeamListResp.TeamListBean> list;
    private BaseQuickAdapter mAdapter;
    private MultipleSelectionController mController;
    private int postTypeId;
    private int serviceClassify;
    /**
     * The default of 1 matches the fallback used when the ACTIONID extra is missing.
     */
    private int actionId = 1;
    private static String title = "指定人员";
    /**
     * Set from the intent in initView and read by initData and onViewClicked.
     */
    private int currentAction;

    @Override
    protected int getLayout() {
        return R.layout.activity_multiple_selection;
    }

    @Override
    protected void initViewAndData() {
        // initView must run first, because it reads the mode and extras and creates the adapter
        // that initData fills.
        initView();
        initData();
    }

    private void initData() {
        mController = new MultipleSelectionController(this);
        // In people mode the list stays empty behind a progress indicator until the GET_TEAMLIST
        // event arrives.
        if (currentAction == ACTION_SELECTPEOPLE) {
            showLoadProgress();
            mController.getTeamUser(postTypeId, serviceClassify, actionId);
        } else if (currentAction == ACTION_SELECT) {
            //合并清除重复元素
            LinkedHashSet<TeamListResp.TeamListBean> set = new LinkedHashSet<>();
            // Merge example: defaults [A, B] and passed-in [B, C] become [A, B, C]. The set keeps
            // first-seen order and skips later duplicates by TeamListBean's equals and hashCode,
            // so the default copy of B is the one kept.
            List<TeamListResp.TeamListBean> defaultTeamList = mController.getDefaultTeamList();
            // With no passed-in entries, the default list is shown as is, without deduplication.
            if (!Utils.isListEmpty(list)) {
                set.addAll(defaultTeamList);
                set.addAll(list);
                defaultTeamList = new ArrayList<>(set);
            }
            mAdapter.setNewData(defaultTeamList);
        }
    }


    private void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            currentAction = intent.getIntExtra(ACTION_TYPE, 0);
            postTypeId = intent.getIntExtra(POSTTYPEID, 0);
            serviceClassify = intent.getIntExtra(SERVICECLASSIFY, 0);
            title = intent.getStringExtra(TITLE);
            actionId = intent.getIntExtra(ACTIONID, 1);
            // Unchecked cast: the caller must put a serializable List of TeamListBean under this
            // key.
            list = (List<TeamListResp.TeamListBean>) intent.getSerializableExtra(TEAMLISTBEANDATA);
        }
        setToolBarTitleAndBack(toolbar, toolbarTitle, title);
        // People mode shows a position column chosen by serviceClassify; select mode shows names
        // only.
        if (currentAction == ACTION_SELECTPEOPLE) {
            mAdapter = new MultipleSelectionAdapter(null, serviceClassify);
        } else if (currentAction == ACTION_SELECT) {
            mAdapter = new SelectionActionAdapter(null);
        }
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Super runs first so the base class still sees every event.
        super.onEventBusCome(event);
        if (event == null) return;
        int code = event.getCode();
        // Only GET_TEAMLIST is handled, and the progress indicator shown by initData is closed
        // whatever the result.
        if (code == MsgConstant.GET_TEAMLIST) {
            closeProgress();
            HttpResult<TeamListResp> data = (HttpResult<TeamListResp>) event.getData();
            if (data == null) {
                showToast(getString(R.string.no_load_data));
            } else {
                if (data.isSuccess()) {
                    List<TeamListResp.TeamListBean> teamListBeen = data.data.getTeamList();
                    // Same merge as in initData: server entries first, then passed-in entries not
                    // already present.
                    if (!Utils.isListEmpty(list)) {
                        LinkedHashSet<TeamListResp.TeamListBean> set = new LinkedHashSet<>();
                        set.addAll(teamListBeen);
                        set.addAll(list);
                        teamListBeen = new ArrayList<>(set);
                    }
                    mAdapter.setNewData(teamListBeen);
                } else {
                    // On failure the server message is shown and the list keeps its previous
                    // contents.
                    showToast(data.msg);
                }
            }
        }

    }

    @OnClick({R.id.bt_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_complete:
                List<TeamListResp.TeamListBean> teamListBeanList = mAdapter.getData();
                // The controller decides which entries count as checked; with none, a toast is
                // shown and the screen stays open.
                List<TeamListResp.TeamListBean> selectTeamList = mController.getSelectTeamList(teamListBeanList);
                if (selectTeamList.size() == 0) {
                    showToast("未勾选");
                } else {
                    // The event code tells subscribers which mode produced the list:
                    // GET_APPOINTUSER for people mode, HANDLE_ACTION otherwise.
                    if (currentAction == ACTION_SELECTPEOPLE) {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_APPOINTUSER, selectTeamList));
                    } else {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.HANDLE_ACTION, selectTeamList));
                    }
                    finish();
                }
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TeamListResp.TeamListBean item = (TeamListResp.TeamListBean) adapter.getItem(position);
        if (adapter instanceof SelectionActionAdapter) {
            // In select mode, tapping the entry whose user name is "未参与" while it is unchecked
            // clears every check and then checks that entry alone. Tapping it while checked simply
            // unchecks it.
            if (TextUtils.equals(item.getUserName(), "未参与")) {
                if (!item.isSelect()) {
                    List<TeamListResp.TeamListBean> beanList = adapter.getData();
                    for (int i = 0; i < beanList.size(); i++) {
                        beanList.get(i).setSelect(false);
                    }
                    item.setSelect(!item.isSelect());
                    adapter.notifyDataSetChanged();
                } else {
                    item.setSelect(!item.isSelect());
                    adapter.notifyItemChanged(position);
                }
            } else {
                //如果点击的不是未参与，要将第一个变成未选中状态
                if (!item.isSelect()) {
                    // Tapping any other unchecked entry first unchecks the entry at position 0,
                    // which this code treats as the "未参与" one. item.isSelect() is false in this
                    // branch, so item1 always ends up unchecked before the tapped entry is
                    // toggled.
                    TeamListResp.TeamListBean item1 = (TeamListResp.TeamListBean) adapter.getItem(0);
                    item1.setSelect(item.isSelect());
                    adapter.notifyDataSetChanged();
                }
                item.setSelect(!item.isSelect());
                adapter.notifyItemChanged(position);
            }

        } else if (adapter instanceof MultipleSelectionAdapter) {
            // With serviceClassify 13 the list acts as single choice. The loop unchecks the first
            // other checked entry it finds and stops, which suffices while at most one entry is
            // checked at a time.
            if (serviceClassify == 13) {
                List<TeamListResp.TeamListBean> data = adapter.getData();
                if (!Utils.isListEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        //取消其他已经选定的item
                        if (i != position) {
                            if (data.get(i).isSelect()) {
                                data.get(i).setSelect(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }

            }
            // In every people-mode case the tapped entry is then toggled, so tapping a checked
            // entry unchecks it.
            item.setSelect(!item.isSelect());
            adapter.notifyItemChanged(position);

        }
    }

    /**
     * Adapter for select mode: each row shows the entry's user name and a check box mirroring its
     * select flag.
     */
    public static class SelectionActionAdapter extends BaseQuickAdapter<TeamListResp.TeamListBean, BaseViewHolder> {

        public SelectionActionAdapter(@Nullable List<TeamListResp.TeamListBean> data) {
            super(R.layout.maintain_four_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamListResp.TeamListBean item) {
            if (item == null) return;
            helper.setText(R.id.postNameTv, item.getUserName());
            CheckBox checkBox = helper.getView(R.id.typeCkb);
            checkBox.setChecked(item.isSelect());
            // The check box cannot be clicked itself. The flag changes only in onItemClick, and
            // the box is redrawn from that flag.
            checkBox.setClickable(false);
        }
    }

    /**
     * Adapter for people mode; it keeps serviceClassify to choose what the position column shows.
     */
    public static class MultipleSelectionAdapter extends BaseQuickAdapter<TeamListResp.TeamListBean, BaseViewHolder> {
        int serviceClassify;

        public MultipleSelectionAdapter(@Nullable List<TeamListResp.TeamListBean> data, int serviceClassify) {
            super(R.layout.multiple_select_item, data);
            this.serviceClassify = serviceClassify;
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamListResp.TeamListBean item) {
            if (item == null) return;
            // Value 12 shows the area name, 13 the area role name, and any other value leaves the
            // position column empty.
            if (serviceClassify == 12) {
                helper.setText(R.id.tv_position, item.getAreaName());
            } else if (serviceClassify == 13) {
                helper.setText(R.id.tv_position, item.getArea_RoleName());
            } else {
                helper.setText(R.id.tv_position, "");
            }
            helper.setText(R.id.tv_username, item.getUserName());
            CheckBox checkBox = helper.getView(R.id.typeCkb);
            checkBox.setChecked(item.isSelect());
            checkBox.setClickable(false);
        }
    }

}
