package com.pelvetra.intelligentcouplet.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.AdItemBean;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The home banner's pages: one image per banner item, the default art while it loads.
 */
public class HomeBannerAdapter extends BannerAdapter<AdItemBean, HomeBannerAdapter.ImageHolder> {

    public HomeBannerAdapter(List<AdItemBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, AdItemBean data, int position, int size) {
        ImageLoader.loadImage(holder.imageView.getContext(), data.getImgUrl(), holder.imageView, R.drawable.common_default_logo_icon);
    }

    /** A new page is shown: the pages are bound again so each shows its current item. */
    public void onPageChanged() {
        notifyDataSetChanged();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
