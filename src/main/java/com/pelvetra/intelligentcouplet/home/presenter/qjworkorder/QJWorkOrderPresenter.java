package com.pelvetra.intelligentcouplet.home.presenter.qjworkorder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.logic.dialog.SelectionDialog;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.QJWorkOrderReq;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The pre-intervention (QJ) order: its detail (event 4504) and its submit (4503; attachments are
 * uploaded first), each the HttpResult, null on failure; the date picker of its handling date and
 * the handlers' names (after the older controller/QJWorkOrderController).
 */
public class QJWorkOrderPresenter {
    public static final int EVENT_SUBMIT = MsgConstant.SAVEQJWORKORDER;
    public static final int EVENT_DETAIL = MsgConstant.QJWORKORDERDETAIL;

    private final Context context;

    public QJWorkOrderPresenter(Context context) {
        this.context = context;
    }

    /** User names joined with "/", e.g. A, B, C gives "A/B/C"; an empty list gives "". */
    public String joinNames(List<TeamListResp.TeamListBean> selectTeamList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (selectTeamList == null) {
            return "";
        }
        for (int i = 0; i < selectTeamList.size(); i++) {
            stringBuilder.append(selectTeamList.get(i).getUserName());
            if (i != selectTeamList.size() - 1) {
                stringBuilder.append("/");
            }
        }
        return stringBuilder.toString();
    }

    /** A day picker from a year back to two years ahead; the choice comes back as "yyyy-MM-dd". */
    public TimePickerView createDateDialog(final SelectionDialog.OnItemSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 1, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 2, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onItemClick(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .build();
    }

    public void loadWorkOrderDetail(int id) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(EVENT_DETAIL, null));
            return;
        }
        HomeRequests.post(HomeRequests.api().homeQJWorkOrderDetail(id, HomeRequests.body()), EVENT_DETAIL);
    }

    /**
     * Handlers chosen (dealScope) and an expected date are exclusive: with handlers, no date is
     * sent. Attachments (local paths) are uploaded before the order is sent.
     */
    public void submitWorkOrder(final int serviceTypeId, final List<QJWorkOrderReq.HandlerList> handlerList, final String problem,
                                final List<TeamListResp.TeamListBean> dealScope, final String dealDate, List<String> attachment) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(EVENT_SUBMIT, null));
            return;
        }
        if (attachment == null || attachment.isEmpty()) {
            save(serviceTypeId, handlerList, problem, dealScope, dealDate, null);
            return;
        }
        UploadManager.getInstance().uploadFiles(attachment, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                if (result == null) {
                    EventBusHelper.getInstance().post(EventMessage.create(EVENT_SUBMIT, null));
                    return;
                }
                save(serviceTypeId, handlerList, problem, dealScope, dealDate, OrderActionRepository.toBean(result));
            }

            @Override
            public void onFailure(String code, String message) {
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_SUBMIT, null));
            }
        });
    }

    private void save(int serviceTypeId, List<QJWorkOrderReq.HandlerList> handlerList, String problem,
                      List<TeamListResp.TeamListBean> dealScope, String dealDate, AttachmentBean attachment) {
        QJWorkOrderReq req = new QJWorkOrderReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setProjectId(ProjectSelection.INSTANCE.getProjectId());
        req.setServiceTypeId(serviceTypeId);
        req.setHandlerList(handlerList);
        req.setProblem(problem);
        if (dealScope != null && !dealScope.isEmpty()) {
            ArrayList<Integer> list = new ArrayList<>();
            for (TeamListResp.TeamListBean bean : dealScope) {
                list.add(Integer.valueOf(bean.getUserId()));
            }
            req.setDealScope(list);
        } else {
            req.setDealDate(dealDate);
        }
        req.setAttachment(attachment);
        HomeRequests.api().homeSaveQJWorkOrder(req).enqueue(new com.pelvetra.intelligentcouplet.main.data.api.ApiCallback<Object>() {
            @Override
            public void onSuccess(com.pelvetra.intelligentcouplet.main.data.bean.HttpResult<Object> result) {
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_SUBMIT, result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_SUBMIT, null));
            }
        });
    }
}
