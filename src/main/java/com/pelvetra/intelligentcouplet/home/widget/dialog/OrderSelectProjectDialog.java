/*
 * Shows the user's projects as a tappable list and reports both the pick and the popup's own
 * visibility back to the host. The host supplies the list and two callbacks. onCreate builds an
 * adapter over the list, and a tap on a row runs the host's item listener with the same adapter,
 * view and position before the popup closes itself. Visibility changes reach the host through
 * onShowStateListener, so the host can react while the popup is open.
 */
package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Popup listing the user's projects, one name per row. Set data, onItemClickListener and
 * onShowStateListener before onCreate() runs, because onCreate() reads the first two and
 * onDismiss() and onShow() call the listener without a null check.
 */
public final class OrderSelectProjectDialog extends AttachPopupView {

    public static final Companion Companion = new Companion(null);
    private Function1<? super Boolean, Unit> onShowStateListener;
    /**
     * Public, and null until onCreate assigns it, so read it through getProjectArrayAdapter only
     * after creation.
     */
    public BaseQuickAdapter<GetUserProjectResp.Project, BaseViewHolder> projectArrayAdapter;

    private List<? extends GetUserProjectResp.Project> data;

    public final List<GetUserProjectResp.Project> getData() {
        // Returns the same list reference that setData stored, cast to the concrete element type;
        // no copy is made.
        return (List<GetUserProjectResp.Project>) data;
    }

    public final void setData(List<? extends GetUserProjectResp.Project> list) {
        this.data = list;
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public final BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public final void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final Function1<Boolean, Unit> getOnShowStateListener() {
        return (Function1<Boolean, Unit>) onShowStateListener;
    }

    public final void setOnShowStateListener(Function1<? super Boolean, Unit> listener) {
        onShowStateListener = listener;
    }

    public final BaseQuickAdapter<GetUserProjectResp.Project, BaseViewHolder> getProjectArrayAdapter() {
        return projectArrayAdapter;
    }

    public final void setProjectArrayAdapter(
            BaseQuickAdapter<GetUserProjectResp.Project, BaseViewHolder> baseQuickAdapter) {
        projectArrayAdapter = baseQuickAdapter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public OrderSelectProjectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The lookup returns null when the inflated layout has no recycler_view, and the check
        // below handles that case.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A new adapter is built each time onCreate() runs. Data set through setData afterwards
        // reaches the list only through setNewData on getProjectArrayAdapter().
        setProjectArrayAdapter(new BaseQuickAdapter<GetUserProjectResp.Project, BaseViewHolder>(
                R.layout.item_filter_project) {
            @Override
            protected void convert(
                    BaseViewHolder baseViewHolder, GetUserProjectResp.Project project) {
                baseViewHolder.setText(R.id.tv_project, project.getProjectName());
            }
        });

        // forward the click to the caller, then close the popup
        getProjectArrayAdapter().setOnItemClickListener(
                (baseQuickAdapter, view, i) -> {
                    // The host listener is called without a null check, so a tap with no listener
                    // set throws before dismiss() runs.
                    getOnItemClickListener().onItemClick(baseQuickAdapter, view, i);
                    dismiss();
                });

        // Without the RecyclerView the adapter still exists, but it is never attached and gets no
        // data.
        if (recyclerView != null) {
            recyclerView.setAdapter(getProjectArrayAdapter());

            // Hands the stored list to the adapter, which renders one item_filter_project row per
            // entry.
            getProjectArrayAdapter().setNewData(getData());
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // onDismiss() reports false and onShow() reports true to the show-state listener.
        onShowStateListener.invoke(false);
    }

    @Override
    protected void onShow() {
        super.onShow();
        onShowStateListener.invoke(true);
    }

    @Override
    protected int getImplLayoutId() {
        // onCreate looks up recycler_view inside this layout.
        return R.layout.dialog_order_select_project;
    }
}
