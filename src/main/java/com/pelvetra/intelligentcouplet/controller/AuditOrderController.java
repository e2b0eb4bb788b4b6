/*
 * Requests work-order audit task lists from the API service and posts each result as an event
 * through the shared Dispatcher, tagged with a flag the caller chooses. Every convenience method
 * calls getAuditTaskList with fixed values for the classification and isExecuted fields. Each
 * request asks for the whole list at once from offset 0. getPageNumber and getCurrentPageTaskList
 * then split the returned list locally. The two popup menus are kept in fields, so onDestroy can
 * dismiss them and release the Activity.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.IntegralInfoReq;
import com.pelvetra.intelligentcouplet.bean.MenuItemBean;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 工单审核主链表 controller
 * <p>
 * 获取各类任务链表数据，用户获取菜单数据
 */
public class AuditOrderController extends BaseListController {

    /**
     * Sent as the page size on every request, so the server returns up to this many tasks at once
     * and paging happens on the client.
     */
    private static final int Maximum = 10000;//每次返回最大值

    private TopRightMenu mClassificationDialog;//分类菜单列表
    private TopRightMenu mSortTypeDialog;//排序菜单列表

    Activity context;

    public AuditOrderController(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * 获取待办任务链表数据
     *
     * @param tab            选择tab 页，全部，个人
     * @param taskClassify   选择任务分类
     * @param isExecuted     选择任务未完成
     * @param orderId        选择id 为了获取详情
     * @param content        检索内容
     * @param eventFlagRefsh 刷新flag
     */
    public void getAuditTaskList(int tab, int taskClassify, int isExecuted, int orderId, String content, final int eventFlagRefsh) {
        // Without login info there is no token or user id, so nothing is sent and no event is
        // posted for this flag.
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }
        String taba;

        IntegralInfoReq integralInfoReq = new IntegralInfoReq();
        // Any tab value other than 0 selects the personal path segment.
        if (tab == 0) {
            taba = "all";//全部
        } else {
            taba = "personal";//个人
        }
        integralInfoReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        integralInfoReq.setDataId(0);//从0开始
        integralInfoReq.setPageSize(Maximum);//最大值返回
        integralInfoReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        integralInfoReq.setIsExecuted(isExecuted);//2 ：默认，未完成 1 查看软件整改，0：查看未完成置顶
        // Null or empty search text leaves the content field unset on the request.
        if (!TextUtils.isEmpty(content)) {
            integralInfoReq.setContent(content);//模糊查询内容
        }
        integralInfoReq.setTaskClassify(taskClassify);//工单分类 客服，工程，维修
        integralInfoReq.setOrderId(orderId);

        Call<HttpResult<AuditOrderResp>> call = ApiManage.getInstance().getApiService().getAuditTaskList(taba, integralInfoReq);
        // Both outcomes post under the same flag. A null result or a failed call posts a null
        // payload, so subscribers must accept null to finish a refresh.
        call.enqueue(new HttpResultCallback<AuditOrderResp>() {
            @Override
            public void onSuccess(HttpResult<AuditOrderResp> httpResult) {
                if (httpResult != null) {
                    Dispatcher.getInstance().post(Event.obtain(eventFlagRefsh, httpResult));
                } else {
                    Dispatcher.getInstance().post(Event.obtain(eventFlagRefsh, null));
                }
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(eventFlagRefsh, null));
            }
        });
    }

    /**
     * 获取任务列表
     *
     * @param tab     选择tab 页，全部，个人
     * @param orderId 选择id 为了获取详情
     * @param content 检索内容
     */
    public void getSearchListData(int tab, int orderId, String content) {
        // Search uses classification 0 and isExecuted 2 and always reports under event flag 4480,
        // not a caller-chosen flag.
        getAuditTaskList(tab, 0, 2, orderId, content, 4480);
    }

    /**
     * 获取默认排序任务列表
     *
     * @param orderId 选择id 为了获取详情
     * @param tab     选择tab 页，全部，个人
     * @param content 检索内容
     */
    public void getDefaultAuditTask(int tab, int orderId, String content, int type) {
        getAuditTaskList(tab, 0, 2, orderId, content, type);
    }

    /**
     * 获取默认排序软件整改任务列表
     *
     * @param orderId 选择id 为了获取详情
     * @param tab     选择tab 页，全部，个人
     * @param content 检索内容
     */
    public void getDefaultSoft(int tab, int orderId, String content, int type) {
        // Same query as the default list, except isExecuted is 1.
        getAuditTaskList(tab, 0, 1, orderId, content, type);
    }

    /**
     * 获取未完成置顶列表
     *
     * @param orderId 选择id 为了获取详情
     * @param tab     选择tab 页，全部，个人
     * @param content 检索内容
     */
    public void getUndoneTopping(int tab, int orderId, String content, int type) {
        // Same query with isExecuted 0.
        getAuditTaskList(tab, 0, 0, orderId, content, type);
    }

    /**
     * 任务获取工单类型分类
     *
     * @param taskClassify 工单分类
     * @param tab          选择tab 页，全部，个人
     * @param orderId      选择id 为了获取详情
     * @param content      检索内容
     * @param type         刷新flag
     */
    public void getTaskClassifyStatus(int tab, int taskClassify, int orderId, String content, int type) {
        // The only wrapper that passes a caller-chosen classification; isExecuted stays 2.
        getAuditTaskList(tab, taskClassify, 2, orderId, content, type);
    }

    /**
     * 获取当前显示的列表
     *
     * @param currenPage
     * @param auditOrderResp
     * @return
     */
    public List<AuditOrderResp.TaskListBean> getCurrentPageTaskList(int currenPage, AuditOrderResp auditOrderResp) {
        // Returns null, not an empty list, when the response is null or its task list is null or
        // empty.
        if (auditOrderResp != null) {
            if (auditOrderResp.getTaskList() != null && auditOrderResp.getTaskList().size() > 0) {
                List<AuditOrderResp.TaskListBean> currentTaskListBeen = new ArrayList<>();
                List<AuditOrderResp.TaskListBean> taskListBeen = auditOrderResp.getTaskList();

                int max = 0;
                // The page holds ten items, clipped at the list end; this ten is fixed here and
                // ignores the Size given to getPageNumber. Example: 23 tasks, page 2 gives max =
                // min(30, 23) = 23, so items 20–22 are returned. Page 3 starts at 30, so the loop
                // never runs and an empty list comes back.
                if ((currenPage + 1) * 10 > taskListBeen.size()) {
                    max = taskListBeen.size();
                } else {
                    max = (currenPage + 1) * 10;
                }

                for (int i = currenPage * 10; i < max; i++) {
                    currentTaskListBeen.add(taskListBeen.get(i));
                }

                return currentTaskListBeen;
            }
        }
        return null;
    }

    /**
     * 获取分类菜单列表
     *
     * @param listener
     * @return
     */
    public TopRightMenu getClassificationDialog(TopRightMenu.OnMenuItemClickListener listener) {
        List<MenuItemBean> classificationList = new ArrayList<>();
        classificationList.add(new MenuItemBean("全部"));
        classificationList.add(new MenuItemBean("客服"));
        classificationList.add(new MenuItemBean("绿化"));
        classificationList.add(new MenuItemBean("工程"));
        classificationList.add(new MenuItemBean("物管"));
        classificationList.add(new MenuItemBean("保洁"));
        classificationList.add(new MenuItemBean("装修"));

        // Stored so onDestroy can dismiss it. A new call replaces any earlier menu without
        // dismissing it.
        mClassificationDialog = new TopRightMenu(context);
        mClassificationDialog
                .setHeight(480)
                .setWidth(320)
                .showIcon(false)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(classificationList)
                .setOnMenuItemClickListener(listener);

        return mClassificationDialog;
    }

    /**
     * 获取排序方式菜单列表
     *
     * @param listener
     * @return
     */
    public TopRightMenu getSortTypeDialog(TopRightMenu.OnMenuItemClickListener listener) {
        // No height or width is set, so this menu keeps TopRightMenu's defaults. Like the
        // classification menu, it replaces the previous instance.
        mSortTypeDialog = new TopRightMenu(context);

        List<MenuItemBean> sortTypeList = new ArrayList<>();
        sortTypeList.add(new MenuItemBean("默认排序"));
        sortTypeList.add(new MenuItemBean("未完成置顶"));

        mSortTypeDialog
                .showIcon(false)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(sortTypeList)
                .setOnMenuItemClickListener(listener);

        return mSortTypeDialog;
    }

    /**
     * 获取分页页码
     *
     * @param auditOrderResp
     * @return
     */
    public int getPageNumber(AuditOrderResp auditOrderResp, int Size) {
        // Computes the ceiling of the task count divided by Size. Example with Size 10: 23 tasks
        // gives quotient 2 plus 1 for remainder 3, so 3 pages. Exactly 20 gives 2 pages, 7 gives
        // 1, and an empty or null list gives 0.
        int page = 0;
        if (auditOrderResp != null) {
            if (auditOrderResp.getTaskList() != null) {
                if (auditOrderResp.getTaskList().size() > 0) {

                    if (auditOrderResp.getTaskList().size() > Size) {
                        int size = 0;
                        int mySize = auditOrderResp.getTaskList().size() % Size;
                        if (mySize > 0) {
                            page = page + 1;
                        }
                        size = auditOrderResp.getTaskList().size() / Size;
                        page += size;
                    } else {
                        page = page + 1;
                    }
                }
            }
        }

        return page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps a menu from staying attached to the finishing Activity.
        if (mClassificationDialog != null) {
            mClassificationDialog.dismiss();
            mClassificationDialog = null;
        }

        if (mSortTypeDialog != null) {
            mSortTypeDialog.dismiss();
            mSortTypeDialog = null;
        }
        // Drops the Activity reference. Building a menu after this call would pass a null context
        // to TopRightMenu.
        context = null;
    }
}
