/*
 * Shows work order counts by status, grouped into three fixed code sets with blank separator rows
 * between them. loadOrders stores the type and time range and passes the regrouped list to
 * setNewData. bindStatus draws separators as spacers and real rows with name, count and icon. A
 * row tap opens ToOrderListActivity with that status code and the stored filters.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.list.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderAdapter extends StatusQuickAdapter{

    /**
     * The type and time range are written only by loadOrders and read by the click handler, which
     * puts them into the extras.
     */
    private int type;
    private String beginTime;
    private String endTime;
    public MyOrderAdapter() {
        super(R.layout.my_order_rv_item);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> extras = new HashMap<>();
                // Guards taps on empty data. Separator rows have a null code and are ignored.
                if (getData() != null && getData().size() > 0) {
                    if (((OrderStatusBean) getData().get(position)).getCode() == null) {
                        return;
                    }
                    // For a row with code "5" and name "X", the extras hold code "5", title "X",
                    // type as text, both times and the fixed activity name.
                    extras.put("code", ((OrderStatusBean) getData().get(position)).getCode());
                    extras.put("title", ((OrderStatusBean) getData().get(position)).getName());
                    extras.put("type", type + "");
                    extras.put("beginTime", beginTime);
                    extras.put("endTime", endTime);
                    extras.put("activityName","我的工单");
                    ActivityNavigator.startActivity(mContext, ToOrderListActivity.class, extras);
                } else {
                    LogUtil.d(mContext.getResources().getString(R.string.data_is_empty));
                }

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderStatusBean status = (OrderStatusBean) item;
        bindStatus(helper, status);
    }

    protected void bindStatus(BaseViewHolder holder, OrderStatusBean statusBean) {
        // A separator bean has no code, so its content layout is hidden and view_10 is shown as a
        // gap.
        if (statusBean.getCode() == null) {
            holder.setGone(R.id.layout_content, false);
            holder.setGone(R.id.view_10,true);
        } else {
            holder.setGone(R.id.layout_content, true);
            holder.setGone(R.id.view_10,false);
            holder.setText(R.id.nameTv, statusBean.getName());
            // Count is wrapped in parentheses; a count of 5 shows "(5)".
            holder.setText(R.id.countTv, "(" + statusBean.getCount() + ")");
            ImageView statusImg = (ImageView) holder.getView(R.id.order_status_img);
            // WorkOrderTypeUtil picks the icon from the status code.
            WorkOrderTypeUtil.setStatusIcon(statusBean.getCode(), statusImg);

            // The first set of views is shown and the second hidden by default, so a recycled row
            // does not keep the code "40" layout.
            holder.getView(R.id.nameTv).setVisibility(View.VISIBLE);
            holder.getView(R.id.countTv).setVisibility(View.VISIBLE);
            holder.getView(R.id.order_status_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.nameTv2).setVisibility(View.GONE);
            holder.getView(R.id.countTv2).setVisibility(View.GONE);
            holder.getView(R.id.order_status_img2).setVisibility(View.GONE);

            // Code "40" swaps to the second set of name, count and icon views, filled the same way
            // as the first.
            if(TextUtils.equals("40",statusBean.getCode())){
                holder.getView(R.id.nameTv).setVisibility(View.GONE);
                holder.getView(R.id.countTv).setVisibility(View.GONE);
                holder.getView(R.id.order_status_img).setVisibility(View.GONE);

                holder.getView(R.id.nameTv2).setVisibility(View.VISIBLE);
                holder.getView(R.id.countTv2).setVisibility(View.VISIBLE);
                holder.getView(R.id.order_status_img2).setVisibility(View.VISIBLE);

                holder.setText(R.id.nameTv2, statusBean.getName());
                holder.setText(R.id.countTv2, "(" + statusBean.getCount() + ")");
                ImageView statusImg2 = (ImageView) holder.getView(R.id.order_status_img2);
                WorkOrderTypeUtil.setStatusIcon(statusBean.getCode(), statusImg2);

            }
        }
    }

    /**
     * Filters are stored before the data is set, so the click handler reads the values for this
     * load.
     */
    public void loadOrders(List<OrderStatusBean> orders,int type,String beginTime,String endTime) {
        this.type = type;
        this.beginTime = beginTime;
        this.endTime = endTime;
        super.setNewData(groupOrders(orders));
    }


    /**
     * 补位
     */
    private List<OrderStatusBean> groupOrders(List<OrderStatusBean> orderStatusBeans){
        // Output is a separator, the unassigned codes, a separator, the ongoing codes, a
        // separator, the completed codes, any rows left over, and a final separator. For codes [3,
        // 9, 99, 2] the result is [sep, 2, 3, sep, 9, sep, 99, sep]. Order follows the code
        // arrays, not the input list.
        List<OrderStatusBean> ordersResult = new ArrayList<OrderStatusBean>();

        String[] unassigned = {"2", "3", "4","40"};
        String[] ongoing = {"5", "7", "9"};
        String[] completed = {"10", "50","30","12"};


        // A new OrderStatusBean with no code acts as the separator that bindStatus and the click
        // handler recognise.
        ordersResult.add(new OrderStatusBean());

        ordersResult.addAll(extractByCodes(orderStatusBeans, unassigned));
        ordersResult.add(new OrderStatusBean());
        ordersResult.addAll(extractByCodes(orderStatusBeans, ongoing));
        ordersResult.add(new OrderStatusBean());
        ordersResult.addAll(extractByCodes(orderStatusBeans,completed));
        // By this point the extract calls have removed every matched bean from the passed list, so
        // only codes outside the three sets are appended here.
        ordersResult.addAll(orderStatusBeans);
        ordersResult.add(new OrderStatusBean());



        return ordersResult;
    }

    /**
     * Collects every bean whose code matches, in the order of codes, then removes them from source
     * with removeAll. The caller's list is changed, and every bean equal to a matched one goes
     * too.
     */
    private List<OrderStatusBean> extractByCodes(List<OrderStatusBean> source, String[] codes) {
        List<OrderStatusBean> result = new ArrayList<OrderStatusBean>();
        for (int i = 0; i < codes.length; i++) {
            for (int j = 0; j < source.size(); j++) {
                if (TextUtils.equals(source.get(j).getCode(), codes[i])) {
                    result.add(source.get(j));
                }
            }
        }

        source.removeAll(result);
        return result;
    }


}
