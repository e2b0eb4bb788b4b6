/*
 * Shows the second level of service content types for one parent entry and opens
 * MaintainThreeActivity for the tapped type. initViews first runs initView, which sets the title,
 * the layout manager and both refresh gestures (switched off). It then runs initData, which reads
 * the "ID" and "itemId" extras, builds the adapter and asks ServiceContentLoader for page 0. The
 * answer arrives later as a SELECT_MAINTAIN_TWO_TYPE EventBus message on the main thread, and
 * onEventBusCome swaps it into serviceTypes and the adapter. The click listener reads serviceTypes
 * by position, so that field must stay the list the adapter shows.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.request.service.ServiceContentLoader;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectServiceContentActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaintainType;
import com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentType;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @className：二级服务种类
 */
public class MaintainTwoActivity extends BaseActivity {

    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Replaced by the list from each successful response, not appended to, so row positions index
     * this same list.
     */
    List<ServiceContentType> serviceTypes;
   StatusQuickAdapter adapter;
    ServiceContentLoader controller;
    /**
     * Sent to the loader as the page number; set to 0 on refresh and never advanced in this class.
     */
    int page = 0;
    private String id;
    /**
     * Read from the intent (0 when absent) and forwarded unchanged to the loader and to both
     * screens opened from here.
     */
    private int itemId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain;
    }
    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        // The layout manager and refresh listeners are installed before initData attaches the
        // adapter and sends the first request.
        initView();
        initData();
    }

    private void initData() {
        // Without an intent, id stays null and itemId stays 0, and the request below still goes
        // out with those values.
        if (getIntent() != null){
            id = getIntent().getStringExtra("ID");
            itemId = getIntent().getIntExtra("itemId", 0);
        }
         serviceTypes = new ArrayList<>();
         adapter = new StatusQuickAdapter(R.layout.maintain_item) {
             @Override
             protected void convert(BaseViewHolder holder, Object o) {
                 // The cast relies on the adapter only ever receiving lists of ServiceContentType
                 // from the event handler.
                 bindContent(holder, (ServiceContentType) o);
             }

             protected void bindContent(BaseViewHolder holder, ServiceContentType item) {
                 holder.setText(R.id.postNameTv, item.getTypeName());
             }
         };
         adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The guard stops a click on an empty list from indexing it. Otherwise the
                 // position is used directly as the index.
                 if (serviceTypes != null && serviceTypes.size()>0){

                     HashMap map = new HashMap();
                     // The id goes in as a String under "ID", the form initData of this class
                     // reads with getStringExtra, while itemId goes in as an int.
                     map.put("ID", String.valueOf(serviceTypes.get(position).getId()));
                     map.put("itemId", itemId);
                     ActivityUtil.startActivityWithMap(context, MaintainThreeActivity.class, map);
                 }else {
                     LogUtil.d(getString(R.string.data_is_empty));
                 }

             }
         });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        controller = new ServiceContentLoader(context);
        // Only starts the request: parent id, page 0, the literal 2 and itemId. The list comes
        // back through onEventBusCome.
        controller.loadServiceContent(id, page, 2,  itemId);

        searchTv.setHint("请输入服务种类名称");
        // Tapping the search field opens SelectServiceContentActivity with only itemId, instead of
        // filtering this list.
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap map = new HashMap();
                map.put("itemId", itemId);
                ActivityUtil.startActivityWithMap(context, SelectServiceContentActivity.class, map);
            }
        });
    }

    private void initView() {
        setGeneralTitle("服务类别");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (serviceTypes!= null) {
                    serviceTypes.clear();
                }
                // A refresh empties the list and starts again at page 0, while load-more repeats
                // the request with the current page.
                page = 0;
                controller.loadServiceContent(id, page, 2, itemId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                controller.loadServiceContent(id, page, 2, itemId);
            }
        });
        // With both gestures off, the listeners above never fire, and the list is filled only by
        // the request in initData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECT_MAINTAIN_TWO_TYPE:
                    if (event.getData() != null) {
                      // Unchecked cast: data of any other type under this code throws
                      // ClassCastException here.
                      HttpResult<MaintainType> result = (HttpResult<MaintainType>) event.getData();
                        if (result != null && result.isSuccess()) {
                            // Only a successful result replaces the list. On failure the previous
                            // list stays and a failure toast is shown.
                            serviceTypes = result.data.getPostTypeList();
                            adapter.setNewData(serviceTypes);
                        }else {
                            ToastUtil.show(context, "获取失败!", 1000);
                        }
                    }else {
                        ToastUtil.show(context, "获取失败!", 1000);
                    }
                    // Both indicators are closed on every outcome for this code, whether the data
                    // was replaced or not.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Hands the adapter its own current data again after the branch above.
                    adapter.setNewData(adapter.getData());
                    break;
            }
            // closeProgress runs for every non-null event, whatever its code, and again in the
            // null branch below.
            closeProgress();
        }else {
            closeProgress();
            LogUtil.d("event == null");
        }
    }
}
