/*
 * Shows a 前介 work-order form that either creates an order or displays an existing one. The mode
 * comes from the intent's action_type: 1 keeps the form editable, and 2 hides the editors and asks
 * the presenter for the details. The project comes back through onActivityResult. The work type,
 * handlers, handle situation, detail result and submit result all arrive as EventBus messages in
 * onEventBusCome. The chosen work-type id decides whether a situation list, a date, or neither is
 * shown and required, and picking a type clears the earlier handler choices. Submitting runs
 * checks, asks for confirmation, hands the data to the presenter, and closes the screen on
 * success.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.qjworkorder.QJWorkOrderPresenter;
import com.pelvetra.intelligentcouplet.home.logic.dialog.SelectionDialog;
import com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.ordertype.ProjectActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.selectpeople.MultipleSelectionActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.main.data.bean.QJWorkOrderDetailResp;
import com.pelvetra.intelligentcouplet.main.data.bean.QJWorkOrderReq;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DialogUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 前介工单
 */

public class QJWorkOrderActivity extends BaseAttachmentActivity {

    /**
     * Intent key for the id of the order to display in view mode. A missing extra becomes 0.
     */
    public static final String WORKORDERID = "workOrderId";
    public static final String ACTION_TYPE = "action_type";

    public static final int LOOK_TYPE = 2; //查看
    public static final int ADD_TYPE = 1; //新增

    /**
     * Created in setImmersiveFlags before initView runs, because view mode calls
     * loadWorkOrderDetail during initView.
     */
    private QJWorkOrderPresenter presenter;

    @BindView(R.id.project_item)
    View projectItem;

