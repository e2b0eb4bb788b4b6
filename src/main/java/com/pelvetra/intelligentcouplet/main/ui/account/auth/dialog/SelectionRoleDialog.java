/*
 * Shows a full-screen list dialog where the user picks one or more roles loaded through
 * AreaPresenter, then reports the pick on the event bus. onCreate binds the views, sets up the
 * list and asks the presenter for role types. The answer comes back later as an EventMessage with
 * code SELECTTION_ROLE, and onEventBusCome uses it to fill the adapter. Confirm posts
 * SELECTTION_ROLE_RESULT with the adapter's selected roles and, when hasNextStep is set, opens
 * SelectionSkillPidDialog with the same parentDialog. The optional parentDialog is shown again
 * when the user backs out, and an event with code 5378 dismisses this dialog.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.adapter.SelectRoleTypeAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectTypeRoleResp;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionRoleDialog extends BaseDialog {

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.btn_cancel) TextView btnCancel;
  /**
   * Set in onCreate and released in onDetachedFromWindow; the bound view fields are null after
   * that.
   */
  Unbinder unbinder;

  /**
   * May be null; it decides the cancel label, whether cancel reopens a dialog, and is passed on to
   * the skill dialog.
   */
  private Dialog parentDialog;
  private AreaPresenter presenter;
  private SelectRoleTypeAdapter adapter;


  //是否需要下一步骤
  private boolean hasNextStep;

  public SelectionRoleDialog(Context context, boolean hasNextStep, Dialog parentDialog) {
    super(context);
    this.hasNextStep = hasNextStep;
    this.parentDialog = parentDialog;
  }

  /**
   * Calls show() at once, so the caller gets a dialog that is already on screen; onCreate runs on
   * that first show.
   */
  public static SelectionRoleDialog createAndShow(Context context, boolean hasNextStep,
                                                  Dialog parentDialog) {
    SelectionRoleDialog dialogFragment = new SelectionRoleDialog(context, hasNextStep, parentDialog);
    dialogFragment.show();
    return dialogFragment;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_select_role);
    // Must follow setContentView because the views are looked up in the content just set, and
    // initViews reads the bound fields right after.
    unbinder = ButterKnife.bind(this);
    initViews();
    initData();
    setCanceledOnTouchOutside(true);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unbinder.unbind();
  }

  private void initViews() {
    tvTitle.setText("选择角色");
    btnCancel.setText(parentDialog != null ? "返回" : "取消");
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
  }

  private void initData() {
    presenter = new AreaPresenter(getContext());
    adapter = new SelectRoleTypeAdapter();
    recyclerView.setAdapter(adapter);
    // The request is asynchronous, and its result arrives through onEventBusCome rather than as a
    // return value.
    presenter.loadRoleTypes(hasNextStep);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) @Override public void onEventBusCome(EventMessage event) {
    super.onEventBusCome(event);
    // Runs for every event code, including codes this dialog does not handle.
    dismissProgress();
    if (null != event) {
      switch (event.getCode()) {
        // role type list response
        case MsgConstant.SELECTTION_ROLE:
          if (event.getData() != null) {
            // The cast holds only if whoever posts SELECTTION_ROLE puts an HttpResult of
            // SelectTypeRoleResp in the data.
            HttpResult<SelectTypeRoleResp> result = (HttpResult<SelectTypeRoleResp>) event.getData();
            if (result != null && result.isSuccess()) {
              // setNewData replaces any earlier list rather than appending to it.
              adapter.setNewData(result.data.getTypeList());
            } else {
              showMessage(ErrorMessageUtil.getMessage(result.status));
            }
          } else {
            ToastUtils2.show(getContext(), "获取失败!", 1000);
          }
          break;
        // request to close the selection dialogs
        case 5378:
          dismiss();
          break;
      }
    }
  }

  private void confirmSelection() {
    // With nothing selected, the dialog stays open and nothing is posted.
    if (adapter.getSelectedRoles().size() == 0) {
      showMessage("请选择角色");
      return;
    }
    // Posted before the branch, so listeners get the roles whether or not the skill step follows.
    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_ROLE_RESULT, adapter.getSelectedRoles()));
    if (hasNextStep) {
      SelectionSkillPidDialog.createAndShow(getContext(), parentDialog);
      // Dismissed here, since the skill dialog's back button reopens the parent, not this dialog.
      dismiss();
    } else {
      dismiss();
    }
  }

  @Override protected boolean isFullScreen() {
    return true;
  }

  @OnClick({ R.id.btn_cancel, R.id.btn_confirm }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        // Dismissed before the parent is shown, so only one of the two dialogs is visible at a
        // time.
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
}
