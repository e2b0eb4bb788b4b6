/*
 * Stand-in for the picker library's listener (not served by any registry): handed the screen's
 * own title-bar layout once it is inflated, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
