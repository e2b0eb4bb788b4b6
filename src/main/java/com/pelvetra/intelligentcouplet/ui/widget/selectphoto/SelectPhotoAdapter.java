/*
 * Binds a grid of square tiles for selected media: type 2 items show an add tile, type 1 a photo
 * thumbnail, and type 3 a video player with its thumbnail. Each tile's side comes from
 * setPicWidth, and the number of items shown is capped by setItemCount, so both should be set
 * before the list is displayed. Delete icons, and for videos the player itself, are registered as
 * child views whose clicks go to the adapter's item-child click listener.
 */
package com.pelvetra.intelligentcouplet.ui.widget.selectphoto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.SelectImageData;
import com.pelvetra.intelligentcouplet.ui.VideoPlayer;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.List;

public class SelectPhotoAdapter extends BaseMultiItemQuickAdapter<SelectImageData,BaseViewHolder> {

    /**
     * Side of each square tile in pixels; 0 until setPicWidth is called.
     */
    private int width;
    /**
     * Upper bound on the number of visible items; it starts at 0, so nothing is shown until
     * setItemCount sets it.
     */
    private int itemCount;
    public void setPicWidth(int width){
        this.width=width;
    }



    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public SelectPhotoAdapter(List<SelectImageData> data) {
        super(data);
        // 2: 添加, 1: 图片, 3: 视频
        addItemType(2, R.layout.item_add_pic);
        addItemType(1, R.layout.item_select_pic);
        addItemType(3, R.layout.item_select_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectImageData item) {
        switch (helper.getItemViewType()) {
            case 2:
                helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                break;
            case 1:
                helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                ImageView imageView = helper.getView(R.id.iv_thumbnail);
                helper.getView(R.id.videoplayer).setVisibility(View.GONE);
                helper.getView(R.id.iv_record_player).setVisibility(View.GONE);
                ImageLoader.loadImage(mContext, item.localpath, imageView,R.drawable.ic_default);
                helper.addOnClickListener(R.id.iv_delete);
                break;
            case 3:
                helper.itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                helper.getView(R.id.iv_thumbnail).setVisibility(View.GONE);
                helper.getView(R.id.iv_record_player).setVisibility(View.GONE);
                VideoPlayer videoPlayer = helper.getView(R.id.videoplayer);
                videoPlayer.setVisibility(View.VISIBLE);
                // FIT_XY stretches the thumbnail to fill the square tile.
                videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                helper.getView(R.id.iv_record_player).setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = videoPlayer.startButton.getLayoutParams();
                // The play button is fixed at 27 dp, converted to pixels.
                layoutParams.width = Utils.dip2Px(27);
                layoutParams.height = Utils.dip2Px(27);
                videoPlayer.startButton.setLayoutParams(layoutParams);
                ImageLoader.loadImage(mContext,item.localpath,videoPlayer.thumbImageView);
                ImageLoader.loadImage(mContext,R.drawable.ic_player,videoPlayer.startButton);
                helper.addOnClickListener(R.id.iv_delete);
                // Registering the player routes its taps to the child click listener with the
                // player's id, so the host can tell a play tap from a delete tap.
                helper.addOnClickListener(R.id.videoplayer);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the data size and itemCount: with 10 items and a cap of 9, only
        // the first 9 positions are bound and the tenth is not shown.
        if(super.getItemCount() > itemCount) {
            return itemCount;
        }
        return super.getItemCount();
    }
}
