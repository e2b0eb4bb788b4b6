/*
 * Binds article entries to list rows: a cover image, the title, and one info line built from the
 * tag, publish date, read count and thumbs count.
 */
package com.pelvetra.intelligentcouplet.knowledge.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

public class KnowledgeListAdapter extends StatusQuickAdapter<KnowledgeResp.KnowListBean, BaseViewHolder> {

    public KnowledgeListAdapter() {
        super(R.layout.item_knowledge_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, KnowledgeResp.KnowListBean item) {
        convertKnowledge(holder, item);
    }

    protected void convertKnowledge(BaseViewHolder holder, KnowledgeResp.KnowListBean item) {
        RoundedImageView imageView = holder.getView(R.id.image);
        // R.drawable.ic_default is passed along with the URL as the default image for this view.
        ImageLoader.loadImage(mContext, item.getPictureUrl(), imageView, R.drawable.ic_default);
        holder.setText(R.id.tv_title, item.getTitle());

        // pushTime is parsed with the pattern yyyy-MM-dd HH:mm:ss and reduced to month and day as
        // MM-dd.
        String date = DateUtil.formatDate(item.getPushTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd");

        // An empty tag name drops both the tag and its separator, so the line starts directly with
        // the date.
        String info = TextUtils.isEmpty(item.getTagName()) ? "" : item.getTagName() + " · ";

        info = info + date + "  ";
        // With a tag, the line reads: tag, dot, date, two spaces, read count and its suffix, a
        // space, then thumbs count and its suffix.
        info = info + item.getReadCount() + "阅 ";
        info = info + item.getThumbs() + "赞";
        holder.setText(R.id.tv_knowledge_info, info);
    }

}
