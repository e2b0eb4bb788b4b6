/*
 * Stand-in for the wheel-view library's listener (not served by any registry): told the position
 * a WheelView settles on after the user turns it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
