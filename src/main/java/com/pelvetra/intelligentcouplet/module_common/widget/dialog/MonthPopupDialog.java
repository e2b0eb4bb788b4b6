package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.main.data.bean.MonthWorkTimeDetailResp;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;

import java.util.List;

/**
 * A list of months dropped below a view (shown as "M月 yyyy"); a tap goes to the listener.
 */
public class MonthPopupDialog {
    private final PopupWindow popup;

    private MonthPopupDialog(PopupWindow popup) {
        this.popup = popup;
    }

    public static MonthPopupDialog show(Context context, View anchor, List<MonthWorkTimeDetailResp> months,
                                        BaseQuickAdapter.OnItemClickListener listener) {
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<MonthWorkTimeDetailResp, BaseViewHolder> adapter =
                new BaseQuickAdapter<MonthWorkTimeDetailResp, BaseViewHolder>(android.R.layout.simple_list_item_1, months) {
                    @Override
                    protected void convert(BaseViewHolder helper, MonthWorkTimeDetailResp item) {
                        helper.setText(android.R.id.text1, DateUtil.formatDate(item.getMonthPeriod(), "yyyy-MM", "M月 yyyy"));
                    }
                };
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
        PopupWindow popup = new PopupWindow(list, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return new MonthPopupDialog(popup);
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
