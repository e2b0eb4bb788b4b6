/*
 * Shows one audit task and lets the user mark it qualified or failed with an optional remark, or,
 * when opened to view, loads and shows the remark already recorded. initView reads the task id,
 * content text, mode and repair-order flag from the launching intent. It then either leaves the
 * input views visible, or hides them and requests the details from
 * OrderAuditTaskDetailsController. The controller's answers come back as events to onEventBusCome
 * on the main thread, keyed by message code: a successful submission returns RESULT_OK and closes
 * the screen, and a detail result fills tv_describe.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsComplete;
import com.pelvetra.intelligentcouplet.controller.OrderAuditTaskDetailsController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.DialogHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckAcceptDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_describe)
    EditText etDescribe;
    @Bind(R.id.llayout_qualified_state)
    LinearLayout layout;
    @Bind(R.id.tv_describe)
    TextView tv_describe;
    @Bind(R.id.tv_content)
    TextView tv_content;

    private final static String TITLE = "联合验收";
    /**
     * Mode passed by the caller. ADD_ACTION keeps the remark box and the qualified/failed buttons,
     * and LOOK_ACTION hides them and loads the saved remark. A missing extra reads as 0 and
     * behaves like ADD_ACTION, since only LOOK_ACTION changes the views.
     */
    public static final String ACTION_TYPE = "ACTION_TYPE";//新增操作，查看操作
    public static final String ID = "ID";
    public static final String CHECKACCEPTCONTENT = "checkAcceptContent";
    /**
     * Intent key for a flag: when its value is 1 the failed button submits straight away without
     * asking about a repair order, and any other value, including the default 0, asks that
     * question first.
     */
    public static final String ISNEEDCREATEREPAIRORDER = "isNeedCreateRepairOrder";

    public static final int ADD_ACTION = 1;
    public static final int LOOK_ACTION = 2;
    private int action_type;
    private String checkAcceptContent;
    private int isNeedCreateRepairOrder;
    /**
     * Task id read from the intent, defaulting to 0; it is sent with the detail request and with
     * every submission.
     */
    public int id;
    //问题描述的内容
    private String opinion;
    /**
     * Created in initView before any request; every network call goes through it and answers via
     * the event bus, not a return value.
     */
    private OrderAuditTaskDetailsController mController;
    @Override
    protected int getLayout() {
        return R.layout.activity_checkaccept_detail;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView(){
        setToolBarTitleAndBack(toolbar,toolbarTitle,TITLE);
        mController = new OrderAuditTaskDetailsController(this);
        Intent intent = getIntent();
        if(intent != null){
            action_type = intent.getIntExtra(CheckAcceptDetailActivity.ACTION_TYPE,0);
            id = intent.getIntExtra(CheckAcceptDetailActivity.ID,0);
            checkAcceptContent = intent.getStringExtra(CheckAcceptDetailActivity.CHECKACCEPTCONTENT);
            isNeedCreateRepairOrder = intent.getIntExtra(CheckAcceptDetailActivity.ISNEEDCREATEREPAIRORDER,0);


        }
        // Content text is optional; when it is absent, the text the layout gives tv_content stays.
        if(!TextUtils.isEmpty(checkAcceptContent)){
            tv_content.setText(checkAcceptContent);
        }

        // In view mode the progress indicator stays up until the ORDERAUDIT_DETAIL event closes
        // it.
        if(action_type == LOOK_ACTION){
            //去查看详情
            showLoadProgress();
            mController.getOrderAuditDetailsList(id);
            etDescribe.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            tv_describe.setVisibility(View.VISIBLE);
        }
    }

    private void initData(){

    }

    /**
     * Both buttons read the trimmed remark at click time, so an empty box sends an empty string,
     * not null.
     */
    @OnClick({R.id.tv_qualified, R.id.tv_failed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qualified:
                opinion = etDescribe.getText().toString().trim();
                // Nothing is sent unless the user confirms; the negative button does nothing, so
                // dismissing leaves the screen as it was.
                DialogHelper.AuditalertDialogShow(this, "是否确认操作?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showCommitProgress();
                        mController.submitAuditTask(id,true,false,null,opinion);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });


                break;
            case R.id.tv_failed:
                opinion = etDescribe.getText().toString().trim();
                // Example: a task opened with the flag 1 submits with both booleans false at once.
                // Otherwise the dialog's positive answer sends true as the second boolean and the
                // negative answer sends false, so each failed path submits exactly once.
                if(isNeedCreateRepairOrder == 1){
                    showCommitProgress();
                    //不需要出对话框
                    mController.submitAuditTask(id,false,false,null,opinion);

                }else{
                    DialogHelper.AuditalertDialogShow(this, "是否生成整改工单?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showCommitProgress();
                            mController.submitAuditTask(id,false,true,null,opinion);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showCommitProgress();
                            mController.submitAuditTask(id,false,false,null,opinion);

                        }
                    });
                }



                break;
        }
    }

    /**
     * Each result case closes the progress indicator first, since showLoadProgress or
     * showCommitProgress opened it before the request.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            int code = event.getCode();

            switch (code) {
                case MsgConstant.SUBMIT_AUDITTASK:
                    closeProgress();
                    try {
                        // The unchecked cast sits in the try block, so a payload of another type
                        // is only logged, and the screen stays open with the progress already
                        // closed.
                        HttpResult<Object> data = (HttpResult<Object>) event.getData();
                        if (data != null) {
                            if (data.isSuccess()) {
                                //返回刷新
                                setResult(RESULT_OK);
                                this.finish();
                            } else {
                                tipShort(data.msg);
                            }
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case MsgConstant.ORDERAUDIT_DETAIL:
                    closeProgress();
                    HttpResult<OrderAuditTaskDetailsComplete> auditdata = (HttpResult<OrderAuditTaskDetailsComplete>) event.getData();
                    if(auditdata == null){
                        tipShort(getResources().getString(R.string.load_data_failed));
                    }else{
                        if(auditdata.isSuccess()){
                            // Builds the fixed label followed by the saved opinion, or followed by
                            // a placeholder when the opinion is null or empty. For the opinion
                            // "ok", the text is the label then "ok".
                            StringBuilder describe = new StringBuilder();
                            describe.append("问题补充：");
                            if(TextUtils.isEmpty(auditdata.data.getOpinion())){
                                describe.append("无");
                            }else{
                                describe.append(auditdata.data.getOpinion());
                            }
                            tv_describe.setText(describe.toString());
                        }else{
                            showToast(auditdata.msg);
                            }
                        }
                    break;
                default:
                    break;

            }
        }
    }
}
