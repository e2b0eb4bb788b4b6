/*
 * Shows a selectable list of task classifications for one order and returns the chosen ones to the
 * screen that opened it. navTo starts the screen with the order id as an extra. initViewAndData
 * builds an empty list and then asks SimpleOrderController for the audit task list. The reply
 * arrives as an event on the main thread and fills the adapter. Tapping a row flips its isSelect
 * flag, and the toolbar action gathers the flagged rows into the result intent and finishes.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.controller.SimpleOrderController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *说明: 分发线条
 */
public class DistributeLineActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Extra key that navTo uses to write the order id and initData uses to read it back.
     */
    private static final String ORDERID = "orderId";

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    DistributeLineAdapter mAdapter;
    SimpleOrderController mController;
    private int orderId;

    /**
     * The order id travels in the map given to ActivityUtil.startActivity under ORDERID. The other
     * arguments are passed through as they stand.
     */
    public static void navTo(Activity activity, int orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ORDERID, orderId);
        ActivityUtil.startActivity(activity,
                DistributeLineActivity.class,false,1,map);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_distribute_line;
    }

    @Override
    protected void initViewAndData() {
        // initView runs first so that mAdapter exists before any reply to initData's request
        // reaches onEventBusCome and calls setNewData.
        initView();
        initData();
    }

    private void initData() {
        if (getIntent() != null){
            // Without the extra, orderId keeps the value 0, and 0 is still sent to
            // getAuditTaskList.
            orderId = getIntent().getIntExtra(ORDERID, 0);
        }
        showLoadProgress();
        mController = new SimpleOrderController(this);
        mController.getAuditTaskList(orderId);
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "分发线条");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Refresh and load-more are both switched off, so the single request from initData is the
        // only thing that fills the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // The adapter starts with no rows and gets them from setNewData when the reply arrives.
        mAdapter = new DistributeLineAdapter(null);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(context,0,2,
                getResources().getColor(R.color.divide_gray_color)));
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the right-hand toolbar action returns a result. Every item, whether handled or not,
        // reports true.
        if (item.getItemId()==R.id.actionRightTv){
            List<AuditTaskList.ClassifyListBean> selectData = getSelectData();
            Intent intent = new Intent();
            // The cast holds because getSelectData always builds an ArrayList.
            intent.putParcelableArrayListExtra("selectData", (ArrayList<? extends Parcelable>) selectData);
            setResult(RESULT_OK,intent);
            finish();
        }
        return true;
    }

    /**
     * Collects the rows whose isSelect flag is set, in adapter order. Example: flags false, true,
     * true on three rows give a list holding rows 1 and 2. When nothing is selected the caller
     * still receives an empty selectData list.
     */
    private List<AuditTaskList.ClassifyListBean> getSelectData() {
        List<AuditTaskList.ClassifyListBean> selectData = new ArrayList<>();
        List<AuditTaskList.ClassifyListBean> data = mAdapter.getData();
        for (int index = 0; index < data.size(); index++) {
            if (data.get(index).isSelect){
                selectData.add(data.get(index));
            }
        }
        return selectData;
    }

    /**
     * The subscription is sticky, so a reply posted before this activity registers is still
     * delivered. A null result shows the no-data toast. A successful result with a classify list
     * replaces the adapter rows. A success without data or list, and a failed result, both show
     * the server message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null){
            if (event.getCode() == 4488){
                HttpResult<AuditTaskList> taskListResult = (HttpResult<AuditTaskList>) event.getData();
                if (taskListResult == null){
                    showToast(getString(R.string.no_load_data));
                }else if (taskListResult.isSuccess()){
                    if (taskListResult.data != null && taskListResult.data.getClassifyList() != null){
                        mAdapter.setNewData(taskListResult.data.getClassifyList());
                    }else {
                        showToast(taskListResult.msg);
                    }
                }else {
                    showToast(taskListResult.msg);
                }
            }
            // Every non-null event closes the progress started in initData, even an event whose
            // code is not 4488.
            closeProgress();
        }else {
            closeProgress();
            LogUtils.w("event == null");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row object is changed in place, so the flag survives rebinding and is the value
        // getSelectData reads later. notifyItemChanged redraws only this row so its checkbox shows
        // the new state.
        AuditTaskList.ClassifyListBean classifyListBean = (AuditTaskList.ClassifyListBean) adapter.getData().get(position);
        classifyListBean.isSelect = !classifyListBean.isSelect;
        adapter.notifyItemChanged(position);
    }

    /**
     * Binds each ClassifyListBean to a row that shows its classification name and a checkbox
     * mirroring isSelect.
     */
    private static class DistributeLineAdapter extends BaseQuickAdapter<AuditTaskList.ClassifyListBean,BaseViewHolder>{
        public DistributeLineAdapter(@Nullable List<AuditTaskList.ClassifyListBean> data) {
            super(R.layout.maintain_four_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AuditTaskList.ClassifyListBean item) {
            if (item == null){
                return;
            }
            helper.setText(R.id.postNameTv,item.getTaskClassifyName());
            CheckBox checkBox = helper.getView(R.id.typeCkb);
            checkBox.setChecked(item.isSelect);
            // The checkbox cannot change on its own. Selection changes only through onItemClick
            // flipping isSelect followed by a rebind.
            checkBox.setClickable(false);
        }
    }
}
