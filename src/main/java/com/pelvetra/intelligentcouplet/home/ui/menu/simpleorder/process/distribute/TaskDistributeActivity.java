/*
 * Builds a task dispatch for one work order from a follow-up person, one or more distribution
 * lines, an optional message and attachments, submitted through OrderPresenter. Answers arrive as
 * EventMessage objects on the main thread. The first ORDER_TEAM answer presets a default person,
 * while later ones open TeamSelectPopup. A successful AUDITTASK_DISPATCH answer returns RESULT_OK
 * and closes the screen. Lines are picked in DistributeLineActivity and come back through
 * onActivityResult.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.distribute;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderPresenter;
import com.pelvetra.intelligentcouplet.home.widget.popup.TeamSelectPopup;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 任务派发
 */
public class TaskDistributeActivity extends BaseAttachmentActivity {

    @BindView(R.id.toolbar_title)
    TextView        toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.chooseRl)
    RelativeLayout  chooseRl;  //指定跟进人
    @BindView(R.id.personTv)
    TextView        personTv;
    @BindView(R.id.suggestionsEt)
    EditText        suggestionsEt;  // 留言板
    @BindView(R.id.recyclerView)
    RecyclerView    recyclerView; //附件
    @BindView(R.id.commitBtn)
    Button          commitBtn;
    @BindView(R.id.tv_task_distribute)
    TextView        taskDistribute;
    /**
     * Both ids come from the launching intent and are -1 when absent.
     */
    private int skillId;
    private int workId;

    TeamSelectPopup                            teamPopup;
    private List<OrderBeanResp.TeamListBean>   teamList;
    private OrderBeanResp.TeamListBean         selectedPerson;
    private OrderPresenter                     presenter;
    /**
     * Replaced wholesale by each result from DistributeLineActivity; commit requires it to be
     * non-empty.
     */
    private List<AuditTaskList.ClassifyListBean> selectedClassifies; //分发线条类型

    /**
     * True until the first EventMessage of any kind is handled. It decides whether a team-list
     * answer presets a person or opens the popup.
     */
    private boolean firstLoad = true;
    /**
     * Rebuilt from selectedClassifies on every commit tap, so ids never accumulate across taps.
     */
    private List<Integer> taskClassifyIds = new ArrayList<>(); //提交选择的线条


    /**
     * Extras are keyed "workId" and "skillId", matching what setImmersiveFlags reads. The result
     * goes to resultListener through activityHelper.
     */
    public static void navTo(Context context, ActivityHelper activityHelper,
                             ActivityHelper.ResultListener resultListener, int workId, int skillId) {
        Intent intent = new Intent(context, TaskDistributeActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("skillId", skillId);
        activityHelper.startForResult(intent, resultListener);
    }

    @Override
    protected void initViews() {
        initToolbar();
        setImmersiveFlags();

    }

    /**
     * Besides reading the extras, this creates the presenter, the attachment list and the team
     * popup. It then starts the first team-list load for skillId, whose answer is handled in
     * first-load mode with no progress shown.
     */
    private void setImmersiveFlags() {
        if (getIntent() != null) {
            skillId = getIntent().getIntExtra("skillId", -1);
            workId = getIntent().getIntExtra("workId", -1);
        }

        presenter = new OrderPresenter(this);
        setupRecycler(recyclerView);

        teamPopup = new TeamSelectPopup(this);
        // A null pick from the popup leaves the current person unchanged.
        teamPopup.setOnItemClickListener(new TeamSelectPopup.TeamSelectListener() {
            @Override
            public void onTeamSelected(OrderBeanResp.TeamListBean item) {
                if (item != null) {
                    selectedPerson = item;
                    personTv.setText(item.getUserName());
                }
            }
        });

        presenter.loadTeamList(skillId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_distribute;
    }

    private void initToolbar() {
        setupToolbar(toolbar, toolbarTitle, "任务派发");
    }

    /**
     * Progress is closed before any handling, for every event, so both the team reload progress
     * and the commit progress end here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            switch (event.getType()) {
                case MsgConstant.ORDER_TEAM:
                    try {
                        HttpResult<OrderBeanResp> httpResult = (HttpResult<OrderBeanResp>) event
                                .getData();
                        // In first-load mode failures are silent. A success with members sets the
                        // one returned by presenter.findDefaultMember as the default person.
                        if (firstLoad) {
                            if (httpResult != null && httpResult.isSuccess()) {
                                teamList = httpResult.data.getTeamList();
                                if (teamList != null && teamList.size() > 0) {
                                    selectedPerson = presenter.findDefaultMember(teamList);
                                    if (selectedPerson != null) {
                                        personTv.setText(selectedPerson.getUserName());
                                    }
                                }
                            }

                        } else {
                            // Later answers follow a chooseRl tap. They open the popup anchored to
                            // chooseRl, or show a toast when the request failed or the list is
                            // empty.
                            if (httpResult == null) {
                                showToast(this.getString(R.string.load_data_failed));
                            } else if (httpResult.isSuccess()) {
                                teamList = httpResult.data.getTeamList();
                                if (teamList != null && teamList.size() > 0) {
                                    teamPopup.showTeamList(chooseRl, teamList);
                                } else {
                                    showShortToast("没有可指定人员");
                                }
                            } else {
                                showShortToast(httpResult.msg);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast(
                                getResources().getString(R.string.operation_exception));
                        LogUtil.e("Exception" + e.getLocalizedMessage());
                    }
                    break;
                case MsgConstant.AUDITTASK_DISPATCH:
                    try {
                        HttpResult<OrderBeanResp> httpResult = (HttpResult<OrderBeanResp>) event
                                .getData();

                        if (httpResult == null) {
                            showToast(this.getString(R.string.operation_failure));
                        } else if (httpResult.isSuccess()) {
                            // Success reports RESULT_OK to the starter and closes. On failure the
                            // screen stays open for another try.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(httpResult.msg);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }

        // Runs even for a null or unrelated event, so whichever event arrives first ends
        // first-load mode.
        firstLoad = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the value DistributeLineActivity.navTo passes. A cancelled picker or
        // null data leaves the previous selection and label as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                selectedClassifies = data.getParcelableArrayListExtra("selectData");
                String des = presenter.joinClassifyNames(selectedClassifies); // 分发线条
                if (!TextUtils.isEmpty(des)) {
                    taskDistribute.setText(des);
                } else {
                    // An empty join, such as from an empty selection, clears the label.
                    taskDistribute.setText("");
                }
            }
        }
    }

    @OnClick({R.id.chooseRl, R.id.commitBtn, R.id.chooseR2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseR2:
                // workId travels under the picker's "orderId" key.
                DistributeLineActivity.navTo(this, workId);
                break;
            case R.id.chooseRl:
                // firstLoad is already false by now, so this answer opens the popup.
                showLoadProgress();
                presenter.loadTeamList(skillId);
                break;
            case R.id.commitBtn:

                String desStr = suggestionsEt.getText().toString().trim();

                // Checks run person first, then lines; the first one missing shows its toast and
                // stops the submit.
                if (selectedPerson == null) {
                    showShortToast("请选择工单跟进人");
                    return;
                }
                if (selectedClassifies == null || selectedClassifies.size() <= 0) {
                    showShortToast("请选择分发线条");
                    return;
                }
                taskClassifyIds.clear();
                // Example: selected beans with taskClassify 3 and 7 give taskClassifyIds [3, 7].
                for (int i = 0; i < selectedClassifies.size(); i++) {
                    taskClassifyIds.add(selectedClassifies.get(i).getTaskClassify());
                }

                // With workId 0 or the default -1, nothing is sent and no message is shown.
                if (workId > 0) {
                    showCommitProgress();
                    presenter.dispatchTask(desStr, workId, taskClassifyIds, selectedPerson.getUserId(), attachmentList);
                }

                break;
        }
    }

}
