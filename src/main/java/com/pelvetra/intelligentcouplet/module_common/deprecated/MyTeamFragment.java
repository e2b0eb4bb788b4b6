/*
 * Shows a team screen with two rows, member management and team orders, each of which opens its
 * activity only when the user holds the required permission codes. The title bar is set in
 * onViewCreated, and the permission checker is built in onActivityCreated. The click handler reads
 * that checker, so it depends on onActivityCreated having already run. A missing permission shows
 * a toast instead of navigating.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.member.PersonListActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.order.MyTeamWorKOrderActivity;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

public class MyTeamFragment extends BaseFragment {


    @BindView(R.id.checkManagerRl)
    LinearLayout checkManagerRl;
    @BindView(R.id.orderMatterRl)
    LinearLayout orderMatterRl;
    @BindView(R.id.barLayout)
    View barLayout;


    /**
     * Declared as BaseController but built as an AttachmentUploader; the only call made on it is
     * hasPermission with a code string.
     */
    private BaseController permissionChecker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
    }

    private void initTitle() {
        setTitleBar("我的团队", true);
    }

    /**
     * The checker is created only here, after the activity exists, because the context it needs
     * comes from there; clicks arriving earlier would find it unset.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPermissionChecker();
    }


    private void initPermissionChecker() {
        permissionChecker = new AttachmentUploader(context);
    }

    /**
     * One handler serves both rows; the switch on the view id picks the branch, and any other id
     * does nothing.
     */
    @OnClick({R.id.checkManagerRl, R.id.orderMatterRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.checkManagerRl://成员管理
                // The member list needs this one code alone.
                if (permissionChecker.hasPermission("YD_TD_TDCY")) {
                    ActivityNavigator.startActivity(getActivity(), PersonListActivity.class);
                } else {
                    showToast(getString(R.string.no_have_permission));
                }
                break;

            case R.id.orderMatterRl:
                // Either of the two codes is enough; with short-circuit evaluation, the second
                // code is checked only when the first one is missing.
                if (permissionChecker.hasPermission("YD_TD_TDGD") || permissionChecker.hasPermission("YD_TD_TDBS")) {
                    ActivityNavigator.startActivity(getActivity(), MyTeamWorKOrderActivity.class);
                } else {
                    // Both branches share the same permission-denied message from string
                    // resources.
                    showToast(getString(R.string.no_have_permission));
                }
                break;
        }
    }

}
