// Plain stand-in for the one-key login vendor's SDK (not served by any registry; an outside
// service).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
