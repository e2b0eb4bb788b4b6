/*
 * Lets the user search a list of projects and pick one with a single tap. AreaPresenter loads
 * pages filtered by project type and keyword. Each SELECTTION_PROJECT reply replaces the shown
 * list, and a tapped row is copied into selectedItem and posted as the result. Typing in the
 * search box restarts a one-second timer before a new search, and pull to refresh reloads from the
 * start. When department selection is wanted, this dialog hides itself and opens the department
 * dialog above it as its child.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.adapter.SelectProjectAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectProjectResp;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionProjectDialog extends BaseDialog {
    /**
     * Holds the choice to post. Rows are copied field by field into this single instance, and each
     * non-empty reply presets it to the first project.
     */
    private com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean.shipList.Items selectedItem = new com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean.shipList.Items();


    /**
     * Backing list for the adapter; every reply replaces it as a whole, and the click handler
     * reads positions from it.
     */
    private ArrayList<SelectProjectResp.itemList> projects = new ArrayList<>();
    /**
     * A value of -1 skips the initial load in setupList; any other value is sent as text, so 3
     * becomes "3".
     */
    private int projectType = -1;
    /**
     * When true, confirming opens the department dialog and passes this same flag as its withRole.
     */
    private boolean withDepartment;

    private Dialog parentDialog;

    public SelectionProjectDialog(Context context, int projectType, boolean withDepartment, Dialog parentDialog) {
        super(context);
        this.projectType = projectType;
        this.withDepartment = withDepartment;
        this.parentDialog = parentDialog;
    }

    public static SelectionProjectDialog showDialog(Context context, int projectType, boolean withDepartment, Dialog parentDialog) {
        SelectionProjectDialog dialog = new SelectionProjectDialog(context, projectType, withDepartment, parentDialog);
        dialog.show();
        return dialog;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_area);
        unbinder = ButterKnife.bind(this);
        initViews();
        setupList();
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
        // Drops a pending search so it cannot read contentEt after unbind has cleared that field.
        handler.removeCallbacks(searchRunnable);
    }

    private void initViews() {
        this.tvTitle.setText("选择项目");
        btnCancel.setText(parentDialog != null ? "返回" : "取消");
        // Confirm is invisible but keeps its space; the user picks by tapping a row.
        findViewById(R.id.btn_confirm).setVisibility(View.INVISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging from "0" and keeps the current keyword.
                lastId = "0";
                dataLoader.loadProjects(lastId, projectType + "",keyword);
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from the lastId of the previous reply; load-more is switched off just
                // below, so this runs only if it is enabled again.
                dataLoader.loadProjects(lastId, projectType + "",keyword);
            }
        });
        //不开启自动加载
        refreshLayout.setEnableAutoLoadMore(false);
        //关闭上拉加载功能
        refreshLayout.setEnableLoadMore(false);
        contentEt.setHint("请输入搜索内容");
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending search and schedules a new one, so typing "abc"
                // quickly sends one request, one second after the last key.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 1000);
            }
        });
    }

    /**
     * Bound to the looper of the thread that builds the dialog, so searchRunnable runs on that
     * thread.
     */
    Handler handler = new Handler();
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // A new keyword always starts from the first page.
            keyword = contentEt.getText().toString().trim();
            lastId = "0";
            dataLoader.loadProjects(lastId, projectType + "",keyword);
        }
    };
    private SelectProjectAdapter projectAdapter;
    private AreaPresenter dataLoader;
    private String lastId = "0";
    private String keyword = "";

    private void setupList() {
        dataLoader = new AreaPresenter(getContext());
        projectAdapter = new SelectProjectAdapter();

        // A tap confirms at once. A row with id 7 sets itemId to "7", along with its code and
        // name, before confirmSelection runs.
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps while the backing list is empty.
            if (projects.size() <= 0) return;
            selectedItem.setItemId(projects.get(position).getId()+"");
            selectedItem.setItemCode(projects.get(position).getItemCode());
            selectedItem.setItemName(projects.get(position).getItemName());
            confirmSelection();
        });

        recyclerView.setAdapter(projectAdapter);
        if (projectType != -1) {
            dataLoader.loadProjects(lastId, projectType + "",keyword);
        }
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.search_btn)
    View searchBtn;
    @BindView(R.id.contentEt)
    EditText contentEt;

    Unbinder unbinder;

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Discards this dialog and shows again the dialog that opened it, if there is one.
                dismiss();
                if (parentDialog != null) {
                    parentDialog.show();
                }
                break;
            case R.id.btn_confirm:
                // Confirm does nothing here, because selection happens on a row tap.
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (null != event) {
            switch (event.getCode()) {
                // project list response
                case MsgConstant.SELECTTION_PROJECT:
                    try {
                        HttpResult<SelectProjectResp> result = (HttpResult<SelectProjectResp>) event.getData();

                        if (result != null) {
                            if (result.isSuccess()) {
                                if (result.data != null) {
                                    // Takes the cursor for the next page from the reply.
                                    lastId = result.data.getLastId()+"";

                                    // Even a page fetched through load-more replaces the list
                                    // instead of adding to it.
                                    projects.clear();
                                    projects.addAll(result.data.getItemList());
                                    projectAdapter.setNewData(projects);

                                    // Presets the first project so selectedItem is not left empty;
                                    // a tap overrides it.
                                    if (projects.size() > 0) {
                                        selectedItem.setItemId(projects.get(0).getId()+"");
                                        selectedItem.setItemCode(projects.get(0).getItemCode());
                                        selectedItem.setItemName(projects.get(0).getItemName());
                                    }
                                }
                            } else {
                                showMessage(ErrorMessageUtil.getMessage(result.status));
                            }
                        } else {
                            showMessage(getHostContext().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getHostContext().getString(R.string.operation_exception));
                    }
                    // Ends both the refresh and load-more animations whatever the outcome,
                    // including errors caught above.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                // request to close the dialog
                case 5378:
                    dismiss();
                    break;
            }
            dismissLoading();
        } else {
            dismissLoading();
            showMessage(getHostContext().getString(R.string.load_data_failed));
        }
    }

    /**
     * Rejects a null or empty item id, as on an item that no reply or tap has filled.
     */
    private void confirmSelection() {
        if (selectedItem.getItemId()==null||TextUtils.isEmpty(selectedItem.getItemId())) {
            showMessage("请选择项目");
            return;
        }

        com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean.shipList.Items data;

        // Posts a clone so that later changes to selectedItem do not reach receivers; if cloning
        // is not supported, the live item is posted instead.
        try {
            data = selectedItem.clone();
        } catch (CloneNotSupportedException e) {
            data = selectedItem;
            e.printStackTrace();
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_PROJECT_RESULT, data));

        // The department dialog gets this dialog as its parent, so its Cancel brings this list
        // back.
        if (withDepartment) {
            SelectionDepartmentDialog.showDialog(getContext(), withDepartment, this);
            hide();
        } else {
            dismiss();
        }
    }
}
