/*
 * Supports creating a work order. It formats selected team members for display, builds a
 * date-picker dialog, uploads attachments and saves the order, and fetches order detail for the
 * pre-check. Saving takes two steps: the overload taking file paths uploads them through the
 * inherited uploadAttachments, then calls the overload taking an AttachmentBean. That overload
 * assembles the request from application-wide project, area, org and token values. Results go out
 * through the Dispatcher as SAVEQJWORKORDER or QJWORKORDERDETAIL events, carrying the HttpResult
 * or null on failure.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.BaseReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.QJWorkOrderDetailResp;
import com.pelvetra.intelligentcouplet.bean.QJWorkOrderReq;
import com.pelvetra.intelligentcouplet.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class QJWorkOrderController extends BaseController {

    /**
     * Kept in a field so that the button listeners inside the custom layout can reach the built
     * picker. Each getTimeDialog call overwrites it.
     */
    private TimePickerView pvCustomTime;
    /**
     * The same context passed to the base class, kept here for the picker builder.
     */
    Context context;

    public QJWorkOrderController(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    /**
     * Joins user names with "/" and no trailing separator; for example, members A, B and C give
     * "A/B/C", a single member gives just its name, and an empty list gives "".
     */
    public String getSelectName(List<TeamListResp.TeamListBean> selectTeamList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectTeamList.size(); i++) {
            stringBuilder.append(selectTeamList.get(i).getUserName());
            if (i != selectTeamList.size() - 1) {
                stringBuilder.append("/");
            }
        }
        return stringBuilder.toString();
    }

    public TimePickerView getTimeDialog(final VehicleRecordController.OnDateListener onDateListener) {
        //时间选择
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so adding 1 to MONTH moves the bound one month later. For a
        // current MONTH of 2, startDate gets MONTH 3 of the previous year, on the same day.
        startDate.set(selectedDate.get(Calendar.YEAR) - 1, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // The upper bound is two years ahead and is shifted one month later in the same way; the
        // picker allows only dates between the two bounds.
        endDate.set(selectedDate.get(Calendar.YEAR) + 2, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
        // Building does not show the picker; the caller gets it and decides when to show it.
        // setType exposes only the year, month and day wheels. Outside taps are ignored, so only
        // the finish and cancel buttons close the dialog.
        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    if (onDateListener != null) {
                        // The chosen date reaches the listener as a string formatted by
                        // Utils.getTimeYMD, not as the Date itself.
                        String timeYMDM = Utils.getTimeYMD(date);
                        LogUtils.d(timeYMDM);
                        onDateListener.onItemClick(timeYMDM);
                    }

                } catch (Exception e) {
                    // Exceptions from formatting or from the listener are printed and swallowed,
                    // so a bad callback does not crash the picker.
                    e.printStackTrace();
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time3, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        TextView ivTitle = (TextView) v.findViewById(R.id.tvTitle);
                        ivTitle.setText("选择日期");
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel value
                                // before the dialog closes; cancel only dismisses, so no date is
                                // delivered.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .setOutSideCancelable(false)
                .isDialog(true)
                .showAnim(true)
                .setLayoutGravity(17)
                .build();
        return pvCustomTime;
    }


    /**
     * 保存工单
     */
    public void saveQJWorkOrder(int serviceTypeId, List<QJWorkOrderReq.HandlerList> handlerList, String problem, List<TeamListResp.TeamListBean> handleAction, String dealDate, AttachmentBean attachment) {
        // Reads projectId, areaId, orgId and loginInfo from the application singleton. loginInfo
        // must be non-null here, because its token is read without a check.
        QJWorkOrderReq req = new QJWorkOrderReq();

        //项目相关信息
        req.setProjectId(MyApplication.getInstance().projectId);
        req.setAreaId(MyApplication.getInstance().areaId);
        req.setOrgId(MyApplication.getInstance().orgId);

        //Token
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        //请求服务类别
        req.setServiceTypeId(serviceTypeId);
        req.setHandlerList(handlerList);
        req.setProblem(problem);

        // Sends either assignees or a due date, never both. When handleAction has entries, their
        // user ids become dealScope and dealDate is ignored; otherwise dealDate is set and no
        // scope is sent.
        if (!Utils.isListEmpty(handleAction)) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < handleAction.size(); i++) {
                list.add(Integer.valueOf(handleAction.get(i).getUserId()));
            }
            //处理人集合
            req.setDealScope(list);
        } else {
            //预计完成时间
            req.setDealDate(dealDate);
        }


        //附件
        req.setAttachment(attachment);

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().saveQJWorkOrder(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SAVEQJWORKORDER, result));
            }

            @Override
            public void onError(Throwable e) {
                // A failed save posts null under the same code that carries the successful
                // HttpResult above.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SAVEQJWORKORDER, null));
            }
        });

    }

    /**
     * step1:先上传图片
     */
    public void saveQJWorkOrder(final int serviceTypeId, final List<QJWorkOrderReq.HandlerList> handlerList, final String problem, final List<TeamListResp.TeamListBean> dealScope, final String dealDate, List<String> attachment) {
        //是否有附件
        if (attachment != null && attachment.size() > 0) {
            //有附件
            uploadAttachments(attachment, new OnUploadResponse() {
                // Parameters are final so that this asynchronous callback can read them once the
                // upload finishes. When there are no attachments, the save runs at once with an
                // empty AttachmentBean rather than null.
                @Override
                public void onSuccess(Object o) {
                    // A successful upload that returns null is treated as a failed save; otherwise
                    // the returned AttachmentBean is passed into the saving overload.
                    if (o != null) {
                        AttachmentBean data = (AttachmentBean) o;
                        //获取到附件
                        saveQJWorkOrder(serviceTypeId, handlerList, problem, dealScope, dealDate, data);
                    } else {
                        //如果没有得到附件
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SAVEQJWORKORDER, null));
                    }
                }

                @Override
                public void onFail(String code, String message) {
                    // The upload's code and message are dropped, so listeners see the same null
                    // payload as for a failed save.
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SAVEQJWORKORDER, null));
                }
            });
        } else {
            //无附件
            saveQJWorkOrder(serviceTypeId, handlerList, problem, dealScope, dealDate, new AttachmentBean());
        }

    }

    /**
     * 事前检查
     */
    public void beforeCheck(int id) {
        // Requires a logged-in state, since the token is read from loginInfo without a check. The
        // order id travels as its own argument, next to the token body.
        BaseReq baseReq = new BaseReq();
        baseReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        Call<HttpResult<QJWorkOrderDetailResp>> call = ApiManage.getInstance().getApiService().beforeCheck(id, baseReq);
        call.enqueue(new HttpResultCallback<QJWorkOrderDetailResp>() {
            @Override
            public void onSuccess(HttpResult<QJWorkOrderDetailResp> result) {
                // The pre-check response is posted under QJWORKORDERDETAIL, with a
                // QJWorkOrderDetailResp inside the HttpResult.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QJWORKORDERDETAIL, result));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QJWORKORDERDETAIL, null));
            }
        });

    }
}
