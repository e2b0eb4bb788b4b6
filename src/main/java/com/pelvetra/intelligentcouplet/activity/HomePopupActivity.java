/*
 * Shows the home advertisement with a six-second countdown, then opens SignActivity and closes
 * itself. The timer is started at the end of initViewAndData; tapping the countdown text or the
 * sign-in text cancels it and takes the same exit as the timer's finish. onDestroy cancels the
 * timer again and clears the field.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;

/**
 * 首页广告弹窗
 *
 */
public class HomePopupActivity extends BaseActivity {

  @Bind(R.id.image_advertisement)
  ImageView imageAdvertisement;
  @Bind(R.id.tv_sign_in)
  TextView tvSignIn;
  @Bind(R.id.tv_number)
  TextView tvNumber;
  @Bind(R.id.fl_advertisement)
  RelativeLayout flAdvertisement;

  /**
   * Runs for 6000 ms and ticks every 1000 ms, updating the skip label each tick.
   */
  private CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
    @Override
    public void onTick(long l) {

      // Remaining time is truncated to whole seconds, so 5400 ms left shows 跳过  5s.
      String value = String.valueOf((int) (l / 1000));

      if (tvNumber != null) {
        tvNumber.setText("跳过  " + value + "s");
      }
    }

    @Override
    public void onFinish() {
      // All three exits cancel the timer, open SignActivity without finishing the caller through
      // ActivityUtil, and then finish this popup.
      countDownTimer.cancel();
      ActivityUtil.startWithoutFinish(context, SignActivity.class);
      finish();
    }
  };

  @Override protected int getLayout() {
    return R.layout.home_popup_view;
  }


  @Override protected void initViewAndData() {

    tvNumber.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        countDownTimer.cancel();
        ActivityUtil.startWithoutFinish(context, SignActivity.class);
        finish();
      }
    });

    tvSignIn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        countDownTimer.cancel();
        ActivityUtil.startWithoutFinish(context, SignActivity.class);
        finish();
      }
    });

    countDownTimer.start();
  }



  @Override
  public void onDestroy() {
    super.onDestroy();

    countDownTimer.cancel();
    // The timer is cancelled before the reference is cleared so no tick or finish runs after
    // destruction.
    countDownTimer = null;
  }
}
