/*
 * Screen that either builds and submits a new work order or shows an existing one read-only,
 * chosen by the action_type intent extra. In add mode the user picks a type, handlers, and a
 * handling choice or date through other screens or a date dialog. Their results arrive as EventBus
 * events handled on the main thread in onEventBusCome, which fill the fields that the submit
 * branch validates and passes to QJWorkOrderController.saveQJWorkOrder. In view mode, beforeCheck
 * is called on the controller, and a QJWORKORDERDETAIL event is rendered by displayQJWorkOrder.
 * Attachments use the adapter and attachmentList inherited from BaseAttachmentActivity.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.bean.QJWorkOrderDetailResp;
import com.pelvetra.intelligentcouplet.bean.QJWorkOrderReq;
import com.pelvetra.intelligentcouplet.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.controller.QJWorkOrderController;
import com.pelvetra.intelligentcouplet.controller.VehicleRecordController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.ui.recycleview.RecyclerViewSpacesItemDecoration;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.DialogHelper;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 前介下单页面
 */

public class QJWorkOrderActivity extends BaseAttachmentActivity {

    /**
     * Toolbar title passed to setToolBarTitleAndBack in initView.
     */
    private static final String TITLE = "前介下单";

    /**
     * These fields are filled by the generated ViewBinder and are null before binding and after
     * unbind, so they must keep package visibility and the exact types the binder casts to.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.project_name)
    TextView projectName;
    @Bind(R.id.tv_workorder_type)
    TextView tv_workorder_type;


    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.bt_submission)
    Button btSubmission;
    @Bind(R.id.llayout)
    LinearLayout llayout;
    @Bind(R.id.tv_handle)
    TextView tvHandle;
    @Bind(R.id.tv_handletitle)
    StarTitleLayout tvHandletitle;
    @Bind(R.id.tv_handle_people)
    TextView handlePeople;
    @Bind(R.id.layout_handle_people)
    LinearLayout layoutHandlePeople;
    @Bind(R.id.describeEt)
    VoiceEditLayout describeEt;
    @Bind(R.id.tv_describe)
    TextView tv_describe;//详细描述（只看）
    @Bind(R.id.image_handle)
    ImageView image_handle;
    @Bind(R.id.image_handle_people)
    ImageView image_handle_people;
    @Bind(R.id.image_workorder_type)
    ImageView image_workorder_type;
    @Bind(R.id.starTitleLayout)
    StarTitleLayout starTitleLayout;
    /**
     * Created in initData, which runs before initView, because initView may call beforeCheck on
     * it.
     */
    private QJWorkOrderController mController;
    /**
     * Parent id of the chosen type, set by CHOOSE_MATTER_TYPE; it stays null until a type is
     * chosen and is used only to pick serviceClassify when the handler selector opens.
     */
    private String pid;

    /**
     * 前介处理方式
     */
    private List<TeamListResp.TeamListBean> handleAction;

    /**
     * 处理人
     */
    private List<TeamListResp.TeamListBean> selectTeamList;

    /**
     * 需要传递给后台的人员数据
     */
    private List<QJWorkOrderReq.HandlerList> handlerList;


    /**
     * Stays 0, the Java default, until a type event arrives. The submit check treats 0 as no type
     * chosen, while a type event with a null id sets -1 instead.
     */
    private int workOrderType;//前介一级类别(workOrderType)详情

    public static final String ACTION_TYPE = "action_type";
    public static final int ADD_TYPE = 1;//新增前介下单
    public static final int LOOK_TYPE = 2;//查看前介下单详情

    /**
     * Read from the intent in initView. It is 0 when the extra is missing, which matches neither
     * mode, so the detail load is skipped and onViewClicked ignores every click.
     */
    private int action_type;//1.新增 ,2.查看
    public static final String WORKORDERID = "workOrderId";
    /**
     * Id of the order loaded in LOOK_TYPE mode; 0 when the extra is missing.
     */
    private int workOrderId;


    @Override
    protected int getLayout() {
        return R.layout.activity_qjwork_order;
    }

    /**
     * initData must run first because initView may use mController.
     */
    @Override
    protected void initViewAndData() {
        initData();
        initView();
    }

    private void initData() {
        mController = new QJWorkOrderController(this);
    }

