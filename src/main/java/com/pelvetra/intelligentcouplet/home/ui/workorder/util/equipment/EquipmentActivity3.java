/*
 * Shows a deeper level of the equipment type tree, whose path list keeps two ancestor entries,
 * with rows and pass-through values read from the Intent. A tap on a type with children cuts the
 * path list to its first two entries, appends the tapped type and opens EquipmentActivity4 for a
 * result. A tap on a type without children makes the same cut and opens EquipmentNameActivity. The
 * toolbar action instead scans all rows for ones marked isSelect and opens EquipmentNameActivity
 * from them, or shows a toast when none is marked. Every tap and the menu action change the same
 * shared path list.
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
import com.pelvetra.intelligentcouplet.home.adapter.EquipmentAdapter;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmenTypeBean;
import com.pelvetra.intelligentcouplet.main.data.bean.Typesbean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EquipmentActivity3 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<EquipmenTypeBean> typeList;
    private EquipmentAdapter adapter;
    private String name;
    private String index;
    private String projectCode;
    private List<Typesbean> typesBeans;
    private String postType;
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initViews() {

        setGeneralTitle("选择设备类型");

        typeList = new ArrayList<>();
        typesBeans = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // The Intent values replace the empty lists made above, and a missing extra leaves the
            // field null.
            typeList = (List<EquipmenTypeBean>) intent.getSerializableExtra("list");
            typesBeans = (List<Typesbean>) intent.getSerializableExtra("typesbean");
            name = intent.getStringExtra("name");
            index = intent.getStringExtra("index");
            projectCode = intent.getStringExtra("projectCode");
            postType = intent.getStringExtra("postType");
            addressId = intent.getStringExtra("addressId");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EquipmentAdapter(typeList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, 0, 2, getResources().getColor(R.color.divide_gray_color)
        ));
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row from the adapter's current data each time the screen comes back to the
        // foreground.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        EquipmenTypeBean equipmenTypeBean = (EquipmenTypeBean) adapter.getData().get(i);
        if (equipmenTypeBean.getList().size() > 0) {

            // 移除已经存在的项
            for (int j = typesBeans.size()-3; j >= 0; j--) {
                // Removing from the end down to index 2 keeps entries 0 and 1: with 5 entries, j
                // runs 2, 1, 0 and removes indexes 4, 3, 2. A list of two entries or fewer is left
                // unchanged.
                typesBeans.remove(j + 2);
            }

            HashMap<String, Object> map = new HashMap<>();

            // The new entry extends the last entry left, which is entry 1 when at least two were
            // there; an id path "3/8" and id 5 give "3/8/5".
            String typeIdPath = typesBeans.get(typesBeans.size()-1).getTypeIdPath() +
                    "/" + equipmenTypeBean.getId();
            String namePath = typesBeans.get(typesBeans.size()-1).getTypeNamePath() +
                    "/" + equipmenTypeBean.getName();
            Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), typeIdPath, namePath);
            typesBeans.add(typesbean);

            map.put("list", equipmenTypeBean.getList());
            // The title grows by one segment: "A/B" and a child named "C" give "A/B/C".
            map.put("name", name + "/" + equipmenTypeBean.getName());
            map.put("index", index);
            map.put("projectCode", projectCode);
            map.put("typesbean", typesBeans);
            map.put("addressId", addressId);
            map.put("postType", postType);

            ActivityNavigator.startActivityForResult(context, EquipmentActivity4.class, map, 1);
        } else {

            // 移除已经存在的项
            for (int j = typesBeans.size()-3; j >= 0; j--) {
                typesBeans.remove(j + 2);
            }

            HashMap<String, Object> map = new HashMap<>();

            // For a leaf, both paths extend entry 1 directly, so the list must hold at least two
            // entries.
            String oldNamePath = typesBeans.get(1).getTypeNamePath();
            String oldIdPath = typesBeans.get(1).getTypeIdPath();
            String namePath = oldNamePath + "/" + equipmenTypeBean.getName();
            String typeId = oldIdPath + "/" + equipmenTypeBean.getId();
            Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), typeId, namePath);
            typesBeans.add(typesbean);

            map.put("typeId", equipmenTypeBean.getId());
            map.put("typeIdPath", equipmenTypeBean.getId());
            map.put("typesbean", typesBeans);
            map.put("projectCode", projectCode);
            map.put("index", index);
            map.put("addressId", addressId);
            map.put("postType", postType);
            map.put("preTypeBean", typesbean);

            ActivityNavigator.startActivity(this, EquipmentNameActivity.class, map);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // Inflates the shared toolbar menu and blanks the title of its right-hand action.
        menu.findItem(R.id.actionRightTv).setTitle("");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionRightTv) {

            List<EquipmenTypeBean> selectList = new ArrayList<>();
            List<EquipmenTypeBean> data = adapter.getData();
            HashMap<String, Object> map = new HashMap<>();
            for (int i = 0; i < data.size(); i++) {
                EquipmenTypeBean equipmenTypeBean = data.get(i);

                // 移除已经存在的项
                for (int j = typesBeans.size()-3; j >= 0; j--) {
                    // Each row first cuts the list back to two entries, so each selected row's
                    // entry replaces the one from the row before it.
                    typesBeans.remove(j + 2);
                }

                // Each selected row writes the same map keys, so the last selected row decides
                // typeId. The map holds the typesBeans list itself, which later rows keep cutting:
                // rows A (selected) then B (not) leave only the two ancestor entries in it.
                if (equipmenTypeBean.isSelect) {
                    String oldNamePath = typesBeans.get(1).getTypeNamePath();
                    String oldIdPath = typesBeans.get(1).getTypeIdPath();
                    String namePath = oldNamePath + "/" + equipmenTypeBean.getName();
                    String typeId = oldIdPath + "/" + equipmenTypeBean.getId();
                    Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), typeId, namePath);
                    typesBeans.add(typesbean);
                    map.put("typeId", equipmenTypeBean.getId());
                    map.put("typeIdPath", equipmenTypeBean.getId());
                    map.put("typesbean", typesBeans);
                    map.put("projectCode", projectCode);
                    map.put("index", index);
                    map.put("addressId",addressId);
                    map.put("postType",postType);
                    selectList.add(equipmenTypeBean);
                }
            }

            // With nothing marked, a toast is shown and false is returned, so nothing is launched.
            if(selectList.size() == 0){
                showShortToast("请选择设备");
                return false;
            }

            ActivityNavigator.startActivity(this, EquipmentNameActivity.class, map);
        }
        // Any other menu item also returns true here, without calling the superclass.
        return true;
    }
}
