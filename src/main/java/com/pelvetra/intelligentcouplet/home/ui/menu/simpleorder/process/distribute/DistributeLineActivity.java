/*
 * Shows a checkable list of line classifications for one order and returns the ones the user
 * ticked. On start it reads the order id, shows progress and asks OrderMenuController to load the
 * classifications. The handler takes the list from an EventMessage of type 4488 carrying an
 * HttpResult<AuditTaskList> and fills ClassifyAdapter with it. A row tap flips the isSelect flag
 * on the bean itself. The toolbar action gathers every flagged bean into a "selectData" extra,
 * sets RESULT_OK and finishes. TaskDistributeActivity starts this screen and reads that extra.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.distribute;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.menu.OrderMenuController;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributeLineActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView   toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar    toolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    ClassifyAdapter adapter;
    private int orderId;
    OrderMenuController                presenter;

    /**
     * The id goes under "orderId", the key initLayout reads back. The 1 passed here is the same
     * value TaskDistributeActivity.onActivityResult compares requestCode against.
     */
    public static void navTo(Activity activity, int orderId) {
        HashMap<String, Object> bundle = new HashMap<>();
        bundle.put("orderId", orderId);
        ActivityNavigator
                .navigate(activity, DistributeLineActivity.class, false, 1, bundle);
    }

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        if (getIntent() != null) {
            // Without the extra the id stays 0, and 0 is still passed to loadClassifyList.
            orderId = getIntent().getIntExtra("orderId", 0);
        }
        // This progress is closed in onEventBusCome, which closes it for every event it receives.
        showLoadProgress();
        presenter = new OrderMenuController(this);
        presenter.loadClassifyList(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute_line;
    }

    /**
     * Sets the toolbar title, the list with its divider, and the row click listener. Refresh and
     * load-more are switched off, so rows change only when a load result arrives.
     */
    private void setImmersiveFlags() {
        setupToolbar(toolbar, toolbarTitle, "分发线条");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // The adapter starts with no data; rows appear only when setNewData runs with a load
        // result.
        adapter = new ClassifyAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(context, 0, 2,
                        getResources().getColor(R.color.divide_gray_color)));
        adapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionRightTv) {
            List<AuditTaskList.ClassifyListBean> selectData = getSelectedLines();
            Intent intent = new Intent();
            // The cast holds because getSelectedLines builds an ArrayList. An empty selection
            // still returns RESULT_OK with an empty list.
            intent.putParcelableArrayListExtra("selectData", (ArrayList<? extends Parcelable>) selectData);
            setResult(RESULT_OK, intent);
            finish();
        }

        return true;
    }

    /**
     * Walks the adapter's rows in order and keeps those whose isSelect is set. For rows A, B, C
     * with only B ticked, the result is [B]. The added beans are the adapter's own objects.
     */
    private List<AuditTaskList.ClassifyListBean> getSelectedLines() {
        List<AuditTaskList.ClassifyListBean> selectData = new ArrayList<>();
        List<AuditTaskList.ClassifyListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                selectData.add(data.get(i));
            }
        }
        return selectData;
    }

    /**
     * With sticky = true, EventBus also delivers a sticky EventMessage posted before registration,
     * so an early result is not missed. Only type 4488 is handled: a null result, a failed result,
     * or a success lacking a classify list each end in a toast. The progress is closed for every
     * event, null included.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getType()) {
                case 4488:
                    HttpResult<AuditTaskList> result = (HttpResult<AuditTaskList>) event.getData();
                    if (result == null) {
                        showToast(this.getString(R.string.no_load_data));
                    } else if (result.isSuccess()) {
                        if (result.data == null || result.data.getClassifyList() == null) {
                            showToast(result.msg);
                        } else {
                            // Replaces the whole row list with the received beans.
                            adapter.setNewData(result.data.getClassifyList());
                        }

                    } else {
                        showToast(result.msg);
                    }
                    break;
                default:
                    break;
            }

            closeProgress();
        } else {
            closeProgress();
            LogUtil.d("event == null");
        }
    }

    /**
     * Selection lives in the bean, so it survives row recycling. notifyItemChanged redraws only
     * this row so its checkbox shows the new state.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AuditTaskList.ClassifyListBean item =
                (AuditTaskList.ClassifyListBean) adapter.getData().get(position);
        item.isSelect = !item.isSelect;
        adapter.notifyItemChanged(position);
    }

    /**
     * Each row shows the classify name and a checkbox mirroring isSelect.
     */
    private static class ClassifyAdapter extends BaseQuickAdapter<AuditTaskList.ClassifyListBean, BaseViewHolder> {

        public ClassifyAdapter(List<AuditTaskList.ClassifyListBean> list) {
            super(R.layout.maintain_four_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, AuditTaskList.ClassifyListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder item, AuditTaskList.ClassifyListBean bean) {
            if (bean == null) {
                return;
            }
            item.setText(R.id.postNameTv, bean.getTaskClassifyName());
            CheckBox check = item.getView(R.id.typeCkb);
            check.setChecked(bean.isSelect);
            // The checkbox cannot toggle itself; its state changes only through onItemClick and is
            // then redrawn here.
            check.setClickable(false);
        }

    }
}