    private void initView() {
        //获取到上个界面传过来的值，判断走的是哪个逻辑
        Intent intent = getIntent();
        if (intent != null) {
            action_type = intent.getIntExtra(ACTION_TYPE, 0);
            workOrderId = intent.getIntExtra(WORKORDERID, 0);
        }
        // View mode hides the input views, the edit icons and the submit button, so the layout
        // only displays data. The progress shown here is closed by the QJWORKORDERDETAIL case.
        if (action_type == LOOK_TYPE) {
            //查看前介下单详情
            tvHandletitle.setText("处理时间");
            tvHandle.setText("");
            handleAction = null;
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
            mController.beforeCheck(workOrderId);
        }

        setToolBarTitleAndBack(toolbar, toolbarTitle, TITLE);
        // The application-wide project name is the default; in view mode displayQJWorkOrder later
        // overwrites it with the order's own project name.
        String projectNameText = MyApplication.getInstance().projectName;
        if (!TextUtils.isEmpty(projectNameText)) {
            projectName.setText(projectNameText);
        }
        // Inherited attachment settings, set to false and 10 before the attachment view is set up
        // for this screen.
        isVideo = false;
        maxCount = 10;


        // Passes 20 under the top and bottom keys to RecyclerViewSpacesItemDecoration for spacing
        // around each attachment item.
        HashMap<String, Integer> map = new HashMap();
        map.put("top_decoration", 20);
        map.put("bottom_decoration", 20);
        recycleview.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        //设置附件
        setAttachmentView(recycleview);

    }

    /**
     * The base class sees every event first; this class then reacts only to the five codes below
     * and ignores the rest.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event == null)
            return;
        switch (event.getCode()) {
            //选择的前介下单类型
            case MsgConstant.CHOOSE_MATTER_TYPE: {
                if (event.getData() != null) {

                    MatterTypeSegment matterTypeSegment = (MatterTypeSegment) event.getData();
                    if (matterTypeSegment != null) {

                        pid = matterTypeSegment.getPid();

                        String text;
                        // A null type name is shown as empty text.
                        if (matterTypeSegment.getTypeName() == null) {
                            text = "";
                        } else {
                            text = matterTypeSegment.getTypeName();
                        }
                        tv_workorder_type.setText(text);

                        // A null id maps to -1, which falls in none of handleType's groups, and a
                        // non-numeric id makes parseInt throw NumberFormatException.
                        workOrderType = matterTypeSegment.getId() == null ? -1 : Integer.parseInt(matterTypeSegment.getId());

                        // A new type resets the handling choice and the handlers through
                        // handleType, so earlier selections never carry over to another type.
                        handleType(workOrderType);//处理类型


                    } else {
                        //没有查询到数据
                        tipShort(getResources().getString(R.string.no_load_data));
                    }
                } else {
                    //没有查询到数据
                    tipShort(getResources().getString(R.string.no_load_data));
                }
                break;
            }


            //handleAction处理类型，
            case MsgConstant.HANDLE_ACTION: {   //选择前介处理事件

                // The field takes whatever list the selector sent, possibly null or empty. The
                // local String on the next line shadows the field, so the field is read as
                // this.handleAction.
                handleAction = (List<TeamListResp.TeamListBean>) event.getData();

                String handleAction = mController.getSelectName(this.handleAction);

                tvHandle.setText(handleAction);

                break;
            }


            //选择人员
            case MsgConstant.GET_APPOINTUSER: {   //选择前介处理人员

                selectTeamList = (List<TeamListResp.TeamListBean>) event.getData();
                // A null or empty selection leaves the previous handler text and handlerList
                // unchanged.
                if (selectTeamList != null && selectTeamList.size() > 0) {
                    String string = mController.getSelectName(selectTeamList);
                    handlePeople.setText(string);
                    // Rebuilt from scratch on each selection so it mirrors selectTeamList one for
                    // one, pairing each user name with the user id converted to int.
                    handlerList = new ArrayList();
                    for (int i = 0; i < selectTeamList.size(); i++) {
                        TeamListResp.TeamListBean listBean = selectTeamList.get(i);
                        QJWorkOrderReq.HandlerList handlerBean = new QJWorkOrderReq.HandlerList(listBean.getUserName(), Integer.valueOf(listBean.getUserId()).intValue());
                        handlerList.add(handlerBean);
                    }
                }
                break;
            }

            case MsgConstant.QJWORKORDERDETAIL: {//查询详情
                closeProgress();
                HttpResult<QJWorkOrderDetailResp> result = (HttpResult<QJWorkOrderDetailResp>) event.getData();
                if (result == null) {
                    showToast(getResources().getString(R.string.no_load_data));
                    return;
                }
                // On success the payload is rendered; otherwise the server's message is shown and
                // the fields stay as initView left them.
                if (result.isSuccess()) {
                    displayQJWorkOrder(result.data);
                } else {
                    //数据有误
                    showToast(result.msg);
                }
                break;
            }

            case MsgConstant.SAVEQJWORKORDER: {
                closeProgress();
                // On success the screen finishes; on failure or a null result it stays open with
                // the form intact, so the user can submit again.
                HttpResult<Object> result = (HttpResult<Object>) event.getData();

                if (result == null) {
                    showToast(getResources().getString(R.string.operation_failure));
                    return;
                }
                if (result.isSuccess()) {
                    finish();
                } else {
                    //数据有误
                    showToast(result.msg);
                }
                break;
            }
            default:
                break;

        }
    }

    /**
     * 展示数据
     *
     * @param data
     */
    private void displayQJWorkOrder(QJWorkOrderDetailResp data) {

        // A null payload leaves the view-mode layout as initView set it.
        if (data != null) {
            projectName.setText(data.getProjectName());
            tv_workorder_type.setText(data.getPostTypeName());
            handlePeople.setText(data.getDealScope());
            handlePeople.setText(data.getHandlerName());
            tv_describe.setText(data.getProblem());

            AttachmentBean attachment = data.getAttachment();

            // The attachment list and its title are hidden only when an attachment exists with
            // neither images nor video; a null attachment leaves both visible and empty.
            if (attachment != null){
                if (Utils.isListEmpty(attachment.getImg()) && Utils.isListEmpty(attachment.getVideo())) {
                    recycleview.setVisibility(View.GONE);
                    starTitleLayout.setVisibility(View.GONE);
                } else {
                    adapter.displayFile(data.getAttachment());
                }
            }



            /**
             * 有处理时间时显示处理时间，否则显示处理方式
             */
            if (!TextUtils.isEmpty(data.getDealDate())) {
                tvHandletitle.setText("处理时间");
                tvHandle.setText(data.getDealDate());   //处理时间
                tvHandle.setHint("请选择日期");
            } else {
                // Without a deal date, the detail text is shown under the handling-situation title
                // instead.
                tvHandletitle.setText("处理情况");
                tvHandle.setText(data.getDealScopeDetail());   //处理方式
                tvHandle.setHint("请选择处理情况");
            }


        }

    }

