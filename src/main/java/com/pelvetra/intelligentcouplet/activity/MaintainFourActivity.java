/*
 * Shows the fourth level of service categories under the parent id passed in the "ID" extra, lets
 * the user tick any number of them, and sends the ticked ones back in one event. initViewAndData
 * builds the list and adapter before issuing the request. The data arrives later through
 * onEventBusCome, which re-marks earlier selections and fills the adapter. The toolbar's right
 * action gathers ticked rows into SrvTypeWrapper objects, posts them as SELECT_MAINTAIN_INFO and
 * finishes the maintain screens. selectedDatas is shared by the event handler, the restore step
 * and the confirm action.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.ServiceCategoryAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaintainFourType;
import com.pelvetra.intelligentcouplet.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.controller.MaintainTypeController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainFourActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays 0 in this class and is the second argument of the category request.
     */
    int dataId = 0;
    /**
     * Set from each successful SELECT_MAINTAIN_FOUR_TYPE result by parsing its last id with
     * Integer.valueOf.
     */
    int lastId = 0;
    MaintainTypeController controller;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    ServiceCategoryAdapter mAdapter;
    private String pid;
    @Bind(R.id.searchTv)
    TextView searchTv;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Selections to carry into the next loaded list. Either a SELECTED_SERVER_TYPE event or the
     * confirm action fills it, and it stays null until one of them runs.
     */
    List<SrvTypeWrapper> selectedDatas;
    @Override
    protected int getLayout() {
        return R.layout.activity_maintain;
    }

    @Override
    protected void initViewAndData() {


        // initView runs first because the event handler writes straight into mAdapter, so the
        // adapter must exist before the request goes out.
        initView();

        initVar();

    }

    private void initVar() {
        controller = new MaintainTypeController(context);

        if (getIntent() != null) {
            // pid stays null when the extra is missing and is passed on to the controller as is.
            pid = getIntent().getStringExtra("ID");

        }

        showLoadProgress();
        // Nothing is returned here. onEventBusCome handles the SELECT_MAINTAIN_FOUR_TYPE data that
        // fills the list, and it closes the progress indicator on every non-null event.
        controller.getMainType(pid, dataId,4);
    }

    private void initView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("服务类别明细");

        searchTv.setText("请输入服务种类名称");

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens the search screen on top and leaves this one on the back stack.
               ActivityUtil.startWithoutFinish(MaintainFourActivity.this,SelectServiceContentActivity.class);

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager= new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh and load-more are both off, so the list only ever holds one result's
        // items.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        // Starts with no data; setNewData replaces it when the list arrives.
        mAdapter = new ServiceCategoryAdapter(null);

        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context,LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.divide_gray_color)));
        mAdapter.setOnItemClickListener(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }
    /*
     *响应右上角按钮点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selection is read from the isSelect flags on the adapter's items, which onItemClick and
        // setSelectData set.
        if (item.getItemId() == R.id.actionRightTv) {
            // A fresh list replaces any selections received earlier, so only rows ticked in the
            // current list are sent.
            selectedDatas = new ArrayList<>();
            selectedDatas.clear();
            List<ServiceContentTypeInfo> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                ServiceContentTypeInfo bean = data.get(i);
                if (bean.isSelect) {
                    SrvTypeWrapper srvTypeWrapper = new SrvTypeWrapper();
                    srvTypeWrapper.setServiceContentTypeInfo(bean);
                    selectedDatas.add(srvTypeWrapper);
                }
            }
            // Returning false with nothing ticked keeps the screen open after the toast.
            if (selectedDatas.size()==0){
                tipShort("请选择服务类别");
                return false;
            }else{
                // The event carries the new wrappers. After posting, the maintain screens are
                // closed by simple class name, this one included, so every one of them still open
                // goes away at once.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_INFO,selectedDatas));
                ActivityUtil.finishActivity(MaintainActivity.class.getSimpleName());
                ActivityUtil.finishActivity(MaintainTwoActivity.class.getSimpleName());
                ActivityUtil.finishActivity(MaintainThreeActivity.class.getSimpleName());
                ActivityUtil.finishActivity(MaintainFourActivity.class.getSimpleName());

            }

        }
        // Any other item is also reported as handled.
        return true;
    }
    @Override
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SELECT_MAINTAIN_FOUR_TYPE:
                    if (event.getData() != null) {
                        HttpResult<MaintainFourType> result = (HttpResult<MaintainFourType>) event.getData();
                        if (result != null && result.isSuccess()) {

                            List<ServiceContentTypeInfo> loadList = result.data.getPostItemList();
                            // Integer.valueOf parses the last id as a decimal int.
                            lastId = Integer.valueOf(result.data.getLastId());
                            // setSelectData must run before setNewData so that rows chosen earlier
                            // already show as ticked when the list is drawn.
                            setSelectData(loadList);
                            mAdapter.setNewData(loadList);


                        } else {
                            ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                        }

                    } else {
                        ToastUtil.setToatBytTime(context, "获取失败!", 1000);
                    }

                    break;
                case MsgConstant.SELECTED_SERVER_TYPE:
                    if(event.getData()!=null){
                        // This only stores the list. The rows are marked the next time a
                        // SELECT_MAINTAIN_FOUR_TYPE list is applied.
                        selectedDatas = (List<SrvTypeWrapper>) event.getData();
                    }
                    break;
            }
            // Runs for every non-null event, whatever its code.
            closeProgress();
        } else {
            closeProgress();
            LogUtils.w("event == null");
        }
    }

    /**
     * Marks each list item whose id equals a stored selection's id and copies that selection's
     * count onto it. Items with no match keep their current flags. For example, stored ids {"7"}
     * against list ids {"5","7"} mark only the second item. Returns at once if either list is null
     * or empty.
     */
    private void setSelectData(List<ServiceContentTypeInfo> list) {
        if (list==null||list.size()<=0||selectedDatas==null||selectedDatas.size()<=0)
            return;
        else {
            for (int i = 0; i < selectedDatas.size(); i++) {
               SrvTypeWrapper wrapper = selectedDatas.get(i);
                for (int j = 0; j < list.size(); j++) {
                    ServiceContentTypeInfo info = list.get(j);
                    // TextUtils.equals also treats two null ids as equal.
                    if(TextUtils.equals(wrapper.getId(),info.getId())){
                        info.isSelect = true;
                        info.num = wrapper.getNum();
                    }
                }
            }
        }
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceContentTypeInfo item = (ServiceContentTypeInfo) adapter.getData().get(position);
        // Toggles one row's flag in place and redraws only that position. The confirm action reads
        // the flag later.
        item.isSelect = !item.isSelect;
        adapter.notifyItemChanged(position);
    }


}
