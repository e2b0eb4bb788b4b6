/*
 * Shows collapsible role types, each holding a nested list of its roles, and collects the roles
 * picked under any type into one shared selection list. Tapping a type flips its open flag and
 * rebinds that row. Tapping a role toggles it in selectedRoles, sets its opt flag for the nested
 * adapter to draw, and then notifies the optional select listener.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRoleResp;
import com.pelvetra.intelligentcouplet.module_common.listener.OnItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleTypeAdapter extends BaseQuickAdapter<SelectRoleResp, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SelectRoleResp item) {
        bindType(helper, item);
    }

    public SelectRoleTypeAdapter() {
        super(R.layout.item_role_type);
        // A tap on a type only flips its open flag; notifyItemChanged re-runs bindType for that
        // position, which shows or hides the nested list and turns the arrow.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRoleResp item = getItem(position);
                item.setOpen(!item.isOpen());
                notifyItemChanged(position);
            }
        });
    }

    protected void bindType(BaseViewHolder helper, SelectRoleResp typeBean) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setVisibility(typeBean.isOpen() ? View.VISIBLE : View.GONE);
        ImageView iv_open = helper.getView(R.id.iv_open);
        iv_open.setRotation(typeBean.isOpen() ? 0 : 180);
        helper.setText(R.id.postNameTv, typeBean.getTypeName());
        // A nested adapter is built once per row view. When the view is recycled for another type,
        // only its data is swapped, and the click listener already attached stays in place.
        if (recyclerView.getAdapter() == null) {
            SelectRoleAdapter roleAdapter = new SelectRoleAdapter();
            roleAdapter.setNewData(typeBean.getRoleList());
            recyclerView.setAdapter(roleAdapter);
            roleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The role counts as checked when it is not yet selected, so each tap flips
                    // it. The listener gets the role's position inside its type, not the type's
                    // position.
                    toggleRole(position, !selectedRoles.contains(roleAdapter.getItem(position)), roleAdapter);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelect(position);
                    }
                }
            });
        } else {
            ((SelectRoleAdapter) recyclerView.getAdapter()).setNewData(typeBean.getRoleList());
        }
    }

    /**
     * Shared by every type, so roles picked under different types are gathered together;
     * membership is decided by equals.
     */
    private List<SelectRoleResp.roleList> selectedRoles = new ArrayList<>();
    private OnItemSelectListener itemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public List<SelectRoleResp.roleList> getSelectedRoles() {
        return selectedRoles;
    }

    private void toggleRole(int position, Boolean isChecked, SelectRoleAdapter roleAdapter) {
        List<SelectRoleResp.roleList> dataSource = roleAdapter.getData();

        if (null != dataSource && dataSource.size() > 0) {
            SelectRoleResp.roleList item = roleAdapter.getItem(position);
            int findPosition = -1;
            boolean ishave = false;

            // Finds the first selected entry equal to the tapped role. Because the caller passes
            // the negation of contains, exactly one branch below acts.
            for (int i = 0; i < selectedRoles.size(); ++i) {
                if (selectedRoles.get(i).equals(item)) {
                    ishave = true;
                    findPosition = i;
                    break;
                }
            }

            if (isChecked) { // 如果选中到处理选中逻辑
                if (!ishave) { // 如果之前没有就保存
                    selectedRoles.add(item);
                    item.setOpt(true);
                }
            } else { // 选中为否时处理反选逻辑
                if (ishave) { // 如果出现过就删除
                    if (findPosition >= 0) {
                        selectedRoles.remove(findPosition);
                        item.setOpt(false);
                    }
                }
            }
        }
        // The whole nested list is redrawn so the toggled role picks up its new color and check
        // view.
        roleAdapter.notifyDataSetChanged();
    }

}
