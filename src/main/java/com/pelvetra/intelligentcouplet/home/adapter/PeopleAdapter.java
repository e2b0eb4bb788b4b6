/*
 * Lists people for selection with name, phone and current order count. bindPerson fills the texts
 * and shows the bean's isSelect flag in a checkbox that does not take taps.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;

import java.util.List;

public class PeopleAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {


    public PeopleAdapter(List<PersonBean> data) {
        super(R.layout.people_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean item) {
        bindPerson(helper, item);

    }

    protected void bindPerson(BaseViewHolder holder, PersonBean person) {
        holder.setText(R.id.postNameTv, person.getUsername());
        holder.setText(R.id.postPhoneTv,person.getTelephone());
        // An empty working count shows as zero; "5" shows as "5单" and null or "" as "0单".
        holder.setText(R.id.postCountTv,(TextUtils.isEmpty(person.getWorkingNum())?"0":person.getWorkingNum())+"单");

        CheckBox checkBox = holder.getView(R.id.typeCkb);
        checkBox.setChecked(person.isSelect);
        // The checkbox ignores taps, so taps go to the row and the selection is kept in isSelect.
        checkBox.setClickable(false);


    }
}
