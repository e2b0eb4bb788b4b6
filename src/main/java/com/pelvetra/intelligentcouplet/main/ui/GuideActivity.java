package com.pelvetra.intelligentcouplet.main.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.GuideBinding;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.adapter.GuidePagerAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.bean.GetPrivacyIsOpenResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;
import com.pelvetra.intelligentcouplet.main.ui.dialog.PrivacyDialog;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebPrefixManager;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding pager with a dot indicator. The start button appears only on the last page, and the
 * privacy consent dialog is driven by a server response delivered through the event bus.
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guide_ib_start)
    ImageView ib_start;

    private List<GuideBinding> pageBindings;
    private List<View> pageViews;
    private ImageView dots[];
    private ViewGroup pointContainer;
    private ViewPager viewPager;
    private GuideBinding currentBinding;
    ImageView dotView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean shouldShowDebugPanel() {
        return false;
    }

    @Override
    protected void initViews() {
        // The privacy request is asynchronous. Its result arrives later in onEventBusCome with
        // code 5380.
        checkAD();
        fetchPrivacyStatus();
        ib_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.getInstance().loginInfo == null) {
                    ActivityNavigator.navigateTo(context, OneKeyLoginProxyActivity.class);
                } else {
                    ActivityNavigator.navigateTo(context, MainActivity.class);
                }
                // IS_FIRST is written only when the start button is tapped, not when the guide is
                // just viewed.
                SpUtils.put(context, "IS_FIRST", 1);
            }
        });
        // initPages must run before initIndicators, because the dot array is sized from pageViews.
        initPages();
        initIndicators();
    }

    private void fetchPrivacyStatus() {
        ApiManager apiManager = ApiManager.getInstance();
        apiManager.getService().getPrivacyIsOpen().enqueue(new ApiCallback<GetPrivacyIsOpenResp>() {
            @Override
            public void onSuccess(HttpResult<GetPrivacyIsOpenResp> response) {
                if (response == null) {
                    response = null;
                }
                EventBusHelper.getInstance().post(EventMessage.of(5380, response));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed request posts null. The receiver treats null as "show no dialog".
                EventBusHelper.getInstance().post(EventMessage.of(5380, null));
            }
        });
    }

    // 添加指示点
    private void initIndicators() {
        pointContainer = (ViewGroup) findViewById(R.id.guide_ll_point);
        // There is one dot per page. onPageSelected indexes dots by page position, so both counts
        // must stay equal.
        dots = new ImageView[pageViews.size()];
        for (int i = 0; i < dots.length; i++) {
            dotView = new ImageView(this);
            int size = Math.round(getResources().getDimension(R.dimen.dp_8));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            // The left margin equals the dot size, so dots are separated by one dot width; for
            // example, 8dp dots with an 8dp gap.
            layoutParams.leftMargin = size;
            dotView.setLayoutParams(layoutParams);

            dots[i] = dotView;
            // Page 0 is shown first, so its dot starts highlighted.
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.full_holo_blue);
            } else {
                dots[i].setBackgroundResource(R.drawable.full_holo_gray);
            }

            pointContainer.addView(dots[i]);
        }
    }

    // 初始化引导页
    private void initPages() {
        viewPager = (ViewPager) findViewById(R.id.guide_vp);
        pageViews = new ArrayList<>();
        pageBindings = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        GuideBinding binding_one = DataBindingUtil.inflate(inflater, R.layout.item_guide_page, viewPager, false);
        binding_one.contentImage.setImageResource(R.drawable.guide_page_one_content);
        binding_one.animationView.setAnimation("guide/1P.json");
        binding_one.animationView.loop(true);
        // currentBinding tracks the page whose playAnimation() was last called. onPageSelected cancels it
        // before switching.
        currentBinding = binding_one;
        binding_one.animationView.playAnimation();
        pageBindings.add(binding_one);
        pageViews.add(binding_one.getRoot());

        GuideBinding binding_two = DataBindingUtil.inflate(inflater, R.layout.item_guide_page, viewPager, false);
        // 背景
        binding_two.bgImage.setImageResource(R.drawable.guide_page_two_bg);
        binding_two.contentImage.setImageResource(R.drawable.guide_page_two_content);
        binding_two.animationView.setAnimation("guide/2P.json");
        binding_two.animationView.loop(true);
        pageBindings.add(binding_two);
        pageViews.add(binding_two.getRoot());

        GuideBinding binding_three = DataBindingUtil.inflate(inflater, R.layout.item_guide_page, viewPager, false);
        binding_three.contentImage.setImageResource(R.drawable.guide_page_three_content);
        binding_three.animationView.setAnimation("guide/3P.json");
        binding_three.animationView.loop(true);
        pageBindings.add(binding_three);
        pageViews.add(binding_three.getRoot());

        // Adapter positions follow the order of pageViews. pageBindings is filled in the same
        // order because onPageSelected uses one index for both.
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (currentBinding != null) {
            currentBinding.animationView.cancelAnimation();
        }
        GuideBinding binding = pageBindings.get(position);
        currentBinding = binding;
        binding.animationView.playAnimation();
        int length = pageViews.size();
        // Each pass re-marks the selected dot blue and grays any other, so exactly one dot ends
        // blue.
        for (int i = 0; i < length; i++) {
            dots[position].setBackgroundResource(R.drawable.full_holo_blue);
            if (position != i) {
                dots[i].setBackgroundResource(R.drawable.full_holo_gray);
            }
        }

        if (position == pageViews.size() - 1) {
            ib_start.setVisibility(View.VISIBLE);
        } else {
            ib_start.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // 5380 matches the code posted by fetchPrivacyStatus. A null or unsuccessful result shows
        // no dialog.
        if (event.getCode() == 5380) {
            HttpResult result = (HttpResult) event.getData();
            if (result != null && result.isSuccess()) {
                GetPrivacyIsOpenResp data = (GetPrivacyIsOpenResp) result.data;
                // When no version has been stored yet, the local version reads as 1.
                int version = (int) SpUtils.get(context, "privacy_policy_version", 1);
                PrivacyDialog privacyDialog = new PrivacyDialog(this);
                boolean isPrivacy = (boolean) SpUtils.get(context, "privacy_policy_agree", false);
                if (!isPrivacy) {
                    // On first agreement the analytics, push and application setup run. The server
                    // version and the agree flag are stored so later launches skip this branch.
                    privacyDialog.setOnAgreeClickListener(new PrivacyDialog.OnAgreeClickListener() {
                        @Override
                        public void onClick(View v) {
                            UMConfigure.init(GuideActivity.this, "YOUR_UMENG_APP_KEY", "OWN_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, null);
                            UMConfigure.setLogEnabled(true);
                            MobclickAgent.setScenarioType(GuideActivity.this, MobclickAgent.EScenarioType.E_UM_NORMAL);
                            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                            SpUtils.put(context, "privacy_policy_version", data.getVersion());
                            SpUtils.put(context, "privacy_policy_agree", true);
                            MyApplication.getInstance().initJPush();
                            MyApplication.getInstance().initApplicaton();
                            WebPrefixManager.getInstance().init();
                            privacyDialog.dismiss();
                        }
                    });
                    privacyDialog.show();
                } else {
                    //服务器返回的版本号与本地存储的不一致则提示用户隐私协议变更
                    if (version != data.getVersion()) {
                        // On re-agreement only the new version and flag are stored, and initJPush
                        // is called again.
                        privacyDialog.setOnAgreeClickListener(new PrivacyDialog.OnAgreeClickListener() {
                            @Override
                            public void onClick(View v) {
                                SpUtils.put(context, "privacy_policy_version", data.getVersion());
                                SpUtils.put(context, "privacy_policy_agree", true);
                                MyApplication.getInstance().initJPush();
                                privacyDialog.dismiss();
                            }
                        });
                        privacyDialog.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pageBindings is null if initViews never ran or cleanup already happened. Each binding
        // gets cancelAnimation() before the list is dropped.
        if (pageBindings != null) {
            for (GuideBinding binding : pageBindings) {
                binding.animationView.cancelAnimation();
            }
            pageBindings.clear();
            pageBindings = null;
        }
    }

    @Override
    public boolean handleNavigationBar() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }
}
