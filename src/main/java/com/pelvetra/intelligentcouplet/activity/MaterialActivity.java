/*
 * Material-audit screen: it reads actionId and workId from the launching intent, calls
 * checkStock(workId, 3) on MaterialController, and shows a list of material items whose needed
 * counts the user can raise or lower with per-row buttons. The list is replaced when a
 * MATERIAL_SELECT_INFO event brings a MaterialStoreHouse, and the current list is posted sticky as
 * SELECTED_MATERIAL before the store-house screen is opened. Commit is refused while any item
 * needs more than its stock. Otherwise the list goes out through workOrderAction, and the MATERIAL
 * event reports the result; on success it posts LOAD_AGAIN and closes the screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.bean.OrderActionMaterialAuditReq;
import com.pelvetra.intelligentcouplet.bean.PostMaterialItemBean;
import com.pelvetra.intelligentcouplet.controller.MaterialController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * use:物料管理
 */

public class MaterialActivity extends BaseActivity {
    /**
     * Created in intVar and used both for the initial stock call and for the commit.
     */
    MaterialController    materialController;
    /**
     * Both ids come from intent extras and default to 0 when absent.
     */
    private   int                         workId;
    private   int                         actionId;//流程Id
    private   BaseRecyclerAdapter<PostMaterialItemBean> materialAdapter;
    /**
     * The row click handlers, isLackMaterial and the commit all read this field, not the adapter,
     * so it must stay the same list the adapter was last given.
     */
    private   List<PostMaterialItemBean> materialList   = new ArrayList<>();//物料zu合列表
    
    @Bind(R.id.commitBtn)Button             commitBtn;
    @Bind(R.id.toolbar_title)TextView       toolbarTitle;
    @Bind(R.id.toolbar)      Toolbar        toolbar;
    @Bind(R.id.recyclerView) RecyclerView   recyclerView;
    
    
    /**
     * Created once in intVar; at commit its arr is set to the live materialList, not to a copy
     * made here.
     */
    private OrderActionMaterialAuditReq  orderActionMaterialAuditReq;//物料审核参数
    @Override
    protected int getLayout() {
        return R.layout.activity_material;
    }
    