    /**
     * 根据不同类型
     *
     * @param workOrderType
     */
    private void handleType(int workOrderType) {

        // Type ids fall into three groups. 248, 250 and 251 need a handling choice; 249, 252 and
        // 253 need a date; 254 hides the handling row; any other id leaves the row as it was. For
        // example, 250 sets the situation title, clears tvHandle and handleAction, and shows the
        // row. onViewClicked uses the same groups, so they must change together.
        if (workOrderType == 248 ||
                workOrderType == 250 ||
                workOrderType == 251) {
            tvHandletitle.setText("处理情况");
            tvHandle.setText("");
            handleAction = null;
            tvHandle.setHint("请选择处理情况");
            llayout.setVisibility(View.VISIBLE);

        } else if (workOrderType == 252 ||
                workOrderType == 249 ||
                workOrderType == 253) {
            tvHandletitle.setText("处理时间");
            tvHandle.setText("");
            handleAction = null;
            tvHandle.setHint("请选择日期");
            llayout.setVisibility(View.VISIBLE);

        } else {
            if (workOrderType == 254) {
                llayout.setVisibility(View.GONE);
            }
        }
        // Every type change clears the chosen handlers, forcing a new pick, because the handler
        // selector is opened with the current type id.
        handlePeople.setText("");
        selectTeamList = null;
        handlerList = null;
        layoutHandlePeople.setVisibility(View.VISIBLE);
        btSubmission.setVisibility(View.VISIBLE);

    }


