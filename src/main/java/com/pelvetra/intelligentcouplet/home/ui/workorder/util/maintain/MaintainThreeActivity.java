/*
 * Shows the third level of service categories under the category id passed as "ID" and opens
 * MaintainFourActivity for the chosen one. initViews sets the layout manager and refresh controls
 * first. initLayout then reads the extras, attaches the adapter, requests the content and sets up
 * the search field. The response is applied when onEventBusCome receives
 * SELECT_MAINTAIN_THREE_TYPE, which replaces serviceTypes and the adapter data together. itemId is
 * passed unchanged to the loader and to every screen opened from here.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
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
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainThreeActivity extends BaseActivity {


    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    StatusQuickAdapter adapter;
    /**
     * Source list for the rows; click positions index it, so it must be the list given to the
     * adapter.
     */
    List<ServiceContentType> serviceTypes;
    ServiceContentLoader contentRequest;
    /**
     * String from the "ID" extra, null when absent; reused by every load call here.
     */
    private String categoryId;

    private int itemId;
    /**
     * Page argument for the loader; 0 on the first load and reset to 0 by a refresh.
     */
    int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initViews() {
        // The layout manager is set before initLayout attaches the adapter and starts the request.
        setImmersiveFlags();
        initLayout();
    }


    private void initLayout() {
        if (getIntent() != null) {
            categoryId = getIntent().getStringExtra("ID");
            itemId = getIntent().getIntExtra("itemId", 0);
        }

        // Starts empty rather than null, so the click guard can check its size before a response
        // arrives.
        serviceTypes = new ArrayList<>();
        (adapter = new StatusQuickAdapter<ServiceContentType, BaseViewHolder>(R.layout.maintain_item) {
            @Override
            protected void convert(BaseViewHolder holder, ServiceContentType item) {
                holder.setText(R.id.postNameTv, item.getTypeName());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click while the list is null or empty opens nothing and only logs.
                if (serviceTypes != null && serviceTypes.size() > 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    // MaintainFourActivity reads "ID" with getStringExtra, so the id is sent as a
                    // String here.
                    map.put("ID", String.valueOf(serviceTypes.get(position).getId()));
                    map.put("itemId", itemId);
                    ActivityNavigator.startActivity(context, MaintainFourActivity.class, map);
                } else {
                    LogUtil.d(getString(R.string.data_is_empty));
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));

        contentRequest = new ServiceContentLoader(context);
        // 3 as the third argument for this step, with the category id from the previous screen.
        contentRequest.loadServiceContent(categoryId, page, 3, itemId);

        searchTv.setHint("请输入服务种类名称");
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemId", itemId);
                // Search opens SelectServiceContentActivity with only itemId and no category id.
                ActivityNavigator.startActivity(context, SelectServiceContentActivity.class, map);
            }
        });

    }

    private void setImmersiveFlags() {
        setGeneralTitle("服务类别");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the current rows and requests page 0 again.
                if (serviceTypes != null) {
                    serviceTypes.clear();
                }
                page = 0;
                contentRequest.loadServiceContent(categoryId, page, 3, itemId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                contentRequest.loadServiceContent(categoryId, page, 3, itemId);
            }
        });
        // Both gestures are switched off, so the listeners above run only if these flags are
        // turned on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }


    /**
     * Runs on the main thread so views can be updated directly; codes other than
     * SELECT_MAINTAIN_THREE_TYPE are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {

                case MsgConstant.SELECT_MAINTAIN_THREE_TYPE:
                    if (event.getData() != null) {
                        // Unchecked cast; a payload of another type under this code throws
                        // ClassCastException.
                        HttpResult<MaintainType> result = (HttpResult<MaintainType>) event.getData();
                        if (result != null && result.isSuccess()) {
                            // The response list replaces serviceTypes by reference and goes to the
                            // adapter, keeping click positions in step with the rows.
                            serviceTypes = result.data.getPostTypeList();
                            adapter.setNewData(serviceTypes);
                        } else {
                            ToastUtils2.show(context, "获取失败!", 1000);
                        }
                    } else {
                        ToastUtils2.show(context, "获取失败!", 1000);
                    }
                    // Both indicators are finished whether the load succeeded or failed.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Re-applies the adapter's current data; after a failure that is the old list.
                    adapter.setNewData(adapter.getData());
                    break;
            }
        } else {
            closeProgress();
            LogUtil.d("event == null");
        }

    }
}
