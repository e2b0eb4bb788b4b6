/*
 * Fills each notice list row with the entry's title, its post time reduced to the day, and its
 * message. Each row view is tagged with its entry so that a click listener can read it back.
 */
package com.pelvetra.intelligentcouplet.home.ui.notice;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.NoticeResp;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter {
    private Context context;
    public NoticeListAdapter(Context context, int layoutResId, List<NoticeResp.NoticeListEntity> datas) {
        super(layoutResId, datas);
        this.context = context ;

    }

    /**
     * The raw adapter hands items over as Object. Each one is cast to NoticeListEntity, the
     * element type of the list given to the constructor.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object obj) {
        bindItem(helper, (NoticeResp.NoticeListEntity) obj);
    }

    protected void bindItem(BaseViewHolder helper, NoticeResp.NoticeListEntity item) {
        // NoticeActivity's item click handler reads this tag back through view.getTag().
        helper.itemView.setTag(item);
        helper.setText(R.id.title, item.getTitle());
        String postTime = item.getCreateTime();
        // A time in "yyyy-MM-dd HH:mm:ss" form is rewritten as "yyyy-MM-dd", dropping the clock
        // part. Null or empty values are shown unchanged.
        postTime = !TextUtils.isEmpty(postTime) ? DateUtil.formatDate(postTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") : postTime ;
        helper.setText(R.id.time, postTime);

        helper.setText(R.id.content, item.getMessage());
    }
}
