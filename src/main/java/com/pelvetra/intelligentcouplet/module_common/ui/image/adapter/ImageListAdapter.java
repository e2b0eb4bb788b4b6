/*
 * Thumbnail adapter for FileBean items that loads each file path with Glide and gives one selected
 * position a different border width. ImagePreviewActivity sets and reads that position to know
 * which image is shown.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.image.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    private int selectedPosition;

    public ImageListAdapter() {
        super(R.layout.item_image_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getFilePath()).into(imageView);
        imageView.setBorderWidth(helper.getAdapterPosition() == selectedPosition ? R.dimen.dp_5 : R.dimen.dp_0);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Setting the same position again does nothing; any other value rebinds every row so both
        // the old and the new selection redraw. The start value is 0, so the first item counts as
        // selected before any call.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