    @OnClick({R.id.rl_select_work_order, R.id.rl_select_handle_people, R.id.rl_select_handle, R.id.bt_submission})
    public void onViewClicked(View view) {
        // Every click is ignored unless this is add mode, so in view mode the rows and the button
        // do nothing.
        if (action_type != ADD_TYPE)
            return;
        switch (view.getId()) {
            case R.id.rl_select_work_order:
                //前介下单类型
                HashMap<String, Integer> m = new HashMap<>();
                m.put("workType", 1);
                ActivityUtil.skipAnotherActivity(this, ProjectActivity.class, m);

                break;
            case R.id.rl_select_handle_people:
                HashMap<String, Object> map = new HashMap<>();
                map.put("ACTION_TYPE", 1);
                map.put("title", "处理人员");
                // Sends the current type id, which is 0 if none was chosen yet, and the current
                // selection list, which may be null.
                map.put("postTypeId", workOrderType);
                int serviceClassify;
                // A pid of 246 gives 12; 247 or anything else, including a null pid before any
                // type is chosen, gives 13.
                if (TextUtils.equals(pid, "246")) {
                    serviceClassify = 12;
                } else if (TextUtils.equals(pid, "247")) {
                    serviceClassify = 13;
                } else {
                    serviceClassify = 13;
                }
                map.put("serviceClassify", serviceClassify);
                map.put("teamlistBeanData", selectTeamList);
                ActivityUtil.skipAnotherActivity(context, MultipleSelectionActivity.class, map);

                break;
            case R.id.rl_select_handle:

                // Uses the same id groups as handleType. The choice group opens the selector with
                // ACTION_TYPE 2 and the current choice, the date group opens the controller's date
                // dialog, whose date is written into tvHandle and later read as dealDate, and any
                // other type does nothing.
                if (workOrderType == 248 ||
                        workOrderType == 250 ||
                        workOrderType == 251) {
                    //弹出处理情况选择页面


                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("ACTION_TYPE", 2);
                    map1.put("title", "处理情况");
                    map1.put("teamlistBeanData", handleAction);

                    ActivityUtil.skipAnotherActivity(context, MultipleSelectionActivity.class, map1);


                } else if (workOrderType == 252 ||
                        workOrderType == 249 ||
                        workOrderType == 253) {
                    mController.getTimeDialog(new VehicleRecordController.OnDateListener() {
                        @Override
                        public void onItemClick(String date) {
                            tvHandle.setText(date);
                        }
                    }).showDialog();
                    // 弹出选择时间dialog
                }

                break;
            case R.id.bt_submission:
                //获取到控件的值
                final String problem = describeEt.getContent();
                final String dealDate = tvHandle.getText().toString();
                // Checks stop at the first failure: type, handlers, then type-specific fields. For
                // example, type 249 with handlers chosen but an empty tvHandle shows the date
                // prompt and sends nothing.
                if (workOrderType == 0) {
                    showToast("请选择工单类型");
                    return;
                }
                //判断处理人员是否为空
                if (Utils.isListEmpty(handlerList)) {
                    showToast("请选择处理人");
                    return;
                }

                if (workOrderType == 248 ||
                        workOrderType == 250 ||
                        workOrderType == 251) {
                    //需要选择处理情况
                    if (handleAction == null || handleAction.size() == 0) {
                        showToast("请选择处理情况");
                        return;
                    }
                    if (TextUtils.isEmpty(problem)) {
                        showToast("请输入具体描述");
                        return;
                    }


                } else if (workOrderType == 252 ||
                        workOrderType == 249 ||
                        workOrderType == 253) {
                    //需要选择处理时间
                    if (TextUtils.isEmpty(dealDate)) {
                        showToast("请选择日期");
                        return;
                    }
                    if (TextUtils.isEmpty(problem)) {
                        showToast("请输入具体描述");
                        return;
                    }
                } else if (workOrderType == 254) {
                    //不提交附件
                    if (!Utils.isListEmpty(attachmentList))
                        attachmentList.clear();
                }
                //确认后提交
                DialogHelper.alertDialogShow(this, "确认提交吗", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadProgress();
                        // dealDate is tvHandle's text, so for choice-group types it holds the
                        // joined selection names rather than a date.
                        mController.saveQJWorkOrder(workOrderType, handlerList, problem, handleAction, dealDate, attachmentList);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                break;
        }
    }
}
