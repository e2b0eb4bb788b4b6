// Plain stand-in for the one-key login vendor's SDK (not served by any registry; an outside
// service): its logging switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    public void setLoggerEnable(boolean enable) {
    }
}
