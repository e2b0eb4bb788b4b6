/*
 * Screen for transferring a work order to another person with an opinion and optional attachments.
 * Tapping `chooseRl` asks `ManController` for the team; the `GET_TEAM_DETAIL` event then opens
 * `SelectManPopup`, whose callback fills `personTv` and `sendee`. Commit checks the opinion text
 * and `sendee`, then sends an `OrderTransferReq` plus `attachmentList` through
 * `SendSingleController.workOrderAction`. The event with code 4486 carries the reply: on success
 * the screen posts `LOAD_AGAIN` with 4 and finishes. `initViewAndData` sets up the toolbar, then
 * reads the intent and creates the controllers and popup.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderTransferReq;
import com.pelvetra.intelligentcouplet.bean.PersonBean;
import com.pelvetra.intelligentcouplet.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.controller.ManController;
import com.pelvetra.intelligentcouplet.controller.SendSingleController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.SelectManPopup;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOrderActivity extends BaseAttachmentActivity  {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.chooseRl)
    RelativeLayout chooseRl;
    @Bind(R.id.personTv)
    TextView personTv;
    @Bind(R.id.suggestionsEt)
    EditText suggestionsEt;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.commitBtn)
    Button commitBtn;

    /**
     * Stays -1 when the intent lacks the extra. Commit only sends when this and `actionId` are
     * positive.
     */
    private int workId;//工单ID
    private int actionId;//转派动作ID
    /**
     * Declared as `BaseListController` but holds a `SendSingleController`, created in `initVar`.
     */
    BaseListController controller;
    private String opinion;
    SelectManPopup selectManPopup;
    /**
     * Remains 0 until a person is picked in the popup; commit rejects any value of 0 or below.
     */
    private int sendee;
    private List<PersonBean> manList;
    private ManController manController;

    @Override
    protected int getLayout() {
        return R.layout.activity_transfer_order;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initVar() {
        if(getIntent()!=null){
            actionId=getIntent().getIntExtra("actionId",-1);
            workId=getIntent().getIntExtra("workId",-1);
        }
        controller=new SendSingleController(this);
        manController=new ManController(this);
        setAttachmentView(recyclerView);
        selectManPopup = new SelectManPopup(this);
        // A null selection is ignored, leaving the previous choice and `sendee` unchanged.
        selectManPopup.setOnItemClickListener(new SelectManPopup.OnItemClickListener() {
            @Override
            public void callBack(PersonBean userBean) {
                if(userBean!=null) {
                    personTv.setText(userBean.getUsername());
                    sendee=userBean.getId();
                }
            }
        });
    }
    private void initView() {
        setToolBarTitleAndBack(toolbar,toolbarTitle,"转派操作");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Closes whichever progress was shown, loading or commit, before the event code is
        // examined.
        closeProgress();
        if (event != null) {
            int eventCode = event.getCode();
            switch (eventCode){
                case MsgConstant.GET_TEAM_DETAIL:
                    try {
                        // An unchecked cast; a payload of another type throws inside the try and
                        // shows the operation-failed tip.
                        HttpResult<TeamDetailResp> result=(HttpResult<TeamDetailResp>)event.getData();
                        if(result!=null) {
                            if (result.isSuccess()) {
                                manList=result.data.getUserList();
                                // A null or empty user list shows a tip instead of opening an
                                // empty popup.
                                if(manList!=null&&manList.size()>0) {
                                    selectManPopup.show(chooseRl, manList);
                                }else{
                                    tipShort("没有可指定人员");
                                }
                            }else {
                                tipShort(getString(R.string.load_data_failed));
                            }
                        }else{
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
                        LogUtils.e("Exception");
                    }
                    break;
                case 4486:
                    try {
                        HttpResult<HandleOrderResp> result=(HttpResult<HandleOrderResp>)event.getData();
                        if(result!=null) {
                            if (result.isSuccess()) {
                                tipShort("转派成功");
                                // Tells other listeners to reload with argument 4 before this
                                // screen closes.
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN,4));
                                finish();
                            }else {
                                // The failure message is looked up from the server status by
                                // `PromptUtil`.
                                tipShort(PromptUtil.getPrompt(result.status));
                            }
                        }else{
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    @OnClick({R.id.chooseRl, R.id.commitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseRl:
                showLoadProgress();
                manController.getTeamDetail();
                break;
            case R.id.commitBtn:
                // Trimming means an opinion made only of spaces counts as empty and is rejected.
                opinion=suggestionsEt.getText().toString().trim();
                if(opinion==null||TextUtils.isEmpty(opinion)){
                    tipShort("处理意见不能为空");
                    return;
                }
                if(sendee<=0){
                    tipShort("请选择工单跟进人");
                    return;
                }
                // If either id is missing (-1) or 0, nothing is sent and no tip is shown.
                if(actionId>0&&workId>0){
                    showCommitProgress();
                    OrderTransferReq req=new OrderTransferReq();
                    req.setOpinion(opinion);
                    req.setSendee(sendee);
                    // `attachmentList` is the base class's list filled through the view set by
                    // `setAttachmentView`.
                    controller.workOrderAction(actionId,workId,req,attachmentList);
                }
                break;
        }
    }
}
