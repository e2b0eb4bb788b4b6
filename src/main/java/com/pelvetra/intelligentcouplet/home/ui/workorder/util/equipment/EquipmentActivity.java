/*
 * Lists equipment types at one depth of the type tree and lets the user walk down it by
 * relaunching this class one level deeper. At the top, when no rows are passed in, init asks
 * WorkOrderPresenter for the list and shows a progress indicator. The result arrives as an
 * event-bus message, and onEventBusCome puts its rows into the adapter. Deeper screens receive
 * their rows, the path list and the level in the Intent. onItemClick cuts the path list to the
 * current level and appends the tapped type. It then opens the next level, or, for a type without
 * children, opens EquipmentNameActivity and posts the chosen id on the event bus.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.EquipmentAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmenTypeBean;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentTypeList;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.Typesbean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.widget.divider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final int REQUSTCODE = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<EquipmenTypeBean> typeList;
    private EquipmentAdapter adapter;
    /**
     * Depth of this screen, 0 at the top; it is also the number of path entries, belonging to
     * ancestors, that each tap keeps.
     */
    private int level = 0;
    /**
     * Path from the top of the tree, one entry per level, each with an id, an id path and a name
     * path joined by "/".
     */
    private List<Typesbean> typesBeans;
    private WorkOrderPresenter presenter;
    private String typeId;
    private String index;
    private String projectCode;
    private String addressId;
    private String postType;
    private String projectId;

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

        init();
    }

    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            typeList = (List<EquipmenTypeBean>) intent.getSerializableExtra("list");
            typesBeans = (List<Typesbean>) intent.getSerializableExtra("typesbean");
            index = intent.getStringExtra("index");
            typeId = intent.getStringExtra("typeId");
            projectCode = intent.getStringExtra("projectCode");
            postType = intent.getStringExtra("postType");
            addressId = intent.getStringExtra("addressId");
            projectId = intent.getStringExtra("projectId");
            level = intent.getIntExtra("level", 0);
        }

        // No rows in the Intent marks the top level: rows are fetched, and both lists start empty,
        // so the path is rebuilt from scratch.
        if (typeList == null) {
            showLoadProgress();
            presenter = new WorkOrderPresenter(context);
            // A type id of "-1" is sent as "0"; any other value, null included, is sent unchanged.
            if ("-1".equals(typeId)) {
                presenter.getEquipmentTypeList("0", "0", projectCode);
            } else {
                presenter.getEquipmentTypeList("0", typeId, projectCode);
            }

            typesBeans = new ArrayList<>();
            typeList = new ArrayList<>();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // At the top level the adapter starts with an empty list, and setNewData fills it once the
        // response event arrives.
        adapter = new EquipmentAdapter(typeList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                context, 0, 2, getResources().getColor(R.color.divide_gray_color)
        ));
        adapter.setOnItemClickListener(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event == null) {
            return;
        }

        // 4610: equipment type list loaded
        if (event.getCode() == MsgConstant.EQUIPMENTTYPES) {
            closeProgress();
            // A null payload and a response without data show the same toast; only a full response
            // replaces typeList and the adapter rows.
            if (event.getData() != null) {
                HttpResult<EquipmentTypeList> response = (HttpResult<EquipmentTypeList>) event.getData();
                if (response == null || response.data == null) {
                    showShortToast(getResources().getString(R.string.no_load_data));
                } else {
                    typeList = response.data.getList();
                    adapter.setNewData(typeList);
                }
            } else {
                showShortToast(getResources().getString(R.string.no_load_data));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        EquipmenTypeBean bean = (EquipmenTypeBean) adapter.getData().get(i);

        if (bean.getList().size() > 0) {

            HashMap<String, Object> map = new HashMap<>();
            // 移除已经存在的项
            for (int j = typesBeans.size() - level - 1; j >= 0; j--) {
                // Removing from the end down to index level keeps exactly the first level entries:
                // with level 2 and 5 entries, j runs 2, 1, 0 and removes indexes 4, 3, 2. A list
                // with level entries or fewer is left unchanged.
                typesBeans.remove(j + level);
            }

            Typesbean typesbean;

            // At the top the entry starts a new path made of this type's id and name alone. Deeper
            // down it extends the parent entry at index level-1, which must exist; a parent id
            // path "3" and id 8 give "3/8".
            if (level == 0) {
                typesbean = new Typesbean(bean.getId(), bean.getId(), bean.getName());
            } else {
                String typeIdPath = typesBeans.get(level - 1).getTypeIdPath() +
                        "/" + bean.getId();
                String namePath = typesBeans.get(level - 1).getTypeNamePath() +
                        "/" + bean.getName();
                typesbean = new Typesbean(bean.getId(), typeIdPath, namePath);
            }
            typesBeans.add(typesbean);

            map.put("list", bean.getList());
            map.put("name", bean.getName());
            map.put("index", index);
            map.put("projectCode", projectCode);
            map.put("typesbean", typesBeans);
            map.put("addressId", addressId);
            map.put("postType", postType);
            // The child screen keeps this screen's entries plus the one just appended, because its
            // level is one higher.
            map.put("level", level + 1);

            // The relaunched screen gets the children as rows, so its typeList is not null and it
            // sends no request.
            ActivityNavigator.startActivity(context, EquipmentActivity.class, map);
        } else {

            HashMap<String, Object> map = new HashMap<>();
            // 移除已经存在的项
            for (int j = typesBeans.size() - level - 1; j >= 0; j--) {
                typesBeans.remove(j + level);
            }

            Typesbean typesbean;

            // Paths are built as in the branch above, but here from the parent's id path and name
            // path read separately.
            if (level == 0) {
                typesbean = new Typesbean(bean.getId(), bean.getId(), bean.getName());
            } else {
                String oldNamePath = typesBeans.get(level - 1).getTypeNamePath();
                String oldIdPath = typesBeans.get(level - 1).getTypeIdPath();
                String namePath = oldNamePath + "/" + bean.getName();
                String typeId = oldIdPath + "/" + bean.getId();
                typesbean = new Typesbean(bean.getId(), typeId, namePath);
            }

            typesBeans.add(typesbean);

            map.put("typesbean", typesBeans);
            map.put("projectCode", projectCode);
            map.put("index", index);
            map.put("addressId", addressId);
            map.put("postType", postType);
            // "preTypeBean" is the entry just appended, also the last element of "typesbean".
            map.put("preTypeBean", typesbean);

            ActivityNavigator.startActivity(this, EquipmentNameActivity.class, map);

            // 4625: broadcast the selected equipment type id
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.EQUIPMENT_ONE_LEVEV_TYPE, bean.getId()));

        }
    }
}
