/*
 * Shows a full-screen, expandable list of first-level skills, lets the user pick skills under
 * them, and reports the pick on the event bus. onCreate sets up the views and the adapter, shows a
 * progress message and asks AreaPresenter for skills under pid "0". Responses return through
 * onEventBusCome, either as SELECTTION_SKILL for the top-level list or as
 * AreaPresenter.EVENT_SUB_SKILLS for the children of an expanded item. Tapping a row toggles
 * whether it is expanded, and the adapter's PidLoadListener asks the presenter for that item's
 * children. Confirm stays hidden until at least one skill is selected; pressing it posts
 * SELECTTION_SKILL_RESULT and event 5378, then dismisses the dialog.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.adapter.SelectionSkillAdapter;
import com.pelvetra.intelligentcouplet.main.adapter.SelectionSkillPidAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.module_common.presenter.AreaPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionSkillPidDialog extends BaseDialog {

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.btn_cancel) TextView btnCancel;
  @BindView(R.id.btn_confirm) TextView btnConfirm;
  Unbinder unbinder;
  private SelectionSkillPidAdapter adapter;
  /**
   * Both start at "0". lastId is the paging cursor taken from each top-level response, and
   * selectedPid becomes the id of the first item in the list.
   */
  private String selectedPid = "0";
  private String lastId = "0";

  private Dialog parentDialog;
  private AreaPresenter presenter;

  public SelectionSkillPidDialog(Context context, Dialog parentDialog) {
    super(context);
    this.parentDialog = parentDialog;
  }

  public static SelectionSkillPidDialog createAndShow(Context context, Dialog parentDialog) {
    SelectionSkillPidDialog dialogFragment = new SelectionSkillPidDialog(context, parentDialog);
    dialogFragment.show();
    return dialogFragment;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_select_skill_pid);
    unbinder = ButterKnife.bind(this);
    initViews();
    initAdapter();
    setCanceledOnTouchOutside(true);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unbinder.unbind();
  }

  @Override protected boolean isFullScreen() {
    return true;
  }

  @OnClick({ R.id.btn_cancel, R.id.btn_confirm }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        dismiss();
        if (parentDialog != null) {
          parentDialog.show();
        }
        break;
      case R.id.btn_confirm:
        // Kept as a guard even though confirm is hidden while the selection is empty.
        if (adapter.getSelectedSkills().size() == 0) {
          showMessage("请选择技能");
          return;
        }
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECTTION_SKILL_RESULT, adapter.getSelectedSkills()));
        // also closes the role dialog that is still hidden behind this one
        EventBusHelper.getInstance().post(EventMessage.create(5378));
        // Unlike cancel, confirm does not reshow parentDialog.
        dismiss();
        break;
    }
  }

  private void initViews() {
    tvTitle.setText("选择一级技能");
    btnCancel.setText(parentDialog != null ? "返回" : "取消");
    // Hidden until the SelectionChangeListener in initAdapter sees at least one selected skill.
    btnConfirm.setVisibility(View.GONE);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    // Refresh resets lastId to "0" so loading restarts from the first page but keeps the current
    // selectedPid. Both gestures are switched off just below, so these listeners run only if they
    // are enabled again.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        lastId = "0";
        presenter.loadSkillsByPid(lastId, selectedPid);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadSkillsByPid(lastId, selectedPid);
      }
    });
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableRefresh(false);
  }

  private void initAdapter() {
    presenter = new AreaPresenter(getContext());
    adapter = new SelectionSkillPidAdapter(new SelectionSkillPidAdapter.PidLoadListener() {
      // Refresh and load more both forward to loadSkills with the same arguments; the children
      // come back as EVENT_SUB_SKILLS.
      @Override public void requestRefresh(String refreshPid, String skillName) {
        presenter.loadSkills(refreshPid, skillName);
      }

      @Override public void requestLoadMore(String loadmorePid, String skillName) {
        presenter.loadSkills(loadmorePid, skillName);
      }
    },
        new SelectionSkillAdapter.SelectionChangeListener() {
          @Override public void onSelectionChanged() {
            btnConfirm.setVisibility(adapter.getSelectedSkills().size() > 0 ? View.VISIBLE : View.GONE);
          }
        });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole list is redrawn after each toggle rather than just the tapped row.
        SelectionSkillPidDialog.this.adapter.toggleExpand(position);
        SelectionSkillPidDialog.this.adapter.notifyDataSetChanged();
      }
    });
    // The adapter's own load-more stays off; loading children goes through PidLoadListener
    // instead.
    adapter.setEnableLoadMore(false);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0,
        2, getResources().getColor(R.color.divide_gray_color)));
    // The progress shown here is dismissed by the first event of any code that reaches
    // onEventBusCome.
    showProgress(getString(R.string.load_data_progress_msg));
    presenter.loadSkillsByPid(lastId, selectedPid);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) @Override public void onEventBusCome(EventMessage event) {
    dismissProgress();
    if (null != event) {
      switch (event.getCode()) {
        // first-level skill list response
        case MsgConstant.SELECTTION_SKILL:
          if (event.getData() != null) {
            HttpResult<SelectSkillResp> result = (HttpResult<SelectSkillResp>) event.getData();
            if (result != null && result.isSuccess()) {
              // Appending "" turns the numeric cursor into the String that loadSkillsByPid takes,
              // so a lastId of 40 becomes "40".
              lastId = result.data.getLastId() + "";
              adapter.setNewData(result.data.getSkillList());
              if (adapter.getData().size() > 0) {
                // An empty list leaves selectedPid at its previous value, "0" on the first load.
                selectedPid = adapter.getItem(0).getId() + "";
              }
            } else {
              showMessage(ErrorMessageUtil.getMessage(result.status));
            }
          } else {
            ToastUtils2.show(getContext(), "获取失败!", 1000);
          }
          // Called after success and after failure alike, so the refresh and load-more indicators
          // stop either way.
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
          break;
        // sub-skill list response for an expanded item
        case AreaPresenter.EVENT_SUB_SKILLS:
          if (event.getData() != null) {
            HttpResult<SelectSkillResp> result = (HttpResult<SelectSkillResp>) event.getData();
            if (result != null && result.isSuccess()) {
              // The children and their cursor go to the adapter, which places them under the item
              // that requested them.
              adapter.setSkills(result.data.getSkillList(), result.data.getLastId() + "");
            } else {
              showMessage(ErrorMessageUtil.getMessage(result.status));
            }
          } else {
            ToastUtils2.show(getContext(), "获取失败!", 1000);
          }
          break;
      }
    }
  }
}
