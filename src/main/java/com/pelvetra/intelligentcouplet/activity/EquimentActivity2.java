/*
 * Second step of choosing an equipment type: shows a type list handed over in the intent and
 * forwards the user's choice. init reads the type list, the Typesbean breadcrumb and the project
 * strings from the intent, then builds the RecyclerView with EquipmentAdapter, which reports taps
 * to onItemClick. A tapped type with children extends the breadcrumb from its last entry and opens
 * EquipmentActivity3. A leaf tap, or the toolbar action on a selected row, builds the new entry
 * from the first breadcrumb entry and opens EquipmentNameActivity. onResume clears the adapter's
 * selection whenever the screen returns.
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

public class EquimentActivity2 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Passed on unchanged in every launch map, as are index, addressId and postType.
     */
    private String projectCode;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private EquipmentAdapter equipmentAdapter;
    private List<EquipmenTypeBean> equipmenTypeBeanList;

    /**
     * Slash-joined display names of the levels chosen so far; only the drill-down branch of
     * onItemClick extends and forwards it.
     */
    private String name;
    private String index;


    /**
     * Breadcrumb received from the previous screen. It is changed in place and then passed on
     * under "typesbean", so later taps work on the already modified list.
     */
    private List<Typesbean> typesbeanList;
    private String postType;
    private String addressId;

    @Override
    protected int getLayout() {
        return R.layout.activity_equipment;
    }


    @Override
    protected void onResume() {
        super.onResume();

        equipmentAdapter.clearAllSelect();
        equipmentAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViewAndData() {

        initVar();
        init();


    }



    private void init() {

        setToolBarTitleAndBack(toolbar, toolbarTitle, "选择设备类型");

        // Defaults used only without an intent; otherwise the extras below replace them, and
        // getSerializableExtra gives null for a key that was not sent.
        equipmenTypeBeanList = new ArrayList<>();
        typesbeanList = new ArrayList<>();

        //拿到所有的类型数据
        Intent intent = getIntent();

        if (null != intent) {

            // Unchecked casts: the sender must put serializable lists of EquipmenTypeBean under
            // "list" and of Typesbean under "typesbean".
            equipmenTypeBeanList = (List<EquipmenTypeBean>) intent.getSerializableExtra("list");
            typesbeanList = (List<Typesbean>) intent.getSerializableExtra("typesbean");
            name = intent.getStringExtra("name");
            index = intent.getStringExtra("index");
            projectCode = intent.getStringExtra("projectCode");
            postType = intent.getStringExtra("postType");
            addressId = intent.getStringExtra("addressId");

        }


        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        equipmentAdapter = new EquipmentAdapter(equipmenTypeBeanList);
        recyclerView.setAdapter(equipmentAdapter);

        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

        equipmentAdapter.setOnItemClickListener(this);


    }

    private void initVar() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionRightTv);
        // The action item keeps its id but shows an empty title; selecting it still reaches
        // onOptionsItemSelected.
        menuItem.setTitle("");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.actionRightTv) {



            // Confirm action: scans the adapter data for rows whose isSelect flag is set.
            List<EquipmenTypeBean> data = equipmentAdapter.getData();

            List<EquipmenTypeBean> equipmenTypeList = new ArrayList<>();

            HashMap<String, Object> hashMap = new HashMap<>();


            for (int i = 0; i < data.size(); i++) {

                EquipmenTypeBean equipmenTypeBean = data.get(i);
                boolean select = equipmenTypeBean.isSelect;

                // Each selected row writes to the same map keys, so the map ends up describing the
                // last selected row; equipmenTypeList only feeds the empty check.
                if (select) {

                    // Without a breadcrumb, selected rows are not collected either, so the empty
                    // check shows the prompt.
                    if (typesbeanList != null) {

                        for (int j = 0; j < (typesbeanList.size() - 1); j++) { //去掉第一个之后的东西

                            typesbeanList.remove(j + 1);

                        }



                        // New paths start from the first breadcrumb entry. Example: first entry
                        // with type id "5" and name path "A", selected row with id "12" and name
                        // "B", gives id path "5/12" and name path "A/B".
                        String namePath = typesbeanList.get(0).getTypeNamePath();
                        String typeId = typesbeanList.get(0).getTypeId();
                        String newPath = namePath + "/" + equipmenTypeBean.getName();
                        String newTypePath = typeId + "/" + equipmenTypeBean.getId();

                        Typesbean newBean = new Typesbean(equipmenTypeBean.getId(), newTypePath, newPath);
                        typesbeanList.add(newBean);


                        // Both "typeIdPath" and "typeId" carry the bare row id, not the joined
                        // path.
                        hashMap.put("typeIdPath", equipmenTypeBean.getId());
                        hashMap.put("typeId", equipmenTypeBean.getId());
                        hashMap.put("typesbean", typesbeanList);
                        hashMap.put("projectCode", projectCode);
                        hashMap.put("index", index);
                        hashMap.put("addressId", addressId);
                        hashMap.put("postType", postType);

                        equipmenTypeList.add(equipmenTypeBean);

                    }
                }
            }



            // With nothing collected, a short prompt is shown and the item is reported as not
            // handled.
            if (equipmenTypeList.size() == 0) {
                tipShort("请选择设备");
                return false;
            }


            ActivityUtil.skipAnotherActivity(this, EquipmentNameActivity.class, hashMap);

        }

        return true;
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EquipmenTypeBean equipmenTypeBean = (EquipmenTypeBean) adapter.getData().get(position); //当前点击的
        //点击哪一个 就封装哪一个 逐级封装


        if (equipmenTypeBean.getList().size() > 0) {

            //还有下一层

            for (int i = 0; i < (typesbeanList.size() - 1); i++) { //去掉第一个之后的东西
                typesbeanList.remove(i + 1);
            }

            // A non-empty child list means there is a deeper level, so the row opens
            // EquipmentActivity3 with those children instead of finishing the choice.
            HashMap<String, Object> hashMap = new HashMap<>();

            //获取上一层的设备ID然后拼接上当前的设备ID
            String typeIdPath = typesbeanList.get(typesbeanList.size() - 1).getTypeIdPath(); //获取上一层的设备ID
            // Both paths grow from the last breadcrumb entry, so each level appends one segment.
            // Example: last entry id path "5/12" and tapped row id "30" give "5/12/30"; the name
            // path grows the same way.
            String newPath = typeIdPath + "/" + equipmenTypeBean.getId();

            //获取当前类型路径 然后拼接当前的类型名
            String typeNamePath = typesbeanList.get(typesbeanList.size() - 1).getTypeNamePath(); //获取当前的设备类型路径
            String typeNewpath = typeNamePath + "/" + equipmenTypeBean.getName();

            Typesbean newBean = new Typesbean(equipmenTypeBean.getId(), newPath, typeNewpath);
            typesbeanList.add(newBean);

            // The children become the next screen's "list" extra, and name gains this row's name,
            // so "A" becomes "A/B".
            hashMap.put("list", equipmenTypeBean.getList());

            String newName = name + "/" + equipmenTypeBean.getName();
            hashMap.put("name", newName);
            hashMap.put("index", index);
            hashMap.put("projectCode", projectCode);
            hashMap.put("typesbean", typesbeanList);
            hashMap.put("addressId", addressId);
            hashMap.put("postType",postType);


            // Unlike the other launches, this call passes 1, the value of
            // EquipmentActivity.REQUSTCODE.
            ActivityUtil.skipAnotherActivity(context, EquipmentActivity3.class, hashMap, 1);


        } else {

            // Leaf row: builds the entry the same way as the toolbar action and also sends it as
            // "preTypeBean". A null breadcrumb makes the tap do nothing.
            HashMap<String, Object> hashMap = new HashMap<>();
            if (typesbeanList != null) {

                for (int j = 0; j < (typesbeanList.size() - 1); j++) { //去掉第一个之后的东西
                    typesbeanList.remove(j + 1);

                }


                String namePath = typesbeanList.get(0).getTypeNamePath();
                String typeId = typesbeanList.get(0).getTypeId();
                String newPath = namePath + "/" + equipmenTypeBean.getName();

                String newTypePath = typeId + "/" + equipmenTypeBean.getId();

                Typesbean newBean = new Typesbean(equipmenTypeBean.getId(), newTypePath, newPath);
                typesbeanList.add(newBean);


                hashMap.put("typeIdPath", equipmenTypeBean.getId());
                hashMap.put("typeId", equipmenTypeBean.getId());
                hashMap.put("typesbean", typesbeanList);
                hashMap.put("projectCode", projectCode);
                hashMap.put("index", index);
                hashMap.put("addressId", addressId);
                hashMap.put("postType", postType);
                hashMap.put("preTypeBean", newBean);

                ActivityUtil.skipAnotherActivity(this, EquipmentNameActivity.class, hashMap);
            }


        }
    }


}
