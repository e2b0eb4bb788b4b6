// Plain stand-in for the one-key login vendor's SDK (not served by any registry; an outside
// service): fills in the app's own views on the vendor's login page, which is never shown here.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
