/*
 * Shows the materials waiting for confirmation on one work order and lets the user confirm them
 * with a written opinion. On start it reads workId, wires the confirm button, and asks
 * MaterialLimitAuditController for the pending materials. The GET_ORDER_WAIT_CONFIRM_MATERIALS
 * reply is kept in resp and fills the order number, description, total price and one inflated
 * section per apply record. Confirming joins the apply numbers with commas and sends them with
 * workId and the trimmed opinion; a successful ORDER_MATERIALS_CONFIRM reply closes the screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.ApplyInfosEntity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderMaterialsConfirmResp;
import com.pelvetra.intelligentcouplet.bean.OrderWaitConfirmMaterialsResp;
import com.pelvetra.intelligentcouplet.controller.MaterialLimitAuditController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.util.ClickProxy;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import java.util.List;

public class MaterialLimitAuditActivity extends BaseActivity {
    
    @Bind(R.id.toolbar_title)TextView                      toolbarTitle;
    @Bind(R.id.toolbar)      Toolbar                       toolbar;
    @Bind(R.id.orderNum)     TextView                      orderNum;
    @Bind(R.id.orderDes)     TextView                      orderDes;
    @Bind(R.id.materialContainer)LinearLayout              materialContainer;
    @Bind(R.id.allPrice)     TextView                      allPrice;
    @Bind(R.id.opinion)      EditText                      opinion;
    @Bind(R.id.agressButton) TextView                      agressButton;
    
    private MaterialLimitAuditController controller;
    /**
     * Stays -1 when the intent or the extra is missing, and is passed to both controller calls
     * unchanged.
     */
    private long workId = -1L;
    /**
     * The confirm click reads apply numbers from this object, not from the views.
     */
    private OrderWaitConfirmMaterialsResp resp;
    
    @Override protected int getLayout() {
        return R.layout.activity_material_limit_audit;
    }
    
    @Override protected void initViewAndData() {
        // The intent is read first because the controller call below needs workId.
        getDataFromIntent();
        initView();
        
        controller = new MaterialLimitAuditController();
        showProgress(getString(R.string.load_data_progress_msg));
        controller.getOrderWaitConfirmMaterials(workId);
    }
    
    private void getDataFromIntent() {
        Intent intent = getIntent();
        // A null intent leaves workId at its default of -1.
        if (intent == null) return;
        
        workId = intent.getLongExtra("workId", -1L);
    }
    
    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "物料审核");
        
        agressButton.setOnClickListener(
                new ClickProxy(
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // Clicks do nothing until a load has succeeded.
                                if (resp == null) return;
                                
                                Editable text = opinion.getText();
                                // This local string hides the EditText field of the same name for
                                // the rest of the handler.
                                String opinion = "";
                                if (text != null) {
                                    opinion = text.toString();
                                }
                                
                                // Whitespace-only input counts as empty and blocks the request.
                                if (opinion == null || TextUtils.isEmpty(opinion.trim())) {
                                    tipShort("请填写处理意见");
                                    return;
                                }
                                
                                opinion = opinion.trim();
                                String applyNos = "";
                                List<ApplyInfosEntity> applyInfosEntities = resp.getApplyInfos();
                                if (applyInfosEntities != null) {
                                    for (ApplyInfosEntity applyInfo : applyInfosEntities) {
                                        // Joins the apply numbers, for example "A1" and "B2" into
                                        // "A1,B2". An empty first number is replaced by the next
                                        // one, and with no apply records an empty string is sent.
                                        if (TextUtils.isEmpty(applyNos)) {
                                            applyNos = applyInfo.getApplyNo();
                                        } else applyNos = applyNos + "," + applyInfo.getApplyNo();
                                    }
                                }
                                showProgress(getString(R.string.load_data_progress_msg));
                                controller.orderMaterialsConfirm(
                                        workId, applyNos, opinion
                                );
                            }
                        }, 1000L
                )
        );
    }
    
    @Override public void onEventBusCome(Event event) {
        // The base handler runs first, then the dialog is closed for every event, whatever its
        // code.
        super.onEventBusCome(event);
        closeProgress();
        
        if (event != null) {
            switch (event.getCode()) {
                
                case MsgConstant.GET_ORDER_WAIT_CONFIRM_MATERIALS:
                    if (event.getData() != null) {
                        HttpResult<OrderWaitConfirmMaterialsResp> result = (HttpResult<OrderWaitConfirmMaterialsResp>) event.getData();
                        // resp is stored only after a successful load, and the confirm button checks
                        // only that resp is non-null.
                        if (result.isSuccess() && result.data != null) {
                            resp = result.data;
                            updateUIByData();
                        } else tipShort(PromptUtil.getPrompt(result.status));
                    } else {
                        tipShort(getString(R.string.no_load_data));
                    }
                    break;
                
                case MsgConstant.ORDER_MATERIALS_CONFIRM:
                    if (event.getData() != null) {
                        HttpResult<OrderMaterialsConfirmResp> result = (HttpResult<OrderMaterialsConfirmResp>) event.getData();
                        
                        if (result.isSuccess()) {
                            tipShort("确认成功");
                            // On failure the screen and resp stay, so the user can press confirm
                            // again.
                            finish();
                        } else tipShort(PromptUtil.getPrompt(result.status));
                    } else {
                        tipShort(getString(R.string.no_load_data));
                    }
                    break;
            }
        }
    }
    
    private void updateUIByData() {
        // Without loaded data the views keep their previous contents.
        if (resp == null) return;
        orderNum.setText(resp.getWorkingOrderNum());
        orderDes.setText(resp.getProblem());
        allPrice.setText("¥ " + resp.getOrderTotalMaterialPrice());
        
        List<ApplyInfosEntity> applyInfosEntities = resp.getApplyInfos();
        // Clearing first keeps a repeated load from stacking duplicate sections.
        materialContainer.removeAllViews();
        if (applyInfosEntities != null) {
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            for (ApplyInfosEntity entity : applyInfosEntities) {
                // Inflated without attaching, so the container's layout params apply, and added to
                // the container at the end of the loop.
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.activity_material_limit_audit_order, materialContainer, false);
                StarTitleLayout title = (StarTitleLayout) layout.findViewById(R.id.title);
                // orderType 1 labels the section "领料单号"; any other value gets "退料单号".
                title.setText(entity.getOrderType() == 1 ? "领料单号" : "退料单号");
                
                TextView materialNum = (TextView) layout.findViewById(R.id.materialNum);
                materialNum.setText(entity.getApplyNo());
                
                RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.materialList);
                // Each section gets its own list and adapter; a row shows the stock name and the
                // value built from usedNum and unit with +.
                BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity> adpter = new BaseRecyclerAdapter<ApplyInfosEntity.MaterialsEntity>(getApplicationContext(), R.layout.material_limit_list_item) {
                    @Override public void convert(BaseRecyclerHolder holder, ApplyInfosEntity.MaterialsEntity item, int position, boolean isScrolling) {
                        TextView name = holder.getView(R.id.name);
                        name.setText(item.getStockName());
                        
                        TextView count = holder.getView(R.id.count);
                        count.setText(item.getUsedNum() + item.getUnit());
                    }
                };
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(adpter);
                // The data is handed over after the adapter is attached to the list.
                adpter.changeDataSource(entity.getMaterials());
                
                materialContainer.addView(layout);
            }
        }
    }
}
