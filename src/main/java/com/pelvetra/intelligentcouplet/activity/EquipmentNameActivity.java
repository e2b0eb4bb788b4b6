/*
 * Shows a list of equipment names for the user to pick from, then publishes the pick and closes
 * the screens of the equipment selection chain. init reads the project code, post type, address,
 * type list and preceding type from the starting intent, asks GoMatterController for the name list
 * and shows a loading indicator. The list comes back as an EQUIPMENTLIST event on the main thread
 * and replaces the adapter data. Tapping a row clears the adapter's selections before marking that
 * row. The toolbar confirm item stamps each selected row with context, posts it as an
 * EQUIPMENTNAME event and finishes the equipment activities.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.EquipmentNameAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.EquipmentNameBean;
import com.pelvetra.intelligentcouplet.bean.EquipmentNameList;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.Typesbean;
import com.pelvetra.intelligentcouplet.controller.GoMatterController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择设备名称（配置项）
 */

public class EquipmentNameActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private  EquipmentNameAdapter  equipmentNameAdapter;
    /**
     * Starts as the empty list handed to the adapter and is later replaced by the list from the
     * server response.
     */
    private  List<EquipmentNameBean> equipmentNameLists;
    private GoMatterController controller;
    private List<EquipmentListResp.ListBean> equipmentListResps;

    private int projectId;
    /**
     * Copied onto every bean the user confirms, so the receiver of EQUIPMENTNAME can tell which
     * slot the choice belongs to.
     */
    private String index;
    /**
     * Source of the typeIdPath and typeNamePath copied onto confirmed beans; when the extra is
     * absent the beans keep their own paths.
     */
    private Typesbean preTypeBean;
    private List<Typesbean> typesbeanList;
    private int postTypeId;
    /**
     * Filled only by an EQUIPMENT_ONE_LEVEV_TYPE event; if none arrives before confirming, the
     * beans get null as their first-level type id.
     */
    private String oneLevelType;
    private String addressId;
    private String projectCode;
    private String typeId;

    @Override
    protected int getLayout() {
        return R.layout.activity_equipment_name;
    }

    @Override
    protected void initViewAndData() {
        setToolBarTitleAndBack(toolbar,toolbarTitle,"选择设备名称");

        init();
    }

    public void init(){
        equipmentNameLists = new ArrayList<>();
        equipmentListResps = new ArrayList<>();
        // This empty list is overwritten by the intent extra below, which can be null when the
        // extra is missing.
        typesbeanList = new ArrayList<>();

        // The indicator stays up until the EQUIPMENTLIST event arrives, whether that event carries
        // data or not.
        showLoadProgress();
        controller = new GoMatterController(context);

        // Extras are read before the list request because it sends projectCode, postTypeId,
        // addressId and the type list; a missing projectCode goes out as the text "null" after the
        // + "" conversion, and postTypeId falls back to -1.
        Intent intent = getIntent();
        if (intent != null){
            projectId = intent.getIntExtra("projectId",0);
            index = intent.getStringExtra("index");
            typesbeanList = (List<Typesbean>) intent.getSerializableExtra("typesbean");
            postTypeId = intent.getIntExtra("postTypeId",-1);
            addressId = intent.getStringExtra("addressId");
            projectCode = intent.getStringExtra("projectCode");
            preTypeBean = (Typesbean) intent.getSerializableExtra("preTypeBean");
        }

        //获取设备名称数据列表
        controller.getEquipmentNameList(projectCode+"",postTypeId + "",addressId,typesbeanList);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        //（圆点的RecycleView）
        equipmentNameAdapter = new EquipmentNameAdapter(equipmentNameLists);
        // The adapter starts on the empty list; setNewData in the event handler later swaps in the
        // server list.
        recyclerView.setAdapter(equipmentNameAdapter);

        // set decoration
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context,
                0,
                2,
                getResources().getColor(
                        R.color
                                .divide_gray_color)));
        // Row taps come back to onItemClick, which keeps the single-choice state.
        equipmentNameAdapter.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.toolbar_menu,menu);
        // Reuses the shared toolbar menu and only relabels its right-hand item as the confirm
        // action.
        menu.findItem(R.id.actionRightTv).setTitle("确定");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sticky delivery means an EQUIPMENTLIST or type event posted before this subscriber
     * registered is still handled.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);

        if (event != null) {
            switch (event.getCode()) {
                // 设备名称列表返回
                case MsgConstant.EQUIPMENTLIST:
                    // Closed first so the loading indicator ends on both the data and the no-data
                    // paths.
                    closeProgress();
                    if(event.getData()!=null) {
                        HttpResult<EquipmentNameList> equipmentNameResp = (HttpResult<EquipmentNameList>) event.getData();
                        if(equipmentNameResp != null && equipmentNameResp.data != null) {
                            // The field now points at the server's list, which is the same list
                            // the adapter is given.
                            equipmentNameLists = equipmentNameResp.data.getList();
                            equipmentNameAdapter.setNewData(equipmentNameLists);
                        } else
                            tipShort(getResources().getString(R.string.no_load_data));
                    }else
                        tipShort(getResources().getString(R.string.no_load_data));
                    break;
                // 一级类型
                case MsgConstant.EQUIPMENT_ONE_LEVEV_TYPE:
                    if (event.getData() != null) {
                        // Any payload type is accepted and stored as its string form.
                        oneLevelType = (String) event.getData().toString();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns false only when confirm is tapped with nothing selected; every other case, including
     * other menu items, reports the item as handled without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.actionRightTv) {
            List<EquipmentNameBean> list = new ArrayList<>();
            List<EquipmentNameBean> data = equipmentNameAdapter.getData();
            boolean addResult = true;
            // Each selected bean is posted as its own EQUIPMENTNAME event, so with single
            // selection one event goes out per confirm.
            for (int i = 0; i < data.size(); i++) {
                EquipmentNameBean equipmentNameBean = data.get(i);
                if (equipmentNameBean.isSelect) {
                    equipmentNameBean.setIndex(index);
                    equipmentNameBean.setOneLevelTypeId(oneLevelType);
                    if (preTypeBean != null) {
                        equipmentNameBean.setTypeIdPath(preTypeBean.getTypeIdPath());
                        equipmentNameBean.setTypeNamePath(preTypeBean.getTypeNamePath());
                    }
                    list.add(equipmentNameBean);
                    //sendEvent 发送当前选项信息
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTNAME, equipmentNameBean));
                }
            }

            if (list.size() >0) {
                // Closes the whole selection chain by simple class name, this activity included,
                // once at least one bean has been posted.
                ActivityUtil.finishActivity(EquipmentActivity.class.getSimpleName());
                ActivityUtil.finishActivity(EquimentActivity2.class.getSimpleName());
                ActivityUtil.finishActivity(EquipmentActivity3.class.getSimpleName());
                ActivityUtil.finishActivity(EquipmentActivity4.class.getSimpleName());
                ActivityUtil.finishActivity(EquipmentNameActivity.class.getSimpleName());

            }else{
                addResult = false;
                tipShort("请选择设备");
            }
            // Only reached after the empty-selection toast.
            if(addResult == false){
                return addResult;
            }
        }
        return true;
    }

    /**
     * For example, with row 0 selected, tapping row 2 clears row 0, marks row 2 and redraws the
     * whole list with notifyDataSetChanged.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EquipmentNameBean data = (EquipmentNameBean) adapter.getData().get(position);
        //取消所有选中状态
        equipmentNameAdapter.clearAllSelect();
        //选中当前项
        data.setSelect(true);
        //更新状态
        equipmentNameAdapter.notifyDataSetChanged();
    }

    /**
     * 根据typeId获取typeIdPath , typeNamePath，找不到时返回空map
     * @return
     */
    private HashMap<String, String> getCurrentTypeInfo(String currentTypeId) {
        // A null typesbeanList or no match both give the empty map.
        HashMap<String,String> map = new HashMap<>();
        if(typesbeanList != null){
            for (Typesbean t : typesbeanList) {
                // Null entries are skipped and the first entry whose typeId equals currentTypeId
                // wins; its two paths go under the keys typeNamePath and typeIdPath.
                if(t!= null && t.getTypeId().equals(currentTypeId)){
                    //得到路径
                    String typeNamePath = t.getTypeNamePath();
                    String typeIdPath = t.getTypeIdPath();
                    //存路径
                    map.put("typeNamePath",typeNamePath);
                    map.put("typeIdPath",typeIdPath);
                    break;
                }
            }
            return map;
        }
        return map;
    }
}
