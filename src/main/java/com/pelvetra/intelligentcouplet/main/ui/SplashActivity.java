/*
 * Shows the launch screen. It refreshes web prefixes when the privacy policy has been accepted,
 * asks the presenter for an ad, and then either displays a cached ad image with a three-second
 * skippable countdown or moves on. Every exit calls splashPresenter.jumpToNext, passing true only
 * when the ad image itself is tapped. Whether an ad shows depends on the ad MyApplication holds
 * when setImmersiveFlags runs. Event 8215 passes a delivered ad and the visible screen size to the
 * presenter, and event 8228 finishes the activity.
 */
package com.pelvetra.intelligentcouplet.main.ui;

import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.presenter.SplashPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AdBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebPrefixManager;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import java.util.Date;

public class SplashActivity extends BaseActivity {

    private ImageView splashImage;
    private TextView skipView;
    private SplashPresenter splashPresenter;
    private CountDownTimer countDownTimer;

    // 防重复点击
    private boolean clickable = true;

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout() {
        skipView = (TextView) findViewById(R.id.tv_skip);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping passes false, the same value as the countdown and no-ad paths.
                splashPresenter.jumpToNext(SplashActivity.this, false);
            }
        });
        splashImage = (ImageView) findViewById(R.id.iv_splash);
        splashImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts only when an ad with a non-empty redirect URL is held; for redirect
                // type 3 a non-empty login token is also required, otherwise the tap does nothing.
                if (MyApplication.getInstance().adBean != null
                        && !TextUtils.isEmpty(MyApplication.getInstance().adBean.getRedirectUrl())) {

                    if (MyApplication.getInstance().adBean.getRedirectType() == 3) {
                        if (MyApplication.getInstance().loginInfo == null
                                || TextUtils.isEmpty(MyApplication.getInstance().loginInfo.getToken())) {
                            return;
                        }
                    }


                    if (clickable) {
                        clickable = false;
                        AnalyticsUtil.onEvent(SplashActivity.this, "byd-flashscreen");
                        // Cancelling first keeps onFinish from making a second jumpToNext call
                        // after this one.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        splashPresenter.jumpToNext(SplashActivity.this, true);
                    }


                }
            }
        });
    }

    /**
     * The presenter must be created here before the skip and ad listeners set up in initLayout can
     * be used, and before either branch below calls it.
     */
    private void setImmersiveFlags() {

        // SpUtils.get returns an Object cast to boolean, defaulting to false when nothing is
        // stored.
        boolean isAgree = (boolean) SpUtils.get(this, "privacy_policy_agree", false);
        if (isAgree) {
            WebPrefixManager.getInstance().refresh();
        }

        splashPresenter = new SplashPresenter(this);
        splashPresenter.requestAd();

        if (MyApplication.getInstance().adBean != null) {
            showAd(MyApplication.getInstance().adBean);
        } else {
            // With no ad held, the skip label is hidden and the app moves on at once.
            skipView.setVisibility(View.GONE);
            splashPresenter.jumpToNext(this, false);
        }
    }

    @Override
    protected boolean shouldShowDebugPanel() {
        // The base class's debug panel is turned off for this screen.
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isRegisterEventBus2() {
        // Opts this activity into the base class's second event bus registration.
        return true;
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        switch (eventMessage.getCode()) {
            case 8215:
                if (eventMessage.getData() != null) {
                    HttpResult result = (HttpResult) eventMessage.getData();
                    // The reply's data is cast to AdBean and handed to the presenter.
                    splashPresenter.handleAd((AdBean) result.data);
                    // 获取屏幕分辨率
                    Rect rect = new Rect();
                    // Measures the decor view's visible frame; width is passed as the frame width
                    // but height as rect.bottom, the frame's bottom edge.
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    splashPresenter.setScreenSize(rect.width(), rect.bottom);
                }
                break;

            case 8228:
                finish();
                break;
            default:

                break;
        }
    }

    /**
     * 展示广告界面
     */
    private void showAd(AdBean adBean) {
        // The ad shows only when the current time lies within begin and end inclusive and a cached
        // image path is stored; Glide then loads it without disk caching.
        long beginTime = DateUtil.parseToMillis(adBean.getActiveBeginTime(), "yyyy-MM-dd HH:mm:ss");
        long endTime = DateUtil.parseToMillis(adBean.getActiveEndTime(), "yyyy-MM-dd HH:mm:ss");
        long currentTime = new Date().getTime();
        String imgPath = (String) SpUtils.get(this, SplashPresenter.KEY_AD_IMAGE, "");
        if (currentTime >= beginTime && currentTime <= endTime && !TextUtils.isEmpty(imgPath)) {
            skipView.setVisibility(View.VISIBLE);
            Glide.with(MyApplication.getContext()).load(imgPath).diskCacheStrategy(DiskCacheStrategy.NONE).into(splashImage);
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.d("second " + millisUntilFinished);
                    // Shows whole seconds left plus one, e.g. 2998 ms gives 3, 1995 gives 2 and
                    // 990 gives 1, before onFinish writes 0.
                    skipView.setText("跳过 " + (millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    skipView.setText("跳过 0");
                    splashPresenter.jumpToNext(SplashActivity.this, false);
                }
            };
            countDownTimer.start();
        } else {
            skipView.setVisibility(View.GONE);
            // Without a showable ad, the screen still waits about one second on the base class
            // handler before moving on.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashPresenter.jumpToNext(SplashActivity.this, false);
                }
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that onFinish cannot call jumpToNext after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
