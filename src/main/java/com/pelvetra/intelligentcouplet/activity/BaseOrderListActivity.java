/*
 * Base screen for work-order lists: it binds each OrderBean into a row, opens the order's detail
 * screen when a row is clicked, and handles EventBus results on the main thread. Loaded pages are
 * appended to the shared datas list and the paging state dataId/totalnum is updated, while a
 * successful order action clears the list and resets dataId. Single-item results patch one bean in
 * place and push the list back to the adapter. Subclasses must supply initData to request data,
 * updateList to render datas, bespeakAction to submit a chosen appointment time and
 * orderActionResult to react after an action. initViewAndData runs init before initData, so the
 * adapter and the empty datas list exist before any request is issued.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.ApplyDutyResp;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderBean;
import com.pelvetra.intelligentcouplet.bean.OrderSetResp;
import com.pelvetra.intelligentcouplet.bean.Tasks;
import com.pelvetra.intelligentcouplet.controller.BaseController;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.WorkOrderProcessUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 父类
 */

public abstract class BaseOrderListActivity extends BaseActivity {
    /**
     * Created in init as a BaseListController bound to this activity's context.
     */
    public BaseController mBaseController;
    public BaseRecyclerAdapter<OrderBean> adapter;
    /**
     * Accumulated orders shown by the list. Row clicks index into it by adapter position, so it
     * must hold the same items, in the same order, as the adapter.
     */
    public List<OrderBean> datas;
    /**
     * Passed to setBtnByPermission2 when building row buttons, and sent as the "type" extra when a
     * row opens the detail screen.
     */
    public int scope;
    public int status;
    public String beginTime, endTime;
    public TimePickerView pvCustomTime;
    /**
     * Overwritten, not summed, by each load result; LOAD_ORDER_SET zeroes it first, so a failed
     * load leaves 0.
     */
    public int totalnum = 0;//数据总量
    /**
     * Parsed from the result's lastId string, e.g. "120" gives 120, and reset to 0 after a
     * successful order action so the next load starts over.
     */
    public int dataId = 0;//数据的lastId
    /**
     * Only the exact string "1" makes rows build permission-based action buttons; any other value
     * leaves the button area untouched.
     */
    public String operate;
    public int actionId;
    /**
     * Set by the time picker in "yyyy-MM-dd HH:mm" form and copied into the matching bean when a
     * WORK_ORDER_BESPEAK success arrives.
     */
    public String bespeakTime;
    /**
     * Compared with bean.getId() in the WORK_ORDER_BESPEAK handler; while it is null, no bean is
     * updated.
     */
    public String workId;

    /**
     * "-1" means no pending warranty change. REFRESH_LIST looks up the bean with this id and then
     * resets the field to "-1".
     */
    public String operateWorkId = "-1";
    /**
     * Written into the matched bean as "1" (true) or "0" (false), then reset to false.
     */
    public boolean isWarranty = false;   //报修责任

    @Override
    protected void initViewAndData() {
        init();
        initData();
    }

    private void init() {
        mBaseController = new BaseListController(context);
        // Each bind sets every view explicitly, including visibility, because recycled holders
        // keep whatever state the previous item left in them.
        adapter = new BaseRecyclerAdapter<OrderBean>
                (context, R.layout.to_order_list_item) {
            @Override
            public void convert(final BaseRecyclerHolder holder, final OrderBean item, int position, boolean isScrolling) {

                if (item != null) {
                    holder.setText(R.id.work_order_tv, item.getWorkNum());
                    holder.setText(R.id.order_status_tv, WorkOrderProcessUtils.getOrderStatus(item.getStatus()));
                    holder.setText(R.id.repair_man_tv, item.getRepairManName());
                    /*联系电话*/
                    holder.setText(R.id.repair_tel_tv, item.getRepairManTel());
                    /*电话状态*/
                    if (item.getRepairManTel().equals("")) {
                        holder.getView(R.id.call_ivw).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.call_ivw).setVisibility(View.VISIBLE);
                    }

                    // The listener is replaced on every bind, so it always dials the item bound in
                    // this pass rather than one from an earlier, recycled row.
                    holder.getView(R.id.call_ivw).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.call(item.getRepairManTel(), BaseOrderListActivity.this);
                        }
                    });
                    holder.setText(R.id.repair_time_tv, item.getCreateTime());
                    holder.setText(R.id.origin_tv, item.getPostSource());
                    holder.setText(R.id.work_order_info_tv, item.getProblem());
                    // Falls back to the raw post type when no display name is present.
                    if (item.getPostTypeName() == null) {
                        holder.setText(R.id.postName_tv, item.getPostType());
                    } else {
                        holder.setText(R.id.postName_tv, item.getPostTypeName());
                    }
                    holder.setText(R.id.service_address_tv, item.getServiceAddress());

