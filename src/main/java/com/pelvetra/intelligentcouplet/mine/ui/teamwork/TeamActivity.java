/*
 * Team screen with two tappable rows. initViews sets the title, creates the AttachmentUploader
 * used for permission checks, sends both rows to onViewClicked through one shared listener, and
 * logs an analytics event on open. Each click logs its own event and then checks permission codes.
 * If the check passes it opens the member list or the team work-order screen; otherwise it shows a
 * no-permission toast. initViews must run before any click, because baseController is null until
 * then.
 */
package com.pelvetra.intelligentcouplet.mine.ui.teamwork;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.member.PersonListActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.order.MyTeamWorKOrderActivity;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;

/**
 * 我的团队
 *
 */
public class TeamActivity extends BaseActivity {


    AttachmentUploader baseController;


    /**
     * Starts this screen with no extras, using the caller's context as given and adding no Intent
     * flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public void goGIO(String gioEeventKey) {
        super.goGIO(gioEeventKey);
    }

    @Override
    protected void initViews() {
        setGeneralTitle("我的团队");
        // Kept for the permission checks in onViewClicked.
        baseController = new AttachmentUploader(context);
        // One listener serves both rows; onViewClicked tells them apart by view id.
        View.OnClickListener rowClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.checkManagerRl).setOnClickListener(rowClick);
        findViewById(R.id.orderMatterRl).setOnClickListener(rowClick);

        AnalyticsUtil.trackEvent(TeamActivity.this, "byd-management01");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }


    public void onViewClicked(View view) {
        // A view id that is neither row matches no case and does nothing.
        switch (view.getId()) {
            case R.id.checkManagerRl:
                AnalyticsUtil.trackEvent(TeamActivity.this, "byd-management02");
                // Opening the member list needs this one code.
                if (baseController.hasPermission("YD_TD_TDCY")) {
                    ActivityNavigator.launch(this,  PersonListActivity.class);

                }else {
                    showShortToast(getString(R.string.no_have_permission));
                }



                break;
            case R.id.orderMatterRl:
                // 工单任务

                AnalyticsUtil.trackEvent(TeamActivity.this, "byd-management04");
                // Either code is enough; for example, a user holding only YD_TD_TDBS still reaches
                // the work-order screen.
                if (baseController.hasPermission("YD_TD_TDGD")
                        ||baseController.hasPermission("YD_TD_TDBS")){
                    ActivityNavigator.launch(this,  MyTeamWorKOrderActivity.class);

                }else {
                    showShortToast(getString(R.string.no_have_permission));
                }



                break;
        }
    }

}
