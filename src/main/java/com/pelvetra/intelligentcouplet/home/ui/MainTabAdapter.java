/*
 * Draws each home tab's name, styling the selected tab bold and larger and showing an indicator
 * bar under it only while it is selected.
 */
package com.pelvetra.intelligentcouplet.home.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.bean.HomeTabItem;

import java.util.List;

public class MainTabAdapter extends BaseQuickAdapter<HomeTabItem, BaseViewHolder> {
    private Context context;

    public MainTabAdapter(Context context, int layoutResId, List<HomeTabItem> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeTabItem bean) {
        // Stores the bean on the row view so code that has only the view can read the tab back.
        baseViewHolder.itemView.setTag(bean);
        TextView tvName = baseViewHolder.getView(R.id.name);
        tvName.setText(bean.getName());
        tvName.setSelected(bean.isSelect());
        // Selected tabs use 20sp bold text with 8dp top padding and others use 15sp with 14dp, so
        // larger text starts higher. setTextSize with a plain number is in sp.
        if (bean.isSelect()) {
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvName.setTextSize(20);
            tvName.setPadding(0, SizeUtils.dp2px(8.0F), 0, 0);
        } else {
            tvName.setTypeface(Typeface.DEFAULT);
            tvName.setTextSize(15);
            tvName.setPadding(0, SizeUtils.dp2px(14.0F), 0, 0);
        }
        // setGone shows the bar when the tab is selected and hides it with GONE otherwise.
        baseViewHolder.setGone(R.id.bar, bean.isSelect());

    }
}
