/*
 * Shows one level of equipment types received from the previous page and sends the user either one
 * level deeper or on to naming. The typesbeanList extra is a path of type entries. On each row tap
 * it is cut back to its first two entries, and a new entry is appended whose id and name paths
 * extend a parent entry's paths with the chosen type. Tapping a type with sub-types opens
 * EquipmentActivity4 with those sub-types. Tapping a leaf type, or pressing the toolbar action
 * with rows selected, opens EquipmentNameActivity. The other extras are read once in init and
 * forwarded.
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
import com.pelvetra.intelligentcouplet.bean.Typesbean;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EquipmentActivity3 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Types shown in the list, taken from the list extra and handed to the adapter.
     */
    private List<EquipmenTypeBean> equipmenTypeBeanList;

    /**
     * Adapter
     */
    private EquipmentAdapter equipmentAdapter;

    /**
     * Read from the intent and only forwarded. name is also extended with the tapped type before
     * it is passed to EquipmentActivity4.
     */
    private String index;
    private String name;

    private String projectCode;
    private String postType;
    private String addressId;
    /**
     * Path of chosen types. Entries from index 2 on are replaced on every selection, and this same
     * list object goes into the extras.
     */
    private List<Typesbean> typesbeanList;

    @Override
    protected
    int getLayout() {
        return R.layout.activity_equipment;
    }

    @Override
    protected void initViewAndData() {
        init();
    }

    private void init() {

        setToolBarTitleAndBack(toolbar, toolbarTitle, "选择设备类型");

        // When an intent exists, its extras replace both empty lists, and a missing extra leaves
        // the field null.
        equipmenTypeBeanList = new ArrayList<>();
        typesbeanList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {

            equipmenTypeBeanList = (List<EquipmenTypeBean>) intent.getSerializableExtra("list");
            typesbeanList = (List<Typesbean>) intent.getSerializableExtra("typesbean");
            name = intent.getStringExtra("name");
            index = intent.getStringExtra("index");
            projectCode = intent.getStringExtra("projectCode");
            postType = intent.getStringExtra("postType");
            addressId = intent.getStringExtra("addressId");
        }

        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        equipmentAdapter = new EquipmentAdapter(equipmenTypeBeanList);
        recyclerView.setAdapter(equipmentAdapter);
        // Draws a divider between rows in the gray divider color.
        recyclerView.addItemDecoration(new RecycleViewDivider(context, 0, 2,
                getResources().getColor(R.color.divide_gray_color)));
        equipmentAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's data, so position indexes exactly the rows on screen.
        EquipmenTypeBean equipmenTypeBean = (EquipmenTypeBean) adapter.getData().get(position);
        // A non-empty child list means the type has sub-types and needs another selection page. A
        // leaf goes straight to naming.
        if (equipmenTypeBean.getList().size() > 0) {
            // Drops every entry past index 1, undoing what an earlier tap appended. After one tap
            // the list is [A, B, C], and a second tap removes C before appending D, giving [A, B,
            // D].
            for (int i = typesbeanList.size() - 1; i >= 2; i--) {
                typesbeanList.remove(i);
            }
            HashMap<String, Object> values = new HashMap<>();
            // The last remaining entry is the parent. With a parent id path of p/q and a tapped id
            // of r, the new path is p/q/r, and the name path grows the same way.
            String typesId = typesbeanList.get(typesbeanList.size() - 1).getTypeIdPath();
            typesId = typesId + "/" + equipmenTypeBean.getId();
            String typesName = typesbeanList.get(typesbeanList.size() - 1).getTypeNamePath();
            typesName = typesName + "/" + equipmenTypeBean.getName();
            Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), typesId, typesName);
            typesbeanList.add(typesbean);
            values.put("list", equipmenTypeBean.getList());
            String newName = name + "/" + equipmenTypeBean.getName();
            values.put("name", newName);
            values.put("index", index);
            values.put("projectCode", projectCode);
            values.put("typesbean", typesbeanList);
            values.put("addressId", addressId);
            values.put("postType", postType);
            ActivityUtil.skipAnotherActivity(context, EquipmentActivity4.class, values, 1);
        } else {
            for (int i = typesbeanList.size() - 1; i >= 2; i--) {
                typesbeanList.remove(i);
            }
            HashMap<String, Object> values = new HashMap<>();
            // Index 1 is read directly, so this branch needs at least two path entries or get
            // throws.
            String name = typesbeanList.get(1).getTypeNamePath();
            String id = typesbeanList.get(1).getTypeIdPath();
            name = name + "/" + equipmenTypeBean.getName();
            id = id + "/" + equipmenTypeBean.getId();
            Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), id, name);
            typesbeanList.add(typesbean);
            // typeId and typeIdPath both carry only the tapped type's own id. The full path
            // travels in the appended entry, which is also sent as preTypeBean.
            values.put("typeId", equipmenTypeBean.getId());
            values.put("typeIdPath", equipmenTypeBean.getId());
            values.put("typesbean", typesbeanList);
            values.put("projectCode", projectCode);
            values.put("index", index);
            values.put("addressId", addressId);
            values.put("postType", postType);
            values.put("preTypeBean", typesbean);
            ActivityUtil.skipAnotherActivity(EquipmentActivity3.this, EquipmentNameActivity.class, values);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Calls the adapter's clearAllSelect and redraws every row each time the page returns to
        // the foreground.
        equipmentAdapter.clearAllSelect();
        equipmentAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem itemRight = menu.findItem(R.id.actionRightTv);
        // Blanks the title of the right-hand action item.
        itemRight.setTitle("");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.actionRightTv) {
            // Pass the selected device types on to the device name page

            List<EquipmenTypeBean> buildingInfoBeanSelects = new ArrayList<>();
            List<EquipmenTypeBean> list = equipmentAdapter.getData();

            HashMap<String, Object> values = new HashMap<>();
            int i = 0;
            EquipmenTypeBean equipmenTypeBean;
            for (; i < list.size(); i++) {
                equipmenTypeBean = (EquipmenTypeBean) list.get(i);
                // The path is trimmed back to two entries at the start of every iteration, whether
                // the item is selected or not.
                for (int j = typesbeanList.size() - 1; j >= 2; j--) {
                    typesbeanList.remove(j);
                }
                if (equipmenTypeBean.isSelect) {
                    String name = typesbeanList.get(1).getTypeNamePath();
                    String id1 = typesbeanList.get(1).getTypeIdPath();
                    name = name + "/" + equipmenTypeBean.getName();
                    id1 = id1 + "/" + equipmenTypeBean.getId();
                    Typesbean typesbean = new Typesbean(equipmenTypeBean.getId(), id1, name);
                    typesbeanList.add(typesbean);
                    // Each selected item writes the same keys, so typeId and typeIdPath end up
                    // holding the id of the last selected item.
                    values.put("typeId", equipmenTypeBean.getId());
                    values.put("typeIdPath", equipmenTypeBean.getId());
                    values.put("typesbean", typesbeanList);
                    values.put("projectCode", projectCode);
                    values.put("index", index);
                    values.put("addressId", addressId);
                    values.put("postType", postType);
                    buildingInfoBeanSelects.add(equipmenTypeBean);
                }
            }

            // The selection list only serves as a count. With nothing selected, a short tip is
            // shown and false is returned instead of navigating.
            if (buildingInfoBeanSelects.size() != 0) {
                ActivityUtil.skipAnotherActivity(EquipmentActivity3.this, EquipmentNameActivity.class, values);
            } else {
                tipShort("请选择设备");
                return false;
            }
        }
        // Any other item id also returns true, without calling the superclass.
        return true;
    }

}
