/*
 * Binds one PowerItemModel into a list row: the row view carries the model as its tag, the icon
 * view loads the model's icon URL with a default logo resource, and the name text is set.
 * MenuModuleAdapter creates one of these per module row to fill that row's nested list.
 */
package com.pelvetra.intelligentcouplet.mine.ui;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

import java.util.List;

public class MenuItemAdapter extends BaseQuickAdapter {

    private Context context;

    public MenuItemAdapter(Context mContext, int layoutResId, List<PowerItemModel> data) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The raw BaseQuickAdapter hands items as Object, so the cast relies on the list passed to
        // the constructor holding only PowerItemModel instances.
        bindMenuItem(holder, (PowerItemModel) item);
    }

    protected void bindMenuItem(BaseViewHolder holder, PowerItemModel data) {
        // Storing the model as the tag makes it reachable from the row view alone, for example
        // inside a click callback.
        holder.itemView.setTag(data);

        ImageView iconIv = holder.getView(R.id.icon);
        ImageLoader.loadImage(context, data.getIconUrl(), iconIv, R.drawable.common_default_logo_icon);

        holder.setText(R.id.name, data.getName());
    }
}
