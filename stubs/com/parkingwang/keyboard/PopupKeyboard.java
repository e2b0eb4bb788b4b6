// Stand-in for the plate-number keyboard library (not served by any registry): a plate keyboard
// shown at the bottom of the activity, typing into an InputView.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

public class PopupKeyboard {

    private final KeyboardView keyboardView;
    private final KeyboardEngine engine = new KeyboardEngine();
    private KeyboardInputController controller;
    private InputView inputView;

    public PopupKeyboard(Context context) {
        keyboardView = new KeyboardView(context);
        keyboardView.setVisibility(View.GONE);
    }

    public void attach(InputView inputView, final Activity activity) {
        this.inputView = inputView;
        controller = new KeyboardInputController(inputView);
        keyboardView.setOnKeyListener(key -> {
            controller.onKey(key);
            refresh();
            if (KeyboardView.KEY_OK.equals(key)) {
                dismiss(activity);
            }
        });
        inputView.setFieldClickListener(v -> show(activity));
        if (keyboardView.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public void show(Activity activity) {
        refresh();
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void dismiss(Context context) {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShown() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    private void refresh() {
        int position = inputView == null ? 0 : Math.max(0, inputView.getSelectedIndex());
        keyboardView.update(engine, position);
    }
}
