/*
 * Shows the members of a team in a vertical list and opens a detail screen for the tapped member.
 * On start it sets up the toolbar and layout manager, builds an adapter that renders each
 * PersonBean, asks ManController for the team detail and shows a progress indicator. The reply
 * arrives as an EventBus event on the main thread. A successful reply replaces the list kept in
 * datas and hands that same list to the adapter, so click positions index into it directly.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PersonBean;
import com.pelvetra.intelligentcouplet.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.controller.ManController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonListActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.manRecyclerView)
    RecyclerView manRecyclerView;

    ManController controller;
    private List<PersonBean> datas;
    private BaseRecyclerAdapter<PersonBean> adapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initViewAndData() {
        // initView runs first so the RecyclerView has its layout manager before initVar attaches
        // the adapter.
        initView();
        initVar();
    }


    private void initVar() {
        controller = new ManController(this);

        // Each row is drawn by convert, which sets every optional view on both branches so
        // recycled rows carry no state from a previous member.
        adapter = new BaseRecyclerAdapter<PersonBean>(this,R.layout.choose_person_rv_item){
            @Override
            public void convert(BaseRecyclerHolder holder, PersonBean data, int position, boolean isScrolling) {
                if(data == null){
                    return;
                }
                System.err.println(data.getUsername());
                CircleImageView headPic = holder.getView(R.id.picIv);

                if(data.getPicUrl() != null){
                    ImageLoader.loadImage(PersonListActivity.this.context, data.getPicUrl(),headPic,R.drawable.head_default);
                }else {
                    headPic.setImageResource(R.drawable.head_default);
                }

                ImageView ivwGif = holder.getView(R.id.ivw_gif);
                TextView tvOffTime = holder.getView(R.id.tv_offline_time);
                // A value of 1 shows the animated status icon and the leave time with an hours
                // suffix; any other value hides both views.
                if (data.getIsLeaveElectronicFence() == 1) {
                    ImageLoader.asGif(PersonListActivity.this.context, ivwGif,R.drawable.ic_person_status,true);
                    ivwGif.setVisibility(View.VISIBLE);
                    tvOffTime.setVisibility(View.VISIBLE);
                    tvOffTime.setText(data.getLeaveTime()+"小时");
                    tvOffTime.setTextColor(PersonListActivity.this.context.getResources().getColor(R.color.team_user_head_tv));
                }else {
                    ImageLoader.loadImage(PersonListActivity.this.context, R.drawable.head_default, ivwGif);
                    ivwGif.setVisibility(View.GONE);
                    tvOffTime.setVisibility(View.GONE);
                }
                holder.setText(R.id.nameTv,data.getUsername());

                holder.setText(R.id.signInTimeTv,data.getOnTime());
                holder.setText(R.id.signOutTimeTv,data.getOutTime());
                holder.setText(R.id.orderNumTv,data.getWorkingNum());
                //0：正在接单，1：空闲
                int status = data.getWorkStatus();
                ImageView statusImg = holder.getView(R.id.statusImg);
                if(statusImg != null){
                    // Only 1 picks the idle image; 0 and any unexpected value fall through to the
                    // busy image.
                    if(status == 1){

                        statusImg.setImageResource(R.drawable.my_team_no_bussiness_status);
                    }else{
                        statusImg.setImageResource(R.drawable.my_team_bussiness_status);
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // datas stays null until the first successful reply, so taps before that are
                // ignored; the id of the member at the tapped position is passed under the key
                // actionUserid.
                if (datas != null && datas.size() != 0) {
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("actionUserid", datas.get(position).getId());
                    ActivityUtil.skipAnotherActivity(PersonListActivity.this, CheckPersonDataActivity.class, map);
                }
            }
        });
        manRecyclerView.setAdapter(adapter);

        // The request is sent before the progress indicator is shown, and the reply handler closes
        // it.
        controller.getTeamDetail();
        showLoadProgress();
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "我的团队情况");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manRecyclerView.setLayoutManager(manager);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Progress is closed for every incoming event, including null events and unrelated codes,
        // before the code is checked.
        closeProgress();
        if(event==null){
            return;
        }
        if(event.getCode() == 0x1074)// 获取团队列表的回调
        {
            try{
                // The payload cast is unchecked; a payload of another type throws
                // ClassCastException here or when data is read, and the catch below only logs it.
                HttpResult<TeamDetailResp> result = (HttpResult<TeamDetailResp>) event.getData();
                if(result!=null){
                    if(result.isSuccess()) {
                        if(result.data!=null) {
                            // A successful reply with null data leaves the current list untouched,
                            // while a failed or missing result only shows a toast.
                            datas = result.data.getUserList();
                            adapter.changeDataSource(datas);
                        }
                    }else {
                        tipShort(getResources().getString(R.string.load_data_failed));
                    }
                }else{
                    tipShort(getResources().getString(R.string.load_data_failed));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
