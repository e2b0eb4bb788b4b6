package com.pelvetra.intelligentcouplet.module_common.listener;

/**
 * A row of a choice list was picked.
 */
public interface OnItemSelectListener {
    void onItemSelect(int position);
}
