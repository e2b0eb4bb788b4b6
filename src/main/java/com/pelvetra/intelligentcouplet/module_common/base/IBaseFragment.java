/*
 * Fragment base for pager pages that loads data only once the page's view exists and the page is
 * marked visible. setUserVisibleHint and onCreateView both call tryLazyLoad, so whichever arrives
 * second triggers lazyLoad; onDestroyView clears the flags, so a rebuilt view loads again. It also
 * binds views with ButterKnife, registers with the event bus unless needEventBus is overridden,
 * and shows a loading dialog created on first use.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类，在ViewPager中变为可见时懒加载数据
 */
public abstract class IBaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Host activity captured in onCreate; also the context for the loading dialog.
     */
    protected Context activity;

    /**
     * Runnables posted here are removed in onDestroy so none run after the fragment is gone.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 判断View是不是没有被销毁
     * 在onCreateView()方法中为true，
     * 在onDestroyView()方法中为false，
     * 在外部可以调用判断
     */
    protected boolean viewCreated = false;

    /**
     * 判断Fragment是否已经加载过数据了
     */
    protected boolean lazyLoaded = false;

    /**
     * 加载布局
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 事件监听&初始化
     */
    protected abstract void initView();

    /**
     * 懒加载数据
     * 调用前提是 (1) ViewCreated == true, (2) ViewBecomesVisiable
     */
    protected abstract void lazyLoad();


    /**
     * 可见状态变化时尝试懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    /**
     * 尝试延迟加载
     */
    private void tryLazyLoad() {
        // A visible hint can arrive before the view exists; returning here defers the load to
        // onCreateView.
        if (!viewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            // Runs on every call made while visible with a view, so a hint set true twice loads
            // twice.
            lazyLoad();
            this.lazyLoaded = true;
        } else {
            boolean b =this.lazyLoaded;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        setHasOptionsMenu(true);

        if (needEventBus()) {
            //初始化EventBus服务，注册时间其它需要初始化开启服务的也可以加到后面
            EventBusHelper.getInstance().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        this.viewCreated = true;
        // initView runs before tryLazyLoad so lazyLoad finds listeners and bound views ready.
        initView();

        tryLazyLoad();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event != null) {
            event.handle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when needEventBus returns true; an override must give the same answer
        // here as in onCreate.
        if (needEventBus()) {
            EventBusHelper.getInstance().unregister(this);
        }
        mainHandler.removeCallbacksAndMessages(null);
        hideLoading();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        this.viewCreated = false;
        // Reset together with viewCreated so the next onCreateView loads data again.
        this.lazyLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 初始化加载loading
     * 何时显示何时隐藏
     */
    protected LoadingDialog loadingDialog;

    /**
     * 显示加载中loading
     * 可以传递自定义string
     */
    protected void showLoading(String loadString) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // Text is set only when the dialog newly appears; a call while it is showing keeps the old
        // text.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setLoadingText(loadString);
        }
    }

    /**
     * 隐藏loading
     */
    protected void hideLoading() {
        // Dismisses only a showing dialog, so calling it from onDestroy with nothing shown does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载中loading
     * 文字内容可默认
     */
    public void showDefaultLoading() {
        showLoading(getResources().getString(R.string.loading));
    }

    protected boolean needEventBus() {
        return true;
    }

    /**
     * 短时间显示Toast
     *
     * @param info 显示的内容
     */
    public void showShortToast(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }
}
