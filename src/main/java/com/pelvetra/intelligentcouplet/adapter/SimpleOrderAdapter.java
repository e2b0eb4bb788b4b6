/*
 * Binds order rows in a list: each PatrolItem.OrderListBean fills the item_simple_order layout
 * with status, sponsor, order number, three content lines and a row of labels. The orderType given
 * to the constructor decides which bean fields fill the content lines and the wording of the
 * action button. convert sets button visibility from the item's actions, then uses
 * getOrderTypeTime for the patrol time range and addItemView for the labels. Taps on the dispatch
 * button, the action button and the phone area go to the base adapter's child-click listener.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.util.DateUtil;
import com.roundview.RoundTextView;

import java.util.List;

/**
 * desc  :审核
 */

public class SimpleOrderAdapter extends BaseQuickAdapter<PatrolItem.OrderListBean, BaseViewHolder> {
    private static final String TIMESTR = "yyyy-MM-dd HH:mm";
    /**
     * Static and shared by every adapter instance; each constructor writes the same seven keys, so
     * later constructions overwrite entries rather than add them.
     */
    public static SparseArray<String> map = new SparseArray<>();

    /**
     * Action keys matched against the bean's action data: task dispatch drives tv_taskdistribute,
     * the other two drive tv_ok.
     */
    private String SO_TASK_DISPATCH = "SO_TASK_DISPATCH";
    private String SO_DISPATCH_ORDER = "SO_DISPATCH_ORDER";
    private String SO_COMPLETE_ORDER = "SO_COMPLETE_ORDER";
    private String orderType;

    /**
     * orderType  audit 审核工单   patrol 巡查任务工单  checkAccept 验收//装修验收
     *
     * @param data
     */
    public SimpleOrderAdapter(@Nullable List<PatrolItem.OrderListBean> data, String orderType) {
        super(R.layout.item_simple_order, data);
        map.put(1, "客服");
        map.put(2, "绿化");
        map.put(3, "工程");
        map.put(4, "物管");
        map.put(6, "装修");
        map.put(7, "前介");
        map.put(8, "验收");
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolItem.OrderListBean item) {
        //审核工单
        String orderStatu = item.getOrderStatu();
        helper.setText(R.id.tvState, orderStatu);
        helper.setText(R.id.tv_username, item.getSponsorName());
        helper.setText(R.id.tv_title_id, item.getOrderNo());

        //任务下发
        RoundTextView tvTaskDistribute = helper.getView(R.id.tv_taskdistribute);
        // Visibility is set on both branches because row views are recycled; a row reused from an
        // item that had the action would otherwise keep the button visible.
        if (item.containsAction(SO_TASK_DISPATCH)) {
            tvTaskDistribute.setVisibility(View.VISIBLE);
        } else {
            tvTaskDistribute.setVisibility(View.GONE);
        }

        String currentAction = item.getCurrentAction();
        RoundTextView view = helper.getView(R.id.tv_ok);
        // Only the dispatch and complete actions show tv_ok; for example SO_COMPLETE_ORDER with
        // orderType audit shows 开始打分, any other orderType shows 完成, and an empty or unknown action
        // hides the button.
        if (!TextUtils.isEmpty(currentAction)) {
            if (TextUtils.equals(currentAction, SO_DISPATCH_ORDER)) {//派单
                view.setText("派单");
                view.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(currentAction, SO_COMPLETE_ORDER)) {//完成
                if (TextUtils.equals(orderType, "audit")) {
                    view.setText("开始打分");
                } else if (TextUtils.equals(orderType, "patrol")) {
                    view.setText("完成");
                } else if (TextUtils.equals(orderType, "checkAccept")) {
                    view.setText("完成");
                } else {
                    view.setText("完成");
                }
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        // checkAccept rows show post type, project and creation date; other types show problem,
        // object name and, for patrol only, the time range.
        if (TextUtils.equals(orderType, "checkAccept")) {
            helper.setText(R.id.tv_content1, item.getPostTypeName());
            helper.setText(R.id.tv_content2, item.getProjectName());
            helper.setText(R.id.tv_content3, item.getCreateDate());
            addItemView(helper, item);

        } else {
            addItemView(helper, item);
            helper.setText(R.id.tv_content1, item.getProblem());
            helper.setText(R.id.tv_content2, item.getObjName());
            String res = getOrderTypeTime(item);

            if (!TextUtils.isEmpty(res)) {
                helper.setText(R.id.tv_content3, res);
            }
        }

        // Registering these ids sends taps on them, with the row position, to the adapter's
        // child-click listener instead of the row click.
        helper.addOnClickListener(R.id.tv_taskdistribute);
        helper.addOnClickListener(R.id.tv_ok);
        helper.addOnClickListener(R.id.llayut_phone);
    }

    /**
     * Returns null unless orderType is patrol and both effect times are non-empty; each time is
     * parsed and reformatted with TIMESTR and joined as start--end.
     */
    private String getOrderTypeTime(PatrolItem.OrderListBean item) {
        String res = null;
        if (TextUtils.equals(orderType, "patrol")) {
            String etime = item.getEffectEndTime();
            String stime = item.getEffectStartTime();

            if (!TextUtils.isEmpty(etime) && !TextUtils.isEmpty(stime)) {
                String sTime = DateUtil.getDateToString(DateUtil.getStringToDate(stime, TIMESTR), TIMESTR);
                String eTime = DateUtil.getDateToString(DateUtil.getStringToDate(etime, TIMESTR), TIMESTR);

                if (!TextUtils.isEmpty(eTime) && !TextUtils.isEmpty(sTime)) {
                    res = TextUtils.concat(sTime, "--", eTime).toString();
                }
            }
        } else if (TextUtils.equals(orderType, "patrol")) {
            String eTime = DateUtil.getDateToString(DateUtil.getStringToDate(item.getEffectStartTime(), TIMESTR), TIMESTR);
            res = eTime;
        }
        return res;
    }

    private void addItemView(BaseViewHolder helper, PatrolItem.OrderListBean item) {
        LinearLayout llayout = helper.getView(R.id.llayout);
        // Rows are reused, so the previous item's labels must be cleared or they would pile up
        // with the new ones.
        llayout.removeAllViews();//解决重影补丁
        if (item.getSubServiceClassifyList() != null && item.getSubServiceClassifyList().size() > 0) {
            for (int i = 0; i < item.getSubServiceClassifyList().size(); i++) {
                String s = item.getSubServiceClassifyList().get(i);
                // An empty entry returns at once, so entries after it get no label.
                if (TextUtils.isEmpty(s)) return;
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.label, null);
                TextView viewById = inflate.findViewById(R.id.tv_name);
                viewById.setText(s);
                llayout.addView(inflate);
            }
        }
    }
}
