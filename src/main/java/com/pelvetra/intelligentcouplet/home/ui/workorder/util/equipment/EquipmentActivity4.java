/*
 * Shows a list of equipment types handed over by the caller and lets the user pick one, then opens
 * EquipmentNameActivity with that type added to the type path. initViews reads the intent extras
 * into fields and binds the list to an EquipmentAdapter. A tap on an item with no children, or the
 * toolbar action, builds a map of extras. Both paths cut typesbeans back to its first three
 * entries and extend the third entry's id and name paths with the chosen item. The result is
 * appended as the fourth entry.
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
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function:获取第四层设备信息
 */
public class EquipmentActivity4 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows shown in the list; the intent's "list" extra replaces the empty list made in initViews.
     */
    private List<EquipmenTypeBean> equipmentTypes;
    /**
     * Type path, one Typesbean per level; both selection handlers read entry 2, so it must hold at
     * least three entries by then.
     */
    private List<Typesbean> typesbeans;
    private String name;
    private String index;
    private EquipmentAdapter adapter;
    private String projectCode;
    private String postType;
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment;
    }

    @Override
    protected void initViews() {

        setGeneralTitle("选择设备");
        equipmentTypes=new ArrayList<>();
        typesbeans=new ArrayList<>();
        Intent intent=getIntent();
        if(null != intent){
            // Each extra replaces the empty list created above; the same list object is later
            // trimmed, extended and passed on to the next screen.
            typesbeans= (List<Typesbean>) intent.getSerializableExtra("typesbean");
            equipmentTypes= (List<EquipmenTypeBean>) intent.getSerializableExtra("list");
            name=intent.getStringExtra("name");
            index=intent.getStringExtra("index");
            projectCode=intent.getStringExtra("projectCode");
            postType=intent.getStringExtra("postType");
            addressId=intent.getStringExtra("addressId");
        }

        LinearLayoutManager manager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter=new EquipmentAdapter(equipmentTypes);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, 2,  getResources().getColor(R.color.divide_gray_color)));
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws every row from the adapter's current data each time this screen returns to the
        // foreground.
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // The action item gets an empty title, so it shows no text, but onOptionsItemSelected
        // still handles it if it is selected.
        menu.findItem(R.id.actionRightTv).setTitle("");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.actionRightTv) {

            List<EquipmenTypeBean> select=new ArrayList<>();
            List<EquipmenTypeBean> data=adapter.getData();
            HashMap<String,Object> map = new HashMap<>();
            for(int i=0;i<data.size();i++){
                EquipmenTypeBean equipmenTypeBean=data.get(i);
                if(equipmenTypeBean.isSelect){
                    // Removes every entry past index 2, working from the end so the remaining
                    // indices stay valid. For example, with size 5, z=1 removes index 4 and z=0
                    // removes index 3. With size 3 the loop does not run.
                    for(int z=typesbeans.size()-4;z>=0;z--){
                        typesbeans.remove(3+z);
                    }
                    // The new entry's paths are the third level's paths plus "/" and the chosen
                    // name or id, e.g. "a/b/c" becomes "a/b/c/name".
                    String typeNamePath=typesbeans.get(2).getTypeNamePath();
                    String typeIdPath=typesbeans.get(2).getTypeIdPath();
                    typeNamePath=typeNamePath+"/"+equipmenTypeBean.getName();
                    typeIdPath=typeIdPath+"/"+equipmenTypeBean.getId();
                    Typesbean typesbean=new Typesbean(equipmenTypeBean.getId(),typeIdPath,typeNamePath);
                    typesbeans.add(typesbean);
                    // Both "typeIdPath" and "typeId" carry only the chosen item's id, not the
                    // joined path.
                    map.put("typeIdPath",equipmenTypeBean.getId());
                    map.put("typeId",equipmenTypeBean.getId());
                    map.put("typesbean",typesbeans);
                    map.put("projectCode",projectCode);
                    map.put("index",index);
                    map.put("addressId",addressId);
                    map.put("postType",postType);
                    // If several rows are selected, each pass trims the list back to three entries
                    // and overwrites the map keys, so the last selected row decides what is sent.
                    select.add(equipmenTypeBean);

                }
            }
            // With nothing selected, the method shows a toast, returns false and stays on this
            // screen.
            if(select.size()==0){
                showShortToast("请选择设备");
                return false;
            }
            ActivityNavigator.startActivity(EquipmentActivity4.this,EquipmentNameActivity.class,map);
        }

        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EquipmenTypeBean data= (EquipmenTypeBean) adapter.getData().get(position);
        // Only leaf items (an empty child list) lead to the name screen; a tap on an item with
        // children does nothing here.
        if(data.getList().size()<=0){
            for(int i=typesbeans.size()-4;i>=0;i--){
                typesbeans.remove(3+i);
            }
            HashMap<String,Object> map = new HashMap<>();
            String typeNamePath=typesbeans.get(2).getTypeNamePath();
            String typeIdPath=typesbeans.get(2).getTypeIdPath();
            typeNamePath=typeNamePath+"/"+data.getName();
            typeIdPath=typeIdPath+"/"+data.getId();
            Typesbean typesbean=new Typesbean(data.getId(),typeIdPath,typeNamePath);
            typesbeans.add(typesbean);
            map.put("typeIdPath",data.getId());
            map.put("typeId",data.getId());
            map.put("typesbean",typesbeans);
            map.put("projectCode",projectCode);
            map.put("index",index);
            map.put("addressId",addressId);
            map.put("postType",postType);
            // Only this path sends "preTypeBean", which EquipmentNameActivity uses to fill the
            // selected bean's type paths.
            map.put("preTypeBean",typesbean);
            ActivityNavigator.startActivity(EquipmentActivity4.this,EquipmentNameActivity.class,map);

        }
    }
}
