// Stand-in for the plate-number keyboard library (not served by any registry): puts the keys
// pressed into the input view and reports the plate to the listeners.
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    /** Told when the plate type switches between ordinary and new-energy. */
    public interface LockNewEnergyProxy {
        /** Receives the listener that switches the plate type on each click. */
        void setOnClickListener(View.OnClickListener listener);

        void onNumberTypeChanged(boolean isNewEnergy);
    }

    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private final InputView inputView;
    private LockNewEnergyProxy lockProxy;
    private boolean switchVerify = true;
    private boolean debugEnabled;
    private boolean newEnergy;

    KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
    }

    public KeyboardInputController setSwitchVerify(boolean verify) {
        switchVerify = verify;
        return this;
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(LockNewEnergyProxy proxy) {
        lockProxy = proxy;
        proxy.setOnClickListener(v -> tryLockNewEnergyType(!newEnergy));
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Switches the input between 8 fields (new-energy) and 7. */
    public void tryLockNewEnergyType(boolean lock) {
        if (lock == newEnergy) {
            return;
        }
        newEnergy = lock;
        inputView.setFieldCount(lock ? 8 : 7);
        if (lockProxy != null) {
            lockProxy.onNumberTypeChanged(lock);
        }
        notifyChanged();
    }

    /** Handles one key of the keyboard. */
    void onKey(String key) {
        if (debugEnabled) {
            Log.d("KeyboardInput", "key " + key);
        }
        if (KeyboardView.KEY_OK.equals(key)) {
            if (inputView.isCompleted()) {
                for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                    l.onCompleted(inputView.getNumber(), false);
                }
            }
            return;
        }
        if (KeyboardView.KEY_DELETE.equals(key)) {
            inputView.deleteChar();
            notifyChanged();
            return;
        }
        boolean wasLast = inputView.getSelectedIndex() == inputView.getFieldCount() - 1;
        inputView.typeChar(key);
        notifyChanged();
        if (wasLast && inputView.isCompleted()) {
            for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                l.onCompleted(inputView.getNumber(), true);
            }
        }
    }

    private void notifyChanged() {
        boolean completed = inputView.isCompleted();
        for (OnInputChangedListener l : new ArrayList<>(listeners)) {
            l.onChanged(inputView.getNumber(), completed);
        }
    }
}
