/*
 * Callback for a click on a bottom bar item, given that item's position.
 */
package com.pelvetra.intelligentcouplet.listener;

public interface IBottomBarChangeListener {
    void onBottomItemClick(int position);
}
