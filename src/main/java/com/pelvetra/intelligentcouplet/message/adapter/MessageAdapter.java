/*
 * Binds system message rows in one of three layouts picked by the viewType given at construction.
 * bindItem returns early on a null item or holder, then routes: 1 to the detail binding with
 * author avatar and read dot, 3 to a per-item choice between notice and source layouts, anything
 * else to the source binding. The context is used for Glide image loads.
 */
package com.pelvetra.intelligentcouplet.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;

/**
 * @description: 消息通知（系统消息）适配器
 */
public class MessageAdapter extends StatusQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; it has to match the layout passed in, since each binding looks
     * up that layout's view ids.
     */
    private int viewType;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        bindItem(helper, item);
    }

    public MessageAdapter(Context context, int layoutResId, int viewType) {
        super(layoutResId);
        this.viewType = viewType;
        this.context = context;
    }

    //绑定订单类
    private void bindDetailItem(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.timeTv, item.getPushTime())
                .setText(R.id.tv_author, TextUtils.isEmpty(item.getCreatedByName()) ? "未知用户" : item.getCreatedByName())
                .setText(R.id.msgTv, item.getMessage())
                .setText(R.id.tv_order_id, item.getActionInfo());
        // The default head image shows while the avatar loads.
        Glide.with(context).load(item.getHeadUrl()).placeholder(R.drawable.head_default).into((ImageView) helper.getView(R.id.iv_head));
        // The read dot is shown only for readStatus 0.
        helper.setGone(R.id.iv_read_state, item.getReadStatus() == 0);

    }

    //绑定来源
    private void bindSourceItem(BaseViewHolder helper, MessageBean bean) {
        TextView msg = helper.getView(R.id.msgTv);
        helper.setText(R.id.nameTv, TextUtils.isEmpty(bean.getSource()) ? "暂无数据" : bean.getSource())
                .setText(R.id.timeTv, bean.getCreateTime());
        msg.setText(bean.getMessage());
    }

    //绑定公告订阅
    private void bindNoticeItem(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_source, TextUtils.isEmpty(item.getSource()) ? "暂无数据" : item.getSource())
                .setText(R.id.tv_msg, item.getMessage())
                .setText(R.id.timeTv, item.getCreateTime());
    }

    protected void bindItem(BaseViewHolder helper, MessageBean item) {
        if (item == null || helper == null) return;
        switch (viewType) {
            case 1:
                bindDetailItem(helper, item);
                break;
            case 3: {
                // showType 20 switches to the second layout within the same row; both layouts sit
                // in one item view and exactly one is made visible.
                if (item.getShowType() == 20) {//公告订阅
                    helper.setGone(R.id.layout_1, false);
                    helper.setGone(R.id.layout_2, true);
                    bindNoticeItem(helper, item);
                } else {
                    helper.setGone(R.id.layout_1, true);
                    helper.setGone(R.id.layout_2, false);
                    bindSourceItem(helper, item);
                }
            }
            // The break sits after the block, so case 3 never reaches the default binding.
            break;
            default:
                bindSourceItem(helper, item);
        }
    }
}
