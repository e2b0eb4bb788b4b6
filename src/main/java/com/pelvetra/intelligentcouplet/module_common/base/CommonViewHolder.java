package com.pelvetra.intelligentcouplet.module_common.base;

import android.view.View;

/**
 * Row holder of {@link CommonRecyclerAdapter}: the row holder of {@link BaseRecyclerAdapter}.
 */
public class CommonViewHolder extends BaseViewHolder2 {

    public CommonViewHolder(View itemView) {
        super(itemView.getContext(), itemView);
    }
}
