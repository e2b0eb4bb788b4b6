/*
 * Binds a grid of selection cells of three view types: an add-button cell, a picture cell with a
 * thumbnail, and a video cell with a player that shows a still image and a resized start button.
 * Every cell is a square of itemSize pixels. Delete taps and player taps go to the host's
 * child-click listener. The number of visible cells is capped at maxCount.
 */
package com.pelvetra.intelligentcouplet.module_common.widget.selectphoto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectImageData;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;

import java.util.List;

public class SelectPhotoAdapter extends BaseMultiItemQuickAdapter<SelectImageData, BaseViewHolder> {

    /**
     * Side of each square cell in pixels. Until setItemSize is called it is zero, so every cell
     * gets zero-sized layout params.
     */
    private int itemSize;
    /**
     * Upper bound on the count getItemCount reports, and the add-button cell counts toward it.
     * Until setMaxCount is called it is zero, which hides every cell.
     */
    private int maxCount;

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public SelectPhotoAdapter(List<SelectImageData> data) {
        super(data);
        // 2: add button, 1: picture, 3: video
        addItemType(2, R.layout.item_add_pic);
        addItemType(1, R.layout.item_select_pic);
        addItemType(3, R.layout.item_select_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectImageData item) {
        convertImage(helper, item);
    }

    /**
     * Type 1 hides the player views and loads localpath into the thumbnail with a placeholder.
     * Type 3 hides the thumbnail, shows the player and loads localpath as its still image. Both
     * register iv_delete as a child click, so the host does the removal, not this adapter.
     */
    protected void convertImage(BaseViewHolder helper, SelectImageData item) {
        switch (helper.getItemViewType()
        ) {
            case 2:
                helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
                break;
            case 1:
                helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
                ImageView thumbnailView = helper.getView(R.id.iv_thumbnail);
                helper.getView(R.id.videoplayer).setVisibility(View.GONE);
                helper.getView(R.id.iv_record_player).setVisibility(View.GONE);
                ImageLoader.loadWithPlaceholder(mContext, item.localpath, thumbnailView, R.drawable.ic_default);
                helper.addOnClickListener(R.id.iv_delete);
                break;
            case 3:
                helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
                helper.getView(R.id.iv_thumbnail).setVisibility(View.GONE);
                helper.getView(R.id.iv_record_player).setVisibility(View.GONE);
                VideoPlayer videoplayer = helper.getView(R.id.videoplayer);
                videoplayer.setVisibility(View.VISIBLE);
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                helper.getView(R.id.iv_record_player).setVisibility(View.VISIBLE);
                // The start button is resized to 27 dp square before the play icon is loaded into
                // it.
                ViewGroup.LayoutParams lp = videoplayer.startButton.getLayoutParams();
                lp.width = DensityUtil.dp(27);
                lp.height = DensityUtil.dp(27);
                videoplayer.startButton.setLayoutParams(lp);
                ImageLoader.load(mContext, item.localpath, videoplayer.thumbImageView);
                ImageLoader.load(mContext, R.drawable.ic_player, videoplayer.startButton);
                helper.addOnClickListener(R.id.iv_delete);
                helper.addOnClickListener(R.id.videoplayer);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The host keeps the add cell last, so the cap cuts it off first. With maxCount 9 and nine
        // photos plus the add cell, 10 becomes 9 and no add cell is shown.
        if (super.getItemCount() > maxCount) {
            return maxCount;
        }
        return super.getItemCount();
    }

}
