/*
 * Shows order-status counts in groups separated by spacer rows. setOrderData stores the query type
 * and time range, then splitData reorders the statuses into a first group, a second group and the
 * rest, with a code-less OrderStatusBean before and after each group. Binding shows a spacer for
 * code-less rows and a name, count and icon for the others. Clicking a real row opens
 * ToOrderListActivity with that row's code and name plus the stored type and range.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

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
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTeamWorKOrderAdapter extends StatusQuickAdapter<OrderStatusBean, BaseViewHolder> {

    /**
     * Query parameters saved by setOrderData and forwarded on every click; before the first call
     * they are 0 and null.
     */
    private int orderType;
    private String beginTime;
    private String endTime;

    public MyTeamWorKOrderAdapter() {
        super(R.layout.my_order_rv_item);


        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Spacer rows have no code, so clicks on them are ignored.
                if (getData().get(position).getCode() == null) {
                    return;
                }

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("code", getData().get(position).getCode());
                map.put("title", getData().get(position).getName());
                map.put("type", orderType + "");
                map.put("beginTime", beginTime);
                map.put("endTime", endTime);
                ActivityNavigator.start(mContext, ToOrderListActivity.class, map);
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder holder, OrderStatusBean item) {
        bindOrderStatus(holder, item);
    }


    protected void bindOrderStatus(BaseViewHolder helper, OrderStatusBean item) {

        if (item.getCode() == null) {
            // Code-less rows hide the content and show only view_10, which acts as the separator
            // between groups.
            helper.setGone(R.id.layout_content, false);
            helper.setGone(R.id.view_10, true);
        } else {
            helper.setGone(R.id.layout_content, true);
            helper.setGone(R.id.view_10, false);

            helper.setText(R.id.nameTv, item.getName());
            // The count is wrapped in parentheses, so a count of 3 shows "(3)".
            helper.setText(R.id.countTv, "(" + item.getCount() + ")");
            ImageView imageView = helper.getView(R.id.order_status_img);
            WorkOrderTypeUtil.setStatusIcon(item.getCode(), imageView);

            // The first set of views is shown and the second hidden on every bind because rows are
            // recycled. Only code "40" swaps them.
            helper.getView(R.id.nameTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.countTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.order_status_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.nameTv2).setVisibility(View.GONE);
            helper.getView(R.id.countTv2).setVisibility(View.GONE);
            helper.getView(R.id.order_status_img2).setVisibility(View.GONE);

            if (TextUtils.equals("40", item.getCode())) {
                helper.getView(R.id.nameTv).setVisibility(View.GONE);
                helper.getView(R.id.countTv).setVisibility(View.GONE);
                helper.getView(R.id.order_status_img).setVisibility(View.GONE);

                helper.getView(R.id.nameTv2).setVisibility(View.VISIBLE);
                helper.getView(R.id.countTv2).setVisibility(View.VISIBLE);
                helper.getView(R.id.order_status_img2).setVisibility(View.VISIBLE);

                // The alternate views get the same name, count and icon that the primary views
                // would have shown.
                helper.setText(R.id.nameTv2, item.getName());
                helper.setText(R.id.countTv2, "(" + item.getCount() + ")");
                ImageView imageView2 = helper.getView(R.id.order_status_img2);
                WorkOrderTypeUtil.setStatusIcon(item.getCode(), imageView2);
            }
        }

    }

    /**
     * The list passed in must be mutable, because splitData removes the grouped entries from it.
     */
    public void setOrderData(List<OrderStatusBean> data, int orderType, String beginTime, String endTime) {

        this.orderType = orderType;
        this.beginTime = beginTime;
        this.endTime = endTime;

        super.setNewData(splitData(data));
    }

    /** Empties the list before the next load's rows arrive. */
    public void clearData() {
        super.setNewData(new ArrayList<OrderStatusBean>());
    }

    /**
     * Example: codes [5, 2, 8, 40] become [spacer, 2, 40, spacer, 5, spacer, 8, spacer]. Within a
     * group, rows keep their input order, and empty data gives four spacers.
     */
    private List<OrderStatusBean> splitData(List<OrderStatusBean> data) {

        List<OrderStatusBean> list = new ArrayList<>();
        String[] arrayFirst = new String[]{"2", "3", "4", "40"};
        String[] arraySecond = new String[]{"5", "7", "9"};

        list.add(new OrderStatusBean());
        list.addAll(getOrderList(data, arrayFirst));
        list.add(new OrderStatusBean());
        list.addAll(getOrderList(data, arraySecond));
        list.add(new OrderStatusBean());
        // Only entries left after both removals are added here, so grouped statuses are not
        // repeated in the trailing section.
        list.addAll(data);
        list.add(new OrderStatusBean());
        return list;
    }

    private List<OrderStatusBean> getOrderList(List<OrderStatusBean> data, String[] array) {

        List<OrderStatusBean> list = new ArrayList<>();
        // The outer loop runs over data, which keeps the data's order. removeAll then strips the
        // matches from the caller's list, so later calls see only what is left.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < array.length; j++) {
                if (TextUtils.equals(data.get(i).getCode(), array[j])) {
                    list.add(data.get(i));

                }
            }
        }
        data.removeAll(list);
        return list;
    }

}
