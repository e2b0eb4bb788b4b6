/*
 * Binds people into selectable rows showing name, phone and working count, with the checkbox and
 * the row background both driven by each item's isSelect flag.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.PersonBean;

import java.util.List;

/**
 * 主管-----选择工人
 */

public class PeopleAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {

    public PeopleAdapter(@Nullable List<PersonBean> data) {
        super(R.layout.people_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean item) {
        helper.setText(R.id.postNameTv,"["+item.getUsername()+"]");
        helper.setText(R.id.postPhoneTv,"["+item.getTelephone()+"]");
        // Each value is wrapped in brackets, and the count gets the suffix 单, e.g. a count of 3
        // shows "[3单]".
        helper.setText(R.id.postCountTv,"["+item.getWorkingNum()+"单]");
        CheckBox checkBox = helper.getView(R.id.typeCkb);
        checkBox.setChecked(item.isSelect);
        LinearLayout ll_layout=helper.getView(R.id.ll_layout);
        if (item.isSelect) {
            ll_layout.setBackgroundColor(Color.parseColor("#eeedf3"));
        } else {
            ll_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        // The checkbox is made non-clickable, so its state changes only when isSelect changes and
        // the row is rebound.
        checkBox.setClickable(false);
    }


}
