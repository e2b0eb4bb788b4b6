/*
 * Binds a plain list of strings into one tip-row layout, with a divider line under every row
 * except the last.
 */
package com.pelvetra.intelligentcouplet.module_common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;

public class ListTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ListTipsAdapter() {
        super(R.layout.item_list_tips);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindTip(helper, item);
    }

    protected void bindTip(BaseViewHolder helper, String string) {
        helper.setText(R.id.btn_txt, string);
        // With three items, positions 0 and 1 show the line and position 2, which equals size
        // minus one, hides it.
        helper.setVisible(R.id.line, helper.getAdapterPosition() != getData().size() - 1);
    }
}
