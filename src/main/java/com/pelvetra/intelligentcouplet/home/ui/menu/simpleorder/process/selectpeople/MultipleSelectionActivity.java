/*
 * Shows a checkable list of team members and hands the checked entries back through the event bus.
 * The launching intent picks one of two modes. ACTION_SELECTPEOPLE asks the presenter for the list
 * and fills the rows when a GET_TEAMLIST event arrives. ACTION_SELECT fills the rows at once from
 * the presenter's action list. In both modes, entries passed in under TEAMLISTBEANDATA are merged
 * in without duplicates; row taps toggle each item's select flag, and the complete button posts
 * the chosen entries under a mode-specific code and closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.selectpeople;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.team.SelectPeoplePresenter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultipleSelectionActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Values for the ACTION_TYPE extra; they choose the adapter, where the rows come from and
     * which event code is posted on completion.
     */
    public static final int ACTION_SELECTPEOPLE = 1;
    public static final int ACTION_SELECT = 2;//仅勾选
    public static final String ACTION_TYPE = "ACTION_TYPE";

    /**
     * Intent extra keys read in setImmersiveFlags; POSTTYPEID, SERVICECLASSIFY and ACTIONID go
     * into the team list request, and TEAMLISTBEANDATA carries a serializable list of entries
     * chosen earlier.
     */
    public static final String POSTTYPEID = "postTypeId";
    public static final String SERVICECLASSIFY = "serviceClassify";
    public static final String ACTIONID = "actionId";
    public static final String TITLE = "title";
    public static final String TEAMLISTBEANDATA = "teamlistBeanData";


    private SelectPeoplePresenter presenter;
    private BaseQuickAdapter adapter;
    private int actionType;
    private int postTypeId;
    /**
     * Also chooses the position text in MultipleSelectionAdapter, and when it is 13 makes taps
     * single-choice.
     */
    private int serviceClassify;
    private static String title = "指定人员";
    private int actionId = 1;
    /**
     * Entries chosen earlier, merged into whatever list is shown; when it has no entries, lists
     * are shown as loaded.
     */
    List<TeamListResp.TeamListBean> selectedList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_selection;
    }

    @Override
    protected void initViews() {
        // Order matters: setImmersiveFlags reads the extras and creates the adapter that
        // initLayout then fills.
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        presenter = new SelectPeoplePresenter(this);
        if (actionType == ACTION_SELECTPEOPLE) {
            showLoadProgress();
            // The reply comes later as a GET_TEAMLIST event, and onEventBusCome closes this
            // progress.
            presenter.loadTeamList(postTypeId, serviceClassify, actionId);//获取后台人员列表
        } else if (actionType == ACTION_SELECT) {
            // LinkedHashSet keeps first-seen order and drops entries equal under TeamListBean's
            // equality, keeping the copy added first; data [A, B] with selected [B, C] gives [A,
            // B, C], with B taken from data.
            LinkedHashSet<TeamListResp.TeamListBean> set = new LinkedHashSet<>();
            List<TeamListResp.TeamListBean> data = presenter.getActionList();
            if (!DensityUtil.isEmpty(selectedList)) {
                set.addAll(data);
                set.addAll(selectedList);
                data = new ArrayList<>(set);
            }
            adapter.setNewData(data);
        }
    }

    private void setImmersiveFlags() {

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0 for the type and ids, 1 for actionId and the default
            // title.
            actionType = intent.getIntExtra(ACTION_TYPE, 0);
            postTypeId = intent.getIntExtra(POSTTYPEID, 0);
            serviceClassify = intent.getIntExtra(SERVICECLASSIFY, 0);
            String extraTitle = intent.getStringExtra(TITLE);
            title = extraTitle != null ? extraTitle : "指定人员";
            actionId = intent.getIntExtra(ACTIONID, 1);
            // The cast is unchecked, so the sender must put a serializable List of TeamListBean
            // under this key.
            selectedList = (List<TeamListResp.TeamListBean>) intent.getSerializableExtra(TEAMLISTBEANDATA);

        }

        setupToolbar(toolbar, toolbarTitle, title);

        if (actionType == ACTION_SELECTPEOPLE) {
            // Both adapters start with no data; rows arrive later through setNewData.
            adapter = new MultipleSelectionAdapter(null, serviceClassify);
        } else if (actionType == ACTION_SELECT) {
            adapter = new SelectionActionAdapter(null);
        }
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, 2,
                getResources().getColor(R.color.divide_gray_color)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }


    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        if (msg == null)
            return;

        if (msg.getCode() == MsgConstant.GET_TEAMLIST) {
            // Closed before any branch, so a null or failed result still clears the progress shown
            // in initLayout.
            closeProgress();
            HttpResult<TeamListResp> result = (HttpResult<TeamListResp>) msg.getData();
            if (result == null) {
                showToast(getString(R.string.no_load_data));
                return;
            }

            if (result.isSuccess()) {
                TeamListResp datas = result.data;
                List<TeamListResp.TeamListBean> data = datas.getTeamList();
                // Same merge as in initLayout, applied to the server list, so server entries come
                // first and keep their own select flags.
                if (!DensityUtil.isEmpty(selectedList)) {
                    LinkedHashSet<TeamListResp.TeamListBean> set = new LinkedHashSet<>();

                    set.addAll(data);
                    set.addAll(selectedList);

                    data = new ArrayList<>(set);
                }
                adapter.setNewData(data);
            } else {
                // On failure the server's message is shown and the current rows stay as they were.
                showToast(result.msg);
            }

        }
    }

    @OnClick({R.id.bt_complete})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.bt_complete) {
            List<TeamListResp.TeamListBean> mData = adapter.getData();
            // The presenter picks the chosen entries out of the adapter's current rows.
            List<TeamListResp.TeamListBean> teamListBeans = presenter.getSelectedList(mData);

            // With nothing chosen the screen stays open and shows a hint.
            if (teamListBeans.size() == 0) {
                showToast("未勾选");
                return;
            }
            // Results go back over the event bus instead of setResult; subscribers tell the two
            // modes apart by message code.
            if (actionType == ACTION_SELECTPEOPLE) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.GET_APPOINTUSER, teamListBeans));
            } else {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.HANDLE_ACTION, teamListBeans));
            }
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field; one listener serves both adapter types, so
        // behaviour is split by instanceof.
        TeamListResp.TeamListBean itemData = (TeamListResp.TeamListBean) adapter.getItem(position);
        if (adapter instanceof SelectionActionAdapter) {
            // The row with this literal user name is treated as row 0 and is exclusive with every
            // other row.
            if (TextUtils.equals(itemData.getUserName(), "未参与")) { //第一条数据 未参与

                // Selecting it clears all rows first, so a list with two other rows checked ends
                // with only this row checked; a full refresh is used because many rows can change.
                if (!itemData.isSelect()) {
                    //未被勾选时勾选第一条将其他的设为未勾选
                    List<TeamListResp.TeamListBean> mDatas = adapter.getData();
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setSelect(false);
                    }
                    itemData.setSelect(!itemData.isSelect());
                    adapter.notifyDataSetChanged();
                } else {
                    itemData.setSelect(!itemData.isSelect());
                    adapter.notifyItemChanged(position);
                }
            } else {
                // Checking another row clears row 0: itemData.isSelect() is false here, so row 0
                // gets false. Unchecking a row leaves row 0 alone.
                if (!itemData.isSelect()) {
                    //反勾选第一条
                    TeamListResp.TeamListBean itemData1 = ((TeamListResp.TeamListBean) adapter.getItem(0));
                    itemData1.setSelect(itemData.isSelect());
                    adapter.notifyDataSetChanged();
                }
                itemData.setSelect(!itemData.isSelect());
                adapter.notifyItemChanged(position);
            }
        } else if (adapter instanceof MultipleSelectionAdapter) {
            //勾选单选效果
            if (serviceClassify == 13) {
                // Only one row may be checked here: the loop clears the first other checked row
                // and stops, since at most one can be set. Tapping the checked row skips itself in
                // the loop and is just toggled off below.
                List<TeamListResp.TeamListBean> mDatas = adapter.getData();
                if (!DensityUtil.isEmpty(mDatas)) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i != position) {
                            if (mDatas.get(i).isSelect()) {//判读是否有已经勾选的，有则替换
                                mDatas.get(i).setSelect(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }

                    }
                }
            }

            itemData.setSelect(!itemData.isSelect());
            adapter.notifyItemChanged(position);
        }

    }

    /**
     * Rows for ACTION_SELECT mode, each with a user name and a checkbox.
     */
    public static class SelectionActionAdapter extends BaseQuickAdapter<TeamListResp.TeamListBean, BaseViewHolder> {

        public SelectionActionAdapter(List<TeamListResp.TeamListBean> data) {
            super(R.layout.maintain_four_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamListResp.TeamListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, TeamListResp.TeamListBean item) {
            if (item == null)
                return;
            helper.setText(R.id.postNameTv, item.getUserName());
            CheckBox typeCkb = helper.getView(R.id.typeCkb);
            typeCkb.setChecked(item.isSelect());
            // The checkbox can't be clicked, so taps reach the row's item click, and the box only
            // mirrors item.isSelect().
            typeCkb.setClickable(false);
        }
    }

    /**
     * Rows for ACTION_SELECTPEOPLE mode, each with a position text, a user name and a checkbox.
     */
    public static class MultipleSelectionAdapter extends BaseQuickAdapter<TeamListResp.TeamListBean, BaseViewHolder> {
        int selectionType;//根据不同的type设置数据

        public MultipleSelectionAdapter(List<TeamListResp.TeamListBean> data, int selectionType) {
            super(R.layout.multiple_select_item, data);
            this.selectionType = selectionType;
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamListResp.TeamListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, TeamListResp.TeamListBean item) {
            if (item == null)
                return;
            // Position text follows selectionType: area name for 12, area role name for 13, blank
            // otherwise; blanking matters because row views are reused.
            if (selectionType == 12) {
                helper.setText(R.id.tv_position, item.getAreaName());
            } else if (selectionType == 13) {
                helper.setText(R.id.tv_position, item.getArea_RoleName());
            } else {
                helper.setText(R.id.tv_position, "");
            }
            helper.setText(R.id.tv_username, item.getUserName());
            CheckBox typeCkb = helper.getView(R.id.typeCkb);
            typeCkb.setChecked(item.isSelect());
            typeCkb.setClickable(false);
        }
    }
}
