/*
 * Shows a fixed-size popup with three tappable views and reports which one was tapped to a single
 * PayWayListener. The constructor inflates the layout and wires the click handlers once, so
 * setPayWayListener can be called at any time before a tap. show() then centres the popup over the
 * host window. Each handler closes the popup only after it has reported to the listener, so when
 * no listener is set the taps do nothing and the popup stays up.
 */
package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

public class PayWayDialog {
    private PopupWindow popupWindow;
    private View contentView;
    private PayWayListener callback;
    /**
     * Kept because show() casts it to Activity to reach the decor view, so it must be an Activity.
     */
    private Context context;

    public PayWayDialog(Context context) {
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // Fixed size of 336 by 197 dp.
        popupWindow = new PopupWindow(DensityUtil.dp2px(336), DensityUtil.dp2px(197));
        contentView = LayoutInflater.from(context).inflate(R.layout.pay_way_layout, null);
        // Reports code 2 before dismissing, and the next view reports 1, so listeners can tell the
        // choices apart only by these numbers.
        contentView.findViewById(R.id.tv_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPayWaySelected(2);
                    popupWindow.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPayWaySelected(1);
                    popupWindow.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.ivw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Cancel goes through the same listener, so the cancel icon also stays inert
                    // until a listener is set.
                    callback.onCancel();
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setContentView(contentView);

    }

    public void setPayWayListener(PayWayListener callback) {
        this.callback = callback;
    }

    public void show() {
        // The isShowing check makes repeated calls do nothing while the popup is already on
        // screen.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            popupWindow.showAsDropDown(contentView, 100, 100);
        }
    }

    public interface PayWayListener {
        void onPayWaySelected(int payway);

        void onCancel();
    }
}
