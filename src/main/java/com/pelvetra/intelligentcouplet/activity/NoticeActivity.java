/*
 * Shows a list of notices and opens a notice's detail page when its row is tapped. Startup sets up
 * the toolbar and list, then asks NoticeController for notices after the id in dataId. The reply
 * comes back later as an EventBus event with code LOAD_NOTICE, handled on the main thread. That
 * handler fills datas, refreshes the adapter and stores the returned lastId as the next cursor. A
 * tap passes that notice's path and attachment URLs to NoticeDetailActivity.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.NoticeResp;
import com.pelvetra.intelligentcouplet.controller.NoticeController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    NoticeController controller;
    /**
     * 上次返回的最后一条公告的id，用于分页请求
     */
    private int dataId = 0;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared by the click handler and the event handler; the adapter gets this same
     * list on every change.
     */
    private List<NoticeResp.NoticeListEntity> datas;
    private BaseRecyclerAdapter<NoticeResp.NoticeListEntity> adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked so that only toolbarTitle shows the screen name;
        // the navigation arrow closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("公告列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initVar() {
        adapter = new BaseRecyclerAdapter<NoticeResp.NoticeListEntity>(this, R.layout.notice_rv_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, NoticeResp.NoticeListEntity item, int position, boolean isScrolling) {
                // A null item leaves the row's views as they were.
                if (item != null) {
                    holder.setText(R.id.nameTv, item.getPushName());
                    holder.setText(R.id.timeTv, item.getCreateTime());
                    holder.setText(R.id.msgTv, item.getTitle());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                HashMap<String, String> map = new HashMap<>();
                // With an empty list a tap only logs a warning and opens nothing.
                if (datas != null && datas.size() > 0) {
                    map.put("noticePath", datas.get(position).getNoticePath());
                    // A list's toString() is wrapped in brackets, so dropping the first and last
                    // character leaves the comma-separated items: "[a, b]" becomes "a, b".
                    String accessoryUrlsStr = datas.get(position).getAccessoryUrls().toString();
                    map.put("accessoryUrls", accessoryUrlsStr.substring(1, accessoryUrlsStr.length() - 1));
                    ActivityUtil.skipAnotherActivity(NoticeActivity.this, NoticeDetailActivity.class, map);
                } else {
                    LogUtils.w(getString(R.string.data_is_empty));
                }

            }
        });
        recyclerView.setAdapter(adapter);
        // datas is created before the request is sent, so the event handler has a list to add to.
        datas = new ArrayList<>();
        controller = new NoticeController(this);
        // The progress shown here is closed by the next event that reaches onEventBusCome,
        // whatever its code.
        showLoadProgress();
        controller.getNotice(dataId + "");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            if (event.getCode() == MsgConstant.LOAD_NOTICE) {
                if (event.getData() != null) {
                    HttpResult<NoticeResp> httpResult = (HttpResult<NoticeResp>) event.getData();
                    if (httpResult.isSuccess() && httpResult.data != null && httpResult.data.getNoticeList() != null) {
                        // A zero cursor marks the first page, so earlier rows are replaced rather
                        // than appended; dataId only moves forward at the lastId step below.
                        if (dataId == 0) {
                            datas.clear();
                        }
                        datas.addAll(httpResult.data.getNoticeList());
                        adapter.changeDataSource(datas);
                    }
                    // The cursor advances whenever data carries a lastId, even if the call was not
                    // a success; lastId "57" makes the next getNotice call send "57".
                    // Integer.parseInt throws on a value that is not a number.
                    if (httpResult.data != null && httpResult.data.getLastId() != null) {
                        dataId = Integer.parseInt(httpResult.data.getLastId());

                    }
                } else {
                    // A LOAD_NOTICE event without data, like a null event, is shown as the
                    // no_load_data toast.
                    ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
                }
            }
        } else {
            ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
        }
    }

}
