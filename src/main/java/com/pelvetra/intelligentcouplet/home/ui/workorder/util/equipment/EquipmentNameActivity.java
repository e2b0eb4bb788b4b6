/*
 * Loads equipment names for the chosen type path, lets the user mark rows, and sends each marked
 * bean back through the event bus before closing the whole selection chain. initViews reads the
 * intent, shows a progress indicator and asks WorkOrderPresenter for the list. The reply arrives
 * through onEventBusCome, which fills the adapter on EQUIPMENTLIST and stores the first-level type
 * id on EQUIPMENT_ONE_LEVEV_TYPE. The confirm action stamps each selected bean, posts it under
 * EQUIPMENTNAME and finishes the equipment screens in turn, ending with this one.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.EquipmentNameAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentNameBean;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentNameList;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.Typesbean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:选择设备名称
 */
public class EquipmentNameActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WorkOrderPresenter request;
    private List<EquipmentNameBean> nameBeans;
    private EquipmentNameAdapter adapter;
    /**
     * Defaults to -1 when the intent has no "postTypeId" int extra.
     */
    private int postTypeId;
    private String addressId;
    private List<EquipmentListResp.ListBean> equipmentListBeans;
    private List<Typesbean> typesbeans;
    private String index;

    /**
     * Stays null until an EQUIPMENT_ONE_LEVEV_TYPE message arrives, and selected beans are stamped
     * with whatever it holds at confirm time.
     */
    private String oneLevelTypeId;
    private String projectCode;
    /**
     * Only present when the caller sent "preTypeBean", as EquipmentActivity4's item-tap path does.
     */
    private Typesbean preTypeBean;
    private int projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_name;
    }

    @Override
    protected void initViews() {
        setGeneralTitle("选择设备名称");
        nameBeans=new ArrayList<>();
        equipmentListBeans=new ArrayList<>();
        typesbeans=new ArrayList<>();
        // The progress indicator is closed only in the EQUIPMENTLIST branch of onEventBusCome.
        showLoadProgress();
        request=new WorkOrderPresenter(context);
        Intent intent=getIntent();
        if(null != intent){
            projectId=intent.getIntExtra("projectId",0);
            index=intent.getStringExtra("index");
            typesbeans= (List<Typesbean>) intent.getSerializableExtra("typesbean");
            postTypeId=intent.getIntExtra("postTypeId",-1);
            addressId=intent.getStringExtra("addressId");
            projectCode=intent.getStringExtra("projectCode");
            preTypeBean=(Typesbean) intent.getSerializableExtra("preTypeBean");
        }
        // String concatenation turns a null projectCode into "null" and the default postTypeId
        // into "-1". The list comes back later as an event, not as a return value.
        request.getEquipmentNameList(projectCode+"",postTypeId+"",addressId,typesbeans);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter=new EquipmentNameAdapter(nameBeans);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, 2,  getResources().getColor(R.color.divide_gray_color)));
        adapter.setOnItemClickListener(this);


    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv).setTitle("确定");

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Delivered on the main thread; being sticky, a matching message posted before this subscriber
     * registered is still handed over when it registers.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        if(null!= message){
            switch (message.getCode()) {
                //获取设备
                case MsgConstant.EQUIPMENTLIST:
                    closeProgress();
                    if(null != message.getData()){
                        HttpResult data= (HttpResult) message.getData();
                        // The reply payload must be an EquipmentNameList; a null body shows the
                        // no-data toast.
                        EquipmentNameList body= (EquipmentNameList) data.data;
                        if(null == body){
                            showShortToast(getResources().getString(R.string.no_load_data));
                        }else {
                            // Replaces both the field and the adapter's data with the server list,
                            // dropping any earlier selection flags.
                            nameBeans=body.getList();
                            adapter.setNewData(nameBeans);
                        }
                    }else {
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                    break;
                //一级类型id
                case MsgConstant.EQUIPMENT_ONE_LEVEV_TYPE:
                    if(null != message.getData()){
                        // Any payload type is stored through toString().
                        oneLevelTypeId=message.getData().toString();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.actionRightTv) {

            List<EquipmentNameBean> select=new ArrayList<>();
            List<EquipmentNameBean> data=adapter.getData();
            for(int i=0;i<data.size();i++){
                EquipmentNameBean listBean=data.get(i);
                // Each selected row is stamped and posted on its own, so several selections
                // produce several EQUIPMENTNAME events.
                if(listBean.isSelect){
                    listBean.setIndex(index);
                    listBean.setOneLevelTypeId(oneLevelTypeId);
                    // Without preTypeBean the bean keeps whatever type paths it already had.
                    if(null != preTypeBean){
                        listBean.setTypeIdPath(preTypeBean.getTypeIdPath());
                        listBean.setTypeNamePath(preTypeBean.getTypeNamePath());

                    }
                    int size=typesbeans.size();
                    // Uses the id path of the last typesbeans entry, so the list must not be empty
                    // here.
                    listBean.setAllTypeIdPath(typesbeans.get(size-1).getTypeIdPath());
                    select.add(listBean);
                    //完成并传值
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.EQUIPMENTNAME,listBean));
                }
            }
            // The check runs after posting, so it only stops the screens from closing when nothing
            // was selected.
            if(select.size()==0){
                showShortToast("请选择设备");
                return false;
            }
            // Closing each screen by simple class name returns the user past the whole equipment
            // selection chain to the screen that started it.
            ActivityNavigator.finishActivity(EquipmentActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(EquimentActivity2.class.getSimpleName());
            ActivityNavigator.finishActivity(EquipmentActivity3.class.getSimpleName());
            ActivityNavigator.finishActivity(EquipmentActivity4.class.getSimpleName());
            ActivityNavigator.finishActivity(EquipmentNameActivity.class.getSimpleName());
        }

        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EquipmentNameBean equipmentNameBean= (EquipmentNameBean) adapter.getData().get(position);
        // Selection only adds: setSelect(true) never clears, so tapping again keeps the row
        // selected and several rows can be marked.
        this.adapter.hideStatusViews();
        equipmentNameBean.setSelect(true);
        this.adapter.notifyDataSetChanged();
    }
}
