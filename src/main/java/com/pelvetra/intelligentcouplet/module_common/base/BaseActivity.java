/*
 * Base screen class that subclasses fill in through getLayoutId and initViews. In onCreate it
 * stamps the instance with a random id and a start time and applies window and status-bar flags.
 * It then builds the layout, either plain or inside a shared toolbar shell and optionally through
 * data binding, binds views, registers with the event bus and prepares the loading and prompt
 * dialogs, and only then calls initViews. Boolean hooks such as isEnableGeneralLayout,
 * isUsingBinding, isBindViews, isRegisterEventBus2 and shouldShowDebugPanel steer each step. Bus
 * events drive session-expiry logout and a network-error prompt. Shared helpers cover toolbars,
 * progress, back-to-exit, banner redirects and routing after a login response.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.byd.lib_base.cache.SessionCache;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.BaseDebugPanelBinding;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.knowledge.ui.detail.KnowledgeDetailActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.controller.CheckUpdateController;
import com.pelvetra.intelligentcouplet.main.controller.Controller;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.service.LBSUploadService;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.main.ui.OldAccountActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.SetPasswordActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.AuthStateActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugNetworkDialog;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugSettingActivity;
import com.pelvetra.intelligentcouplet.module_common.arouter.RouterInjector;
import com.pelvetra.intelligentcouplet.module_common.ui.NewTipsDialog;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityStack;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.EncryptUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ImmersiveUtils;
import com.pelvetra.intelligentcouplet.module_common.util.KeyboardUtils;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NavigationBarUtils;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.RouteUtils;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.AlertDialogUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.PromptDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the layout is built, and shared by showProgress and
     * closeProgress.
     */
    protected LoadingDialog dialog;
    /**
     * Assigned only after initLayout in onCreate, so showProgress, closeProgress and showToast
     * need onCreate to have passed that point.
     */
    protected Activity context;
    protected Controller mController;

    /**
     * A new instance is made in each onCreate.
     */
    public CheckUpdateController mCheckUpdateController;
    /**
     * Holds the ButterKnife binding only when isBindViews() returned true in onCreate, otherwise
     * it stays null.
     */
    Unbinder mUnbinder;
    /**
     * Updated by setTitle and setGeneralTitle, and only when both the toolbar and its title view
     * were found.
     */
    public String currentTitle;
    /**
     * Wall-clock millis reset in onCreate and again in every onResume; loadComplete measures from
     * it and onDestroy zeroes it.
     */
    public long startTime;
    protected String TAG = getClass().getSimpleName();
    /**
     * Random per instance, so a recreated screen gets a new value.
     */
    protected String uuid;
    /**
     * Static, so the back-to-exit window armed on one screen is shared by every BaseActivity.
     */
    private static Boolean isExit = false;
    /**
     * Becomes true at the very start of onDestroy and is never reset.
     */
    private boolean isDestroy;
    /**
     * Non-cancelable prompt shown on NETWORK_ERROR events; it is built in onCreate.
     */
    protected PromptDialog promptDialog;
    /**
     * Runs on the main thread. onCreate replaces it and onDestroy clears and nulls it, so it must
     * not be used after destroy.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    protected Bundle savedInstanceState;
    /**
     * Raw pixel size of the default display, read once in onCreate.
     */
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Non-null only when isUsingBinding() is true, and then it holds the screen's own layout, not
     * the shell.
     */
    protected ViewDataBinding binding;

    /**
     * When a subclass returns true, each setContentView overload adds the debug panel after the
     * content is set.
     */
    protected boolean shouldShowDebugPanel() {
        return false;
    }

    /**
     * Inflated on the first attach and reused when setContentView runs again.
     */
    protected BaseDebugPanelBinding debugPanelBinding;
    /**
     * Keeps the most recently opened network dialog so onDestroy can dismiss it.
     */
    protected DebugNetworkDialog debugNetworkDialog;

    @Override
    protected void onStop() {
        super.onStop();
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public void setContentView(View view) {
        // The panel is attached after the content so it is the last child of the decor view and
        // draws on top.
        super.setContentView(view);
        if (shouldShowDebugPanel()) {
            initDebugPanel();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (shouldShowDebugPanel()) {
            initDebugPanel();
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (shouldShowDebugPanel()) {
            initDebugPanel();
        }
    }

    /**
     * Attaches the floating debug panel to the window's decor view. On a repeat call it detaches
     * the existing panel first and then re-adds it with fresh listeners. Any exception is printed
     * and swallowed, so a panel failure never stops the screen from showing.
     */
    protected void initDebugPanel() {
        try {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            if (debugPanelBinding != null) {
                // A view that already has a parent cannot be added again, so the old attachment is
                // removed before the addView below.
                decorView.removeView(debugPanelBinding.getRoot());
            } else {
                // The decor view is passed only to resolve layout params. attachToRoot is false
                // because the panel is added manually with its own params.
                debugPanelBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.base_debug_panel, decorView, false);
            }
            // 网络环境切换点击事件
            debugPanelBinding.networkEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDebugNetworkDialog();
                }
            });
            // 设置当前环境名称
            String envName = DebugEnvironment.getInstance().getEnvironmentName();
            debugPanelBinding.environmentText.setText(envName + "环境");
            // 点击跳转到环境设置页面
            debugPanelBinding.environmentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugSettingActivity.start(BaseActivity.this);
                }
            });
            // 添加到布局
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the panel in the bottom-right corner, raised 70 dp from the bottom edge.
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(70.0F);
            decorView.addView(debugPanelBinding.getRoot(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showDebugNetworkDialog() {
        // Each click builds a new dialog; only the latest one is tracked for dismissal.
        debugNetworkDialog = new DebugNetworkDialog(this);
        debugNetworkDialog.show();
    }

    protected void dismissDebugNetworkDialog() {
        if (debugNetworkDialog != null) {
            debugNetworkDialog.dismiss();
            debugNetworkDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Set first so code that runs during the rest of teardown can see the screen is going
        // away.
        isDestroy = true;
        dismissDebugNetworkDialog();
        // The same hook gates register in onCreate, so it must give the same answer at both times.
        if (isRegisterEventBus2()) {
            EventBusHelper.getInstance().unregister(this);
        }
        if (mHandler != null) {
            // Drops pending runnables, such as the exitApp reset, before the handler is released.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (promptDialog != null) {
            promptDialog.dismiss();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        PermissionUtils.release(this);
        // Counterpart of ActivityNavigator.onActivityCreated in onCreate.
        ActivityNavigator.onActivityDestroyed(this);
        startTime = 0;
        // The superclass runs last, after the screen's own resources are released.
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        if (newBase != null) {
            try {
                Configuration configuration = newBase.getResources().getConfiguration();
                // 禁止系统缩放应用里设置的字体大小
                configuration.fontScale = 1.0f;
                applyOverrideConfiguration(configuration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
        RouterInjector.inject(this);
        // The window pans to keep the focused field visible when the keyboard opens, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.savedInstanceState = savedInstanceState;
        // The dialog exists before the layout and initViews, so both can show progress.
        initLoadingDialog(this);

        // The window flags and status-bar font are set before initLayout inflates the content.
        if (isImmersive()) {
            setImmersiveFlags();
        }
        if (isStatusBarDarkFont()) {
            com.yanzhenjie.sofia.Sofia.with(this).statusBarDarkFont();
        }
        // Empty hook that lets subclasses adjust the window before the content is built.
        setWindow();
        initLayout();
        context = this;

        // Runs only when the hook allows it and the device reports a navigation bar; the content
        // root is then fitted to it.
        if (handleNavigationBar()) {
            if (NavigationBarUtils.hasNavigationBar(this)) {
                NavigationBarUtils.fitNavigationBar(findViewById(android.R.id.content));
            }
        }
        mHandler = new Handler(getMainLooper());
        LogUtil.debug(TAG, (Object) ("isRegisterEventBus() = " + isRegisterEventBus2()));
        // Views are bound before registering: a sticky event is delivered during register.
        if (isBindViews()) {
            mUnbinder = ButterKnife.bind(this);
        }
        // The same hook gates unregister in onDestroy.
        if (isRegisterEventBus2()) {
            EventBusHelper.getInstance().register(this);
        }
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        mCheckUpdateController = new CheckUpdateController();
        promptDialog = new PromptDialog(this);
        // The prompt cannot be dismissed by back or by an outside touch; only its positive button
        // closes it, and only while the screen is not finishing.
        promptDialog.setCancelable(false);
        promptDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!context.isFinishing()) {
                    promptDialog.dismiss();
                }
            }
        });
        // Paired with onActivityDestroyed in onDestroy.
        ActivityNavigator.onActivityCreated(this);
        // Called last, so subclasses see bound views, the bus registration, the handler and both
        // dialogs ready.
        initViews();
        LogUtil.debug(TAG, (Object) "onCreate");
    }

    /**
     * Two modes. The general layout inflates the activity_base shell, puts the screen layout into
     * layout_container at full size, sets the shell as content and pads its toolbar for the status
     * bar. Otherwise the screen layout itself becomes the content. Both modes go through the
     * overridden setContentView, so the debug panel hook applies either way.
     */
    private void initLayout() {
        if (isEnableGeneralLayout()) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
            FrameLayout container = view.findViewById(R.id.layout_container);
            if (isUsingBinding()) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), container, false);
                container.addView(binding.getRoot(), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // With no parent the root layout attributes of the screen layout are not read; the
                // match_parent params below take their place.
                View child = LayoutInflater.from(this).inflate(getLayoutId(), null);
                container.addView(child, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            setContentView(view);
            Toolbar toolbar = findViewById(R.id.toolbar);
            // Immersive flags let content draw under the status bar, so the shell toolbar gets
            // status-bar padding.
            setImmersiveBarHeight(toolbar);
        } else {
            if (isUsingBinding()) {
                // DataBindingUtil sets the content through the activity, which reaches the
                // overridden setContentView(int).
                binding = DataBindingUtil.setContentView(this, getLayoutId());
            } else {
                setContentView(getLayoutId());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug(TAG, (Object) "onResume");
        // The timer restarts on every resume, so a later loadComplete measures from the most
        // recent resume, not from creation.
        startTime = System.currentTimeMillis();
        if (isLoadCompleteOnResume()) {
            loadComplete();
        }
    }

    /**
     * Subclasses return false and call loadComplete themselves once their data is shown.
     */
    protected boolean isLoadCompleteOnResume() {
        return true;
    }

    /**
     * One-shot flag. It is public, so a subclass can set it true again to report another load
     * time.
     */
    public boolean isInit = true;

    /**
     * Reports elapsed time once per instance through the two hooks. For example, a call 1500 ms
     * after the last resume passes "1500" to goGIO and "1.5" to zhuGeIO.
     */
    public void loadComplete() {
        if (isInit) {
            goGIO(distanceStratTime());
            zhuGeIO(distanceStratTime2());
            isInit = false;
        }
    }


    public String distanceStratTime() {
        // Elapsed whole milliseconds as text.
        return "" + (System.currentTimeMillis() - startTime);
    }

    public String distanceStratTime2() {
        // Elapsed seconds as decimal text; 1234 ms gives "1.234".
        return "" + ((System.currentTimeMillis() - startTime) * 1.0 / 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug(TAG, (Object) "onPause");
    }

    /**
     * Empty hook that receives the millisecond string from loadComplete.
     */
    public void goGIO(String duration) {
    }

    /**
     * Empty hook that receives the seconds string from loadComplete.
     */
    public void zhuGeIO(String time) {

    }


    private void initLoadingDialog(Context context) {
        dialog = new LoadingDialog(context);
    }


    protected void showShortToast(String message) {
        // Shown with this activity as the context and 2000 as the duration argument.
        ToastUtils2.show(this, message, 2000);
    }

    /**
     * Layout resource that initLayout uses in every mode.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    /** Whether the screen's @BindView fields are bound in onCreate (default yes). */
    protected boolean isBindViews() {
        return true;
    }

    /**
     * Empty by default; onCreate calls it after the status-bar setup and before the layout is
     * built.
     */
    public void setWindow() {
    }


    protected void setToolBarTitleAndBack(View.OnClickListener listener) {
        // Requires a view with id toolbar in the current content; there is no null check here.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(listener);
    }

    public void showLoadProgress() {
        showProgress(getResources().getString(R.string.loading));
    }

    protected void showCommitProgress() {
        showProgress(getResources().getString(R.string.commiting));
    }

    /**
     * The action bar title is blanked so only the caller's TextView shows the title; the back
     * arrow finishes the screen.
     */
    protected void setupToolbar(Toolbar toolbar, TextView mTitleTv, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mTitleTv.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Overloads Activity.setTitle for String arguments; a CharSequence argument still reaches the
     * platform method. It does nothing when the toolbar or title view is missing, and unlike
     * setGeneralTitle it does not turn on the up arrow.
     */
    public void setTitle(String title) {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView mTitleTv = findViewById(R.id.toolbar_title);
        if (mToolbar != null && mTitleTv != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("");
            mTitleTv.setText(title);
            currentTitle = title;
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * Delivered on the main thread to every registered BaseActivity. The event is recycled after
     * any code, so it must not be used once this method returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event != null) {

            switch (event.getCode()) {
                case MsgConstant.TOKEN_OVERTIME:
                    // Every live screen gets the event. The app-wide flag lets only the first one
                    // log out, and jumpVcByStatus clears the flag after a successful login.
                    if (!MyApplication.getInstance().tokenOverTime) {
                        //token过期
                        MyApplication.getInstance().tokenOverTime = true;
                        LogUtil.warn(getClass().getSimpleName() + "= onEventBusCome=TOKEN_OVERTIME");
                        // Event data for this code must be a String, or the cast throws.
                        showShortToast((String) event.getData());
                        AnalyticsUtils.track("自动退出登录");
                        loginOutResult();
                    }
                    break;
                case MsgConstant.NETWORK_ERROR:
                    // Only the top screen of the stack shows the prompt, and only when it is not
                    // already showing and the screen is not finishing.
                    if (!promptDialog.isShowing() && !context.isFinishing() && ActivityStack.getInstance().getTopActivity() == this) {
                        promptDialog.show();
                        // The loading dialog is closed so it does not stay over the prompt.
                        closeProgress();
                    }
                    break;
                default:
                    break;
            }
            event.recycle();
        }
    }

    public void showProgress(String tips) {

        // Skipped while finishing, because showing a window on a dying activity fails. A null
        // dialog is ignored.
        if (dialog != null && !context.isFinishing()) {
            dialog.show();
            dialog.setMessage(tips);
        }
    }


    public void showToast(String msg) {
        // Uses the context field, which is null until onCreate has passed initLayout.
        ToastUtils2.show(context, msg, 2000);
    }

    /**
     * Leaving the app by the back key: the first press asks for a second one, a second press
     * within two seconds finishes every screen.
     */
    public void exitApp() {
        // The first press arms the shared flag and posts a reset after 2000 ms; a second press
        // before the reset finishes every screen.
        if (!isExit) {
            isExit = true;
            showShortToast("再按一次退出程序");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            ActivityNavigator.finishAllActivities();
        }
    }

    protected void goHome() {
        // Sends the user to the launcher without finishing this screen.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * 登出方法
     */
    public void loginOutResult() {
        //清除角标
        me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
        MyApplication.getInstance().loginInfo = null;
        MyApplication.getInstance().personalDetails = null;
        SessionCache.Companion.getData().clear();
        SessionCache.Companion.setActive(false);
        //清除权限
        if (!DensityUtil.isEmpty(MyApplication.getInstance().permissionList)) {
            MyApplication.getInstance().permissionList.clear();
        }
        //清除用户的登录信息
        SpUtils.put(context, "CURRENT_INFO", "");
        RouteUtils.setIndex(3, context);
        ActivityNavigator.startClearTask(this, OneKeyLoginProxyActivity.class);
        LogUtil.verbose("onEventBusCome", "startActivity");
        // Runs after the login proxy is started, so the proxy is the screen that is kept.
        ActivityStack.getInstance().finishAllExcept(new Class[]{OneKeyLoginProxyActivity.class});
        LBSUploadService.controlService(this, 3);
    }

    /**
     * Stores the event name on the application object, then logs out through loginOutResult.
     */
    protected void loginOutWithEvent(String loginEventName) {
        MyApplication.getInstance().loginEventName = loginEventName;
        loginOutResult();
    }

    /**
     * Overrides the platform Activity.isImmersive query as well, so any caller of it also gets
     * true; onCreate uses it to apply the immersive flags.
     */
    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * When true, onCreate asks the status-bar library for dark status-bar icons.
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * When true, onCreate fits the content root to a device navigation bar.
     */
    public boolean handleNavigationBar() {
        return true;
    }

    /**
     * Uses reflection to set the static sConfigCallback field of the platform WebView internals to
     * null. Below Jelly Bean it is reached through WebView's mWebViewCore and mBrowserFrame
     * fields, and from Jelly Bean on through the BrowserFrame class directly. A missing class or
     * field, or denied access, is ignored, so on builds without them the call does nothing.
     */
    public void releaseAllWebViewCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                field.set(null, null);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }
        } else {
            try {
                Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (NoSuchFieldException e) {
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }

    public void closeProgress() {
        // Same guards as showProgress; context must already be set.
        if (dialog != null && !context.isFinishing()) {
            dialog.dismiss();
        }
    }

    protected boolean isNetworkAvailable() {
        // Returns false when there is no active network. Otherwise it returns
        // NetworkInfo.isAvailable, which is not the same check as isConnected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        } else {
            return false;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a down event can hide the keyboard. When KeyboardUtils decides it should hide and
        // reports success, the down event is consumed, so the tap that closes the keyboard is not
        // passed on to the views below.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                if (KeyboardUtils.hideKeyboard(BaseActivity.this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 代码添加childfragment
     */
    public void addFragment(int content, Fragment fragment, String tag) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.add(content, fragment, tag);
        fm.commit();
    }

    /**
     * Read in both onCreate and onDestroy; an override must give the same answer each time.
     */
    protected boolean isRegisterEventBus2() {
        return true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Only logs, then starts the activity as usual.
        LogUtil.info("startActivityForResult");
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * 为沉浸式状态栏调整View
     */
    public void setImmersiveBarHeight(View view) {
        // A null view is ignored.
        if (view != null) {
            ImmersiveUtils.INSTANCE.addStatusBarPadding(view);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform dimen by name and returns 0 when the resource is not found.
        int identifier =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * 获取底部导航栏高度
     */
    public int getNavigationBarHeight(Context activity) {
        // Same lookup against the given context's resources; 0 when the dimen is absent.
        int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            return activity.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * 取消沉浸式标题栏高度
     */
    public void removeImmersiveBarHeight(View view) {
        if (view != null) {
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            view.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * 设置沉浸式标记
     */
    private void setImmersiveFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 页面 title 配置接口
     *
     * @param title
     */
    public void setGeneralTitle(String title) {
        // The default back action finishes the screen.
        setGeneralTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns null when the current content has no toolbar view.
     */
    public Toolbar getGeneralToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        return mToolbar;
    }

    /**
     * The toolbar is found in the shell that isEnableGeneralLayout adds. When either view is
     * missing, only a warning is logged that points to that hook.
     */
    public void setGeneralTitle(String title, View.OnClickListener listener) {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView mTitleTv = findViewById(R.id.toolbar_title);
        if (mToolbar != null && mTitleTv != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            mTitleTv.setText(title);
            currentTitle = title;
            mToolbar.setNavigationOnClickListener(listener);
        } else {
            LogUtil.warn("setGeneralTitle", "开启isEnableGeneralLayout");
        }
    }

    public boolean isEnableGeneralLayout() {
        return false;
    }

    public boolean isUsingBinding() {
        return false;
    }

    /** 判断是否有banner广告展示跳转 */
    public void checkAD(){
        if (MyApplication.getInstance().showAd && MyApplication.getInstance().adBean!=null) {
            jumpBannerWeb(MyApplication.getInstance().adBean.getRedirectType(), MyApplication.getInstance().adBean.getRedirectUrl(), true);
        }
        MyApplication.getInstance().showAd = false;
    }

    /** banner跳转操作
     * redirectType ==1 时，isKnowledge为true打开webview，为false跳转到知识详情页面
     * redirectType ==3 时，将加密后的用户信息拼接到链接后打开webview
     * */
    public void jumpBannerWeb(int redirectType, String redirectUrl, boolean isKnowledge) {
        if (TextUtils.isEmpty(redirectUrl)) {
            return;
        }
        switch (redirectType) {
            case 1:

                if (isKnowledge) {
                    WebViewActivity.startWeb(BaseActivity.this, redirectUrl, "详情页");
                } else {
                    Uri uri = Uri.parse(redirectUrl);
                    String chapterId = uri.getQueryParameter("kid");
                    KnowledgeDetailActivity.startAct(BaseActivity.this, chapterId);
                }
                break;
            case 2:
                WebViewActivity.startWeb(BaseActivity.this, redirectUrl, "详情页");
                break;
            case 3:
                StringBuilder sb = new StringBuilder();
                // Needs a logged-in user, because loginInfo is read without a null check. The
                // plain text is the username and telephone joined by ";", as in "a;138".
                sb.append(MyApplication.getInstance().loginInfo.getUsername());
                sb.append(";");
                sb.append(MyApplication.getInstance().loginInfo.getTelephone());
                String encryptResultStr = EncryptUtils.encrypt("CHANGEME",sb.toString());
                try {
                    // URL-encoded so the encrypted text is a valid query value. If encoding fails,
                    // the unencoded text is used.
                    encryptResultStr = URLEncoder.encode(encryptResultStr,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The parameter is added with "?", so this only forms a valid URL when redirectUrl
                // has no query of its own.
                WebViewActivity.startWeb(BaseActivity.this, redirectUrl+"?sojumpparm="+encryptResultStr, "详情页");
                break;
            default:
                break;
        }
    }

    /** 根据登录人的不同状态判定跳转到对应的页面 */
    public void jumpVcByStatus(HttpResult<LoginInfo> loginInfoHttpResult, int loginMode) {
        LoginInfo loginInfo = loginInfoHttpResult.data;
        String phone = loginInfo.getTelephone();
        if (TextUtils.isEmpty(phone)) {
            phone = loginInfo.getUsername();
        }
        switch (loginInfoHttpResult.status) {
            // These four codes all count as a successful login. tokenOverTime is cleared so a
            // later expiry can log out again, the login details are stored, the route index is set
            // to 2 and the main screen opens.
            case "1":
            case "-10012":
            case "-10014":
            case "-10015":
                //登录成功
                MyApplication.getInstance().tokenOverTime = false;
                AnalyticsUtil.trackLoginSuccess(this, phone);
                MyApplication.getInstance().loginInfo = loginInfoHttpResult.data;
                SpUtils.put(context, "USRER_NAME", phone);
                SpUtils.put(context, "LOGIN_METHOD", loginMode);
                SpUtils.put(context, "bip", MyApplication.getInstance().loginInfo.getBipAccount());
                MyApplication.getInstance().setJobNum(MyApplication.getInstance().loginInfo.getJobNum());
                RouteUtils.setIndex(2, context);
                ActivityNavigator.start(this, MainActivity.class);

                AnalyticsUtil.trackUser(this, phone);
                break;
            case "-1002"://设置密码
                SetPasswordActivity.start(this);
                break;

            // Opens user authentication with the phone, the same as -10016 below.
            case "-2000":
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                ActivityNavigator.startWithParams(this, UserAuthenticationActivity.class, params);
                break;
            case "-1000"://账户被冻结
            case "-10009"://账户被冻结
                AnalyticsUtil.trackLoginFailure(this, "账号已冻结", phone);
                NewTipsDialog.showMessage(this, "账号被冻结，请联系区域管理员解冻!");
                break;
            case "-2002":
                showShortToast(loginInfoHttpResult.msg);
                break;
            // The five codes from here to -10013 each store the token and phone under the NOT_AUTH
            // keys and open the auth state screen with their own state string; -10013 also passes
            // the server message.
            case "-10005"://提交认证资料未通过
                AnalyticsUtil.trackLoginFailure(this, "提交认证资料未通过", phone);
                //将token和账号存在缓存
                SpUtils.put(this, "NOT_AUTH_TOKEN", loginInfoHttpResult.data.getToken());
                SpUtils.put(this, "NOT_AUTH_PHONE",phone);
                AuthStateActivity.start(this, "AUTH_FAIL",phone);
                break;
            case "-10006"://提交认证资料正在审核中
                AnalyticsUtil.trackLoginFailure(this, "提交认证资料正在审核中", phone);
                //将token和账号存在缓存
                SpUtils.put(this, "NOT_AUTH_TOKEN", loginInfoHttpResult.data.getToken());
                SpUtils.put(this, "NOT_AUTH_PHONE",phone);
                AuthStateActivity.start(this, "AUTH_EXAMINE",phone);
                break;
            case "-10007"://未提交认证资料
                AnalyticsUtil.trackLoginFailure(this, "未提交认证资料", phone);
                //将token和账号存在缓存
                SpUtils.put(this, "NOT_AUTH_TOKEN", loginInfoHttpResult.data.getToken());
                SpUtils.put(this, "NOT_AUTH_PHONE",phone);
                AuthStateActivity.start(this, "AUTH_APPLY",phone);
                break;
            case "-10011":
                //将token和账号存在缓存
                SpUtils.put(this, "NOT_AUTH_TOKEN", loginInfoHttpResult.data.getToken());
                SpUtils.put(this, "NOT_AUTH_PHONE",phone);
                AuthStateActivity.start(this, "CORE_AUTH_EXAMINE",phone);
                break;
            case "-10013":
                //将token和账号存在缓存
                SpUtils.put(this, "NOT_AUTH_TOKEN", loginInfoHttpResult.data.getToken());
                SpUtils.put(this, "NOT_AUTH_PHONE",phone);
                AuthStateActivity.start(this, "CORE_AUTH_FAIL",phone,loginInfoHttpResult.msg);
                break;
            // Same route as -2000.
            case "-10016":
                HashMap<String, Object> couplet = new HashMap<>();
                couplet.put("phone", phone);
                ActivityNavigator.startWithParams(this, UserAuthenticationActivity.class,couplet);
                break;
            case "-10017"://绑定员工
                BindStaffActivity.start(this,phone);
                break;
            // Passes the bip number and the login mode on to the old-account screen.
            case "-10019"://老用户登陆
                HashMap<String, Object> map = new HashMap<>();
                map.put("bipNum", loginInfo.getBipNum());
                map.put("loginMode", loginMode);
                ActivityNavigator.startWithParams(this, OldAccountActivity.class,map);
                break;
            case "-10020":
                showErrorTip(loginInfoHttpResult.msg);
                break;
            default:
                // Any other status, like -2002, shows the server message as a toast.
                showShortToast(loginInfoHttpResult.msg);
                break;
        }
    }

    public void showErrorTip(String errorMessage) {
        // Shows a dialog with a fixed title, cancel and confirm labels and the given message; the
        // callback does nothing.
        AlertDialogUtils.show(this, "创建失败", errorMessage, "取消", "确定", new AlertDialogUtils.Callback() {
            @Override
            protected void onClick() {

            }
        });
    }
}
