/*
 * Shows a checkable list of roles and gathers the ticked ones. initViews wires the toolbar and
 * pull-to-refresh, then initData builds the adapter and asks the presenter for roles. The reply
 * arrives later on the main thread in onEventBusCome, which fills datas. Checkbox changes reach
 * selectedDatas through setSelectedData by row position, and each rebind restores a box from
 * selectedDatas. Pulling to refresh empties both lists and repeats the request.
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
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRoleResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectTypeRoleResp;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Role picker. Roles come from controller.loadRoleTypes(false), and any number can be ticked. The toolbar
 * action posts the ticked list as event 4230 and opens SelectionSkillPidActivity, leaving this
 * screen on the back stack.
 */
public class SelectionRoleActivity extends BaseActivity {

    /**
     * The ViewBinder in this package assigns these four fields directly and nulls them on unbind,
     * so they cannot be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<SelectRoleResp.roleList> adapter;
    /**
     * Rows in display order; a row's adapter position is its index here, and setSelectedData
     * relies on that.
     */
    private List<SelectRoleResp.roleList> datas;
    /**
     * Ticked roles, matched by equals and kept free of duplicates by setSelectedData; nextActivity
     * posts this list.
     */
    private List<SelectRoleResp.roleList> selectedDatas;

    /**
     * Created in initData; loadRoleTypes results come back as bus events handled in
     * onEventBusCome, not as return values.
     */
    private AreaPresenter controller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_role;
    }

    @Override
    protected void initViews() {

        initView();

        initData();

    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("选择角色");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionRoleActivity.this.finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both lists are emptied together, so no tick outlives the rows it belonged to;
                // the null check only matters before initData has run.
                if (datas != null) {
                    datas.clear();
                    selectedDatas.clear();
                }
                controller.loadRoleTypes(false);
                // Ends the refresh animation 2000 ms later, whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setEnableAutoLoadmore(false);
    }

    private void initData() {
        datas = new ArrayList<>();
        selectedDatas = new ArrayList<>();
        controller = new AreaPresenter(context);
        adapter = new BaseRecyclerAdapter<SelectRoleResp.roleList>(context, R.layout.maintain_four_item) {

            @Override
            public void convert(BaseViewHolder2 holder, final SelectRoleResp.roleList item, final int position, boolean isScrolling) {

                if (item != null) {
                    holder.setText(R.id.postNameTv, item.getRoleName());
                    final CheckBox checkBox = holder.getView(R.id.typeCkb);
                    final TextView postName_tv = holder.getView(R.id.postNameTv);
                    // A tap on the label clicks the checkbox, which toggles it and fires the
                    // change listener below, so the label and the box act alike.
                    postName_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.performClick();
                        }
                    });
                    // The listener is replaced before setChecked runs, so on a recycled row the
                    // restore reports this row's position, not the old one's. For example, a view
                    // moving from ticked row 0 to unticked row 5 calls setSelectedData(5, false),
                    // which finds nothing to remove.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            setSelectedData(position, isChecked);
                        }
                    });
                    // contains matches by equals, as setSelectedData does, so a restored tick
                    // agrees with the stored selection and the listener call it triggers adds or
                    // removes nothing.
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
        // Closed at the top of onEventBusCome, which runs for every bus event, not only the role
        // reply.
        showProgress(getString(R.string.load_data_progress_msg));
        controller.loadRoleTypes(false);

    }

    /**
     * Looks up the row at position and searches selectedDatas for an equal entry. On tick it adds
     * the row only if absent; on untick it removes it by index only if present. With selectedDatas
     * [A, C], unticking C finds m = 1 and leaves [A], while ticking A again changes nothing. An
     * empty datas makes it a no-op.
     */
    private void setSelectedData(int position, Boolean flag) {
        if (datas != null && datas.size() > 0) {
            SelectRoleResp.roleList roleList = datas.get(position);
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
                        // m is an int, so this calls the remove-by-index overload.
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
        // Event 4229 carries the loadRoleTypes() response.
        if (event != null && event.getCode() == MsgConstant.SELECTTION_ROLE) {
            if (event.getData() != null) {
                // The payload is assumed to match the event code; this generic cast is unchecked
                // and is not verified at runtime.
                HttpResult<SelectTypeRoleResp> httpResult = (HttpResult<SelectTypeRoleResp>) event.getData();
                if (httpResult != null && httpResult.isSuccess()) {
                    // The list is replaced, not appended. Ticks in selectedDatas stay shown only
                    // for new items that are equal to the old ones. The roles come grouped by
                    // type; the list shows them all.
                    datas = new ArrayList<>();
                    // Roles are appended in type order: two types with 3 and 2 roles give 5 rows,
                    // and the second type's roles start at position 3.
                    for (SelectRoleResp type : httpResult.data.getTypeList()) {
                        datas.addAll(type.getRoleList());
                    }
                    adapter.setItems(datas);
                } else {
                    // Reached when the reply reports failure; its status is turned into the
                    // prompt.
                    showShortToast(ErrorMessageUtil.getPrompt(httpResult.status));
                }
            } else {
                ToastUtil.setToatBytTime(context,"获取失败!",1000);
            }
        }
    }

    /**
     * 传送数据到下一个activity
     */
    private void nextActivity() {
        // With nothing ticked, only a prompt is shown and no event is posted.
        if (selectedDatas == null || selectedDatas.size() == 0) {
            showShortToast("请选择角色");
            return;
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_ROLE_RESULT, selectedDatas));
        ActivityUtil.startActivity(this, SelectionSkillPidActivity.class);
    }


    /**
     * 配置顶部menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.select_area_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * toolbar 事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the right-hand menu action leads on; true is returned for every item, so no item
        // reaches the superclass handler.
        if (item.getItemId() == R.id.actionRightTv) {
            nextActivity();
        }
        return true;
    }
}
