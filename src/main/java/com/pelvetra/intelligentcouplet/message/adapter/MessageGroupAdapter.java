/*
 * Binds message groups into swipeable rows with logo, name, latest message, time and unread count.
 * Each row is swipe-enabled only when its group allows mark-all-read, and the same group is tagged
 * on the content view and the mark-all-read button so child click handlers can read it. The
 * divider is shown on every row except the last.
 */
package com.pelvetra.intelligentcouplet.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.message.model.MessageGroup;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.widget.SwipeMenuLayout;

import java.util.List;

/**
 * @description: 消息组适配器
 */

public class MessageGroupAdapter extends BaseQuickAdapter<MessageGroup, BaseViewHolder> {

    private Context context;

    public MessageGroupAdapter(Context context, int layoutResId, List<MessageGroup> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageGroup item) {
        bindGroupItem(helper, item);
    }

    protected void bindGroupItem(BaseViewHolder helper, MessageGroup item) {
        ((SwipeMenuLayout) (helper.getView(R.id.slide_layout))).setSwipeEnable(item.isCanAllRead());
        helper.addOnClickListener(R.id.msg_content)
                .addOnClickListener(R.id.btn_all_read);
        helper.getView(R.id.msg_content).setTag(item);
        helper.getView(R.id.btn_all_read).setTag(item);

        //logo
        ImageView iconView = (ImageView) helper.getView(R.id.icon);
        ImageLoader.load(context, item.getIconUrl(), iconView, R.drawable.common_default_logo_icon);
        //消息未读数
        int warnNum = item.getOrderCount();
        helper.setText(R.id.num_count, String.valueOf(warnNum));
        // The count shows only when positive and the group allows mark-all-read; unlike the home
        // list it is not capped at 99.
        if (warnNum > 0 && item.isCanAllRead()) {
            helper.setGone(R.id.num_count, true);
        } else {
            helper.setGone(R.id.num_count, false);
        }
        //名称
        helper.setText(R.id.title, item.getName());

        //最新消息
        String content = item.getContent();
        // An empty latest message falls back to the group's default text.
        if (TextUtils.isEmpty(content)) {
            content = item.getDefaultContent();
        }
        helper.setText(R.id.content, content);
        //最新消息时间
        helper.setText(R.id.time, item.getLastMsgTime());

        //最后一个item不显示分割线
        helper.setGone(R.id.divider, true);
        // The divider is shown first, then hidden for the last position, so recycled rows get back
        // a divider they may have lost.
        int position = helper.getAdapterPosition();
        if (position == getItemCount() - 1) {
            helper.setGone(R.id.divider, false);
        }
    }
}
