package com.pelvetra.intelligentcouplet.module_common.listener;

/**
 * A tab of the main screen's bottom bar was tapped (the tab view's id).
 */
public interface BottomItemClickListener {
    void onBottomItemClick(int resId);
}
