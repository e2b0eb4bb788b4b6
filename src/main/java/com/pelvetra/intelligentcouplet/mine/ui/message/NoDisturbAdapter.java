/*
 * Binds each no-disturb time range to a row showing its span with edit and delete buttons. Their
 * clicks reach the adapter's item-child listener, and each button carries the TimeRange as its
 * tag.
 */
package com.pelvetra.intelligentcouplet.mine.ui.message;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.mine.model.MessageSettings;

import java.util.List;

public class NoDisturbAdapter extends BaseQuickAdapter<MessageSettings.TimeRange, BaseViewHolder> {
    private Context context;

    public NoDisturbAdapter(Context context, int layoutResId, List<MessageSettings.TimeRange> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageSettings.TimeRange timeRange) {
        convertTimeRange(baseViewHolder, timeRange);
    }

    protected void convertTimeRange(BaseViewHolder helper, MessageSettings.TimeRange item) {
        // Registering the children sends their clicks to OnItemChildClickListener; the tags let
        // the handler get the item without looking it up by position.
        helper.addOnClickListener(R.id.edit_button).addOnClickListener(R.id.delete_button);
        helper.getView(R.id.edit_button).setTag(item);
        helper.getView(R.id.delete_button).setTag(item);

        String beginTime = item.getBeginTime();
        String endTime = item.getEndTime();
        // an end time not after the begin time lies on the next day
        if (endTime.compareTo(beginTime) <= 0) {
            helper.setText(R.id.content, beginTime + "-(第二天)" + endTime);
        } else {
            helper.setText(R.id.content, beginTime + "-" + endTime);
        }
        // The delete button shows only when canDelete is true; refreshUi clears it for the first
        // range.
        helper.setGone(R.id.delete_button, item.isCanDelete());
    }
}
