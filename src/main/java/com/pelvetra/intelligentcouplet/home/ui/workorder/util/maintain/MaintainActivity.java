/*
 * Shows the first level of service categories for a work-order item and opens MaintainTwoActivity
 * for the chosen one. initViews sets up the layout manager and refresh controls first. initLayout
 * then reads itemId from the intent, attaches an adapter and asks ServiceContentLoader for content
 * under category "0". The response is applied when onEventBusCome receives an EventMessage with
 * code SELECT_MAINTAIN_ONE_TYPE, which replaces serviceTypes and the adapter data together. itemId
 * is carried unchanged into every load and into each screen opened from here, including the search
 * screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.maintain;

import android.view.View;
import android.widget.TextView;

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

public class MaintainActivity extends BaseActivity {

    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.recyclerView)
     RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
     RefreshLayout refreshLayout;
    /**
     * Row adapter; created in initLayout and filled only from the event handler.
     */
    StatusQuickAdapter adapter;
    /**
     * The list the rows come from; the item click indexes it by adapter position, so it must be
     * the same list that is handed to the adapter.
     */
    private List<ServiceContentType> serviceTypes;
    /**
     * Read from the "itemId" extra; it is 0 when the extra is absent or there is no intent.
     */
    private int itemId;

    private ServiceContentLoader contentRequest;
    /**
     * Page argument for the loader; 0 on the first load and reset to 0 by a refresh.
     */
    private int page=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initViews() {
        // Runs first so the RecyclerView already has its LinearLayoutManager when initLayout
        // attaches the adapter and starts the request.
        setImmersiveFlags();
        initLayout();
    }


    private void initLayout(){
        if(getIntent()!=null){
            itemId=getIntent().getIntExtra("itemId",0);
        }
        // Starts empty rather than null, so the click guard below can test its size before any
        // response arrives.
        serviceTypes = new ArrayList<>();
        (adapter = new StatusQuickAdapter<ServiceContentType, BaseViewHolder>(R.layout.maintain_item) {
            @Override
            protected void convert(BaseViewHolder holder, ServiceContentType item) {
                holder.setText(R.id.postNameTv,item.getTypeName());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click while the list is null or empty opens nothing and only writes a log
                // line.
                if(serviceTypes!=null&&serviceTypes.size()>0){
                    HashMap<String,Object> map=new HashMap<>();
                    map.put("ID",serviceTypes.get(position).getId());
                    map.put("itemId",itemId);
                    // The next screen gets this row's id under "ID" plus the same itemId.
                    ActivityNavigator.startActivity(context,MaintainTwoActivity.class,map);
                }else{
                    LogUtil.d(getString(R.string.data_is_empty));
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0,2, getResources().getColor(R.color.divide_gray_color)));

        contentRequest=new ServiceContentLoader(context);
        // Category "0" with 1 as the third argument; MaintainThreeActivity passes 3 and
        // MaintainFourActivity passes 4, matching the numbers in their event codes.
        contentRequest.loadServiceContent("0",page,1,itemId);
    }

    private void setImmersiveFlags(){
        setGeneralTitle("服务类别");
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the current rows and requests page 0 again.
                if(serviceTypes!=null){
                    serviceTypes.clear();
                }
                page=0;
                contentRequest.loadServiceContent("0",page,1,itemId);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                contentRequest.loadServiceContent("0",page,1,itemId);
            }
        });
        // Both gestures are switched off here, so the two listeners above run only if these flags
        // are turned on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        searchTv.setHint("请输入服务种类名称");
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String ,Object> map=new HashMap<>();
                map.put("itemId",itemId);
                // Search opens SelectServiceContentActivity with only itemId and no category id.
                ActivityNavigator.startActivity(context,SelectServiceContentActivity.class,map);
            }
        });
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }


    /**
     * Runs on the main thread, so the adapter and refresh layout can be touched directly; codes
     * other than SELECT_MAINTAIN_ONE_TYPE reach only closeProgress.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECT_MAINTAIN_ONE_TYPE:
                    if(event.getData() != null){
                        // Unchecked cast: a sender must post an HttpResult<MaintainType> under
                        // this code, otherwise a ClassCastException is thrown here.
                        HttpResult<MaintainType> result= (HttpResult<MaintainType>) event.getData();
                        if(result!=null&&result.isSuccess()){
                            // The response list replaces serviceTypes by reference and is given to
                            // the adapter, so click positions and shown rows stay in step.
                            serviceTypes = result.data.getPostTypeList();
                            adapter.setNewData(serviceTypes);
                        }else{
                            ToastUtils2.show(context,"获取失败!", 1000);
                        }
                    }else{
                        ToastUtils2.show(context,"获取失败!", 1000);
                    }
                    // The refresh and load-more indicators are finished on success and on failure
                    // alike.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Re-applies whatever data the adapter holds; after a failure that is the old
                    // list.
                    adapter.setNewData(adapter.getData());
                    break;
            }
            // Hides the progress view for any non-null event, whatever its code.
            closeProgress();
        } else {
            closeProgress();
            LogUtil.d("event == null");
        }

    }
}
