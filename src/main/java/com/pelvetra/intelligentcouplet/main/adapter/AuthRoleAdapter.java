/*
 * Binds each of a user's authentication entries to a row showing its item name, department, role
 * and skill names joined with slashes, and area, with a delete button on each row. Deleting
 * removes the entry from the adapter's backing list, redraws the whole list and then calls the
 * onDataChanged hook. setNewData also calls that hook after replacing the data, so a subclass
 * hears about both kinds of change.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean;

import java.util.List;

public class AuthRoleAdapter extends BaseQuickAdapter<UserAuthenticationBean.shipList, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, UserAuthenticationBean.shipList item) {
        bindShipItem(helper, item);
    }

    public AuthRoleAdapter() {
        super(R.layout.item_user_authentication);
    }

    /**
     * Department, role and skill text are set only when a value exists; otherwise the view's text
     * is cleared.
     */
    protected void bindShipItem(BaseViewHolder holder, UserAuthenticationBean.shipList shipList) {
        // The item, the area data and the role and skill lists are read without null checks, so
        // each entry must carry them.
        holder.setText(R.id.itemnameTv, shipList.getItem().getItemName());
        if (shipList.getDepartmentEntry() != null && shipList.getDepartmentEntry().getDepartmentName() != null) {
            holder.setText(R.id.departmentTv, shipList.getDepartmentEntry().getDepartmentName());
        } else {
            holder.setText(R.id.departmentTv, "");
        }
        String roleNames = null;
        String skillNames = null;

        // Roles are joined in list order with "/": roles "A" and "B" give "A/B", one role gives
        // just its name, and an empty list leaves roleNames null. Skills are joined the same way
        // below.
        for (int i = 0; i < shipList.getRoleList().size(); i++) {
            if (i == 0) {
                roleNames = shipList.getRoleList().get(i).getRoleName();
            } else {
                roleNames += "/" + shipList.getRoleList().get(i).getRoleName();
            }
        }
        if (roleNames != null) {
            holder.setText(R.id.roalnameTv, roleNames);
        } else {
            holder.setText(R.id.roalnameTv, "");
        }
        for (int i = 0; i < shipList.getSkillList().size(); i++) {
            if (i == 0) {
                skillNames = shipList.getSkillList().get(i).getSkillName();
            } else {
                skillNames += "/" + shipList.getSkillList().get(i).getSkillName();
            }
        }
        if (skillNames != null) {
            holder.setText(R.id.skillnameTv, skillNames);
        } else {
            holder.setText(R.id.skillnameTv, "");
        }
        holder.setText(R.id.tv_area, shipList.getAreaData().getAreaName());
        holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so it
                // matches the row's current place after earlier removals.
                mData.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
                onDataChanged();
            }
        });
    }

    // Hook for subclasses, called whenever the list contents change.
    public void onDataChanged() {

    }

    @Override
    public void setNewData(List<UserAuthenticationBean.shipList> data) {
        super.setNewData(data);
        onDataChanged();
    }
}
