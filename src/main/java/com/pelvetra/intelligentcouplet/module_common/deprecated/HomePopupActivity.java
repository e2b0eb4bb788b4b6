/*
 * Shows a popup with a six-second countdown that ends by opening SignActivity. countDownTimer is
 * created with the activity and started at the end of initViews, and each tick updates the skip
 * label. Tapping the skip label cancels the timer and closes the popup. Tapping sign-in, or the
 * timer running out, checks permissions through PermissionUtils and then cancels the timer, starts
 * SignActivity and finishes. onDestroy cancels and drops the timer.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.sign.SignActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

public class HomePopupActivity extends BaseActivity {

    @BindView(R.id.fl_advertisement)
    RelativeLayout flAdvertisement;
    @BindView(R.id.image_advertisement)
    ImageView imageAdvertisement;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;

    @Override
    protected int getLayoutId() {
        return R.layout.home_popup_view;
    }

    @Override
    protected void initViews() {
        tvNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling stops further ticks and the onFinish jump once the popup is closing.
                countDownTimer.cancel();
                finish();

            }
        });

        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // SignActivity opens only from the callback passed to
                // PermissionUtils.checkPermission.
                PermissionUtils.checkPermission(HomePopupActivity.this.context, () -> jumpToSign());
            }

            private void jumpToSign() {

                countDownTimer.cancel();
                ActivityNavigator.start(HomePopupActivity.this.context, SignActivity.class);
                HomePopupActivity.this.finish();
            }

        });

        countDownTimer.start();
    }

    /**
     * Runs for 6000 ms with a tick every 1000 ms. The field is initialised when the activity
     * object is constructed, before initViews starts it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Remaining milliseconds are truncated to whole seconds; for example, 5400 ms shows
            // "跳过  5s".
            String countDown = (int) (millisUntilFinished / 1000) + "";
            // Guards against tvNumber being null when a tick arrives.
            if (tvNumber != null) {
                tvNumber.setText("跳过  " + countDown + "s");
            }

        }

        @Override
        public void onFinish() {

            // Running out of time takes the same permission-gated path as tapping sign-in.
            PermissionUtils.checkPermission(HomePopupActivity.this.context, () -> jumpToSign());
        }

        private void jumpToSign() {
            countDownTimer.cancel();
            ActivityNavigator.start(HomePopupActivity.this.context, SignActivity.class);
            finish();
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer is cancelled before the field is nulled, so no tick runs after destruction.
        countDownTimer.cancel();
        countDownTimer = null;

    }
}
