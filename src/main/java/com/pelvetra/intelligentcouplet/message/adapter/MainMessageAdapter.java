/*
 * Binds message-group rows on the messages home list, choosing an icon by message type and
 * deciding whether an unread count and a time appear. convert delegates to bindMessage, which
 * registers child clicks on the content area and the mark-all-read button so the adapter's child
 * click listener receives them.
 */
package com.pelvetra.intelligentcouplet.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageItemBean;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;

import java.util.List;

public class MainMessageAdapter extends BaseQuickAdapter<MessageItemBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MessageItemBean item) {
        bindMessage(helper, item);
    }

    public MainMessageAdapter(List<MessageItemBean> data) {
        super(R.layout.message_fragment_message_group_item, data);
    }

    protected void bindMessage(BaseViewHolder helper, MessageItemBean item) {
        helper.addOnClickListener(R.id.msg_content)
                .addOnClickListener(R.id.btn_all_read);
        int type = item.getType();
        boolean showContent = true;
        boolean showTime=true;
        // Type 4 is the only type that hides both the count and the time.
        switch (type) {
            case 1:
                helper.setImageResource(R.id.icon, R.drawable.message_order_item_icon);
                break;
            case 2:
                helper.setImageResource(R.id.icon, R.drawable.ic_msg_notice);
                break;
            case 3:
                helper.setImageResource(R.id.icon, R.drawable.ic_msg_warn);
                break;
            case 4:
                helper.setImageResource(R.id.icon, R.drawable.message_bulletin_item_icon);
                showContent=false;
                showTime=false;
                break;

        }
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getContent());
        if(showContent){
            // setGone with true shows the view: the count appears only above zero and reads "99+"
            // beyond 99, as for 120.
            helper.setGone(R.id.num_count, item.getNum()>0);
            helper.setText(R.id.num_count, item.getNum() > 99 ? "99+" : String.valueOf(item.getNum()));
        }else{
            helper.setGone(R.id.num_count, false);
            helper.setText(R.id.num_count, null);
        }
        if(showTime){
            helper.setGone(R.id.time, true);
            String  msgTime=item.getTime();
            // Non-empty times are reformatted from a full date-time to month-day hour-minute; an
            // empty time is shown as given.
            if(!TextUtils.isEmpty(msgTime)){
                msgTime= DateUtil.formatDate(msgTime, "yyyy-MM-dd HH:mm:ss","MM-dd HH:mm");
            }
            helper.setText(R.id.time, msgTime);
        }else{
            // The text is cleared as well, so a recycled row keeps no earlier time.
            helper.setGone(R.id.time, false);
            helper.setText(R.id.time, null);
        }
    }
}
