/*
 * Shows a single-choice list of order statuses and reports the confirmed choice through
 * OnStatusSelectedListener. The constructor inflates the layout and binds the views, then builds a
 * vertical list filled from the caller's status list. A row tap stores its position in
 * selectedIndex and redraws every row, so only that row shows its check image. Confirm hands
 * statuses.get(selectedIndex) to the listener and closes, or shows a toast while nothing is
 * picked; Cancel or an outside touch only closes.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;

import java.util.List;

/**
 * 选择工单状态对话框
 */
public class SelectOrderStatusDialog extends BaseDialog {

    /**
     * Returned by ButterKnife.bind; unbinding it in onDetachedFromWindow clears the bound view
     * fields and the button listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private StatusQuickAdapter<OrderStatusBean, BaseViewHolder> adapter;
    private final List<OrderStatusBean> statuses;
    /**
     * Position of the tapped row, or -1 while nothing is picked; Confirm will not proceed at -1.
     */
    private int selectedIndex = -1;

    public SelectOrderStatusDialog(Context context, List<OrderStatusBean> statuses) {
        super(context);
        // Paired with the unregister in onDetachedFromWindow.
        EventBusHelper.getInstance().register(this);
        setContentView(R.layout.dialog_select_order_status);
        // Must follow setContentView, because binding looks the ids up in the inflated layout, and
        // must precede the two setup calls, which use mRecyclerView.
        this.unbinder = ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        this.statuses = statuses;
        initRecyclerView();
        setupAdapter();
    }

    /**
     * Optional; when it is null, confirming a valid pick only closes the dialog.
     */
    public OnStatusSelectedListener listener;

    public void setListener(OnStatusSelectedListener listener) {
        this.listener = listener;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
    }

    private void setupAdapter() {
        adapter = new StatusQuickAdapter<OrderStatusBean, BaseViewHolder>(R.layout.item_dialog_select_area_view) {
            @Override
            protected void convert(BaseViewHolder helper, OrderStatusBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, OrderStatusBean item) {
                helper.setText(R.id.tvName, item.getName());
                ImageView imgSelect = helper.getView(R.id.imgSelect);
                // Only the row whose current position equals selectedIndex shows the check image,
                // and every other row hides it, so at most one row is marked.
                if (helper.getBindingAdapterPosition() == selectedIndex) {
                    imgSelect.setVisibility(View.VISIBLE);
                } else {
                    imgSelect.setVisibility(View.GONE);
                }
            }
        };

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: tapping row 2 and then row 0 leaves selectedIndex at 0; the full redraw
            // rebinds both rows, hiding the old check and showing the new one.
            selectedIndex = position;
            this.adapter.notifyDataSetChanged();
        });

        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(statuses);
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;

            case R.id.btnConfirm:
                if (selectedIndex == -1) {
                    ToastUtil.showToast("请选择工单状态");
                    return;
                }
                if (listener != null) {
                    // The row position doubles as the index into statuses because the adapter was
                    // filled from that list in order.
                    listener.onStatusSelected(statuses.get(selectedIndex));
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Called once, with the status picked, when Confirm is pressed while a row is selected.
     */
    public interface OnStatusSelectedListener {
        void onStatusSelected(OrderStatusBean status);
    }
}
