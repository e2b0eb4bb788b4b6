/*
 * Loads the pending material requests for one work order, shows each request with its materials,
 * and submits an approval with the reviewer's opinion. initViews reads workId from the intent,
 * creates the presenter and requests the data. Replies arrive later through onEventBusCome, which
 * either stores materialsResp and renders it, or closes the screen after a successful confirm. The
 * agree button depends on materialsResp, so it does nothing until a load reply has succeeded. Both
 * the load and the confirm call show a progress dialog, and every incoming event closes it.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.material.MaterialAuditPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.ApplyInfosEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderWaitConfirmMaterialsResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ClickDebounceListener;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;

import java.util.List;

/**
 * 物料审核
 */
public class MaterialLimitAuditActivity extends BaseActivity {
  @BindView(R.id.orderNum) TextView orderNum;
  @BindView(R.id.orderDes) TextView orderDes;
  @BindView(R.id.materialContainer) LinearLayout materialContainer;
  @BindView(R.id.allPrice) TextView allPrice;
  @BindView(R.id.opinion) EditText opinion;
  @BindView(R.id.agressButton) TextView agressButton;

  /**
   * Stays -1 when the intent is missing or has no workId extra, and that -1 is still passed to the
   * presenter.
   */
  private long workId = -1;

  private OrderWaitConfirmMaterialsResp materialsResp;
  private MaterialAuditPresenter materialAuditPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_material_limit_audit;
  }

  @Override
  public boolean isEnableGeneralLayout() {
    return true;
  }

  @Override
  protected void initViews() {
    // initLayout must run before the load call so that workId holds the intent value rather than
    // -1.
    initLayout();
    setImmersiveFlags();

    materialAuditPresenter = new MaterialAuditPresenter();
    showProgress(getString(R.string.load_data_progress_msg));
    materialAuditPresenter.loadWaitConfirmMaterials(workId);
  }

  private void initLayout() {
    Intent intent = getIntent();
    if (intent == null)return;

    workId = intent.getLongExtra("workId", -1);
  }

  private void setImmersiveFlags() {
    setGeneralTitle("物料审核");

    agressButton.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a loaded response there are no request numbers to send, so the tap is ignored.
        if (materialsResp == null)return;
        Editable opinionEditable = opinion.getText();
        String opinionStr = "";
        if (opinionEditable != null) {
          opinionStr = opinionEditable.toString();
        }

        // An empty or whitespace-only opinion is rejected with a toast; otherwise the trimmed text
        // is sent.
        if (opinionStr == null || TextUtils.isEmpty(opinionStr.trim())) {
          showShortToast("请填写处理意见");
          return;
        }
        opinionStr = opinionStr.trim();

        // Joins the request numbers with commas in list order; for example, entries numbered 101
        // and 102 give "101,102". A null or empty list sends an empty string.
        String applyNos = "";
        List<ApplyInfosEntity> applyInfos = materialsResp.getApplyInfos();
        if (applyInfos != null) {
          for (ApplyInfosEntity entity : applyInfos) {
            if (TextUtils.isEmpty(applyNos)) {
              applyNos = entity.getApplyNo();
            } else {
              applyNos = applyNos + "," + entity.getApplyNo();
            }
          }
        }
        showProgress(getString(R.string.load_data_progress_msg));
        materialAuditPresenter.confirmMaterials(workId, applyNos, opinionStr);
      }
    }, 1000));
  }

  @Override
  public void onEventBusCome(EventMessage messageEvent) {
    super.onEventBusCome(messageEvent);
    // The progress dialog is closed for every event, including ones with other codes or null,
    // before the payload is checked.
    closeProgress();
    if (messageEvent == null) return;

    switch (messageEvent.getCode()) {
      // On a confirm reply, success shows a toast and finishes the activity, and a failed result
      // shows the message mapped from its status.
      case MsgConstant.ORDER_MATERIALS_CONFIRM:
        if (messageEvent.getData() != null) {
          HttpResult httpResult = (HttpResult) messageEvent.getData();
          if (httpResult.isSuccess()) {
            showShortToast("确认成功");
            finish();
          } else {
            showShortToast(ErrorMessageUtil.getMessage(httpResult.status));
          }
        } else {
          showShortToast(getString(R.string.no_load_data));
        }
        break;
      // Load reply. materialsResp is assigned only from a successful reply with data.
      case MsgConstant.GET_ORDER_WAIT_CONFIRM_MATERIALS:
        if (messageEvent.getData() != null) {
          HttpResult httpResult = (HttpResult) messageEvent.getData();
          if (httpResult.isSuccess() && httpResult.data != null) {
            materialsResp = (OrderWaitConfirmMaterialsResp) httpResult.data;
            bindOrderInfo();
          } else {
            showShortToast(ErrorMessageUtil.getMessage(httpResult.status));
          }
        } else {
          showShortToast(getString(R.string.no_load_data));
        }
        break;
    }
  }

  /**
   * Sets the header fields and rebuilds the request cards from scratch; removeAllViews keeps a
   * second successful load from appending duplicate cards.
   */
  private void bindOrderInfo() {
    if (materialsResp == null)return;

    orderNum.setText(materialsResp.getWorkingOrderNum());
    orderDes.setText(materialsResp.getProblem());
    // The total is shown after a yuan sign and a space, so 35.5 appears as "¥ 35.5".
    allPrice.setText("¥ " + materialsResp.getOrderTotalMaterialPrice());
    List<ApplyInfosEntity> applyInfos = materialsResp.getApplyInfos();

    materialContainer.removeAllViews();
    if (applyInfos != null) {
      LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
      for (ApplyInfosEntity applyInfosEntity : applyInfos) {
        // Each request gets its own inflated card with its own RecyclerView and adapter. Inflating
        // with attachToRoot false and calling addView after setup attaches the card exactly once.
        LinearLayout rootView = (LinearLayout) layoutInflater.inflate(R.layout.activity_material_limit_audit_order, materialContainer, false);
        StarTitleLayout title = rootView.findViewById(R.id.title);
        // An order type of 1 labels the number as a pick request number; any other value labels it
        // as a return number.
        title.setText(applyInfosEntity.getOrderType() == 1 ? "领料单号" : "退料单号");
        TextView materialNum = rootView.findViewById(R.id.materialNum);
        materialNum.setText(applyInfosEntity.getApplyNo());
        RecyclerView recyclerView = rootView.findViewById(R.id.materialList);
        BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity> adapter = new
                BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity>(getApplicationContext(), R.layout.material_limit_list_item) {
          @Override
          public void convert(BaseViewHolder2 baseViewHolder2,
                                                  ApplyInfosEntity.MaterialsEntity materialsEntity,
                                                  int i, boolean b) {
            TextView name = baseViewHolder2.getView(R.id.name);
            name.setText(materialsEntity.getStockName());
            TextView count = baseViewHolder2.getView(R.id.count);
            // The used quantity and unit are joined as text with no space, so 2 and "m" show as
            // "2m".
            count.setText(materialsEntity.getUsedNum() + materialsEntity.getUnit());
          }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        adapter.setData(applyInfosEntity.getMaterials());
        materialContainer.addView(rootView);
      }
    }
  }

}