                    ImageView new_img = holder.getView(R.id.new_img);
                    //新
                    new_img.setVisibility(View.GONE);


                    ImageView order_item_status_img = holder.getView(R.id.order_item_status_img);
                    WorkOrderProcessUtils.setOrderListStatusView(item.getStatus(), order_item_status_img);

                    //预约时间
                    holder.setText(R.id.bespeak_time_tv, item.getBespeakTime());
                    //隐藏编辑按钮
                    holder.getView(R.id.bespeak_edit_ivw).setVisibility(View.GONE);
                    //责任标识
                    ImageView real_estate_resp_ivw = holder.getView(R.id.real_estate_responsibility_ivw);

                    // Maps the warranty flag to an icon: "1" shows the vouch icon and "2" the
                    // apply icon, while "0", null or any other value hides it.
                    if (TextUtils.equals("0", item.getIsWarranty())) {
                        real_estate_resp_ivw.setVisibility(View.GONE);
                    } else if (TextUtils.equals("1", item.getIsWarranty())) {
                        real_estate_resp_ivw.setVisibility(View.VISIBLE);
                        real_estate_resp_ivw.setImageResource(R.drawable.ic_real_estate_vouch_responsibility);
                    } else if (TextUtils.equals("2", item.getIsWarranty())) {
                        real_estate_resp_ivw.setVisibility(View.VISIBLE);
                        real_estate_resp_ivw.setImageResource(R.drawable.ic_real_estate_apply_responsibility);
                    } else {
                        real_estate_resp_ivw.setVisibility(View.GONE);
                    }


