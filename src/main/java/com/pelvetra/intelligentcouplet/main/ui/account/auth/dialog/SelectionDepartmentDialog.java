/*
 * Lets the user pick a department by moving down a tree of department lists, with one dialog for
 * each level. A dialog opened without a list asks AreaPresenter for the top level and fills its
 * list from the SELECTTION_DEPARTMENT reply. Tapping a row requests that row's children. The reply
 * then either opens a new dialog for the children, with this one hidden as its parent, or confirms
 * the tapped row when it has no children. Confirming posts a copy of the chosen entry, then opens
 * the role dialog or closes the whole chain. Only a shown dialog is registered on EventBus, so
 * only the visible level reacts to replies.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.DepartmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionDepartmentDialog extends BaseDialog {
    /**
     * Passed to every department request; it also decides whether confirming moves on to role
     * selection or closes the chain.
     */
    private boolean withRole;
    /**
     * Dialog that was hidden when this one opened; Cancel shows it again, and dismissParents walks
     * this link upward.
     */
    private Dialog parentDialog;
    /**
     * Entries to show at once; null marks the top level, which loads its own list and hides
     * Confirm.
     */
    private List<DepartmentListResp.DepartmentEntry> departments;
    /**
     * Entry that confirmSelection posts. For a child level it starts as the row tapped in the
     * parent, so confirming there without a tap picks that parent row.
     */
    private DepartmentListResp.DepartmentEntry selectedDepartment;
    /**
     * Id whose children are requested; the first top-level load sends "0".
     */
    private String departmentId = "0";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @Override
    protected boolean isFullScreen() {
        return false;
    }

    public SelectionDepartmentDialog(Context context, boolean withRole, Dialog parentDialog, List<DepartmentListResp.DepartmentEntry> departments, DepartmentListResp.DepartmentEntry selectedDepartment) {
        super(context);
        this.withRole = withRole;
        this.parentDialog = parentDialog;
        this.departments = departments;
        this.selectedDepartment = selectedDepartment;

    }

    /**
     * Opens the top level with no preset list or selection, so the list is fetched and Confirm
     * stays hidden.
     */
    public static SelectionDepartmentDialog showDialog(Context context, boolean withRole, Dialog parentDialog) {
        return showWithDepartments(context, withRole, parentDialog, null, null);
    }

    /**
     * Used by callers and by the reply handler; the reply handler opens a child level with its
     * list already loaded.
     */
    public static SelectionDepartmentDialog showWithDepartments(Context context, boolean withRole, Dialog parentDialog, List<DepartmentListResp.DepartmentEntry> departments, DepartmentListResp.DepartmentEntry selectedDepartment) {
        SelectionDepartmentDialog dialog = new SelectionDepartmentDialog(context, withRole, parentDialog, departments, selectedDepartment);
        dialog.show();
        return dialog;
    }

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_department);
        // Binding must come before initViews and setupList, which use the bound views;
        // onDetachedFromWindow releases the unbinder.
        unbinder = ButterKnife.bind(this);
        initViews();
        setupList();
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }

    @Override
    public void hide() {
        // Unregisters so that a level hidden behind a child stops receiving department replies
        // meant for the child.
        super.hide();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void show() {
        super.show();
        // Registers after showing. A parent shown again by a child's Cancel registers again here,
        // because hide unregistered it.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        this.tvTitle.setText("选择部门");
        // Cancel acts as a back button when a parent dialog will reappear.
        btnCancel.setText(parentDialog != null ? "返回" : "取消");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * Builds the adapter and the row click handling, then either requests the top-level list or
     * shows the list that was passed in.
     */
    private void setupList() {
        // Starts from an empty entry when none is passed in, so confirming before any row is
        // clicked fails the check in confirmSelection.
        if (selectedDepartment == null) {
            selectedDepartment = new DepartmentListResp.DepartmentEntry();
        }
        dataLoader = new AreaPresenter(getContext());
        departmentAdapter = new BaseQuickAdapter<DepartmentListResp.DepartmentEntry, BaseViewHolder>(R.layout.item_select_area) {
            @Override
            protected void convert(BaseViewHolder helper, DepartmentListResp.DepartmentEntry item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, DepartmentListResp.DepartmentEntry item) {
                helper.setText(R.id.NameTv,item.getDepartmentName().toString());
            }
        };

        // Records the tapped row and asks for its children; the reply decides between opening a
        // deeper level and confirming. For an entry with id 12 the request sends "12".
        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps while the list is still empty.
            if (departmentAdapter.getData().size() <= 0) return;
            selectedDepartment = departmentAdapter.getItem(position);
            departmentId = selectedDepartment.getId() + "";
            dataLoader.loadDepartments(withRole, departmentId);
        });

        recyclerView.setAdapter(departmentAdapter);

        // Top level: Confirm stays hidden until a row leads to a deeper level, and the first
        // request uses id "0".
        if (departments == null) {
            findViewById(R.id.btn_confirm).setVisibility(View.GONE);
            dataLoader.loadDepartments(withRole, departmentId);
        } else {

            findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
            // For a child level opened after tapping id 12, departmentId becomes "12" before any
            // row here is tapped.
            departmentId = selectedDepartment.getId() + "";
            departmentAdapter.setNewData(departments);
        }
    }

    private AreaPresenter dataLoader;

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Goes back one level: this dialog is discarded and the hidden parent is shown again.
            case R.id.btn_cancel:
                dismiss();
                if (parentDialog != null) {
                    parentDialog.show();
                }
                break;
            case R.id.btn_confirm:
                confirmSelection();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (null != event) {
            switch (event.getCode()) {
                // department list response
                case MsgConstant.SELECTTION_DEPARTMENT:
                    try {
                        HttpResult<DepartmentListResp> result = (HttpResult<DepartmentListResp>) event.getData();

                        if (result != null) {
                            if (result.isSuccess()) {
                                if (result.data != null) {
                                    // An empty adapter means this reply is the first list for this
                                    // level, not a lookup of a tapped row's children.
                                    if(departmentAdapter.getData().size()==0){
                                        departmentAdapter.setNewData(result.data.getList());
                                    }else {
                                        // An empty child list makes the tapped row a leaf, so that
                                        // row is confirmed directly.
                                        if (result.data.getList().size() == 0) {
                                            confirmSelection();
                                        } else {
                                            // Opens the next level with this dialog as its parent
                                            // and the tapped row preset. Hiding afterwards
                                            // unregisters this dialog, so only the new one handles
                                            // later replies.
                                            showWithDepartments(getContext(), withRole, this, result.data.getList(), selectedDepartment);
                                            hide();
                                        }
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
                    break;
                // request to close the dialog
                case 5378:
                    dismiss();
                    break;
            }
            // Loading is dismissed for every event code, including codes not handled above.
            dismissLoading();
        } else {
            dismissLoading();
            showMessage(getHostContext().getString(R.string.load_data_failed));
        }
    }

    private BaseQuickAdapter<DepartmentListResp.DepartmentEntry, BaseViewHolder> departmentAdapter;

    /**
     * Treats the entry as unselected when its name is empty, or when it has no department number
     * and an id of 0.
     */
    private void confirmSelection() {
        if ((TextUtils.isEmpty(this.selectedDepartment.getDepartmentNumber())  && this.selectedDepartment.getId()==0)||TextUtils.isEmpty(this.selectedDepartment.getDepartmentName())) {
            showMessage("请选择部门");
            return;
        }
        DepartmentListResp.DepartmentEntry data;
        // Posts a clone so that later taps here cannot change the object receivers got; if cloning
        // is not supported, the live entry is posted instead.
        try {
            data = selectedDepartment.clone();
        } catch (CloneNotSupportedException e) {
            data = selectedDepartment;
            e.printStackTrace();
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_DEPARTMENT_RESULT, data));

        // With roles, the chain stays hidden behind the role dialog; without roles, this dialog
        // and its department ancestors close.
        if (withRole) {
            SelectionRoleDialog.createAndShow(getContext(), withRole, this);
            hide();
        } else {
            dismiss();
            dismissParents();
        }
    }

    /**
     * Climbs the parentDialog chain and dismisses each department dialog. It stops at the first
     * parent that is not one, such as a project dialog, and leaves that parent untouched.
     */
    private void dismissParents() {
        Dialog dialog = parentDialog;
        while (dialog instanceof SelectionDepartmentDialog) {
            SelectionDepartmentDialog parent = (SelectionDepartmentDialog) dialog;
            parent.dismiss();
            dialog = parent.parentDialog;
        }
    }
}
