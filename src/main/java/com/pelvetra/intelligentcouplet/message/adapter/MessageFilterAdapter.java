/*
 * Binds filter options into selectable rows, showing each option's name and its selected state.
 * Each row carries two tags: the option itself as the plain tag, and the MessageFilter set through
 * setFilter under the name id, so a click handler can reach both. Rows bound before setFilter
 * carry a null filter.
 */
package com.pelvetra.intelligentcouplet.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.message.model.MessageFilter;

import java.util.List;

public class MessageFilterAdapter extends BaseQuickAdapter<MessageFilter.FilterOption, BaseViewHolder> {
    private Context context;

    public MessageFilterAdapter(Context context, int layoutResId, List<MessageFilter.FilterOption> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageFilter.FilterOption item) {
        bindFilterItem(helper, item);
    }

    protected void bindFilterItem(BaseViewHolder helper, MessageFilter.FilterOption item){
        helper.itemView.setTag(item);
        helper.itemView.setTag(R.id.name, filter);
        helper.setText(R.id.name, item.getName());
        helper.itemView.setSelected(item.isSelected());
    }

    public void setFilter(MessageFilter filter) {
        this.filter = filter;
    }

    private MessageFilter filter;
}
