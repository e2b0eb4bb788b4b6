/*
 * Team screen: sets the toolbar title and opens the team member list or the team work-order list.
 * Before opening either, it checks permission codes through a ManController created in
 * onActivityCreated. A user without the required permission gets a short "no permission" tip
 * instead of a new screen.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.MyTeamWorKOrderActivity;
import com.pelvetra.intelligentcouplet.activity.PersonListActivity;
import com.pelvetra.intelligentcouplet.base.BaseFragment;
import com.pelvetra.intelligentcouplet.controller.BaseController;
import com.pelvetra.intelligentcouplet.controller.ManController;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;

/**
 * 我的团队
 */
public class MyTeamFragment extends BaseFragment {

    @Bind(R.id.checkManagerRl)
    LinearLayout checkManagerRl;
    @Bind(R.id.orderMatterRl)
    LinearLayout orderMatterRl;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.barLayout)
    LinearLayout barLayout;
    BaseController baseController;


    @Override
    protected int getLayout() {
        return R.layout.activity_my_team;
    }

    /**
     * Returns false to the base class's event-bus hook; this fragment declares no subscriber
     * methods.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        toolbarTitle.setText("我的团队");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVar();
    }

    /**
     * The controller is typed as BaseController, so only checkPermission is used here; it must
     * exist before any row click is handled.
     */
    private void initVar() {
        baseController = new ManController(context);
    }

    @OnClick({R.id.checkManagerRl, R.id.orderMatterRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkManagerRl://查看管理员
                // Viewing team members requires the single code YD_TD_TDCY.
                if (baseController.checkPermission("YD_TD_TDCY")) {
                    ActivityUtil.startWithoutFinish(getActivity(), PersonListActivity.class);
                } else {
                    tipShort(getString(R.string.no_have_permission));
                }
                break;
            case R.id.orderMatterRl://团队工单
                // Either YD_TD_TDGD or YD_TD_TDBS is enough; the second check runs only if the
                // first returns false.
                if (baseController.checkPermission("YD_TD_TDGD") || baseController.checkPermission("YD_TD_TDBS")) {
                    ActivityUtil.startWithoutFinish(getActivity(), MyTeamWorKOrderActivity.class);
                } else {
                    tipShort(getString(R.string.no_have_permission));
                }
                break;
        }
    }
}
