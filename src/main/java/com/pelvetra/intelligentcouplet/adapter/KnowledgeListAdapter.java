/*
 * Binds knowledge-list entries into item rows: each row loads the picture URL into a rounded image
 * with a default placeholder, fills in title, publisher, message and like count, and puts a liked
 * or not-liked icon to the left of the count according to the entry's flag.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class KnowledgeListAdapter extends BaseQuickAdapter<KnowledgeResp.KnowListBean,BaseViewHolder> {
    /**
     * Both icons are loaded once per adapter from application resources, and every row reuses
     * them, so convert does no resource lookups.
     */
    Drawable thumb= MyApplication.getInstance().getResources().getDrawable(R.mipmap.ic_thumbs);
    Drawable unthumb= MyApplication.getInstance().getResources().getDrawable(R.mipmap.ic_unthumbs);
    public KnowledgeListAdapter(@Nullable List<KnowledgeResp.KnowListBean> data) {
        super(R.layout.item_knowledge_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KnowledgeResp.KnowListBean item) {
        RoundedImageView view= helper.getView(R.id.image);
        ImageLoader.loadImage(mContext,item.getPictureUrl(),view,R.mipmap.ic_default);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_name, TextUtils.concat("发布人:",item.getPushName()));
        helper.setText(R.id.tv_content,item.getMessage());
        // A zero count shows the word 赞 (like) in place of a number; any other count shows as
        // digits, e.g. 12 becomes "12".
        helper.setText(R.id.image_fabulous,item.getThumbs()==0? "赞":String.valueOf(item.getThumbs()));

        TextView textView=helper.getView(R.id.image_fabulous);
        textView.setCompoundDrawablePadding(Utils.dip2Px(5));
        // Any value other than 1 gets the not-liked icon.
        if(item.getIsThumbs()==1){//1已赞 0未赞
            textView.setCompoundDrawablesWithIntrinsicBounds(thumb, null, null, null);
        }else {
            textView.setCompoundDrawablesWithIntrinsicBounds(unthumb, null, null, null);
        }
    }
}
