/*
 * Opens the quality control work order page as soon as this activity is created, then closes the
 * activity. initViews fills a fixed menu item and hands it to openAction, which starts
 * WebViewActivity. When the item asks for a project, openAction first shows a project picker and
 * adds the chosen project's id to the URL. This item sets isSelectProject to false, so the URL is
 * opened directly.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.quality;

import android.content.Context;

import com.byd.lib_base.ResultCallback;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectProjectDialog;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;

/**
 *@desc  品控流程的代理activity
 */
public class QualityMainProxyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    protected void initViews() {
        ActionItem item = new ActionItem();
        {
            //--品控流程
            item.no = 32;
            item.actionId = 29;
            item.isSelectProject = false;
            item.action = "品控工单";
            item.actionImgUrl = R.drawable.ic_home_menu_quality_order;
            item.Flag = true;
            item.url = ApiConfig.QUALITY_ORDER_URL;
            item.desActivity = WebViewActivity.class;
        }

        // The web page is started before finish, so the new screen is already on its way when this
        // activity closes.
        openAction(item, context);
        finish();
    }

    private void openAction(ActionItem item, Context context) {
        if (item.isSelectProject) {
            SelectProjectDialog.Companion.show(context, new ResultCallback<GetUserProjectResp.Project>() {
                @Override
                public void onResult(GetUserProjectResp.Project project) {
                    // Nothing is inserted between the base URL and the id, so item.url must
                    // already end where the id belongs, e.g. a base ending in "id=" plus "A1"
                    // gives "...id=A1".
                    String url = item.url + project.getImisId();
                    WebViewActivity.startWeb(context, url);
                }
            });
        } else {
            WebViewActivity.startWeb(context, item.url);
        }
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
