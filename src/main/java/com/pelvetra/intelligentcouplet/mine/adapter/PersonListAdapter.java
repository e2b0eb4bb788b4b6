/*
 * Shows team members with avatar, fence status, sign-in and sign-out times, order count and work
 * status, and opens CheckPersonDataActivity for a tapped member. Each branch of a bind sets the
 * views it touches both ways, so a recycled row doesn't keep the previous member's state.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.member.check.CheckPersonDataActivity;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class PersonListAdapter extends StatusQuickAdapter<PersonBean, BaseViewHolder> {

    protected void bindPerson(BaseViewHolder holder, PersonBean item) {

        System.err.println(item.getUsername());

        CircleImageView cirView = holder.getView(R.id.picIv);

        // Only a null URL skips the loader; any non-null URL, even an empty one, goes to
        // ImageLoader along with the default head drawable.
        if (item.getPicUrl() != null) {

            ImageLoader.loadImage(mContext, item.getPicUrl(), cirView, R.drawable.head_default);
        } else {
            cirView.setImageResource(R.drawable.head_default);
        }


        ImageView toggle_view = (ImageView) holder.getView(R.id.ivw_gif);
        TextView tv_offline_time = (TextView) holder.getView(R.id.tv_offline_time);


        // A flag value of 1 shows the animated status icon and the leave time in hours, so 2
        // becomes "2小时"; any other value hides both.
        if (item.getIsLeaveElectronicFence() == 1) {

            //显示GIF
            ImageLoader.loadGif(mContext, toggle_view, R.drawable.ic_person_status, true);
            toggle_view.setVisibility(View.VISIBLE);

            tv_offline_time.setVisibility(View.VISIBLE);
            tv_offline_time.setText(item.getLeaveTime()+"小时");
            tv_offline_time.setTextColor(mContext.getResources().getColor(R.color.team_user_head_tv));
        } else {
            ImageLoader.loadResource(mContext, R.drawable.head_default, toggle_view);
            toggle_view.setVisibility(View.GONE);

            tv_offline_time.setVisibility(View.GONE);
        }


        String nameStr = item.getUsername();

        // Names longer than six characters keep the first and last three around an ellipsis, so
        // "ABCDEFGH" becomes "ABC...FGH". Names of six or fewer characters show whole, and a null
        // name is passed on as is.
        if(nameStr != null && nameStr.length() > 6){
            nameStr = nameStr.substring(0,3) + "..." + nameStr.substring(nameStr.length() - 3);
        }

        holder.setText(R.id.nameTv, nameStr);
        // Null or empty times fall back to the not-signed-in and not-signed-out labels, and an
        // empty order count shows 0.
        holder.setText(R.id.signInTimeTv, "签到：" + (TextUtils.isEmpty(item.getOnTime()) ? "未签到" : item.getOnTime()));
        holder.setText(R.id.signOutTimeTv, "签退：" + (TextUtils.isEmpty(item.getOutTime()) ? "未签退" : item.getOutTime()));
        holder.setText(R.id.orderNumTv, "跟单：" + (TextUtils.isEmpty(item.getWorkingNum()) ? "0" : item.getWorkingNum()));
        //当前工单状态：1、无单
        int workStatus = item.getWorkStatus();
        ImageView statusImg = holder.getView(R.id.statusImg);
        // The status icon is null-checked, so a layout without it still binds. A workStatus of 1
        // picks the no-order icon, and every other value picks the busy icon.
        if (statusImg != null) {
            if (workStatus == 1) {
                statusImg.setImageResource(R.drawable.my_team_no_bussiness_status);
            } else {
                statusImg.setImageResource(R.drawable.my_team_bussiness_status);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonBean personBean) {
        bindPerson(baseViewHolder, personBean);
    }

    public PersonListAdapter() {
        super(R.layout.choose_person_rv_item);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the member's detail page with the member's id under "actionUserid"; an
                // empty list does nothing.
                if (getData() == null || getData().size() == 0) {
                    return;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("actionUserid", getData().get(position).getId());
                ActivityNavigator.start(mContext, CheckPersonDataActivity.class, map);
            }
        });
    }


}
