// Stand-in for the plate-number keyboard library (not served by any registry): told of each change
// of the plate being typed.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {

    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
