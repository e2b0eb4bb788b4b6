/*
 * Loads paged order lists and audit task lists for the current project and builds a three-entry
 * filter menu. Network results are posted through the Dispatcher. The list call keys its event by
 * the hash code of the event string it is given, and the audit task call uses the fixed code 4488.
 * Both check MyApplication's loginInfo first and post null under their key when it is missing. The
 * Activity passed in is kept because the menu is built from it.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.app.Activity;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AuditTaskClassifyListReq;
import com.pelvetra.intelligentcouplet.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MenuItemBean;
import com.pelvetra.intelligentcouplet.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.bean.PatrolReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SimpleOrderController extends BaseController {

    /**
     * Kept as an Activity so that getScreenDialog can hand it to TopRightMenu.
     */
    Activity context;

    public SimpleOrderController(Activity context) {
        super(context);
        this.context = context;
    }

    public void getPatrolCompletingList(String type, final String event, int dataId, int screenType) {
        PatrolReq patrolReq = new PatrolReq();

        if (MyApplication.getInstance().loginInfo == null) {
            // event is used twice: it is a path argument to getOrderList, and through hashCode it
            // becomes the Dispatcher code. A listener must therefore match the hashCode of the
            // same string.
            Dispatcher.getInstance().post(Event.obtain(event.hashCode(), null));
            return;
        }

        // screenType maps to the service classify id: 1 gives 12, 2 gives 13, and any other value
        // leaves 0.
        int mTypeId = 0;
        if (screenType == 1) {
            mTypeId = 12;
        } else if (screenType == 2) {
            mTypeId = 13;
        }
        patrolReq.setServiceClassify(mTypeId);

        patrolReq.setProjectId(MyApplication.getInstance().projectId);
        patrolReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        // dataId is passed through from the caller, and the page size comes from MyApplication.
        patrolReq.setDataId(dataId);
        patrolReq.setPageSize(MyApplication.getInstance().pageSize);

        Call<HttpResult<PatrolItem>> call = ApiManage.getInstance().getApiService().getOrderList(type, event, patrolReq);
        call.enqueue(new HttpResultCallback<PatrolItem>() {
            @Override
            public void onSuccess(HttpResult<PatrolItem> httpResult) {
                HttpResult<PatrolItem> data = null;
                if (httpResult != null) {
                    data = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(event.hashCode(), data));
            }

            @Override
            public void onError(Throwable e) {
                // data is typed as a list here, but it is null, so the posted payload is the same
                // null as in every other failure.
                HttpResult<List<PatrolItem>> data = null;
                Dispatcher.getInstance().post(Event.obtain(event.hashCode(), data));
            }
        });
    }

    /**
     * 添加任务(获取已添加的任务列表
     * 添加任务分类
     * 已添加的任务分类
     */
    public void getAuditTaskList(int orderId) {

        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(4488, null));
            return;
        }
        AuditTaskClassifyListReq auditTaskClassifyListReq = new AuditTaskClassifyListReq();
        auditTaskClassifyListReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        auditTaskClassifyListReq.setOrderId(orderId);

        Call<HttpResult<AuditTaskList>> call = ApiManage.getInstance().getApiService().getAuditTaskClassifyList(auditTaskClassifyListReq);
        call.enqueue(new HttpResultCallback<AuditTaskList>() {
            @Override
            public void onSuccess(HttpResult<AuditTaskList> httpResult) {
                // Success, failure and the logged-out case all share code 4488, so listeners can
                // tell them apart only by whether the payload is null.
                Dispatcher.getInstance().post(Event.obtain(4488, httpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(4488, null));
            }
        });
    }

    public TopRightMenu getScreenDialog(TopRightMenu.OnMenuItemClickListener listener) {
        TopRightMenu mSortTypeDialog = new TopRightMenu(context);

        List<MenuItemBean> menuItems1 = new ArrayList<>();
        // Entries are added in this order, which is the order the menu receives them.
        menuItems1.add(new MenuItemBean("全部"));
        menuItems1.add(new MenuItemBean("前介"));
        menuItems1.add(new MenuItemBean("联合验收"));

        // The menu is configured without icons, with a dimmed background and the TRM_ANIM_STYLE
        // animation. It is returned without being shown, so the caller decides when to display it.
        mSortTypeDialog.showIcon(false)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems1)
                .setOnMenuItemClickListener(listener);

        return mSortTypeDialog;
    }

}
