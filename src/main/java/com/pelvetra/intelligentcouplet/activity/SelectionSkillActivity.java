/*
 * Shows a paged, checkable list of skills under one pid and gathers the ticked ones. initViews
 * reads pid and wires the toolbar, refresh and load-more; initData then builds the adapter and
 * requests the first page. Each reply reaches onEventBusCome on the main thread, which appends
 * rows to datas and stores the next cursor in dataId. Ticks reach selectedDatas through
 * setSelectedData by row position and are restored from it on every rebind. Refresh resets both
 * lists and the cursor to "0".
 */
package com.pelvetra.intelligentcouplet.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second-level skill picker for the pid passed as an intent extra. Results load page by page
 * through loadSkillsByPid(dataId, pid). The toolbar action posts the ticked list as event 4232 and
 * closes every selection screen in the flow, including this one.
 */
public class SelectionSkillActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Read from the "pid" extra; while it is null, initData skips the first request.
     */
    private String pid;
    /**
     * Paging cursor sent with each request: "0" asks for the first page, and each successful reply
     * replaces it with that reply's lastId.
     */
    private String dataId = "0";

    private BaseRecyclerAdapter<SelectSkillResp.skillList> adapter;
    private List<SelectSkillResp.skillList> datas;
    /**
     * Ticked skills, matched by equals and free of duplicates; nextActivity posts this list.
     */
    private List<SelectSkillResp.skillList> selectedDatas;

    private AreaPresenter controller;

    @Override
    protected int getLayoutId() {
        // Reuses the role screen's layout, so the bound ids are the same ones.
        return R.layout.activity_selection_role;
    }

    @Override
    protected void initViews() {

        initView();

        initData();

    }

    private void initView() {
        if (getIntent() != null) {
            pid = getIntent().getExtras().getString("pid");
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("选择二级技能");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionSkillActivity.this.finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (datas != null) {
                    // Both lists are cleared together so no tick survives a refresh; initData
                    // creates them together, so checking datas covers both.
                    selectedDatas.clear();
                    datas.clear();
                }
                // The cursor goes back to "0", so the reply lands as page one in the emptied list.
                dataId = "0";
                controller.loadSkillsByPid(dataId, pid);
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Sends the current cursor, and the reply is appended after the rows already
                // shown; the animation stops 2000 ms later, independent of the reply.
                controller.loadSkillsByPid(dataId, pid);
                refreshlayout.finishLoadmore(2000);
            }
        });
        // Load more runs only on a pull-up, not automatically at the end of the list.
        refreshLayout.setEnableAutoLoadmore(false);
    }

    private void initData() {
        datas = new ArrayList<>();
        selectedDatas = new ArrayList<>();
        controller = new AreaPresenter(context);
        adapter = new BaseRecyclerAdapter<SelectSkillResp.skillList>(context, R.layout.maintain_four_item) {

            @Override
            public void convert(BaseViewHolder2 holder, final SelectSkillResp.skillList item, final int position, boolean isScrolling) {

                if (item != null) {
                    holder.setText(R.id.postNameTv, item.getSkillName());
                    final CheckBox checkBox = holder.getView(R.id.typeCkb);
                    final TextView postName_tv = holder.getView(R.id.postNameTv);
                    // A label tap clicks the checkbox, toggling it and firing its change listener,
                    // so the label and the box act alike.
                    postName_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.performClick();
                        }
                    });
                    // The listener is replaced before setChecked below, so a recycled view's
                    // restore reports this row's position. For example, a view moving from ticked
                    // row 0 to unticked row 7 calls setSelectedData(7, false), which removes
                    // nothing.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setSelectedData(position, isChecked);
                        }
                    });

                    // contains matches by equals, as setSelectedData does, so the listener call a
                    // restore triggers leaves selectedDatas unchanged.
                    if (selectedDatas != null) {
                        if (selectedDatas.contains(item)) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);//设置Adapter
        //设置分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        if (pid != null) {
            showProgress(getString(R.string.load_data_progress_msg));
            // Passes "0" directly; dataId still holds its initial "0" here, so the first page is
            // requested.
            controller.loadSkillsByPid("0", pid);
        }
    }

    /**
     * Looks up the row at position, finds any equal selected entry, adds the row on tick if absent
     * and removes it by index on untick if present. The local named roleList holds a skill. With
     * datas [P, Q, R] and selectedDatas [Q], ticking position 2 gives [Q, R]; unticking position 1
     * then finds m = 0 and leaves [R].
     */
    private void setSelectedData(int position, Boolean flag) {
        if (datas != null && datas.size() > 0) {
            SelectSkillResp.skillList roleList = datas.get(position);
            boolean isExist = false;
            int m = -1;
            for (int i = 0; i < selectedDatas.size(); i++) {
                if (selectedDatas.get(i).equals(roleList)) {
                    isExist = true;
                    m = i;
                    break;
                }
            }
            if (flag) {
                if (!isExist) {
                    selectedDatas.add(roleList);
                }
            } else {
                if (isExist) {
                    if (m >= 0) {
                        selectedDatas.remove(m);
                    }
                }
            }
        }
    }

    /**
     * Handle events
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        closeProgress();
        // The reply code here is AreaPresenter.EVENT_SUB_SKILLS, not a MsgConstant value.
        if (event != null && event.getCode() == AreaPresenter.EVENT_SUB_SKILLS) {
            if (event.getData() != null) {
                HttpResult<SelectSkillResp> httpResult = (HttpResult<SelectSkillResp>) event.getData();
                if (httpResult != null && httpResult.isSuccess()) {
                    // The next cursor is the reply's lastId as a string; a lastId of 57 makes the
                    // next load-more send "57".
                    dataId = "" + httpResult.data.getLastId();
                    // Pages are appended, not replaced, so earlier rows keep their positions and
                    // existing ticks stay valid.
                    datas.addAll(httpResult.data.getSkillList());
                    adapter.setItems(datas);
                } else {
                    showShortToast(ErrorMessageUtil.getPrompt(httpResult.status));
                }
            } else {
                ToastUtil.setToatBytTime(context,"获取失败!",1000);
            }
        }
    }

    private void nextActivity() {
        if (selectedDatas == null || selectedDatas.size() == 0) {
            showShortToast("请选择技能");
            return;
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_SKILL_RESULT, selectedDatas));
        // The selection is posted before any screen is closed; the last call in this sequence
        // finishes this activity itself.
        ActivityNavigator.finishActivity(SelectionAreaActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(SelectionProjectActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(SelectionDepartmentActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(SelectionSkillPidActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(SelectionRoleActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(SelectionSkillActivity.class.getSimpleName());
    }

    /**
     * 配置顶部menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // This screen inflates toolbar_menu, unlike the role screen's select_area_menu; only
        // actionRightTv is handled.
        inflater.inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * toolbar 事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.actionRightTv) {
            nextActivity();
        }

        // true is returned for every item, so none reaches the superclass handler.
        return true;
    }
}