                    // The button area is emptied before it is refilled; otherwise a recycled row
                    // would pile up the previous item's buttons.
                    if (TextUtils.equals("1", operate)) {
                        //根据权限显示按钮

                        RelativeLayout btn_layout = holder.getView(R.id.btn_layout);
                        if (btn_layout != null) {
                            btn_layout.removeAllViews();
                            WorkOrderProcessUtils.setBtnByPermission2(item, scope, btn_layout, screenWidth, context, 0, item.getPostTypeName(), item.getDistributionType());
                        }
                    }
                }
            }
        };
        // Opens WorkOrderInfoActivity with workOrderId, type (scope) and workOrderType. An empty
        // list or a negative position, such as RecyclerView's -1 NO_POSITION, is only logged.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (datas != null && datas.size() > 0 && position >= 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("workOrderId", String.valueOf(datas.get(position).getId()));
                    map.put("type", scope + "");
                    map.put("workOrderType", datas.get(position).getWorkOrderType());
                    ActivityUtil.skipAnotherActivity(BaseOrderListActivity.this, WorkOrderInfoActivity.class, map);
                } else {
                    LogUtils.w("datas.size()==0 or datas==null");
                }
            }
        });

        // Created after the adapter and not handed to it here; the subclass's updateList decides
        // how datas reaches the adapter.
        datas = new ArrayList<>();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        try {
            closeProgress();
            if (event != null) {
                switch (event.getCode()) {
                    // Appends one page of tasks: dataId comes from lastId and totalnum from count.
                    // A successful result with a null list changes nothing, and a null result
                    // shows no toast.
                    case MsgConstant.LOAD_WORK_TASKS_LIST: {
                        HttpResult<Tasks> taskResult = ((HttpResult<Tasks>) event.getData());
                        if (taskResult != null) {
                            if (taskResult.isSuccess()) {
                                if (taskResult.data.getList() != null) {
                                    if (taskResult.data.getLastId() != null) {
                                        dataId = Integer.parseInt(taskResult.data.getLastId());
                                    }
                                    datas.addAll(taskResult.data.getList());
                                    totalnum = taskResult.data.getCount();
                                    updateList(datas);
                                }
                            } else {
                                tipShort(PromptUtil.getPrompt(taskResult.status));
                            }
                        }
                        break;
                    }
                    // Same paging as the task list, but a null result shows the no_load_data toast
                    // and totalnum is 0 unless the load succeeds.
                    case MsgConstant.LOAD_ORDER_SET: {
                        HttpResult<OrderSetResp> result = (HttpResult<OrderSetResp>) event.getData();
                        totalnum = 0;
                        if (result != null) {
                            if (result.isSuccess()) {
                                //提取出数据lastId
                                if (result.data.getLastId() != null) {
                                    dataId = Integer.parseInt(result.data.getLastId());
                                }
                                datas.addAll(result.data.getList());
                                // 提取出数据中的工单总量totalnum()
                                totalnum = result.data.getTotalnum();
                                updateList(datas);

                            } else {
                                tipShort(PromptUtil.getPrompt(result.status));
                            }
                        } else {
                            tipShort(getResources().getString(R.string.no_load_data));
                        }
                        break;
                    }
                    // After a successful action, the list is emptied and dataId reset so the
                    // subclass reloads from the first page. actionId and workId are -1 when the
                    // response body is missing.
                    case MsgConstant.HANDLE_ORDER_RESULT: {
                        HttpResult<HandleOrderResp> result2 = (HttpResult<HandleOrderResp>) event.getData();
                        if (result2 != null) {
                            if (result2.isSuccess()) {
                                if (datas != null) {
                                    datas.clear();
                                }
                                dataId = 0;

                                HandleOrderResp handleOrderResp = result2.data;
                                // These locals shadow the actionId and workId fields; the fields
                                // are not changed here.
                                int actionId = -1;
                                int workId = -1;
                                if (handleOrderResp != null) {
                                    actionId = handleOrderResp.getActionId();
                                    workId = handleOrderResp.getWorkId();
                                }
                                orderActionResult(actionId, workId);
                            } else {
                                tipShort(PromptUtil.getPrompt(result2.status));
                                LogUtils.w(result2.msg);
                            }
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                            LogUtils.w("result2 == null");
                        }
                        break;
                    }
                    // The data is a boxed Integer, unboxed by the cast and passed to
                    // getResultByActionId for navigation.
                    case MsgConstant.LOAD_AGAIN: {
                        if (event.getData() != null) {
                            int actionId = (int) event.getData();
                            getResultByActionId(actionId);
                        }
                        break;
                    }
                    // On success, updates only the first bean whose id equals workId with the
                    // picked time, then hands the whole list back to the adapter; no reload is
                    // made.
                    case MsgConstant.WORK_ORDER_BESPEAK: {
                        HttpResult<Object> beskeakResult = (HttpResult<Object>) event.getData();
                        if (beskeakResult != null && beskeakResult.isSuccess()) {
                            if (datas != null) {
                                for (OrderBean bean : datas) {
                                    if (workId != null && workId.equals(bean.getId())) {
                                        bean.setBespeakTime(bespeakTime);
                                        break;
                                    }
                                }
                                adapter.changeDataSource(datas);
                            }
                        }
                        break;
                    }
                    // Data "1" means the warranty change succeeded; any other data is shown as a
                    // toast via its toString.
                    case MsgConstant.REFRESH_LIST:

                        if (event.getData() != null && event.getData().equals("1")) {
                            // The pending id and flag are reset only when the list is non-empty;
                            // with an empty list they stay set for a later refresh.
                            if (datas != null && datas.size() > 0) {
                                for (int i = 0; i < datas.size(); i++) {
                                    if ((datas.get(i).getId() != null) && datas.get(i).getId().equals(operateWorkId)) {
                                        OrderBean bean = datas.get(i);
                                        bean.setIsWarranty(isWarranty ? "1" : "0");
                                        datas.set(i, bean);
                                        break;
                                    }
                                }
                                adapter.changeDataSource(datas);
                                operateWorkId = "-1";//重置
                                isWarranty = false;
                            }
                        } else {
                            tipShort(event.getData().toString());
                        }
                        break;
                    // Like HANDLE_ORDER_RESULT, this clears the list and resets dataId on success.
                    // An actionStatus of 7 closes the four list screens and opens
                    // ToOrderListActivity with code "17", replacing this screen. Any other status
                    // closes the detail screen and defers to orderActionResult.
                    case MsgConstant.CUSTOMER_RELATIONS_ACTION_INFO: {
                        HttpResult<ApplyDutyResp> applyDutyRespHttpResult = (HttpResult<ApplyDutyResp>) event.getData();
                        if (applyDutyRespHttpResult != null) {
                            if (applyDutyRespHttpResult.isSuccess()) {
                                if (datas != null) {
                                    datas.clear();
                                }
                                dataId = 0;
                                ApplyDutyResp applyDutyResp = applyDutyRespHttpResult.data;
                                int actionId = -1;
                                int workId = -1;
                                int actionStatus = -1;
                                if (applyDutyResp != null) {
                                    actionId = applyDutyResp.getActionId();
                                    workId = applyDutyResp.getWorkId();
                                    actionStatus = applyDutyResp.getActionStatus();
                                }
                                if (actionStatus == 7) {
                                    ActivityUtil.finishActivity(MyOrderActivity.class.getSimpleName());
                                    ActivityUtil.finishActivity(ToOrderListActivity.class.getSimpleName());
                                    ActivityUtil.finishActivity(TasksActivity.class.getSimpleName());
                                    ActivityUtil.finishActivity(SearchActivity.class.getSimpleName());

                                    HashMap<String, String> map3 = new HashMap<>();
                                    map3.put("code", "17");
                                    map3.put("type", String.valueOf(1));
                                    map3.put("title", "异常关闭");
                                    // "0 " carries a trailing space, so the opened screen's
                                    // TextUtils.equals("1", operate) check is false and its rows
                                    // get no action buttons.
                                    map3.put("operate", "0 ");
                                    ActivityUtil.skipAnotherActivityAndFinish(BaseOrderListActivity.this, ToOrderListActivity.class, map3);
                                } else {
                                    ActivityUtil.finishActivity(WorkOrderInfoActivity.class.getSimpleName());
                                    orderActionResult(actionId, workId);
                                }
                            } else {
                                tipShort(PromptUtil.getPrompt(applyDutyRespHttpResult.status));
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                tipShort(getString(R.string.load_data_failed));
            }

        } catch (Exception e) {
            e.printStackTrace();
            tipShort(getString(R.string.operation_exception));
        }
    }

    /**
     * 刷新或者加载完数据后 更新UI
     *
     * @param datas
     */
    protected abstract void updateList(List<OrderBean> datas);


    /**
     * Only builds the appointment picker: its initial date is now, and its selectable range runs
     * from now to endDate. Choosing a time formats it into bespeakTime and passes it with this
     * workId to the subclass's bespakAction.
     */
    private void bespeak(final String workId) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 is February and the range ends on 1 February
        // 2030.
        endDate.set(2030, 1, 1);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A null date is ignored, and any exception thrown by bespeakAction is printed and
                // swallowed so the picker callback does not crash.
                if(date==null){
                    return;
                }
                try {
                    bespeakTime = getTime(date);
                    bespeakAction(bespeakTime, workId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel values;
                                // dismiss then closes the picker. Cancel only dismisses, so no
                                // time is submitted.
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
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .build();
    }

    /**
     * Minute precision in the default locale and time zone, matching the picker's wheels, which
     * show year through minute but no seconds.
     */
    private String getTime(Date date) {//格式化时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * Closes the four list screens first, so that a fresh one is opened. Action 1 opens the list
     * with code "4" (待接单) and action 3 the list with code "3" (待抢单); action 2 and any other value
     * open TasksActivity, and action 2 also finishes this screen. Every target gets operate "1",
     * so its rows show action buttons.
     */
    protected void getResultByActionId(int actionId) {
        ActivityUtil.finishActivity(MyOrderActivity.class.getSimpleName());
        ActivityUtil.finishActivity(ToOrderListActivity.class.getSimpleName());
        ActivityUtil.finishActivity(TasksActivity.class.getSimpleName());
        ActivityUtil.finishActivity(SearchActivity.class.getSimpleName());
        switch (actionId) {
            case 1://接单
                HashMap<String, String> map = new HashMap<>();
                map.put("code", "4");
                map.put("type", String.valueOf(1));
                map.put("title", "待接单");
                map.put("operate", "1");
                ActivityUtil.skipAnotherActivity(this, ToOrderListActivity.class, map);
                break;
            case 2:
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("operate", "1");
                ActivityUtil.skipAnotherActivityAndFinish(this, TasksActivity.class, map2);
                break;
            case 3:
                HashMap<String, String> map3 = new HashMap<>();
                map3.put("code", "3");
                map3.put("type", String.valueOf(1));
                map3.put("title", "待抢单");
                map3.put("operate", "1");
                ActivityUtil.skipAnotherActivity(this, ToOrderListActivity.class, map3);
                break;
            default:
                HashMap<String, String> defaultMap = new HashMap<>();
                defaultMap.put("operate", "1");
                ActivityUtil.skipAnotherActivity(this, TasksActivity.class, defaultMap);
                break;
        }
    }


    /**
     * 选择预约时间后调用
     *
     * @param bespeakTime 预约时间
     */
    protected abstract void bespeakAction(String bespeakTime, String workId);

    /**
     * 处理工单操作结果
     */
    protected abstract void orderActionResult(int actionId, int workId);


    /**
     * 网络请求数据
     * 复用，在onEventBusCome中改变数据显示
     */
    protected abstract void initData();
}
