/*
 * Binds home-screen action tiles from PowerItemModel. bindItem sets the name, chooses between a
 * fixed drawable and an image loaded from the item's URL, and shows a count badge only when the
 * item asks for one and has a positive count. Each setter stores its value and calls
 * notifyDataSetChanged, so all visible rows are bound again.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

public class HomeActionAdapter extends BaseQuickAdapter<PowerItemModel, BaseViewHolder> {

    private int mode;
    private int badge;
    private int iconIndex;
    private PowerItemModel powerItem;

    public HomeActionAdapter() {
        super(R.layout.action_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerItemModel item) {
        bindItem(helper, item);

    }

    protected void bindItem(final BaseViewHolder holder, final PowerItemModel item){
        // A null item leaves the recycled row as it was bound last time.
        if (null != item) {
            holder.setText(R.id.action_tv, item.getName());
            // An id of "-1" gets the local more-menu drawable instead of a loaded icon.
            if("-1".equals(item.getId())){
                holder.setImageResource(R.id.action_img, R.drawable.ic_home_menu_more);
            }else{
                ImageView iconImg =holder.getView(R.id.action_img);
                String url =item.getIconUrl();
                // home_placeholder is passed to ImageLoader with the icon URL and target view.
                ImageLoader.loadImage(mContext,url,iconImg, R.drawable.home_placeholder);

            }
            TextView tv_num=holder.getView(R.id.taskNumId);

            // The badge shows only when iconFlag is "1" and the count parses to a number above
            // zero. For example, "3" shows "3", while "0" or "abc" stays hidden; the parse failure
            // is caught and printed.
            if("1".equals(item.getIconFlag())){
                // The badge is hidden first, so a recycled row does not keep an earlier badge when
                // the count is zero or unreadable.
                tv_num.setVisibility(View.GONE);
                try{
                    int num = Integer.parseInt(item.getIconCount());
                    if(num>0) {
                        tv_num.setText(item.getIconCount());
                        tv_num.setVisibility(View.VISIBLE);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                tv_num.setVisibility(View.GONE);
            }



        }
    }



    /**
     * Calls notifyDataSetChanged after storing the value, so every row is bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setBadge(int badge) {
        this.badge = badge;
        notifyDataSetChanged();
    }

    public void setIconIndex(Integer iconIndex) {
        this.iconIndex = iconIndex;
        notifyDataSetChanged();
    }

    public void setPowerItem(PowerItemModel item){
        this.powerItem = item;
        notifyDataSetChanged();
    }

}
