package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.controller.UserAuthenticationController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second-level skill picker for the pid passed as an intent extra. Results load page by page
 * through selectSkill(dataId, pid). The toolbar action posts the ticked list as event 4232 and
 * closes every selection screen in the flow, including this one.
 */
public class SelectionSkillActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private String pid;
    /**
     * Paging cursor. "0" asks for the first page. After each response it holds the lastId as text,
     * e.g. lastId 25 becomes "25".
     */
    private String dataId = "0";

    private BaseRecyclerAdapter<SelectSkillResp.skillList> adapter;
    private List<SelectSkillResp.skillList> datas;
    private List<SelectSkillResp.skillList> selectedDatas;

    private UserAuthenticationController controller;

    @Override
    protected int getLayout() {
        // Shares the role screen's layout, so the same view ids are bound.
        return R.layout.activity_selection_role;
    }

    @Override
    protected void initViewAndData() {

        // initView must run first because it reads pid, and initData's first request needs pid.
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
                    selectedDatas.clear();
                    datas.clear();
                }
                // Refresh resets the cursor and both lists, so the first page starts a fresh list
                // instead of appending.
                dataId = "0";
                controller.selectSkill(dataId, pid);
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current cursor to fetch the page after the last loaded item.
                controller.selectSkill(dataId, pid);
                refreshlayout.finishLoadmore(2000);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);
    }

    private void initData() {
        datas = new ArrayList<>();
        selectedDatas = new ArrayList<>();
        controller = new UserAuthenticationController(context);
        adapter = new BaseRecyclerAdapter<SelectSkillResp.skillList>(context, R.layout.maintain_four_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, final SelectSkillResp.skillList item, final int position, boolean isScrolling) {

                if (item != null) {
                    holder.setText(R.id.postNameTv, item.getSkillName());
                    final CheckBox checkBox = holder.getView(R.id.typeCkb);
                    final TextView postName_tv = holder.getView(R.id.postNameTv);
                    postName_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.performClick();
                        }
                    });
                    // Attached before setChecked below, so a recycled row reports its own
                    // position. The resulting add or remove changes nothing. Attached after
                    // setChecked, it would alter another row's entry.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setSelectedData(position, isChecked);
                        }
                    });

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
        // Without a pid, no request is sent and no progress is shown, so the list stays empty.
        if (pid != null) {
            showProgress(getString(R.string.load_data_progress_msg));
            controller.selectSkill("0", pid);
        }
    }

    /**
     * Same rule as the role screen: equals-matched add or remove, no duplicates, and a no-op on an
     * empty list. Positions match datas because pages are appended in order.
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
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        closeProgress();
        if (event != null && event.getCode() == 4231) {
            if (event.getData() != null) {
                HttpResult<SelectSkillResp> httpResult = (HttpResult<SelectSkillResp>) event.getData();
                if (httpResult != null && httpResult.isSuccess()) {
                    // Advances the cursor to this page's last id for the next load-more.
                    dataId = "" + httpResult.data.getLastId();
                    // Pages accumulate here, and only refresh empties datas.
                    datas.addAll(httpResult.data.getSkillList());
                    adapter.changeDataSource(datas);
                } else {
                    tipShort(PromptUtil.getPrompt(httpResult.status));
                }
            } else {
                ToastUtil.setToatBytTime(context,"获取失败!",1000);
            }
        }
    }

    private void nextActivity() {
        if (selectedDatas == null || selectedDatas.size() == 0) {
            tipShort("请选择技能");
            return;
        }
        // Posted before any screen closes. The calls below finish each selection screen by its
        // simple class name, this one last.
        Dispatcher.getInstance().post(Event.obtain(4232, selectedDatas));
        ActivityUtil.finishActivity(SelectionAreaActivity.class.getSimpleName());
        ActivityUtil.finishActivity(SelectionProjectActivity.class.getSimpleName());
        ActivityUtil.finishActivity(SelectionDepartmentActivity.class.getSimpleName());
        ActivityUtil.finishActivity(SelectionSkillPidActivity.class.getSimpleName());
        ActivityUtil.finishActivity(SelectionRoleActivity.class.getSimpleName());
        ActivityUtil.finishActivity(SelectionSkillActivity.class.getSimpleName());
    }

    /**
     * 配置顶部menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Uses a different menu from the role screen. Both menus need actionRightTv for
        // onOptionsItemSelected to react.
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

        return true;
    }
}
