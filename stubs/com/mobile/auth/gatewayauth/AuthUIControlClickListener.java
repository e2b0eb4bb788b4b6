// Plain stand-in for the one-key login vendor's SDK (not served by any registry; an outside
// service): clicks on the vendor's login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
