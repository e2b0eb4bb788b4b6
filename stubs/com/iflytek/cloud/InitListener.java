// Plain stand-in for the speech vendor's SDK (not served by any registry; an outside engine).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
