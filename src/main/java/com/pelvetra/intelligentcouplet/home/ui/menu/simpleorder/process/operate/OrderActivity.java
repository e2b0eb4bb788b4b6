/*
 * Collects a handler and a processing note for a work order and sends them as a dispatch request,
 * closing with RESULT_OK once the server accepts it. navTo packs the ids into an Intent; initViews
 * reads them back, builds the presenter and the team-select popup, and, unless the type is
 * "checkAccept", requests the team list. Replies arrive asynchronously through onEventBusCome by
 * event code: ORDER_TEAM sets a default handler or opens the popup, GET_APPOINTUSER stores people
 * picked on the selection screen, and ORDER_DISPATCH ends the screen. The firstLoad flag separates
 * the automatic team-list load from one the user triggers.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderPresenter;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.selectpeople.MultipleSelectionActivity;
import com.pelvetra.intelligentcouplet.home.widget.popup.TeamSelectPopup;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderDispatchReq;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 派单
 */
public class OrderActivity extends BaseAttachmentActivity {

    /**
     * Anchor for the team popup; tapping it opens the multi-selection screen in "checkAccept"
     * mode, or reloads the team list otherwise.
     */
    @BindView(R.id.chooseRl)
    RelativeLayout chooseRl;

    @BindView(R.id.personTv)
    TextView personTv;
    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commitBtn)
    TextView commitBtn;
    @BindView(R.id.starTitleLayout)
    StarTitleLayout titleLayout;

    private OrderPresenter presenter;
    private int skillId;

    /**
     * Set from the presenter's default member or from a popup choice; when non-null it wins over
     * teamMembers on commit.
     */
    private OrderBeanResp.TeamListBean selectedMember;//选中的人

    TeamSelectPopup adapter;
    private List<OrderBeanResp.TeamListBean> teamList;//团队列表
    /**
     * Filled only by a GET_APPOINTUSER event; its first entry is the fallback handler when
     * selectedMember is null.
     */
    List<TeamListResp.TeamListBean> teamMembers;//班组人员列表
    /**
     * Each is -1 when the Intent lacks the extra.
     */
    private int workId, serviceClassify, actionId;
    /**
     * "checkAccept" hides the star and the attachment list, skips the team-list fetch, picks
     * handlers on MultipleSelectionActivity and makes the note optional.
     */
    private String type;//checkAccept

    private int postTypeId;

    /**
     * serviceClassify is parsed with Integer.valueOf, so a non-numeric string throws
     * NumberFormatException here; an empty one is left out and the receiver reads -1. The key
     * "posttypeId" must match the one read in setImmersiveFlags.
     */
    public static void navTo(Context context, ActivityHelper activityHelper, ActivityHelper.ResultListener resultListener, int workId, int skillId, String type, String serviceClassify, int actionId, int postTypeId) {
        Intent starter = new Intent(context, OrderActivity.class);
        starter.putExtra("workId", workId);
        starter.putExtra("skillId", skillId);
        starter.putExtra("TYPE", type);
        if (!TextUtils.isEmpty(serviceClassify)) {
            starter.putExtra("serviceClassify", Integer.valueOf(serviceClassify));
        }
        starter.putExtra("actionId", actionId);
        starter.putExtra("posttypeId", postTypeId);
        activityHelper.startForResult(starter, resultListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_single;
    }

    @Override
    protected void initViews() {
        initTitle();
        setImmersiveFlags();
    }

    /**
     * Reads the launch extras and wires the presenter and popup; the presenter must exist before
     * getTeamList is called at the end.
     */
    private void setImmersiveFlags() {
        if (getIntent() != null) {
            skillId = getIntent().getIntExtra("skillId", -1);
            workId = getIntent().getIntExtra("workId", -1);
            type = getIntent().getStringExtra("TYPE");
            serviceClassify = getIntent().getIntExtra("serviceClassify", -1);
            actionId = getIntent().getIntExtra("actionId", -1);
            postTypeId = getIntent().getIntExtra("posttypeId", -1);
        }

        presenter = new OrderPresenter(this);
        setupRecycler(recyclerView);

        adapter = new TeamSelectPopup(this);
        // A popup choice overwrites any earlier selection and the shown name.
        adapter.setOnItemClickListener(new TeamSelectPopup.TeamSelectListener() {
            @Override
            public void onItemSelected(OrderBeanResp.TeamListBean caseParticipants) {
                if (caseParticipants != null) {
                    selectedMember = caseParticipants;//选中的人
                    personTv.setText(caseParticipants.getUserName());
                }
            }
        });

        if (TextUtils.equals(type, "checkAccept")) {
            titleLayout.setStarVisible(false);
            recyclerView.setVisibility(View.GONE);
        } else {
            // This reply normally arrives while firstLoad is still true, so it picks a default
            // member instead of opening the popup.
            presenter.getTeamList(skillId);
        }
    }

    private void initTitle() {
        setGeneralTitle("派单操作");
    }


    @OnClick({R.id.commitBtn, R.id.chooseRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseRl:
                if (TextUtils.equals(type, "checkAccept")) {
                    HashMap map = new HashMap<>();
                    map.put("ACTION_TYPE", 1);
                    map.put("title", "处理人员");
                    map.put("postTypeId", postTypeId);
                    map.put("serviceClassify", serviceClassify);
                    // Passes the current teamMembers, which is null until a GET_APPOINTUSER event
                    // has arrived.
                    map.put("teamlistBeanData", teamMembers);
                    map.put("actionId", actionId);
                    ActivityNavigator.start(context, MultipleSelectionActivity.class, map);
                } else {
                    // By now firstLoad is false, so the ORDER_TEAM reply opens the popup under
                    // chooseRl instead of choosing a default.
                    showLoadProgress();
                    presenter.getTeamList(skillId);
                }
                break;
            case R.id.commitBtn:
                String suggestion = suggestionsEt.getText().toString().trim();

                // The note is required only outside "checkAccept"; there an empty trimmed note is
                // sent as "".
                if (!TextUtils.equals(type, "checkAccept")) {
                    if (TextUtils.isEmpty(suggestion)) {
                        showShortToast("处理意见不能为空");
                        return;
                    }
                }
                //派单数据封装
                OrderDispatchReq mReq = new OrderDispatchReq();
                // Handler precedence: selectedMember, else the first of teamMembers, else a toast
                // and nothing is sent. Example: in "checkAccept" with teamMembers [A, B] and no
                // popup choice, A becomes the handler.
                if (selectedMember != null) {//派单
                    mReq.setCurrentHandlerTel(selectedMember.getTelephone());
                    mReq.setCurrentHandlerId(selectedMember.getUserId());
                    mReq.setCurrentHandlerName(selectedMember.getUserName());
                } else {//提交
                    if (DensityUtil.isEmpty(teamMembers)) {
                        showShortToast("请选择工单跟进人");
                        return;
                    }
                    TeamListResp.TeamListBean teamListBean = teamMembers.get(0);

                    mReq.setCurrentHandlerTel(teamListBean.getTelephone());
                    mReq.setCurrentHandlerId(teamListBean.getUserId());
                    mReq.setCurrentHandlerName(teamListBean.getUserName());
                }

                // With workId missing (-1) nothing is sent and no progress or toast is shown.
                // attachmentList comes from BaseAttachmentActivity.
                if (workId > 0) {
                    showCommitProgress();
                    mReq.setDescription(suggestion);
                    presenter.dispatchOrder(workId, mReq, attachmentList);//提交派单
                }
                break;
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * True only until the first event of any kind, including a null one, is handled.
     */
    private boolean firstLoad = true;//是否第一次进入页面

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Runs for every event code, so any event hides a pending progress dialog.
        closeProgress();
        if (event == null) {
            firstLoad = false;
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.ORDER_TEAM:
                try {
                    @SuppressWarnings("unchecked")
                    HttpResult<OrderBeanResp> mHttpRespData = (HttpResult<OrderBeanResp>) event.getData();
                    // The first load fails silently; only later loads toast errors.
                    if (firstLoad) {
                        if (null != mHttpRespData && mHttpRespData.isSuccess()) {
                            teamList = mHttpRespData.data.getTeamList();

                            if (null != teamList && teamList.size() > 0) {
                                // The label is left unchanged when the presenter returns no
                                // default.
                                selectedMember = presenter.getDefaultMember(teamList);
                                if (selectedMember != null) {
                                    personTv.setText(selectedMember.getUserName());
                                }
                            }
                        }
                    } else {
                        if (null != mHttpRespData) {
                            if (mHttpRespData.isSuccess()) {
                                teamList = mHttpRespData.data.getTeamList();
                                if (null != teamList && teamList.size() > 0) {
                                    adapter.show(chooseRl, teamList);
                                } else {
                                    showShortToast("没有可指定人员");
                                }
                            } else {
                                showShortToast(mHttpRespData.msg);
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showShortToast(getResources().getString(R.string.operation_exception));
                    LogUtil.e("Exception" + e.getLocalizedMessage());
                }
                break;
            case MsgConstant.GET_APPOINTUSER:
                // Updates the label to the first person but leaves selectedMember alone, so an
                // earlier popup choice still wins on commit.
                teamMembers = (List<TeamListResp.TeamListBean>) event.getData();
                //默认初始化责任人
                if (!DensityUtil.isEmpty(teamMembers)) {
                    TeamListResp.TeamListBean teamListBean = teamMembers.get(0);
                    teamListBean.getUserId();
                    personTv.setText(teamListBean.getUserName());
                }
                break;
            case MsgConstant.ORDER_DISPATCH:
                try {
                    Object object = event.getData();
                    if (null != object) {
                        @SuppressWarnings("unchecked")
                        HttpResult<Object> resultData = (HttpResult<Object>) event.getData();
                        if (null != resultData && resultData.isSuccess()) {
                            showShortToast("派单成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Maps the failure status to a message through ErrorMessageUtil.
                            showShortToast(ErrorMessageUtil.getMessage(resultData.status));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Cleared after every event, so later ORDER_TEAM replies always open the popup.
        firstLoad = false;
    }

}
