/*
 * Binds each role row of a RecyclerView: the role name, an arrow whose rotation marks the expanded
 * state, and a nested list of that role's projects fed through a RoleProjectAdapter. Expansion
 * depends only on the item's isShowProject flag, which is read again on every bind.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.UserRoleBean;

public class AllRoleAdapter extends BaseQuickAdapter<UserRoleBean, BaseViewHolder> {

    public AllRoleAdapter() {
        super(R.layout.item_all_role);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRoleBean item) {
        bindRoleItem(helper, item);
    }

    /**
     * A recycled row keeps its nested RecyclerView and that view's adapter, so each row view
     * creates its adapter once and later binds only swap the data through setNewData. The layout
     * manager, by contrast, is replaced on every bind.
     */
    protected void bindRoleItem(BaseViewHolder helper, UserRoleBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_role_name, item.getRoleName());
        helper.setGone(R.id.role_project, item.isShowProject());
        ImageView rotationView = (ImageView) helper.getView(R.id.iv_more);
        rotationView.setRotation(item.isShowProject() ? 90 : 0);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.role_project);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RoleProjectAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new RoleProjectAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (RoleProjectAdapter) recyclerView.getAdapter();
        }
        adapter.setNewData(item.getList());
    }
}
