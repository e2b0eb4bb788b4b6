package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment. It inflates and binds getLayoutId(), registers on the event bus and prepares a
 * loading dialog in onCreate.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    protected LoadingDialog loadingDialog;

    protected Context appContext;
    protected int screenWidth;
    protected int screenHeight;
    public View rootView;
    protected boolean destroyed;

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Read in both onCreate and onDestroy. It must return the same value each time, or registering
     * and unregistering will not pair up.
     */
    protected boolean needEventBus(){
        return true;
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = MyApplication.getContext();
        // 提示当前Fragment元素初始化提前绑定菜单
        setHasOptionsMenu(true);
        // Screen size is read once here and is not refreshed later in this class.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        if(needEventBus()){
            //初始化EventBus服务，注册时间其它需要初始化开启服务的也可以加到后面
            EventBusHelper.getInstance().register(this);
        }
        // Built with the host activity, so loadingDialog is non-null from here on.
        initLoadingDialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /** 判断当前fragment是否已经销毁 */
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        // Set before unregistering, so isDestroyed() already reports true during teardown.
        destroyed = true;
        hideLoading();
        if (needEventBus()) {
            EventBusHelper.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 初始化加载loading
     * 何时显示何时隐藏
     */
    private void initLoadingDialog(Context context){
        loadingDialog = new LoadingDialog(context);
    }
    /**
     * 显示加载中loading
     * 可以传递自定义string
     */
    protected void showLoading(String loadString){
        if (loadingDialog != null){
            // The dialog is shown first and then given its text.
            loadingDialog.show();
            loadingDialog.setLoadingText(loadString);
        }
    }

    /**
     * 显示加载中loading
     * 文字内容可默认
     */
    protected void showDefaultLoading(){
        showLoading(getResources().getString(R.string.loading));
    }

    /** Default loading text (the name some fragments use for {@link #showDefaultLoading()}). */
    protected void showLoading() {
        showDefaultLoading();
    }

    /** The name some fragments use for {@link #showLoading(String)}. */
    protected void showProgress(String text) {
        showLoading(text);
    }

    /** The name some fragments use for {@link #showLoading(String)}. */
    protected void showLoadingDialog(String text) {
        showLoading(text);
    }

    /** The name some fragments use for {@link #hideLoading()}. */
    protected void closeProgress() {
        hideLoading();
    }

    /** An error text, as a toast. */
    protected void showError(String text) {
        showToast(text);
    }

    /** An error text, as a toast. */
    protected void showErrorMessage(String text) {
        showToast(text);
    }

    /**
     * 隐藏loading
     */
    protected void hideLoading(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 短时间显示Toast
     * @param info 显示的内容
     */
    public void showShortToast(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在主线程处理EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Each event carries its own handling; this only runs it on the main thread for this
        // subscriber.
        if(event!=null){
            event.handle();
        }
    }

    /**
     * 通过ToastUtil显示提示
     * @param info 显示的内容
     */
    public void showLongToast(String info){
        ToastUtil.showToast(appContext, info, 2000);
    }


    /**
     * 初始化toolbar左标题居中布局
     * @param title         左标题
     * @param isNeedRtnBack 是否需要返回键
     */
    public void setupToolbar(String title, boolean isNeedRtnBack) {
        // Only valid after onCreateView has set rootView, and the host must be an
        // AppCompatActivity. Returns quietly when the layout lacks either view. The action bar
        // title is cleared so only the centred TextView shows text.
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        TextView mToolbarTextTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        if (toolbar == null || mToolbarTextTitle == null) {
            return;
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(isNeedRtnBack);
        mToolbarTextTitle.setText(title);
    }

    /** A toolbar of the fragment's own layout: room for the status bar above it. */
    public void initToolbar(Toolbar toolbar) {
        adjustForStatusBar(toolbar);
    }

    /** A key of the main screen, offered to the shown tab first; true when the tab used it. */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    /**
     * 为状态栏留出顶部内边距
     */
    public void adjustForStatusBar(View v) {
        if (v != null) {
            Resources resources = getResources();
            // The padding replaces all four sides, so left, right and bottom become 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int top = resources.getDimensionPixelSize(resourceId);
            v.setPadding(0, top, 0, 0);
        }
    }

    // The members below are what the home tab's fragments (home part) call and override.
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void showToast(String info) {
        showShortToast(info);
    }

    protected void dismissLoading() {
        hideLoading();
    }

    /** The main screen's bottom bar made this fragment the current tab. */
    public void onSelected() {
    }

    /** The main screen's bottom bar left this fragment's tab. */
    public void onUnselected() {
    }

    /** The current tab was shown again (page statistics and refreshes). */
    public void onPageVisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHide();
        } else {
            onFragmentShow();
        }
    }

    public void onFragmentShow() {
    }

    public void onFragmentHide() {
    }

    public void onLazyLoad() {
    }

    /** Whether the fragment wants its data loaded only when first shown (older base's hook; this base does not act on it). */
    protected boolean isLazyLoad() {
        return true;
    }

    /** The name some fragments use for {@link #setupToolbar(String, boolean)}. */
    public void setTitleBar(String title, boolean isNeedRtnBack) {
        setupToolbar(title, isNeedRtnBack);
    }

    /** A pushed message (its id) was shown while this fragment was current. */
    public void onMessageShown(String msgId) {
    }

    /** The toolbar sits below the status bar. */
    public void setToolbar(Toolbar toolbar) {
        adjustForStatusBar(toolbar);
    }
}
