/*
 * First step of choosing an equipment type: requests the type list, shows it and sends the chosen
 * type onward. init reads the project strings and typeId from the intent, shows a progress
 * indicator and asks GoMatterController for the types. The result comes back as an EQUIPMENTTYPES
 * event on the main thread, where onEventBusCome fills EquipmentAdapter. Tapping a type with
 * children opens EquimentActivity2 with those children and a one-entry breadcrumb. A leaf tap, or
 * the toolbar action on selected rows, opens EquipmentNameActivity. Both tap branches post a
 * sticky EQUIPMENT_ONE_LEVEV_TYPE event carrying the type id.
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
import com.pelvetra.intelligentcouplet.adapter.EquipmentAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.EquipmenTypeBean;
import com.pelvetra.intelligentcouplet.bean.EquipmentTypeList;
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

public class EquipmentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Parent type taken from the intent; "-1" is sent to the request as "0".
     */
    private String typeId;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private EquipmentAdapter equipmentAdapter;
    private GoMatterController controller;
    private List<EquipmenTypeBean> equipmenTypeBeanList;

    /**
     * Breadcrumb handed to EquimentActivity2; the toolbar action and the leaf branch build their
     * own local lists instead.
     */
    private List<Typesbean> typesbeanList;

    public static final int REQUSTCODE = 1;

    private String index;
    private String projectCode;
    private String addressId;
    private String postType;

    @Override
    protected int getLayout() {
        return R.layout.activity_equipment;
    }


    @Override
    protected void initViewAndData() {

        setToolBarTitleAndBack(toolbar, toolbarTitle, "选择设备类型");

        init();
    }

    public void init() {

        Intent intent = getIntent();
        if (null != intent) {

            index = intent.getStringExtra("index");
            typeId = intent.getStringExtra("typeId");
            projectCode = intent.getStringExtra("projectCode");
            postType = intent.getStringExtra("postType");
            addressId = intent.getStringExtra("addressId");

        }

        // The progress indicator is closed only when an EQUIPMENTTYPES event reaches
        // onEventBusCome.
        showLoadProgress();
        controller = new GoMatterController(context);


        // A null typeId fails this check and is passed to the request unchanged.
        if ("-1".equals(typeId)) {
            controller.getEquipmentTypesList("0", "0");
        } else {
            controller.getEquipmentTypesList("0", typeId);
        }

        // The adapter starts with an empty list; onEventBusCome replaces its data once the types
        // arrive.
        typesbeanList = new ArrayList<>();
        equipmenTypeBeanList = new ArrayList<>();
        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        equipmentAdapter = new EquipmentAdapter(equipmenTypeBeanList);
        recyclerView.setAdapter(equipmentAdapter);

        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

        equipmentAdapter.setOnItemClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the selection flags on every resume, so returning from a later screen shows
        // nothing checked.
        equipmentAdapter.clearAllSelect();
        equipmentAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionRightTv);

        // The item keeps its id but shows an empty title, so selecting it still reaches
        // onOptionsItemSelected.
        menuItem.setTitle("");


        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.actionRightTv) {

            List<EquipmenTypeBean> data = equipmentAdapter.getData();
            List<EquipmenTypeBean> equipmenTypeList = new ArrayList<>();
            HashMap<String, Object> hashMap = new HashMap<>();

            // This local list shadows the field, so each confirm starts from an empty breadcrumb.
            List<Typesbean> typesbeanList = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                EquipmenTypeBean equipmenTypeBean = data.get(i);
                boolean select = equipmenTypeBean.isSelect;
                if (select) {

                    // Once two entries exist, the last one is replaced before adding, so the list
                    // keeps the first and the latest selected rows: selecting A, B and C ends as
                    // [A, C].
                    if (typesbeanList.size() > 1) {
                        typesbeanList.remove(typesbeanList.size() - 1);
                    }

                    // At this top level the row id serves both as the type id and as the id path.
                    Typesbean newBean = new Typesbean(equipmenTypeBean.getId(), equipmenTypeBean.getId(), equipmenTypeBean.getName());

                    typesbeanList.add(newBean);

                    // The map keys are overwritten for each selected row; equipmenTypeList only
                    // feeds the empty check.
                    hashMap.put("typesbean", typesbeanList);
                    hashMap.put("projectCode", projectCode);
                    hashMap.put("index", index);
                    hashMap.put("addressId", addressId);
                    hashMap.put("postType", postType);
                    equipmenTypeList.add(equipmenTypeBean);
                }
            }

            if (equipmenTypeList.size() == 0) {
                tipShort("请选择设备");
                // With no selection, a short prompt is shown and the item is reported as not
                // handled.
                return false;
            }

            ActivityUtil.skipAnotherActivity(this, EquipmentNameActivity.class, hashMap);

        }

        return true;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The base handler runs first; only EQUIPMENTTYPES events are handled here.
        super.onEventBusCome(event);
        if (null != event && event.getCode() == MsgConstant.EQUIPMENTTYPES) {
            closeProgress();

            // A null payload, or a result without data, shows the no_load_data message and leaves
            // the adapter as it was.
            if (null != event.getData()) {
                // Unchecked cast: the payload must be an HttpResult whose data is an
                // EquipmentTypeList.
                HttpResult<EquipmentTypeList> listHttpResult = (HttpResult) event.getData();

                if (listHttpResult == null || listHttpResult.data == null) {
                    tipShort(getResources().getString(R.string.no_load_data));

                    return;
                }

                // setNewData swaps in the received list, which the field also keeps.
                equipmenTypeBeanList = listHttpResult.data.getList();
                equipmentAdapter.setNewData(equipmenTypeBeanList);
            } else {
                tipShort(getResources().getString(R.string.no_load_data));

            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Row under the tap, read from the adapter's current data.
        EquipmenTypeBean equipmenTypeBean = (EquipmenTypeBean) adapter.getData().get(position); //当前点击的
        //点击哪一个 就封装哪一个 逐级封装


        if (equipmenTypeBean.getList().size() > 0) { //如果集合有值的话则跳下一页

            // A non-empty child list means there is another level, which EquimentActivity2
            // handles.
            HashMap<String, Object> hashMap = new HashMap<>();
            Typesbean newBean = new Typesbean(equipmenTypeBean.getId(), equipmenTypeBean.getId(), equipmenTypeBean.getName());


            for (int i = 0; i < typesbeanList.size(); i++) {
                typesbeanList.remove(i);
            }
            typesbeanList.add(newBean);

            // The row name starts the "name" path, which EquimentActivity2 extends with "/" and
            // each deeper name.
            hashMap.put("list", equipmenTypeBean.getList());
            hashMap.put("name", equipmenTypeBean.getName());
            hashMap.put("index", index);
            hashMap.put("projectCode", projectCode);
            hashMap.put("typesbean", typesbeanList);
            hashMap.put("addressId", addressId);
            hashMap.put("postType", postType);


            // Launched without a request code.
            ActivityUtil.skipAnotherActivity(context, EquimentActivity2.class, hashMap);

            // Posted sticky after the launch call, carrying the tapped row's id.
            Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.EQUIPMENT_ONE_LEVEV_TYPE, equipmenTypeBean.getId()));

        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Leaf row: a fresh local list holds only the new entry, which is also sent as
            // "preTypeBean".
            List<Typesbean> typesbeanList = new ArrayList<>();

            if (typesbeanList.size() > 1) {
                typesbeanList.remove(typesbeanList.size() - 1);
            }

            Typesbean newBean = new Typesbean(equipmenTypeBean.getId(), equipmenTypeBean.getId(), equipmenTypeBean.getName());
            typesbeanList.add(newBean);
            hashMap.put("typesbean", typesbeanList);
            hashMap.put("projectCode", projectCode);
            hashMap.put("index", index);
            hashMap.put("addressId", addressId);
            hashMap.put("postType", postType);
            hashMap.put("preTypeBean", newBean);


            ActivityUtil.skipAnotherActivity(this, EquipmentNameActivity.class, hashMap);


            // Both branches post this same sticky event with the row id.
            Dispatcher.getInstance().postSticky(Event.obtain(MsgConstant.EQUIPMENT_ONE_LEVEV_TYPE, equipmenTypeBean.getId()));

        }

    }

}
