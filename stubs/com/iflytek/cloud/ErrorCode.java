// Plain stand-in for the speech vendor's SDK (not served by any registry; an outside engine):
// result codes.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
    /** The speech engine is not on this device. */
    public static final int ERROR_ENGINE_NOT_SUPPORTED = 21001;
}
