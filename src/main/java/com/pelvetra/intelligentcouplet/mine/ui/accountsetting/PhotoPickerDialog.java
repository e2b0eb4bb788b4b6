package com.pelvetra.intelligentcouplet.mine.ui.accountsetting;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvetra.intelligentcouplet.R;

/**
 * Bottom dialog offering the album or the camera for a new head picture; cancel closes it.
 */
public class PhotoPickerDialog extends Dialog {

    public PhotoPickerDialog(Context context) {
        super(context);
        setContentView(R.layout.choose_image_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setAlumButtonOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.album_button).setOnClickListener(listener);
    }

    public void setCameraButtonOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.camera_button).setOnClickListener(listener);
    }
}
