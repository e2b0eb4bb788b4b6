/*
 * Opens the community media web page and closes itself straight away. initViews fills an
 * ActionItem whose URL carries the current area id and the logged-in user id, then passes it to
 * launchAction and finishes. Because isSelectProject is false here, launchAction opens
 * WebViewActivity with the URL as built. The project dialog branch, which would append a chosen
 * project's id, is not taken.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.media;

import android.content.Context;

import com.byd.lib_base.ResultCallback;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectProjectDialog;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;

/**
 * 社区传媒
 */
public class MediaMainProxyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    protected void initViews() {
        ActionItem item = new ActionItem();
        item.no = 31;
        item.actionId = 29;
        item.isSelectProject = false;
        item.action = "社区传媒";
        item.actionImgUrl = R.drawable.ic_home_menu_social_media;
        item.Flag = true;
        // Area id and user id are read at the moment the screen opens, so the page gets whatever
        // selection is current then.
        item.url = ApiConfig.MEDIA_URL + "?from=byd&areaId=" + ProjectSelection.INSTANCE.getAreaId() + "&userId=" + MyApplication.getInstance().loginInfo.getId();
        item.desActivity = WebViewActivity.class;
        launchAction(item, context);
        // Finishing right after launching keeps this blank proxy screen out of the back stack.
        finish();
    }

    private void launchAction(ActionItem item, Context context) {
        //如果包含选择项目
        if (item.isSelectProject) {
            // The chosen project's id is appended to item.url with no separator added, so the URL
            // must already end where the id value belongs.
            SelectProjectDialog.Companion.show(context, new ResultCallback<GetUserProjectResp.Project>() {
                @Override
                public void onResult(GetUserProjectResp.Project project) {
                    String url = item.url + project.getImisId();
                    WebViewActivity.startWeb(context, url);
                }
            });
        } else {
            WebViewActivity.startWeb(context, item.url);
        }
    }

}
