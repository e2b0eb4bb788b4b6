/*
 * Shows a summary dialog built by a Builder. The caller supplies an Activity and a dismiss
 * listener, can set the response data and cancelability, then calls create() and shows the
 * returned dialog. create() inflates the layout, fills three counters and a wave progress view
 * from the data, and gives the close icon and the commit button one shared click handler. That
 * handler notifies the listener and then dismisses the dialog that the builder created most
 * recently.
 */
package com.pelvetra.intelligentcouplet.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.ui.progressView.WaveProgress;
import com.pelvetra.intelligentcouplet.util.LogUtils;

public class CompleteWorkOrderDialog extends Dialog implements DialogInterface {

    public CompleteWorkOrderDialog(Context context) {
        super(context);
    }

    public CompleteWorkOrderDialog(Context context, int theme) {
        super(context, theme);
    }

    public interface DialogListener {
        void onDialogDismiss();
    }

    /**
     * Setters return the builder for chaining and only affect dialogs made by later create()
     * calls, because create() reads the fields when it runs.
     */
    public static class Builder {

        private Activity context;
        private boolean isPositiveBackground = true;
        /**
         * Holds the dialog from the most recent create(), and the shared click handler dismisses
         * this one.
         */
        private CompleteWorkOrderDialog dialog;
        private DialogListener dialogListener;
        /**
         * Defaults to false, so without setCancelable(true) neither back presses nor outside taps
         * close the dialog.
         */
        public boolean mCancelable;
        private OrderCompleteResp data;

        public Builder(Activity context, DialogListener dialogListener) {
            this.dialogListener = dialogListener;
            this.context = context;
        }


        public CompleteWorkOrderDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CompleteWorkOrderDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_complete_work_order, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            WaveProgress waveProgress = (WaveProgress) (layout.findViewById(R.id.waveProgress));
            waveProgress.setHintValue("监评分数");
            Button commitBtn = (Button) (layout
                    .findViewById(R.id.commitBtn));
            TextView tvTaskNumber = (TextView) (layout.findViewById(R.id.tv_tasknumber));
            TextView tvQualifiedNumber = (TextView) (layout.findViewById(R.id.tv_qualified_number));
            TextView tvNoQualifiedNumber = (TextView) (layout.findViewById(R.id.tv_no_qualified_number));
            // With no data set, the text views keep what the layout defines and the wave progress
            // keeps its defaults.
            if (data != null) {
                // Concatenating with an empty string turns the counts into text, so setText does
                // not treat them as resource ids.
                tvTaskNumber.setText(data.getTotalCount() + "");
                tvQualifiedNumber.setText(data.getPassCount() + "");
                tvNoQualifiedNumber.setText(data.getUnPassCount() + "");
                // The raw total score goes to the percent value, while setValue below receives the
                // derived percentage.
                waveProgress.setPercentValue((float) data.getTotalScore());
                // This is the pass score as a percentage of the total, e.g. 45 of 60 gives 75. It
                // is floating-point division, so a total of 0 is shown as 0 rather than divided.
                double per = data.getTotalScore() == 0 ? 0 : ((double) data.getPassTotalScore()
                        / (double) data.getTotalScore()) * 100;
                waveProgress.setValue((float) per);
                LogUtils.d("getPassTotalScore()=== 百分比 " + data.getPassTotalScore() + "\n data.getTotalScore()=分数 " + data.getTotalScore());
            }
            ImageView closeBtn = (ImageView) (layout
                    .findViewById(R.id.close_Iv));
            closeBtn.setOnClickListener(onClickListener);
            commitBtn.setOnClickListener(onClickListener);
            dialog.setContentView(layout);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // The minimum width is 80% of the screen width, for example 864 pixels on a 1080-pixel
            // screen, while the content stays wrap_content.
            layout.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels *0.8));
            layout.setLayoutParams(layoutParams);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(mCancelable);
            return dialog;
        }

        /**
         * Created as a field initializer, so it exists before create() assigns it to the buttons.
         * The listener is called before dismiss, so it runs while the dialog is still up.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onDialogDismiss();
                }
                if (Builder.this.dialog != null) {
                    Builder.this.dialog.dismiss();
                }
            }
        };

        public Builder setPositiveBackground(boolean isPositiveBackground) {
            this.isPositiveBackground = isPositiveBackground;
            return this;
        }

        public Builder setData(OrderCompleteResp data) {
            this.data = data;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

    }
}
