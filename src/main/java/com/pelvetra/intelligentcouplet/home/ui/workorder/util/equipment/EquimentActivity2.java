/*
 * Shows one level of equipment types passed in by the caller and, on a tap, either goes deeper or
 * ends the choice. initLayout reads the rows, the path list and pass-through values (index,
 * project code, address id, post type) from the launching Intent and binds the rows to an
 * EquipmentAdapter. onItemClick cuts the shared path list back to its first entry and appends the
 * tapped type. It then starts EquipmentActivity3 for a result when the type has children, or
 * EquipmentNameActivity when it has none.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment;

import android.content.Intent;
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

public class EquimentActivity2 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<EquipmenTypeBean> typeList;
    private EquipmentAdapter adapter;
    private String name;
    private String index;
    private String projectCode;
    /**
     * Path from the top of the type tree to the current choice; each entry holds an id, an id path
     * and a name path joined by "/". This screen keeps only entry 0 from the caller before
     * appending its own.
     */
    private List<Typesbean> pathBeans;
    private String addressId;
    private String postType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row from the adapter's current data each time the screen comes back to the
        // foreground.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {

        setImmersiveFlags();

        initLayout();
    }

    private void initLayout() {

        setGeneralTitle("选择设备类型");

        typeList = new ArrayList<>();
        pathBeans = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // The Intent values replace the empty lists made above, and a missing "list" or
            // "typesbean" extra leaves the field null.
            typeList = (List<EquipmenTypeBean>) intent.getSerializableExtra("list");
            pathBeans = (List<Typesbean>) intent.getSerializableExtra("typesbean");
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        EquipmenTypeBean equipmenTypeBean = (EquipmenTypeBean) adapter.getData().get(i);

        // A type with children has a deeper level, so the next list screen opens; otherwise the
        // tapped type is the final choice.
        if (equipmenTypeBean.getList().size() > 0) {

            // 移除已经存在的项
            for (int j = pathBeans.size()-2; j >= 0; j--) {
                // Removing from the end down to index 1 cuts the list to its first entry: with 4
                // entries, j runs 2, 1, 0 and removes indexes 3, 2, 1. Without this, a second tap
                // after coming back would append after the earlier choice. Lists of 0 or 1 entries
                // are left unchanged.
                pathBeans.remove(j + 1);
            }

            HashMap<String, Object> map = new HashMap<>();

            // The new entry extends the last remaining entry, which is entry 0 after the cut; an
            // id path "12" and child id 34 give "12/34". The list must hold at least one entry
            // here.
            String typeIdPath = pathBeans.get(pathBeans.size()-1).getTypeIdPath() +
                    "/" + equipmenTypeBean.getId();
            String namePath = pathBeans.get(pathBeans.size()-1).getTypeNamePath() +
                    "/" + equipmenTypeBean.getName();
            Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), typeIdPath, namePath);
            pathBeans.add(typesbean);

            map.put("list", equipmenTypeBean.getList());
            // The title grows by one segment per level: a caller name "A" and a child named "B"
            // give "A/B".
            map.put("name", name + "/" + equipmenTypeBean.getName());
            map.put("index", index);
            map.put("projectCode", projectCode);
            map.put("typesbean", pathBeans);
            map.put("addressId", addressId);
            map.put("postType", postType);

            // The map carries the cut path list plus the new entry, so the next screen sees the
            // whole path down to this type.
            ActivityNavigator.startActivityForResult(context, EquipmentActivity3.class, map, 1);
        } else {

            HashMap<String, Object> map = new HashMap<>();

            // When no path list came in, a tap on a type without children launches nothing.
            if(pathBeans != null){

                // 移除已经存在的项
                for (int j = pathBeans.size()-2; j >= 0; j--) {
                    pathBeans.remove(j + 1);
                }

                // The leaf id path starts from entry 0's getTypeId value, and the name path starts
                // from its name path.
                String oldNamePath = pathBeans.get(0).getTypeNamePath();
                String oldIdPath = pathBeans.get(0).getTypeId();
                String namePath = oldNamePath + "/" + equipmenTypeBean.getName();
                String typeId = oldIdPath + "/" + equipmenTypeBean.getId();
                Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), typeId, namePath);
                pathBeans.add(typesbean);

                map.put("typeIdPath", equipmenTypeBean.getId());
                map.put("typeId", equipmenTypeBean.getId());
                map.put("typesbean", pathBeans);
                map.put("projectCode", projectCode);
                map.put("index", index);
                map.put("addressId", addressId);
                map.put("postType", postType);
                // "preTypeBean" is the entry just appended, the same object that ends the
                // "typesbean" list.
                map.put("preTypeBean", typesbean);

                ActivityNavigator.startActivity(this, EquipmentNameActivity.class, map);
            }
        }
    }

    private void setImmersiveFlags() {}
}