    @Override
    protected void initViewAndData() {
        // initView must run first because intVar passes workId to checkStock.
        initView();
        intVar();
    }
    
    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "物料审核");
        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);
    }
    
    private void intVar() {
        // Change animations are turned off, so the notifyItemChanged calls in the +/- handlers
        // redraw a row in place without a change animation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Rows show the needed count and the stock count. Stock is a String parsed with
        // Integer.valueOf, so a non-numeric stock value throws while the row is being bound.
        materialAdapter = new BaseRecyclerAdapter<PostMaterialItemBean>(context, R.layout.item_material_list) {
            @Override
            public void convert(BaseRecyclerHolder holder, PostMaterialItemBean item, int position, boolean isScrolling) {
                if (item != null) {
                    TextView tv1 = (TextView) holder.getView(R.id.materialNameTv); //物料名
                    TextView tv2 = (TextView) holder.getView(R.id.materialNumTv); // 物料数量
                    holder.setText(R.id.materialNameTv, item.getProname());
                    holder.setText(R.id.materialNumTv, "库存" + item.getNum());
                    holder.setText(R.id.needNumTv, "" + item.getNeednum());
                    //数量判断
                    if (item.getNeednum() <= Integer.valueOf(item.getNum())) {
                        tv1.setTextColor(getResources().getColor(R.color.comnon_content_tv_bg));
                        tv2.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tv1.setTextColor(getResources().getColor(R.color.red));
                        tv2.setText("缺料中");
                        tv2.setTextColor(getResources().getColor(R.color.red));
                    }
                    //减
                    holder.getView(R.id.minusIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //物料减
                            int num = materialList.get(position).getNeednum() - 1;
                            materialList.get(position).setNeednum(num);
                            notifyItemChanged(position);
                            
                            // The row turns black only when the new count fits within stock;
                            // otherwise it keeps its current colors.
                            if (num <= Integer.valueOf(materialList.get(position).getNum())) {
                                tv1.setTextColor(getResources().getColor(R.color.black));
                                tv2.setTextColor(getResources().getColor(R.color.black));
                            }
                            //删除
                            if (num == 0) {
                                // At zero the row is dropped: delete(position) runs before the
                                // entry is removed from materialList. When the last entry goes,
                                // the list view is hidden. Example: need 1 becomes 0, so the row
                                // is removed.
                                delete(position);
                                materialList.remove(position);
                                if (materialList.size() == 0) {
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    //加
                    holder.getView(R.id.addIv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //物料加
                            int num = materialList.get(position).getNeednum() + 1;
                            materialList.get(position).setNeednum(num);
                            notifyItemChanged(position);
                            //缺料
                            if (num > Integer.valueOf(materialList.get(position).getNum())) {
                                tv1.setTextColor(getResources().getColor(R.color.red));
                                tv2.setTextColor(getResources().getColor(R.color.red));
                            }
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(materialAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));
        
        orderActionMaterialAuditReq = new OrderActionMaterialAuditReq();
        materialController = new MaterialController(this);
        // Every event closes the loading dialog in onEventBusCome, so the progress shown next
        // stays up until the first event of any code arrives.
        materialController.checkStock(workId,3);
        showLoadProgress();
        //返回值标记
        Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_MATERIAL, null));
    }
    
    /**
     * The view binder also routes both ids to this method, and the view id picks the action.
     */
    @OnClick({R.id.commitBtn, R.id.rl_select_material})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            //确认
            case R.id.commitBtn:
                // The check runs on the current counts, including any +/- edits made since the
                // list arrived.
                if (isLackMaterial()) {
                    tipShort(getString(R.string.lack_material_show_msg));
                } else {
                    orderActionMaterialAuditReq.setArr(materialList);
                    materialController.workOrderAction(actionId,workId,orderActionMaterialAuditReq);
                }
                break;
            //选择物料
            case R.id.rl_select_material:
                // An empty or null list posts nothing, so the store-house screen sees whichever
                // SELECTED_MATERIAL sticky event was posted last.
                if(materialList!=null&&materialList.size()>0){//物料列表不为空，向物料新增页面传值
                    Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.SELECTED_MATERIAL, materialList));
                }
                ActivityUtil.startWithoutFinish(this, MaterialStoreHouseActivity.class);
                break;
        }
    }
    
    /**
     * The dialog is closed before the code is checked, so unrelated events also dismiss it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.MATERIAL:
                    try {
                        // The unchecked cast sits inside the try, so a payload of another type is
                        // caught and only printed.
                        HttpResult<HandleOrderResp> result = (HttpResult<HandleOrderResp>) event.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                tipShort("审核成功");
                                // LOAD_AGAIN is posted with data 10, as a non-sticky event, before
                                // this screen finishes.
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_AGAIN,10));
                                finish();
                            } else {
                                tipShort("审核失败");
                            }
                        } else {
                            tipShort(getResources().getString(R.string.no_load_data));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MsgConstant.MATERIAL_SELECT_INFO: //刷新物料列表
                    if(event.getData()!=null){
                        MaterialStoreHouse materialStoreHouse=(MaterialStoreHouse)event.getData();
                        if(materialStoreHouse!=null){
                            materialStoreHouse.getIsMateriel();
                            // The field now refers to the received list, so later +/- edits and
                            // the commit act on that object. If the list is null or empty, the
                            // adapter gets a new empty list; a null field reads as no shortage in
                            // isLackMaterial.
                            materialList=materialStoreHouse.getMaterialList();
                            if(materialList!=null&&materialList.size()>0){
                                recyclerView.setVisibility(View.VISIBLE);
                                materialAdapter.changeDataSource(materialList);
                            }else{
                                recyclerView.setVisibility(View.GONE);
                                materialAdapter.changeDataSource(new ArrayList<PostMaterialItemBean>());
                            }
                            
                        }
                    }
                    break;
            }
        }
    }
    
    
    /**
     * Returns true at the first non-null item whose needed count is greater than its parsed stock,
     * for example need 4 with stock "3". A null or empty list, or a list of null items only, gives
     * false. A non-numeric stock throws from parseInt.
     */
    private Boolean isLackMaterial() {
        Boolean flg = false;
        if (materialList != null) {
            for (int i = 0; i < materialList.size(); i++) {
                PostMaterialItemBean bean = materialList.get(i);
                if (bean != null) {
                    int count = bean.getNeednum();
                    int storeCount = Integer.parseInt(bean.getNum());
                    if (count > storeCount) {
                        flg = true;
                        break;
                    }
                }
            }
        }
        return flg;
    }
    
}
