/*
 * Material audit for one action of a work order. The screen reads actionId and workId, requests
 * the order's materials, and lets the user lower or raise each needed amount. Need is compared
 * with stock to color each row and to block commit while any item is short. The current list is
 * posted as a sticky SELECTED_MATERIAL event before MaterialStoreHouseActivity opens, and a
 * MATERIAL_SELECT_INFO event replaces materialItems and the adapter data. Commit sends the edited
 * list in an OrderActionMaterialAuditReq. A successful MATERIAL event posts LOAD_AGAIN and closes
 * the screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.MaterialAuditController;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionMaterialAuditReq;
import com.pelvetra.intelligentcouplet.main.data.bean.PostMaterialItemBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.CommonRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.CommonViewHolder;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @className：填写物料
 */
public class MaterialActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    private CommonRecyclerAdapter<PostMaterialItemBean> adapter;
    /**
     * Starts empty. The buttons edit it in place, commit submits it, and MATERIAL_SELECT_INFO
     * replaces it, possibly with null.
     */
    private List<PostMaterialItemBean> materialItems = new ArrayList<>();
    MaterialAuditController controller;
    /**
     * Read from the "actionId" extra (0 when absent) and used only when submitting the audit.
     */
    private int actionId;
    //工单id
    private int workId;
    /**
     * Created once in initView and reused by every commit; each commit overwrites its list with
     * setArr.
     */
    private OrderActionMaterialAuditReq auditReq;

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    protected void initViews() {
        // initParams must run first, because initView sends loadMaterials with workId.
        initParams();
        initView();
    }

    private void initParams() {
        setGeneralTitle("物料审核");
        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CommonRecyclerAdapter<PostMaterialItemBean>(context, R.layout.item_material_list) {
            @Override
            public void convert(CommonViewHolder holder, PostMaterialItemBean materialItem, final int position, boolean isScrolling) {
                if (materialItem != null) {
                    final TextView materialNameTv = (TextView) holder.getView(R.id.materialNameTv);
                    final TextView materialNumTv = (TextView) holder.getView(R.id.materialNumTv);
                    holder.setText(R.id.materialNameTv, materialItem.getProname());
                    // getNum is a String that is turned into an int for the comparison below,
                    // while getNeednum is already an int. Example: stock "5" with need 7 gives 7 >
                    // 5, so the row turns red and the stock text is replaced.
                    holder.setText(R.id.materialNumTv, "库存" + materialItem.getNum());
                    holder.setText(R.id.needNumTv, "" +materialItem.getNeednum());
                    // Red marks a needed amount above the stock
                    if (materialItem.getNeednum() <= Integer.valueOf(materialItem.getNum())) {
                        materialNameTv.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                        materialNumTv.setTextColor(getResources().getColor(R.color.black));
                    }else {
                        materialNameTv.setTextColor(getResources().getColor(R.color.red));
                        materialNumTv.setText("缺料中");
                        materialNumTv.setTextColor(getResources().getColor(R.color.red));
                    }
                    holder.getView(R.id.minusIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position captured at bind time indexes materialItems, not the
                            // bound item. notifyItemChanged then rebinds the row, and convert
                            // recomputes its colors.
                            int neednum = materialItems.get(position).getNeednum() - 1;
                            materialItems.get(position).setNeednum(neednum);
                            notifyItemChanged(position);
                            if (neednum <= Integer.valueOf(materialItems.get(position).getNum())) {
                                materialNameTv.setTextColor(getResources().getColor(R.color.black));
                                materialNumTv.setTextColor(getResources().getColor(R.color.black));
                            }

                            // When need reaches 0 (for example 1 minus 1), the row leaves both the
                            // adapter and the list, and an empty list hides the RecyclerView.
                            if (neednum == 0) {
                                removeItem(position);
                                materialItems.remove(position);
                                if (materialItems.size()==0) {
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

                    holder.getView(R.id.addIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No upper limit: with stock "3", need 3 becomes 4, which is above
                            // stock, so the row turns red.
                            int neednum = materialItems.get(position).getNeednum() + 1;
                            materialItems.get(position).setNeednum(neednum);
                            notifyItemChanged(position);
                            if (neednum > Integer.valueOf(materialItems.get(position).getNum())) {
                                materialNameTv.setTextColor(getResources().getColor(R.color.red));
                                materialNumTv.setTextColor(getResources().getColor(R.color.red));
                            }
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(context, 0, 2, getResources().getColor(R.color.divide_gray_color)));
        auditReq = new OrderActionMaterialAuditReq();
        controller = new MaterialAuditController(MaterialActivity.this);
        // The literal 3 is passed as is. The progress shown next is closed at the start of every
        // event handled below.
        controller.loadMaterials(workId, 3);
        showLoadProgress();
        // Posts a sticky SELECTED_MATERIAL with null data before any list exists.
        EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_MATERIAL, null));
    }
    @OnClick({R.id.rl_select_material, R.id.commitBtn})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.rl_select_material:
                // Only a non-empty list is posted. Otherwise the store house screen opens without
                // a new list being posted.
                if (materialItems !=null && materialItems.size()>0) {
                    EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.SELECTED_MATERIAL, materialItems));
                }
                ActivityUtil.startActivity(this, MaterialStoreHouseActivity.class);
                break;
            case R.id.commitBtn:
                // While any item is short, only a message is shown and nothing is sent.
                if (hasLackMaterial()) {
                    showShortToast(getString(R.string.lack_material_show_msg));
                }else {
                    // The submitted list reflects the button edits, so rows removed at zero are no
                    // longer in it.
                    auditReq.setArr(materialItems);
                    controller.submitAudit(actionId, workId, auditReq);
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        // Closes progress for every event, including null ones and codes not handled here.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.MATERIAL:
                    try {
                        // Unchecked cast. The try block catches any exception from here on and
                        // only prints its stack trace.
                        HttpResult<Object> result = (HttpResult<Object>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                showShortToast("审核成功");
                                // LOAD_AGAIN with the literal 10 goes to other subscribers before
                                // this screen finishes.
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 10));
                                finish();
                            } else {
                                showShortToast("审核失败");
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.no_load_data));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MsgConstant.MATERIAL_SELECT_INFO:
                    MaterialStoreHouse bean = (MaterialStoreHouse)event.getData();
                    if(bean != null){
                        bean.getIsMateriel();
                        // The field is replaced even when the new list is null or empty. The
                        // adapter and visibility follow the new list.
                        materialItems = bean.getMaterialList();
                        recyclerView.setVisibility(materialItems != null && materialItems.size() > 0 ? View.VISIBLE : View.GONE);
                        adapter.setData(materialItems);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true at the first non-null item whose need is above its stock; a null list, an empty
     * list or null items give false. Example: need 2 with stock "5", then need 6 with stock "4":
     * the second item returns true. A stock that is not a decimal integer makes parseInt throw
     * NumberFormatException.
     */
    private Boolean hasLackMaterial() {
        Boolean hasLackMaterial = false;
        if (materialItems != null) {
            for (int i = 0; i < materialItems.size(); i++) {
                PostMaterialItemBean bean = materialItems.get(i);
                if (bean != null && bean.getNeednum() > Integer.parseInt(bean.getNum())) {
                    hasLackMaterial = true;
                    return hasLackMaterial;
                }
            }
        }
        return hasLackMaterial;
    }

}
