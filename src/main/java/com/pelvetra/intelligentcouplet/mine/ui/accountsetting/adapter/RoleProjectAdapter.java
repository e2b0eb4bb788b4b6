/*
 * Binds each project row of the nested list inside a role row, showing only the project's name in
 * item_role_project.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.UserProjectBean;

public class RoleProjectAdapter extends BaseQuickAdapter<UserProjectBean, BaseViewHolder> {

    public RoleProjectAdapter() {
        super(R.layout.item_role_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProjectBean item) {
        bindProjectItem(helper, item);
    }

    /**
     * Unlike the role adapter there is no null check here, so every item handed in must be
     * non-null.
     */
    protected void bindProjectItem(BaseViewHolder helper, UserProjectBean item) {
        helper.setText(R.id.tv_project_name, item.getName());
    }
}
