/*
 * Lists the user's roles and, when a role row is tapped, toggles it open or shut and fetches that
 * role's projects on opening. initViews requests the roles, and the reply event 8246 fills the
 * adapter. Each opening queues the row's position in pendingPositions before requesting, and each
 * 8247 reply takes the oldest queued position and writes the project list into that row. Closing a
 * row sends no request.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UserRoleBean;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.adapter.AllRoleAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Description:项目角色列表
 */
public class AllProjectRoleActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private AllRoleAdapter adapter;
    private MinePresenter presenter;
    /**
     * The last tapped row. Project replies are applied to the rows in the order their requests
     * were sent.
     */
    private int clickedPosition;
    /**
     * First in, first out: positions are added at the tail and polled from the head, which matches
     * replies to rows only while replies arrive in request order.
     */
    private final Deque<Integer> pendingPositions = new ArrayDeque<>();

    @Override
    protected void initViews() {
        setGeneralTitle("角色项目");
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new AllRoleAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserRoleBean roleBean = AllProjectRoleActivity.this.adapter.getItem(position);
                // Toggled before the check, so isShowProject() being true means the row has just
                // been opened.
                roleBean.setShowProject(!roleBean.isShowProject());
                clickedPosition = position;
                if (roleBean.isShowProject()) {
                    // Progress is shown only when the row has no cached list; a row opened again
                    // still sends a request, without progress.
                    if (roleBean.getList() == null) {
                        showLoadProgress();
                    }
                    //请求项目列表
                    pendingPositions.add(position);
                    presenter.getRoleProjects(roleBean.getId());
                }
                // Redraws the row now for its new open or shut state; the project reply redraws it
                // again.
                AllProjectRoleActivity.this.adapter.notifyItemChanged(clickedPosition);
            }
        });
        // Created before getRoles, and the listener reads this field only on a tap.
        presenter = new MinePresenter(this);
        //获取角色列表
        presenter.getRoles();
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            case 8246:
                //获取角色列表
                if (event.getData() != null) {
                    HttpResult onlineChatBean = (HttpResult) event.getData();
                    if (onlineChatBean.isSuccess()) {
                        // Replaces all rows, so open states and project lists from an earlier list
                        // are dropped.
                        adapter.setNewData((List) onlineChatBean.data);
                    } else {
                        ToastUtils2.show(onlineChatBean.msg);
                    }
                }
                break;
            case 8247:
                //角色对应的项目列表
                closeProgress();
                // A position is taken for every reply, including failed or empty ones, so the
                // queue stays in step with outstanding requests. When the queue is empty the last
                // tapped row is used. For example, opening rows 2 then 5 queues [2, 5]; the first
                // reply fills row 2 and the second fills row 5.
                Integer pending = pendingPositions.poll();
                int target = pending != null ? pending : clickedPosition;
                if (event.getData() != null) {
                    HttpResult onlineChatBean = (HttpResult) event.getData();
                    if (onlineChatBean.isSuccess()) {
                        adapter.getItem(target).setList((List) onlineChatBean.data);
                        adapter.notifyItemChanged(target);
                    } else {
                        ToastUtils2.show(onlineChatBean.msg);
                    }
                }
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_project_role;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
