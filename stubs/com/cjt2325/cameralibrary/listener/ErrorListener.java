// Plain stand-in for the camera view library (not served by any registry; a device).
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
