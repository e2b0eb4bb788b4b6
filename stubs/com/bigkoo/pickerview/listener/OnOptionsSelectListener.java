/*
 * Stand-in for the picker library's listener (4.x API; not served by any registry): given the
 * positions chosen on the option wheels (0 for a wheel not shown) and the view the picker was
 * shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
