/*
 * Shows the team's members in a vertical list. initViews first sets up the toolbar, bar heights,
 * layout manager and divider, then creates the adapter and requests the team detail through
 * AttachmentUploader. The reply comes back as an EventMessage on the main thread. For code
 * GET_TEAM_DETAIL, a successful result's user list replaces the adapter data, and a failed or
 * missing result shows a load-failed toast. Every incoming message closes the progress indicator,
 * whatever its code.
 */
package com.pelvetra.intelligentcouplet.mine.ui.teamwork.member;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.mine.adapter.PersonListAdapter;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队成员人员列表
 *
 */
public class PersonListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.manRecyclerView)
    RecyclerView manRecyclerView;
    @BindView(R.id.top_view)
    View topView;
    private PersonListAdapter personAdapter;
    /**
     * Holds the last list received; each successful reply replaces it rather than adding to it.
     */
    private List<PersonBean> personList;
    /**
     * Created in initLayout before the request is sent, so it exists when the reply arrives.
     */
    AttachmentUploader teamController;


    @Override
    protected void initViews() {
        // The layout manager and divider are set up before initLayout attaches the adapter and
        // starts the request.
        setImmersiveFlags();
        initLayout();

        AnalyticsUtil.trackEvent(PersonListActivity.this, "byd-management03");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_list;
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        teamController = new AttachmentUploader(PersonListActivity.this);

        personAdapter = new PersonListAdapter();
        manRecyclerView.setAdapter(personAdapter);

        // Casting null to String picks the String overload of requestTeamDetail; the result comes
        // back through onEventBusCome.
        teamController.requestTeamDetail((String) null);
    }

    /**
     * 设置沉浸式标题
     */
    private void setImmersiveFlags() {
        // The toolbar title is left empty.
        setupToolbar(toolbar, toolbarTitle, "");
        setImmersiveBarHeight(toolbar);
        setImmersiveBarHeight(topView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        manRecyclerView.setLayoutManager(layoutManager);
        manRecyclerView.addItemDecoration(new DividerItemDecoration(MyApplication.getContext(),
                0, 2, getResources().getColor(R.color.page_bg)));
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // The indicator is closed before the code is checked, so an unrelated event also dismisses
        // it.
        closeProgress();
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case MsgConstant.GET_TEAM_DETAIL://团队成员人员列表数据
                    try {
                        // This is an unchecked cast; a payload that is not an HttpResult throws
                        // here and is caught below.
                        HttpResult<TeamDetailResp> httpResult = (HttpResult<TeamDetailResp>) eventMessage.getData();
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                // A successful result with null data leaves the list unchanged and
                                // shows no toast.
                                if (httpResult.data != null) {
                                    personList = httpResult.data.getUserList();
                                    personAdapter.setNewData(personList);
                                }
                            } else {
                                showShortToast(getResources().getString(R.string.load_data_failed));
                            }

                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        // The exception is only printed; the user sees no message.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }



}
