/*
 * Lets the user hand a work order to another person. Tapping the chooser row asks
 * AttachmentUploader for the team list, and the reply comes back as an EventMessage on the main
 * thread. Picking someone in PersonPicker sets the label and selectedPersonId. Tapping commit
 * checks the opinion text, the selected person and both intent ids, then passes an
 * OrderTransferReq and the inherited attachmentList to the presenter. Its reply also arrives in
 * onEventBusCome; on success it posts LOAD_AGAIN and finishes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.accept;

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
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.TransferOrderPresenterImpl;
import com.pelvetra.intelligentcouplet.home.widget.picker.PersonPicker;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderTransferReq;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOrderActivity extends BaseAttachmentActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.chooseRl)
    RelativeLayout chooseRl;
    @BindView(R.id.personTv)
    TextView personTv;
    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commitBtn)
    Button commitBtn;

    /**
     * Created once in setImmersiveFlags and reused for every team reply; the list is shown
     * anchored at chooseRl.
     */
    PersonPicker personPopup;

    OrderListPresenter transferPresenter;

    /**
     * Holds the last successful team list; each GET_TEAM_DETAIL reply overwrites it.
     */
    private List<PersonBean> personList;

    private AttachmentUploader workOrderRequester;

    /**
     * Both ids default to -1 when the extra is missing, and commit does nothing unless both are
     * positive.
     */
    private int actionId;
    private int workId;
    private String opinion;
    /**
     * Stays 0 until a person is picked, and the commit check treats 0 as no selection.
     */
    private int selectedPersonId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_order;
    }

    /**
     * The presenter, uploader and picker built here are used by onViewClicked and onEventBusCome
     * without null checks, so they must exist before the first click.
     */
    @Override
    protected void initViews() {
        initToolbar();
        setImmersiveFlags();

    }

    /**
     * Besides reading the intent ids, this builds the presenter, uploader, attachment recycler and
     * picker. Picking a person only changes local state; nothing is sent until commit.
     */
    private void setImmersiveFlags() {
        if (getIntent() != null) {
            actionId = getIntent().getIntExtra("actionId", -1);
            workId = getIntent().getIntExtra("workId", -1);
        }
        transferPresenter = new TransferOrderPresenterImpl(this);
        workOrderRequester = new AttachmentUploader(this);
        setupRecycler(recyclerView);
        personPopup = new PersonPicker(this);

        personPopup.setOnItemClickListener(new PersonPicker.OnPersonSelectListener() {


            @Override
            public void onPersonSelected(PersonBean selectedPerson) {
                // A null selection keeps the previous choice and label unchanged.
                if (selectedPerson != null) {
                    personTv.setText(selectedPerson.getUsername());
                    selectedPersonId = selectedPerson.getId();
                }
            }
        });
    }

    private void initToolbar() {
        setupToolbar(toolbar,toolbarTitle,"转派操作");
    }

    @OnClick({R.id.commitBtn, R.id.chooseRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseRl:
                // Progress shown here is closed by onEventBusCome when any event arrives.
                showLoadProgress();
                String workId;
                // A non-positive id, such as the -1 default, is sent as null rather than as the
                // text "-1".
                if (this.workId > 0) {
                    workId = String.valueOf(this.workId);
                } else
                    workId = null;

                workOrderRequester.loadTeamDetail(workId);
                break;
            case R.id.commitBtn:
                // Trimming makes whitespace-only input count as empty.
                opinion = suggestionsEt.getText().toString().trim();
                if (opinion == null || TextUtils.isEmpty(opinion)) {
                    showToast("处理意见不能为空");
                    return;
                }
                if (selectedPersonId <= 0) {
                    showToast("请选择工单跟进人");
                    return;
                }
                // Missing ids return quietly, before any progress is shown, so no spinner is left
                // open.
                if (actionId <= 0 || this.workId <= 0) {
                    return;
                }
                showCommitProgress();

                OrderTransferReq transferReq = new OrderTransferReq();
                transferReq.setOpinion(opinion);
                transferReq.setSendee(selectedPersonId);
                // attachmentList is inherited from BaseAttachmentActivity and goes out with the
                // request.
                transferPresenter.transferOrder(actionId, this.workId, transferReq, attachmentList);
                break;
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // closeProgress runs for every event, whatever its code, before the null check.
        super.onEventBusCome(event);
        closeProgress();
        if (event == null) return;
        switch (event.getCode()) {
            // team members available for the transfer
            case MsgConstant.GET_TEAM_DETAIL:
                try {
                    // Unchecked cast: a payload of another type, or a null result.data, throws and
                    // lands in the catch, which shows the operation_exception toast.
                    HttpResult<TeamDetailResp> result = (HttpResult<TeamDetailResp>) event.getData();
                    if (result == null) {
                        showToast(getResources().getString(R.string.load_data_failed));
                        return;
                    }
                    if (result.isSuccess()) {
                        personList = result.data.getUserList();
                        // A null or empty list shows a toast instead of opening the picker.
                        if (personList != null && personList.size() > 0) {
                            personPopup.showPersonList(chooseRl, personList);
                        } else {
                            showToast("没有可指定人员");
                        }
                    } else {
                        showToast(getString(R.string.load_data_failed));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getResources().getString(R.string.operation_exception));
                    LogUtil.e("Exception");
                }
                break;
            // result of the transfer request
            case 4632:

                try {
                    // Matched by its literal code. Unlike the team branch, an exception here only
                    // prints the stack trace, so the user sees no message.
                    HttpResult<Object> result = (HttpResult<Object>) event.getData();
                    if (result == null) {
                        showToast(getResources().getString(R.string.load_data_failed));
                        return;
                    }
                    if (result.isSuccess()) {
                        showToast("转派成功");
                        // Posts LOAD_AGAIN with payload 4 for other subscribers before finish
                        // closes this screen.
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, Integer.valueOf(4)));
                        finish();
                    } else {
                        // The error text is looked up from result.status, not taken from the
                        // server message.
                        showToast(ErrorMessageUtil.getErrorMessage(result.status));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
