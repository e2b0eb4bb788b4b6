/*
 * Shows one page of audit tasks in a vertical RecyclerView. The activity creates it through
 * newInstance with that page's tasks, which travel in the arguments bundle and are read back in
 * initViews to feed the adapter. Tapping a row opens the audit detail screen for tasks whose
 * isExecuted is 0, and the plain order detail otherwise. Tapping the call icon dials the handler's
 * phone.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.audit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.adapter.AuditOrderAapter;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.detail.SimpleOrderDetailActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit.OrderAuditDetailsActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditOrderFragment extends BaseFragment2 implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        ActivityHelper.ResultListener {

    @BindView(R.id.rv_auditorder)
    RecyclerView mRecycleAuditOrder;
    private AuditOrderAapter adapter;
    private List<AuditOrderResp.TaskListBean> tasks = null;
    private ActivityHelper router;
    /**
     * The list must really be an ArrayList, or the cast throws ClassCastException. The bundle key
     * is the same string that initViews reads.
     */
    public static AuditOrderFragment newInstance(List<AuditOrderResp.TaskListBean> bean) {
        AuditOrderFragment fragment = new AuditOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("AuditOrderFragment", (ArrayList<? extends Parcelable>) bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Reading from the arguments means the list is restored when the fragment is recreated.
        // Without arguments, tasks stays null.
        if (getArguments() != null) {
            tasks = getArguments().getParcelableArrayList("AuditOrderFragment");
        }
        adapter = new AuditOrderAapter(tasks);
        mRecycleAuditOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleAuditOrder.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The router is passed to OrderAuditDetailsActivity.navTo, along with this fragment as the
        // result listener.
        router = new ActivityHelper(getActivity());
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AuditOrderResp.TaskListBean> data=adapter.getData();
        AuditOrderResp.TaskListBean task=data.get(position);
        if(task.getIsExecuted()==0){
            // The audit detail screen also receives the row position and the task's ifViewButton
            // flag.
            OrderAuditDetailsActivity.navTo(router, this, getActivity(), task.getId(), position,task.isIfViewButton());
        }else {
            SimpleOrderDetailActivity.navTo(getActivity(), task.getId());
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        AuditOrderResp.TaskListBean bean = (AuditOrderResp.TaskListBean) adapter.getItem(position);
        // A missing item at that position is ignored instead of failing on the phone lookup.
        if (bean == null) {
            return;
        }
        if (viewId == R.id.image_call) {
            // An empty or null phone number shows a toast, "phone number not obtained", and no
            // call is made.
            if (TextUtils.isEmpty(bean.getHandlerTel())) {
                showToast("未获取到手机号");
                return;
            }
            PermissionUtils.callPhone(bean.getHandlerTel(), getActivity());
        }

    }

    @Override
    public void onResult(int i, Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audit_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
    }

}
