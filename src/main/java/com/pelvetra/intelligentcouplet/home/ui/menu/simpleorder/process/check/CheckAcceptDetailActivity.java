/*
 * Shows one joint-acceptance task and either records a pass or fail verdict for it or displays the
 * verdict already recorded. The list screen starts it with a task id, the task text, an action
 * type and a repair-order flag as Intent extras. initLayout reads these and, in view mode, asks
 * CheckAcceptDetailPresenter to load the detail. Responses are handled in onEventBusCome, which
 * fills the opinion text or, after a successful submit, returns RESULT_OK and closes.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.check;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.CheckAcceptDetailPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsComplete;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DialogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联合验收-操作
 *
 */
public class CheckAcceptDetailActivity extends BaseActivity {

    /**
     * The bound view fields have no access modifier so that CheckAcceptDetailActivity_ViewBinding,
     * in the same package, can assign them and later set them back to null.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.llayout_qualified_state)
    LinearLayout layout;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private CheckAcceptDetailPresenter presenter;


    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }


    /**
     * 1新增 2查看
     */
    private int actionType;
    public int id;
    private String content;
    private String describe;
    /**
     * Read from ISNEEDCREATEREPAIRORDER. Only the value 1 changes behaviour: the failed button
     * then submits at once, without asking about a rectification order.
     */
    private int needCreateRepairOrder;
    public static final String ACTION_TYPE = "ACTION_TYPE";
    public static final String ID = "ID";
    public static final String CHECKACCEPTCONTENT = "checkAcceptContent";
    public static final String ISNEEDCREATEREPAIRORDER = "isNeedCreateRepairOrder";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkaccept_detail;
    }

    public static final int ADD_ACTION = 1;
    public static final int LOOK_ACTION = 2;


    private void initLayout() {
        setupToolbar(toolbar, toolbarTitle, "联合验收");
        presenter = new CheckAcceptDetailPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing ACTION_TYPE gives 0, which matches neither case below, so the entry views
            // stay as laid out and nothing is loaded.
            actionType = intent.getIntExtra(ACTION_TYPE, 0);
            id = intent.getIntExtra(ID, 0);
            content = intent.getStringExtra(CHECKACCEPTCONTENT);
            needCreateRepairOrder = intent.getIntExtra(ISNEEDCREATEREPAIRORDER, 0);
        }

        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        // In add mode the layout already shows the input box and the pass and fail buttons, so
        // nothing changes. View mode swaps them for the read-only opinion text.
        switch (actionType) {
            case ADD_ACTION:

                break;
            case LOOK_ACTION:
                showLoadProgress();
                presenter.loadDetail(id);
                etDescribe.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                tv_describe.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void setImmersiveFlags() {
    }


    /**
     * Runs on the main thread, so views are touched directly. The base class sees the message
     * first, and codes other than the two below are ignored here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage messageEvent) {
        super.onEventBusCome(messageEvent);
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getWhat()) {
            // 验收详情加载结果
            case MsgConstant.ORDERAUDIT_DETAIL: {
                closeProgress();
                HttpResult status = (HttpResult) messageEvent.getData();
                if (status == null) {
                    showShortToast(getResources().getString(R.string.load_data_failed));
                } else {
                    if (status.isSuccess()) {
                        // For example, an opinion of "crack in seal" shows as "问题补充：crack in
                        // seal", and an empty or null opinion shows as "问题补充：无".
                        StringBuilder sb = new StringBuilder();
                        sb.append("问题补充：");
                        if (TextUtils.isEmpty(((OrderAuditTaskDetailsComplete) status.data).getOpinion())) {
                            sb.append("无");
                        } else {
                            sb.append(((OrderAuditTaskDetailsComplete) status.data).getOpinion());
                        }
                        tv_describe.setText(sb.toString());
                    } else {
                        showToast(status.msg);
                    }
                }
                break;
            }
            // 验收提交结果
            case MsgConstant.SUBMIT_AUDITTASK:
                closeProgress();
                // Exceptions here, such as a payload that is not an HttpResult, are printed and
                // swallowed. The screen stays open with its progress already closed.
                try {
                    HttpResult status = (HttpResult) messageEvent.getData();
                    if (status == null) {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    } else {
                        if (status.isSuccess()) {
                            // RESULT_OK tells CheckAcceptOrderActivity, which started this screen
                            // with request code 0, to reload its task list.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showShortToast(status.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Pass asks for one confirmation, and fail depends on needCreateRepairOrder. On every path,
     * the third argument to submitResult is true only when the user accepts the "generate
     * rectification order?" prompt.
     */
    @OnClick({R.id.tv_qualified, R.id.tv_failed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qualified:
                // The description is captured at click time, so the value sent is this snapshot,
                // not what the box holds when the dialog is later confirmed.
                describe = etDescribe.getText().toString().trim();
                DialogUtil.showConfirmDialog(this, "是否确认操作?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showCommitProgress();
                        presenter.submitResult(id, true, false, null, describe);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                break;
            case R.id.tv_failed:
                describe = etDescribe.getText().toString().trim();
                // With the flag at 1, the verdict is submitted straight away with no rectification
                // order. CheckAcceptOrderActivity sets the flag for tasks of classify 8 that are
                // not marked as needing one.
                if (needCreateRepairOrder == 1) {
                    showCommitProgress();
                    presenter.submitResult(id, false, false, null, describe);
                } else {
                    DialogUtil.showConfirmDialog(this, "是否生成整改工单?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            showCommitProgress();
                            presenter.submitResult(id, false, true, null, describe);
                        }
                    }, new DialogInterface.OnClickListener() {
                        // Declining the prompt still submits the failed verdict, just without a
                        // rectification order, so both buttons of this dialog send a request.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            showCommitProgress();
                            presenter.submitResult(id, false, false, null, describe);
                        }
                    });
                }
                break;
        }
    }
}
