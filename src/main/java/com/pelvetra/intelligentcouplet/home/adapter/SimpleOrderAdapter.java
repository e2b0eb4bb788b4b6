/*
 * Binds work order rows for several list pages. pageType picks which fields fill the three content
 * lines and what the main action button says. convert fills each reused row from an OrderListBean:
 * the dispatch button depends on the order's action list, the action button on its current action,
 * and the service sub-classification labels are rebuilt on every bind. Clicks on the dispatch
 * button, the action button and the phone area are registered as child clicks and handled by
 * whoever listens on the adapter.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.byd.lib_base.widget.RoundTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.DateTimeUtils;

import java.util.List;

/**
 * 工单的适配器
 */
public class SimpleOrderAdapter extends StatusQuickAdapter<PatrolItem.OrderListBean, BaseViewHolder> {
    /**
     * Action codes compared with the order's action list and current action to decide which
     * buttons appear.
     */
    private String taskDispatchAction = "SO_TASK_DISPATCH";
    private String dispatchOrderAction = "SO_DISPATCH_ORDER";
    private String completeOrderAction = "SO_COMPLETE_ORDER";
    private String pageType;

    /**
     * This is static, so every instance shares it. Each construction puts the same seven keys
     * again, and put replaces any existing value, so the contents stay the same.
     */
    public static SparseArray<String> statusLabels = new SparseArray<>();

    public SimpleOrderAdapter(List<PatrolItem.OrderListBean> data, String pageType) {
        super(R.layout.item_simple_order, data);
        statusLabels.put(1,"客服");
        statusLabels.put(2,"绿化");
        statusLabels.put(3,"工程");
        statusLabels.put(4,"物管");
        statusLabels.put(6,"装修");
        statusLabels.put(7,"前介");
        statusLabels.put(8,"验收");
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolItem.OrderListBean item) {
        helper.setText(R.id.tvState, item.getOrderStatu());
        helper.setText(R.id.tv_username, item.getSponsorName());
        helper.setText(R.id.tv_title_id, item.getOrderNo());

        //判断任务分发按钮显隐
        RoundTextView tvDispatch = helper.getView(R.id.tv_taskdistribute);
        // This checks the order's action list, not its current action, so the dispatch button can
        // show next to whichever action button applies.
        if (item.containsAction(taskDispatchAction)) {
            tvDispatch.setVisibility(View.VISIBLE);
        } else {
            tvDispatch.setVisibility(View.GONE);
        }

        //判断派单按钮文案
        String currentAction = item.getCurrentAction();
        RoundTextView tvOk = helper.getView(R.id.tv_ok);
        // An empty current action and an unrecognised one both hide the button. Visibility is set
        // in every branch because the row view is reused for other orders.
        if (!TextUtils.isEmpty(currentAction)) {
            if (TextUtils.equals(currentAction, dispatchOrderAction)) {
                tvOk.setText("派单");
                tvOk.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(currentAction, completeOrderAction)) {
                // Only the audit page gets a different label; patrol, checkAccept and any other
                // page type all get the same completion text.
                if (TextUtils.equals(pageType, "audit")) {
                    tvOk.setText("开始打分");
                } else if (TextUtils.equals(pageType, "patrol")) {
                    tvOk.setText("完成");
                } else if (TextUtils.equals(pageType, "checkAccept")) {
                    tvOk.setText("完成");
                } else {
                    tvOk.setText("完成");
                }
                tvOk.setVisibility(View.VISIBLE);
            } else {
                tvOk.setVisibility(View.GONE);
            }
        } else {
            tvOk.setVisibility(View.GONE);
        }
        // The acceptance page shows post type, project and creation date. Every other page shows
        // problem, object name and, on patrol, the effect time range.
        if (TextUtils.equals(pageType, "checkAccept")) {
            helper.setText(R.id.tv_content1, item.getPostTypeName());
            helper.setText(R.id.tv_content2, item.getProjectName());
            helper.setText(R.id.tv_content3, item.getCreateDate());
            bindServiceLabels(helper, item);
        } else {
            bindServiceLabels(helper, item);
            helper.setText(R.id.tv_content1, item.getProblem());
            helper.setText(R.id.tv_content2, item.getObjName());
            // This is null unless the page is "patrol" and both effect times are present. When it
            // is null, tv_content3 is cleared on the patrol page and left untouched otherwise.
            String content = formatEffectTime(item);
            if (!TextUtils.isEmpty(content)) {
                helper.setText(R.id.tv_content3, content);
            } else if (TextUtils.equals(pageType, "patrol")) {
                helper.setText(R.id.tv_content3, "");
            }
        }
        // Registered on every bind so that the adapter's child click listener receives clicks on
        // these three views.
        helper.addOnClickListener(R.id.tv_taskdistribute);
        helper.addOnClickListener(R.id.tv_ok);
        helper.addOnClickListener(R.id.llayut_phone);
    }

    /**
     * Returns "start--end" with both times reformatted, or null if the page is not patrol or
     * either time is empty.
     */
    private String formatEffectTime(PatrolItem.OrderListBean item) {
        String content = null;
        if (TextUtils.equals(pageType, "patrol")) {
            String effectEndTime = item.getEffectEndTime();
            String effectStartTime = item.getEffectStartTime();
            if (!TextUtils.isEmpty(effectEndTime) && !TextUtils.isEmpty(effectStartTime)) {
                effectStartTime = DateTimeUtils.format(DateTimeUtils.parse(effectStartTime, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                effectEndTime = DateTimeUtils.format(DateTimeUtils.parse(effectEndTime, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");

                // Checked again because the reformatted strings, not the raw ones, are joined; if
                // either comes back empty the result stays null.
                if (!TextUtils.isEmpty(effectEndTime)
                        && !TextUtils.isEmpty(effectStartTime)) {
                    content = TextUtils.concat(effectStartTime, "--", effectEndTime).toString();
                }
            }
        } else if (TextUtils.equals(pageType, "patrol")) {
            String effectStartTime = item.getEffectStartTime();
            effectStartTime = DateTimeUtils.format(DateTimeUtils.parse(effectStartTime, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            content = effectStartTime;
        }
        return content;
    }

    private void bindServiceLabels(BaseViewHolder helper, PatrolItem.OrderListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.llayout);
        // Cleared first because a reused row still holds the labels of the order it showed before;
        // without this the labels would pile up.
        linearLayout.removeAllViews();
        if (item.getSubServiceClassifyList() != null && item.getSubServiceClassifyList().size() > 0) {
            for (int i = 0; i <item.getSubServiceClassifyList().size() ; i++) {
                String subClassifyName = item.getSubServiceClassifyList().get(i);
                if (TextUtils.isEmpty(subClassifyName)) {
                    // This ends the whole method, not just this entry: for names ["A", "", "B"]
                    // only A gets a label.
                    return;
                }
                // Inflated with no parent, so the label's root layout attributes are dropped and
                // the container uses its default layout parameters on addView.
                LinearLayout onlyLabels = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.label, null);
                TextView textView = onlyLabels.findViewById(R.id.tv_name);
                textView.setText(subClassifyName);
                linearLayout.addView(onlyLabels);
            }
        }
    }

}
