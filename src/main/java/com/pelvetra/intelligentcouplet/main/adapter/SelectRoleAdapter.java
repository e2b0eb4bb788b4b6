/*
 * Renders the roles of one role type as rows whose look follows each role's opt flag, which
 * SelectRoleTypeAdapter sets when the user picks or unpicks a role.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRoleResp;

public class SelectRoleAdapter extends BaseQuickAdapter<SelectRoleResp.roleList, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SelectRoleResp.roleList item) {
        bindRole(helper, item);
    }

    public SelectRoleAdapter() {
        super(R.layout.item_role);
    }

    protected void bindRole(BaseViewHolder helper, SelectRoleResp.roleList item){

        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getRoleName());
        // A role with opt set shows its name in the primary color and shows its check view;
        // otherwise the name uses the time color and the check view is hidden.
        int colorid = item.isOpt() ? R.color.colorPrimary : R.color.tv_time_color;
        tv_name.setTextColor(mContext.getResources().getColor(colorid));
        helper.setText(R.id.tv_name, item.getRoleName());
        helper.setVisible(R.id.typeCkb, item.isOpt());
    }
}
