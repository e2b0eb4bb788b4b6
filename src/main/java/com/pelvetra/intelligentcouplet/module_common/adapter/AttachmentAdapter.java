package com.pelvetra.intelligentcouplet.module_common.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

import java.util.List;

/**
 * Attachment grid with a trailing "add" cell. mediaType 1 shows images, 2 shows videos in a
 * VideoPlayer, and 3 shows images with a player icon over them.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PHOTO = 2;
    private OnItemClickListener listener;
    private OnItemPicClickListener picListener;
    /**
     * Caps the total cell count, including the add cell. With 3, two paths give two photos plus
     * the add cell, while three paths give three photos and no add cell.
     */
    private int max = 3;
    public int mediaType = 1;

    public AttachmentAdapter(Context mContext, List<String> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public List<String> dataList;
    //动态源
     public void setData(List<String> data) {
        if (data != null) {
            // Loading a new source returns to edit mode, so delete icons show again. displayFile
            // sets the opposite mode.
            isSee = false;
            dataList = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_ADD:
                view = inflater.inflate(R.layout.item_add_pic, parent, false);
                break;
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.item_select_pic, parent, false);
                break;
        }
        return new AttachmentViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AttachmentViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ADD) {
            // Without setPicWidth the add cell keeps its layout's own size, as photo cells do.
            if (width > 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);//被设置的控件高宽
                holder.itemView.setLayoutParams(layoutParams);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else if (dataList.size() > position) {
            // Cells are squared only after setPicWidth has given a positive width. Otherwise the
            // layout's own size is kept.
            if (width > 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
                holder.picRlt.setLayoutParams(layoutParams);
                holder.ivDelete.setPadding(0, DensityUtil.dp2px(3), DensityUtil.dp2px(3), 0);
            }

            // isSee means view-only mode, in which the delete icons are hidden.
            if (isSee) {
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
            }
            if (mediaType == 1) {
                ImageLoader.loadImageNoCache(mContext, dataList.get(position), holder.ivPhoto, R.drawable.ic_default);
                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picListener != null) {
                            picListener.onItemPicClick(v, position);
                        }
                    }
                });
                // Photo taps and delete taps both go to picListener. The caller tells them apart
                // by the view it receives.
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picListener != null) {
                            picListener.onItemPicClick(v, position);
                        }
                    }
                });
                holder.videoPlayer.setVisibility(View.GONE);
                holder.ivPlayer.setVisibility(View.GONE);
            } else if (mediaType == 2) {
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picListener != null) {
                            picListener.onItemPicClick(v, position);
                        }
                    }
                });
                holder.videoPlayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picListener != null) {
                            picListener.onItemPicClick(v, position);
                        }
                    }
                });
                // In video mode the listener is also called once during binding, with the player
                // view, and not only on taps.
                if (picListener != null && holder.videoPlayer != null) {
                    picListener.onItemPicClick(holder.videoPlayer, position);
                }

                holder.videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.videoPlayer.setVisibility(View.VISIBLE);
                holder.ivPlayer.setVisibility(View.GONE);
                holder.videoPlayer.setUp(dataList.get(position), 1);
                //网络视频封面
                ImageLoader.loadImage(mContext, dataList.get(position), holder.videoPlayer.thumbImageView);
                ImageLoader.loadImage(mContext, R.drawable.ic_player, holder.videoPlayer.startButton);
                // The start button is forced to 27dp square after its image is set.
                ViewGroup.LayoutParams lp = holder.videoPlayer.startButton.getLayoutParams();
                lp.width = DensityUtil.dp2px(27);
                lp.height = DensityUtil.dp2px(27);
                holder.videoPlayer.startButton.setLayoutParams(lp);
            } else if (mediaType == 3) {
                ImageLoader.loadImageNoCache(mContext, dataList.get(position), holder.ivPhoto, R.drawable.ic_default);
                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picListener != null) {
                            picListener.onItemPicClick(v, position);
                        }
                    }
                });
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picListener != null) {
                            picListener.onItemPicClick(v, position);
                        }
                    }
                });
                holder.videoPlayer.setVisibility(View.GONE);
                holder.ivPlayer.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout picRlt;
        private ImageView ivPhoto;
        private ImageView ivDelete;
        private VideoPlayer videoPlayer;
        private ImageView ivPlayer;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            picRlt = (RelativeLayout) itemView.findViewById(R.id.pic_rlt);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            videoPlayer = (VideoPlayer) itemView.findViewById(R.id.videoplayer);
            ivPlayer = (ImageView) itemView.findViewById(R.id.iv_record_player);
        }
    }

    @Override
    public int getItemCount() {
        // A null path list still yields one cell, the add cell.
        if (dataList == null) {
            return 1;
        }
        // 多返回一个，类型为TYPE_ADD，作为添加按钮
        int count = dataList.size() + 1;
        if (count > max) {
            count = max;
        }
        return count;
    }

    public void setMaxCount(int max) {
        this.max = max;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList == null) {
            return TYPE_ADD;
        }
        // The add cell sits right after the last path, unless that index equals max, in which case
        // every cell is a photo.
        if (position == dataList.size() && position != max) {
            return TYPE_ADD;
        }

        return TYPE_PHOTO;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemPicClickListener {
        void onItemPicClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void setOnItemPicClickListener(OnItemPicClickListener onItemPicClickListener) {
        this.picListener = onItemPicClickListener;
    }

    public void setPicWidth(int width) {
        this.width = width;
    }

    private int width;

    public void setMediaType(int type) {
        mediaType = type;
    }

    private boolean isSee = false;

    /**
     * Switches to view-only display of one attachment. Images take precedence over videos. Setting
     * max to the list size removes the add cell; for example, 4 images give max 4 and count min(5,
     * 4) = 4, all of them photos. If both lists are null or empty, nothing changes.
     */
    public void displayFile(AttachmentBean attachmentBean) {
        List<String> temp = null;
        int type = 0;
        if (attachmentBean != null) {
            if (!DensityUtil.isEmpty(attachmentBean.getImg())) {
                temp = attachmentBean.getImg();
                type = 1;
            } else if (!DensityUtil.isEmpty(attachmentBean.getVideo())) {
                temp = attachmentBean.getVideo();
                type = 2;
            }
        }
        if (!DensityUtil.isEmpty(temp)) {
            isSee = true;
            setMediaType(type);
            dataList = temp;
            setMaxCount(temp.size());
            notifyDataSetChanged();

        }
    }

    /**
     * The name some screens use for {@link #displayFile(AttachmentBean)}.
     */
    public void setAttachment(AttachmentBean attachmentBean) {
        displayFile(attachmentBean);
    }

   /**
    * Removes the path and animates its removal. The rows after it are rebound so that their click
    * handlers capture the shifted positions. For example, deleting 0 of 3 leaves 2 paths and
    * refreshes range (0, 2). An index outside the list throws from List.remove. When the count
    * stays the same, as when a full list shows its add cell again, that last cell is notified as
    * inserted.
    */
   public void delete(int postion) {
        if(dataList!=null){
            int count = getItemCount();
            dataList.remove(postion);
            notifyItemRemoved(postion);
            if(count == getItemCount()){
                notifyItemInserted(count - 1);
            }
            if(postion!= dataList.size()){
                notifyItemRangeChanged(postion,dataList.size()-postion);
            }
        }
    }

}