    @BindView(R.id.describeEt)
    VoiceEditLayout describeEt;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.tv_handle_people)
    TextView handlePeople;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.tv_workorder_type)
    TextView tv_workorder_type;
    @BindView(R.id.tv_describe)
    TextView tv_describe;//只用于详情显示
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.starTitleLayout)
    StarTitleLayout starTitleLayout;
    @BindView(R.id.tv_handletitle)
    StarTitleLayout tvHandletitle;
    @BindView(R.id.bt_submission)
    Button btSubmission;
    @BindView(R.id.layout_handle_people)
    LinearLayout layoutHandlePeople;
    @BindView(R.id.llayout)
    LinearLayout llayout;
    @BindView(R.id.image_handle)
    ImageView image_handle;
    @BindView(R.id.image_handle_people)
    ImageView image_handle_people;
    @BindView(R.id.image_workorder_type)
    ImageView image_workorder_type;

    /**
     * Set only from a successful picker result. While it is null, submitting and choosing handlers
     * both stop with a toast.
     */
    private GetUserProjectResp.Project project;
    /**
     * Handle-situation choices. They are also handed back to the selection screen so earlier picks
     * stay visible, and they are cleared whenever the work type changes.
     */
    private List<TeamListResp.TeamListBean> selectedTeams;
    /**
     * The raw people list from the handler picker, handed back to that picker as teamlistBeanData
     * on the next open.
     */
    private List<TeamListResp.TeamListBean> handlePeopleList;
    /**
     * The submitted form of the handlers: one entry per picked person, holding the name and the
     * userId parsed as an Integer.
     */
    private List<QJWorkOrderReq.HandlerList> handlerList;
    /**
     * Stays 0 until a type is chosen, and 0 blocks submission. A type event with a null id sets
     * -1. The ids 248 to 254 select the type-specific rules.
     */
    private int workTypeId;
    private int workOrderId;
    private int actionType; // 1新增 2查看
    /**
     * The pid of the chosen type. "246" maps to serviceClassify 12, and any other value, including
     * null, maps to 13.
     */
    private String parentTypeId;
    private final int projectRequestCode = 1;

    @Override
    protected void initViews() {
        // The presenter must exist before initView, since view mode uses it at once.
        setImmersiveFlags();
        initView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qjwork_order;
    }

    private void setImmersiveFlags() {
        presenter = new QJWorkOrderPresenter(this);
    }

    private void initView() {
        Intent intent = getIntent();
        // Without an intent, actionType stays 0 and matches neither case, so the default layout
        // shows and onViewClicked ignores every click.
        if (intent != null) {
            actionType = intent.getIntExtra(ACTION_TYPE, 0);
            workOrderId = intent.getIntExtra(WORKORDERID, 0);
        }
        switch (actionType) {
            case ADD_TYPE:
                break;
            // View mode turns the screen read-only: it shows the static description and handler
            // rows, hides the editor, the submit button and the arrow icons, and starts loading.
            // The spinner closes when QJWORKORDERDETAIL arrives.
            case LOOK_TYPE:
                tvHandletitle.setText("处理时间");
                tvHandle.setText("");
                selectedTeams = null;
                tvHandle.setHint("请选择日期");
                tv_describe.setVisibility(View.VISIBLE);
                llayout.setVisibility(View.VISIBLE);
                layoutHandlePeople.setVisibility(View.VISIBLE);
                describeEt.setVisibility(View.GONE);
                btSubmission.setVisibility(View.GONE);
                image_handle.setVisibility(View.GONE);
                image_handle_people.setVisibility(View.GONE);
                image_workorder_type.setVisibility(View.GONE);
                showLoadProgress();
                presenter.loadWorkOrderDetail(workOrderId);
                break;
        }

        setGeneralTitle("前介下单");
        projectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is matched by projectRequestCode in onActivityResult.
                ActivityNavigator.startActivityForResult(QJWorkOrderActivity.this, ProjectPickActivity.class, projectRequestCode);
            }
        });
        // Attachment settings inherited from BaseAttachmentActivity, set before setupRecycler
        // binds the attachment list to recycleview.
        isVideo = false;
        maxCount = 10;
        // Spacing of 20 above and below each attachment item, passed through the map keys that
        // SpaceItemDecoration reads.
        HashMap<String, Integer> integerHashMap = new HashMap<>();
        integerHashMap.put("top_decoration", 20);
        integerHashMap.put("bottom_decoration", 20);
        recycleview.addItemDecoration(new SpaceItemDecoration(integerHashMap));
        setupRecycler(recycleview);
    }

    @OnClick({R.id.rl_select_work_order, R.id.rl_select_handle_people, R.id.rl_select_handle, R.id.bt_submission})
    public void onViewClicked(View view) {
        // Only ADD_TYPE is handled, so in view mode every bound click does nothing.
        switch (actionType) {
            case ADD_TYPE:

                switch (view.getId()) {
                    case R.id.bt_submission:
                        // The checks run in this order: project, work type, handlers, then the
                        // type-specific rules. The first failure shows its toast and returns
                        // without submitting.
                        if (project == null) {
                            showToast("请选择项目");
                            return;
                        }
                        String content = describeEt.getContent();
                        String handleText = tvHandle.getText().toString();
                        if (workTypeId == 0) {
                            showToast("请选择工单类型");
                            return;
                        }

                        if (DensityUtil.isEmpty(handlerList)) {
                            showToast("请选择处理人");
                            return;
                        }

                        // For example, type 250 needs a non-empty selectedTeams and a description,
                        // type 249 needs a date in tvHandle and a description, and type 254 only
                        // drops attachments. Any other id gets just the common checks.
                        switch (workTypeId) {
                            case 248:  //需选择处理情况
                            case 250:
                            case 251:
                                if (selectedTeams == null || selectedTeams.size() == 0) {
                                    showToast("请选择处理情况");
                                    return;
                                }
                                if (TextUtils.isEmpty(content)) {
                                    showToast("请输入具体描述");
                                    return;
                                }
                                break;
                            case 252:  //需选择处理时间
                            case 249:
                            case 253:
                                if (TextUtils.isEmpty(handleText)) {
                                    showToast("请选择日期");
                                    return;
                                }
                                if (TextUtils.isEmpty(content)) {
                                    showToast("请输入具体描述");
                                    return;
                                }
                                break;
                            case 254: //不提交附件
                                // Type 254 submits without attachments, which matches
                                // updateFieldsByType hiding the handle row for this type.
                                if (!DensityUtil.isEmpty(attachmentList)) {
                                    attachmentList.clear();
                                }
                                break;
                            default:
                                break;
                        }
                        // content and handleText are read before the dialog opens, and the confirm
                        // callback submits those values. The spinner it shows is closed by the
                        // SAVEQJWORKORDER event. Cancel does nothing.
                        DialogUtils.showConfirmDialog(this, "确认提交吗", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadProgress();
                                presenter.submitWorkOrder(workTypeId, handlerList, content, selectedTeams, handleText, attachmentList);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        break;
                    case R.id.rl_select_handle:
                        // Situation types open the multi-select with ACTION_TYPE 2 and the current
                        // choices, whose result comes back as HANDLE_ACTION. Date types open the
                        // presenter's date dialog, which writes the pick straight into tvHandle.
                        // Any other type, including none, does nothing.
                        switch (workTypeId) {
                            case 248:  //需选择处理情况
                            case 250:
                            case 251:
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("ACTION_TYPE", 2);
                                hashMap.put("title", "处理情况");
                                hashMap.put("teamlistBeanData", selectedTeams);
                                ActivityNavigator.startActivity(context, MultipleSelectionActivity.class, hashMap);
                                break;
                            case 252:  //需选择处理时间
                            case 249:
                            case 253:
                                presenter.createDateDialog(new SelectionDialog.OnItemSelectListener() {
                                    @Override
                                    public void onItemClick(String item) {
                                        tvHandle.setText(item);
                                    }
                                }).show();
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.rl_select_handle_people:
                        // A project must be picked first. The picker gets the work type as
                        // postTypeId, so choosing handlers before a type sends 0.
                        if (project == null) {
                            showToast("请选择项目");
                            return;
                        }
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("ACTION_TYPE", 1);
                        hashMap.put("title", "处理人员");
                        hashMap.put("postTypeId", workTypeId);
                        // Example: parentTypeId "246" gives 12, while "247", null or any other
                        // value gives 13.
                        hashMap.put("serviceClassify", TextUtils.equals(parentTypeId, "246") ? 12 : TextUtils.equals(parentTypeId, "247") ? 13 : 13);
                        hashMap.put("teamlistBeanData", handlePeopleList);
                        ActivityNavigator.startActivity(context, MultipleSelectionActivity.class, hashMap);
                        break;
                    // The chosen type comes back as a CHOOSE_MATTER_TYPE event, not as an activity
                    // result.
                    case R.id.rl_select_work_order:
                        //工单类型
                        HashMap<String, Object> hashMap1 = new HashMap<>();
                        hashMap1.put("workType", 1);
                        ActivityNavigator.startActivity(this, ProjectActivity.class, hashMap1);
                        break;
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data or a result other than RESULT_OK keeps the project that was picked before.
        if (requestCode == projectRequestCode) {
            if (data == null) {
                return;
            }

            if (resultCode == RESULT_OK) {
                project = (GetUserProjectResp.Project) data.getSerializableExtra("project");
                showSelectedProject();
            }
        }
    }

    /**
     * A null project leaves the project name text unchanged.
     */
    private void showSelectedProject() {
        if (project == null) {
            return;
        }
        String projectName = project.getProjectName();
        this.projectName.setText(projectName);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        // super runs first so the base class still handles its own messages.
        super.onEventBusCome(eventMessage);
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case MsgConstant.CHOOSE_MATTER_TYPE: //接收工单类型
                    if (eventMessage.getData() != null) {
                        MatterTypeSegment mat = (MatterTypeSegment) eventMessage.getData();
                        if (mat != null) {
                            // The pid is stored for serviceClassify, the name is shown, and
                            // updateFieldsByType then resets the dependent fields.
                            parentTypeId = mat.getPid();
                            tv_workorder_type.setText(mat.getTypeName() == null ? "" : mat.getTypeName());
                            workTypeId = mat.getId() == null ? -1 : Integer.parseInt(mat.getId());
                            updateFieldsByType(workTypeId);
                        } else {
                            showToast(getResources().getString(R.string.no_load_data));
                        }
                    } else {
                        showToast(getResources().getString(R.string.no_load_data));
                    }
                    break;
                case MsgConstant.GET_APPOINTUSER: //处理人员
                    // An empty or null list leaves the shown names and handlerList as they were.
                    // Otherwise handlerList is rebuilt from scratch with one entry per person.
                    handlePeopleList = (List<TeamListResp.TeamListBean>) eventMessage.getData();
                    if (handlePeopleList != null && handlePeopleList.size() > 0) {
                        String s = presenter.joinNames(handlePeopleList);
                        handlePeople.setText(s);
                        handlerList = new ArrayList<>();
                        for (int i = 0; i < handlePeopleList.size(); i++) {
                            TeamListResp.TeamListBean teamListBean = handlePeopleList.get(i);
                            handlerList.add(new QJWorkOrderReq.HandlerList(teamListBean.getUserName(), Integer.valueOf(teamListBean.getUserId())));
                        }
                    }
                    break;
                case MsgConstant.HANDLE_ACTION: //处理情况
                    selectedTeams = (List<TeamListResp.TeamListBean>) eventMessage.getData();
                    // The names are joined by the presenter for display, and the list itself is
                    // kept for validation and submission.
                    String s = presenter.joinNames(selectedTeams);
                    tvHandle.setText(s);
                    break;
                case MsgConstant.QJWORKORDERDETAIL: //工单详情
                    // The spinner started in view mode closes first, whatever the outcome.
                    closeProgress();
                    HttpResult result = (HttpResult) eventMessage.getData();
                    if (result == null) {
                        showToast(getResources().getString(R.string.no_load_data));
                    } else {
                        if (result.isSuccess()) {
                            // On success the response data is cast to QJWorkOrderDetailResp. On
                            // failure the server message is shown.
                            fillDetail((QJWorkOrderDetailResp) result.data);
                        } else {
                            showToast(result.msg);
                        }
                    }
                    break;
                case MsgConstant.SAVEQJWORKORDER: //提交结果
                    // The spinner shown at confirmation closes here. Only a successful result
                    // closes the screen, so a failed submit keeps the form for another try.
                    closeProgress();
                    HttpResult result1 = (HttpResult) eventMessage.getData();
                    if (result1 == null) {
                        showToast(getResources().getString(R.string.operation_failure));
                    } else {
                        if (result1.isSuccess()) {
                            finish();
                        } else {
                            showToast(result1.msg);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * A null response leaves the read-only screen as initView laid it out.
     */
    private void fillDetail(QJWorkOrderDetailResp data) {
        if(data!= null){
            projectName.setText(data.getProjectName());
            tv_workorder_type.setText(data.getPostTypeName());
            handlePeople.setText(data.getDealScope());
            handlePeople.setText(data.getHandlerName());
            tv_describe.setText(data.getProblem());
            AttachmentBean attachment = data.getAttachment();
            if(attachment != null){
                // An attachment with neither images nor videos hides the list and its title. A
                // null attachment leaves both visible.
                if(DensityUtil.isEmpty(attachment.getImg())&&DensityUtil.isEmpty(attachment.getVideo())){
                    recycleview.setVisibility(View.GONE);
                    starTitleLayout.setVisibility(View.GONE);
                }else{
                    adapter.displayFile( data.getAttachment());
                }
            }
            // A non-empty deal date shows the row as a handle time. Otherwise the row shows the
            // situation details.
            if(!TextUtils.isEmpty(data.getDealDate())){
                tvHandletitle.setText("处理时间");
                tvHandle.setText(data.getDealDate());
                tvHandle.setHint("请选择日期");
            }else {
                tvHandletitle.setText("处理情况");
                tvHandle.setText(data.getDealScopeDetail());
                tvHandle.setHint("请选择处理情况");
            }

        }
    }

    /**
     * Rows for ids other than 248 to 254 keep their current visibility. The handlers are cleared
     * for every type, so they must be picked again after each type change, and the submit check
     * fails until they are.
     */
    private void updateFieldsByType(int workTypeId) {
        switch (workTypeId) {
            case 248:  //需选择处理情况
            case 250:
            case 251:
                tvHandletitle.setText("处理情况");
                tvHandle.setText("");
                selectedTeams = null;
                tvHandle.setHint("请选择处理情况");
                llayout.setVisibility(View.VISIBLE);
                break;
            case 252:  //需选择处理时间
            case 249:
            case 253:
                tvHandletitle.setText("处理时间");
                tvHandle.setText("");
                selectedTeams = null;
                tvHandle.setHint("请选择日期");
                llayout.setVisibility(View.VISIBLE);
                break;
            case 254: //隐藏处理项
                llayout.setVisibility(View.GONE);
                break;
        }
        handlePeople.setText("");
        handlePeopleList = null;
        handlerList = null;
        layoutHandlePeople.setVisibility(View.VISIBLE);
        btSubmission.setVisibility(View.VISIBLE);
    }


    /**
     * Only delegates to the base class.
     */
    @Override
    public void goGIO(String title) {
        super.goGIO(title);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
