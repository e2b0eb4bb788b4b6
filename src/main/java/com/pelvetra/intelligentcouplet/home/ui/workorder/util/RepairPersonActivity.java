/*
 * Shows a searchable list of people who can report a matter and hands back the one tapped over the
 * event bus. initLayout reads roleType, levelId and parentId from the intent and asks the
 * presenter for the list. The reply arrives as an event with code 8288, which fills repairPersons
 * and the adapter. Typing in the search box filters that kept list in memory without a new
 * request, while pull-to-refresh fetches it again. Tapping an entry posts it with code 8280 and
 * closes the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.RepairPersonPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.RepairPersonAdpter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.RepairPersonBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单选择报事人员界面
 *
 */
public class RepairPersonActivity extends BaseActivity {
    public static final String KEY_ACTION_HASHMAP = "action_hashmap";
    public static final String KEY_ACTION_ITEM = "action_item";

    public static final String ACTION_GO_MATTER = "action_go_matter";
    public static final String KEY_PROJECT = "project";
    @BindView(R.id.contentEt)
    EditText orderNoEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.topSearchLL)
    LinearLayout topSearchLL;

    private RepairPersonAdpter adapter;
    private RepairPersonPresenter repairPersonRepo;
    /**
     * The full list from the last reply. Filtering reads it but never changes it. It is null until
     * a reply arrives and again once a refresh starts.
     */
    private List<RepairPersonBean> repairPersons;
    private String searchText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_person;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {
        // With no intent, initLayout returns before the presenter is created or any request is
        // sent, but setImmersiveFlags still sets up the views.
        initLayout();
        setImmersiveFlags();
    }

    private int roleType = 0;
    private int levelId = 0;
    private String parentId;

    private void initLayout() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        roleType = intent.getIntExtra("roleType", 0);
        levelId = intent.getIntExtra("levelId", 0);
        // Null when the extra is absent; it is passed on to the request as it is.
        parentId = intent.getStringExtra("parentId");
        repairPersonRepo = new RepairPersonPresenter(context);
        showLoadProgress();
        repairPersonRepo.getRepairPersons(roleType, levelId, parentId);
    }

    private void setImmersiveFlags() {
        setGeneralTitle("选择报事人");
        orderNoEt.setHint("请输入搜索内容");
        orderNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchText = charSequence.toString() == null ? "" : charSequence.toString();
                // Each keystroke filters the full list again. Empty text keeps everyone, since
                // contains("") is true for any string.
                filterRepairPersons(searchText);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RepairPersonAdpter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be the filtered list, so
                // the bean taken is the one shown in that row.
                RepairPersonBean repairPersonBean = (RepairPersonBean) adapter.getData().get(position);
                // hand the chosen person back to the caller via the event bus
                EventBusHelper.getInstance().post(EventMessage.create(8280, repairPersonBean));
                RepairPersonActivity.this.finish();
            }
        });
        recyclerView.setAdapter(adapter);

        // Only pull-to-refresh is enabled; each reply carries the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (repairPersons != null) {
                    // With the list gone, typing filters nothing until the new reply arrives.
                    repairPersons = null;
                }
                repairPersonRepo.getRepairPersons(roleType, levelId, parentId);
            }
        });
    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        if (null != msg) {
            // AUTO_NOTICE_SCROLL messages are ignored and leave the progress indicator alone. Any
            // other code closes it, even when it is not 8288.
            if (msg.getCode() == MsgConstant.AUTO_NOTICE_SCROLL) {

            } else {
                closeProgress();
                if (msg.getCode() == 8288) {
                    if (refreshLayout != null) {
                        // Ends the refresh animation whether or not the reply carries data.
                        refreshLayout.finishRefresh();
                    }
                    if (msg.getData() != null) {
                        HttpResult result = (HttpResult) msg.getData();
                        if (result.data != null) {
                            // Unchecked cast: the reply data is taken as a list of
                            // RepairPersonBean.
                            repairPersons = (List<RepairPersonBean>) result.data;
                            // An empty list hides the search bar. A later list with people shows
                            // it again.
                            if (repairPersons.size() == 0) {
                                topSearchLL.setVisibility(View.GONE);
                            } else {
                                topSearchLL.setVisibility(View.VISIBLE);
                            }
                            // Shows the whole new list even if search text is still in the box.
                            // The filter is applied again only on the next text change.
                            adapter.setNewData(repairPersons);
                        }
                        if (result.data != null) {

                        } else {
                            // Null data gives the same no-data toast as a null payload.
                            showShortToast(getResources().getString(R.string.no_load_data));
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                }
            }
        }
    }

    private void filterRepairPersons(String text) {
        if (repairPersons == null) {
            return;
        }
        List<RepairPersonBean> searchReparPersons = new ArrayList<>();
        for (int i = 0; i < repairPersons.size(); i++) {
            RepairPersonBean repairPersonBean = repairPersons.get(i);
            // Case-sensitive substring match on account name or phone. For example, text "138"
            // keeps anyone whose phone number contains 138.
            if (repairPersonBean.getAccountName().contains(text)
                    || repairPersonBean.getTelephone().contains(text)
                    ) {
                searchReparPersons.add(repairPersonBean);
            }
        }
        // A new list is built each time, so the adapter never holds repairPersons itself after a
        // filter.
        adapter.setNewData(searchReparPersons);
    }
}
