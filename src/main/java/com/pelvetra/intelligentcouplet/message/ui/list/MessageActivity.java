/*
 * Lists messages of one type, chosen by the "type" extra, in a paged RecyclerView. initData picks
 * the title and item layout, then asks MessageCountHelper for the first page. Results come back as
 * a LOAD_MESSAGE event, and onEventBusCome merges them into the adapter, using lastId as the
 * paging cursor. Pull-to-refresh and the no-network reload reset lastId to 0; load-more keeps it.
 * Tapping an item marks it read and, for types 1 and 3, calls msgJump to open the screen the
 * message points to. msgJump is static, so other code can call it with isFromNoti set.
 */
package com.pelvetra.intelligentcouplet.message.ui.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.menu.complex.ComplexWebActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageResp;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.message.adapter.MessageAdapter;
import com.pelvetra.intelligentcouplet.message.presenter.MessageCountHelper;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表页
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    /**
     * Sends list, read and read-all requests; it is created in initData, which is why onNewIntent
     * checks it for null.
     */
    MessageCountHelper messagePresenter;
    @BindView(R.id.no_network_page)
    ViewGroup noNetworkPage;
    /**
     * Paging cursor sent with each request: 0 asks for the first page, and a successful reply with
     * a non-null lastId replaces it.
     */
    private int lastId = 0;
    /**
     * Holds -1 until initData reads the extra; only positive values are kept, and 1, 2 and 3 each
     * get their own title.
     */
    private int messageType = -1;

    /**
     * Puts the type under "type", the key initData reads back with a default of 0.
     */
    public static void start(Context activity, int messageType) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("type", messageType);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the first page with the current messageType; the new intent's extras are not
        // read here.
        if (messagePresenter != null) {
            lastId = 0;
            messagePresenter.getMessageList(lastId + "", messageType + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        initListener();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.msg_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only actionRead sends a request, but every selected item is reported as handled by
        // returning true.
        if (item.getItemId() == R.id.actionRead) {
            messagePresenter.readAll(0);

        }
        return true;
    }

    private void initListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 添加下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at the first page, so the reply replaces the list
                // instead of appending to it.
                lastId = 0;
                messagePresenter.getMessageList(lastId + "", messageType + "");
            }
        });

        // 添加上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the cursor from the last reply, so the next page is appended.
                messagePresenter.getMessageList(lastId + "", messageType + "");
            }
        });
        TextView noNetworkReload = noNetworkPage.findViewById(R.id.no_network_reload);
        /**
         * 无网络重新加载
         */
        noNetworkReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress shown here is closed by the LOAD_MESSAGE handler when the reply
                // arrives.
                showLoadProgress();
                lastId = 0;
                messagePresenter.getMessageList(lastId + "", messageType + "");

            }
        });
    }

    private void initData() {
        // A missing extra gives 0, which the check below rejects.
        messageType = getIntent().getIntExtra("type", 0);
        switch (messageType) {
            case 1:
                setGeneralTitle("工程工单列表");
                break;
            case 2:
                setGeneralTitle("消息广播");
                break;
            case 3:
                setGeneralTitle("告警事件");

                break;
        }
        // Zero and negative types end the screen before any adapter or request is set up. Types
        // above 3 pass this check with no title set above and use the default layout.
        if (messageType <= 0) {
            ToastUtils2.show("消息类型错误");
            finish();
            return;
        }
        int itemLayoutResId;
        // Type 3 uses the warning layout and type 1 the order layout. Type 2 and any other
        // positive type use the plain list layout. Every type except 1 gets the page_bg
        // background.
        switch (messageType) {

            case 3:
                itemLayoutResId = R.layout.item_message_warn;
                recyclerView.setBackgroundResource(R.color.page_bg);
                break;
            case 1:
                itemLayoutResId = R.layout.item_message_order;
                break;
            default:
                recyclerView.setBackgroundResource(R.color.page_bg);
                itemLayoutResId = R.layout.item_message_list;

        }
        adapter = new MessageAdapter(context, itemLayoutResId, messageType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check keeps a click on an empty list from reaching get(position).
                if (MessageActivity.this.adapter.getData() != null && MessageActivity.this.adapter.getData().size() > 0) {
                    AnalyticsUtil.onEvent(MessageActivity.this, "new-byd-message-engineering");
                    // Reports the read through MessageCountHelper for every type, then sets
                    // readStatus 1 locally and redraws only that row; the id string must parse as
                    // an int.
                    MessageCountHelper.readMessage(Integer.parseInt(MessageActivity.this.adapter.getData().get(position).getId()));
                    MessageActivity.this.adapter.getData().get(position).setReadStatus(1);
                    MessageActivity.this.adapter.notifyItemChanged(position);
                    // Only types 1 and 3 navigate. The bean's type is overwritten with
                    // messageType, so msgJump dispatches on the list the item came from, with
                    // isFromNoti false.
                    if (messageType == 1 || messageType == 3) {
                        MessageBean messageBean = MessageActivity.this.adapter.getItem(position);
                        messageBean.setType(messageType);
                        msgJump(context, false, messageBean);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        messagePresenter = new MessageCountHelper(this);
        // First request; refresh and load-more stay disabled below until its LOAD_MESSAGE reply
        // enables them, so the user cannot start another load before the first page arrives.
        messagePresenter.getMessageList(lastId + "", messageType + "");
        // Stores 0 under "NEW_ORDER_MSG" each time the list opens, whatever the type.
        SpUtils.put(context, "NEW_ORDER_MSG", 0);
        adapter.initEmptyView();

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // With auto load-more, SmartRefreshLayout starts a load-more on reaching the bottom once
        // load-more is enabled.
        refreshLayout.setEnableAutoLoadMore(true);
    }

    /**
     * Routes a message by type, then by showType for type 1; a null bean and types other than 1
     * and 3 do nothing. When isFromNoti is true, most intents built here get
     * FLAG_ACTIVITY_NEW_TASK, which lets them start from a non-Activity context, plus SINGLE_TOP.
     */
    public static void msgJump(Context context, boolean isFromNoti, MessageBean bean) {
        if (bean == null) {
            return;
        }
        int showType = bean.getShowType();
        int type = bean.getType();
        switch (type) {
            case 1:

                switch (showType) {
                    case 1://跳转工单详情
                        Intent intent = new Intent(context, WorkOrderInfoActivity.class);
                        // From a notification, the work-order screen gets type, userid and channel
                        // "1"; from the list it gets messageId instead.
                        if (isFromNoti) {
                            intent.putExtra("workOrderId", bean.getWorkOrderId());
                            intent.putExtra("type", bean.getType());
                            intent.putExtra("userid", bean.getUserid());
                            intent.putExtra("channel", "1");
                        } else {
                            intent.putExtra("workOrderId", bean.getWorkOrderId());
                            intent.putExtra("messageId", bean.getId());
                        }
                        if (isFromNoti) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                        intent.putExtra("currentTitle", "工单提醒");
                        context.startActivity(intent);
                        break;
                    case 2://跳转简单工单
                        // showType 2 opens SimpleOrderActivity with 2 and showType 3 with 1; no
                        // flags are set on this path here.
                        SimpleOrderActivity.navTo(context, 2);
                        break;
                    case 3://跳转简单工单
                        SimpleOrderActivity.navTo(context, 1);
                        break;
                    case 4://消息详情(h5页面)
                        Intent messageIntent = new Intent(context, WebViewActivity.class);
                        messageIntent.putExtra("url", bean.getMessagePath());
                        messageIntent.putExtra("title", "消息详情");
                        if (isFromNoti) {
                            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                        context.startActivity(messageIntent);
                        break;
                    case 5://h5页面
                        String businessType = bean.getBusinessType();
                        // Example: businessType "quality-complete-task" with workOrderId 42 gives
                        // complexWebBaseUrl +
                        // "indexskip?id=42&businessType=quality-complete-task"; any other value
                        // gives only the businessType parameter.
                        String url = ApiConfig.complexWebBaseUrl + "indexskip?businessType=" + businessType;
                        if (TextUtils.equals("quality-complete-task", businessType)) {
                            url = ApiConfig.complexWebBaseUrl + "indexskip?id=" + bean.getWorkOrderId() + "&businessType=" + businessType;
                        }
                        Intent complexWebIntent = new Intent(context, ComplexWebActivity.class);
                        complexWebIntent.putExtra("h5URL", url);
                        if (isFromNoti) {
                            complexWebIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                        context.startActivity(complexWebIntent);
                        break;
                    case 6://h5页面
                        String businessType1 = bean.getBusinessType();
                        Intent intent1 = new Intent(context, WebViewActivity.class);
                        // The business type goes in as raw query text after "app?", followed by
                        // the logged-in user's phone.
                        intent1.putExtra("url", ApiConfig.webBaseUrl + "app?" + businessType1 + "&phone=" + MyApplication.getInstance().loginInfo.getTelephone());
                        if (isFromNoti) {
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                        context.startActivity(intent1);
                        break;
                    default:
                        // Redirect messages first report messageId as read when it is non-zero.
                        // They then open urlParas with userId and phone appended directly, so
                        // urlParas must already end in a separator such as "?" or "&". An empty
                        // urlParas opens nothing.
                        if (bean.getIsRedirect() == 1) {//是否跳转
                            long messageId = bean.getMessageId();//拿到messageId
                            if (messageId != 0) {
                                MessageCountHelper.readMessage(messageId);
                            }

                            if (!TextUtils.isEmpty(bean.getUrlParas())) {
                                Intent redirectIntent = new Intent(context, WebViewActivity.class);
                                redirectIntent.putExtra(
                                        "url",
                                        bean.getUrlParas() + "userId="
                                                + MyApplication.getInstance().loginInfo.getId() + "&phone="
                                                + MyApplication.getInstance().loginInfo.getTelephone());
                                if (isFromNoti) {
                                    redirectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                }
                                context.startActivity(redirectIntent);
                            }
                        }
                        break;
                }
                break;
            case 3:

                // Same redirect rule as the type 1 default, but opened through
                // WebViewActivity.startWeb, with no notification flags set here.
                if (bean.getIsRedirect() == 1) {//是否跳转
                    long messageId = bean.getMessageId();//拿到messageId
                    if (messageId != 0) {
                        MessageCountHelper.readMessage(messageId);
                    }
                    if (!TextUtils.isEmpty(bean.getUrlParas())) {
                        WebViewActivity.startWeb(
                                context,
                                bean.getUrlParas()
                                        + "userId="
                                        + MyApplication.getInstance().loginInfo.getId()
                                        + "&phone="
                                        + MyApplication.getInstance().loginInfo.getTelephone()
                        );
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return true;
    }

    /**
     * Acts only on LOAD_MESSAGE, on the main thread; any other code goes only to the superclass.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        if (message != null) {

            switch (message.getCode()) {
                case MsgConstant.LOAD_MESSAGE: {
                    // Row count of this page; it stays 0 on any failure, and that value feeds the
                    // no-network check below.
                    int size = 0;
                    closeProgress();
                    trackTabClick();
                    if (message.getData() != null) {
                        // The event data is cast unchecked to HttpResult<MessageResp>, so whatever
                        // posts LOAD_MESSAGE must send that type.
                        HttpResult<MessageResp> listHttpResult = (HttpResult<MessageResp>) message.getData();
                        if (listHttpResult.isSuccess() && listHttpResult.data != null) {
                            trackRequestResult("成功", "");
                            List<MessageBean> data = listHttpResult.data.getMessageList();
                            if (data != null) {
                                size = data.size();
                            }
                            // A cursor of 0 marks this reply as a first page, so it replaces the
                            // list; otherwise a non-null list is appended.
                            if (lastId == 0) {
                                adapter.setNewData(data);
                            } else if (data != null) {
                                adapter.addData(data);
                            }
                            // A null lastId in the reply leaves the cursor unchanged, so the next
                            // load-more sends the same cursor again.
                            if (listHttpResult.data.getLastId() != null) {
                                lastId = Integer.parseInt(listHttpResult.data.getLastId());
                            }

                            // Pages are taken as 20 rows: a reply with 20 rows leaves load-more
                            // on, while one with 12 marks no more data.
                            refreshLayout.setNoMoreData(size < 20);
                        } else {
                            trackRequestResult("失败", listHttpResult.msg);
                            ToastUtils2.showWithDuration(context, listHttpResult.msg, 1000);
                            // Re-sets the adapter with its own current list, so the rows already
                            // shown stay.
                            adapter.setNewData(adapter.getData());
                        }
                    } else {
                        trackRequestResult("失败", getResources().getString(R.string.no_load_data));
                        ToastUtils2.showWithDuration(context, getResources().getString(R.string.no_load_data), 1000);
                        adapter.setNewData(adapter.getData());
                    }
                    // Enabled only after a reply, which lifts the disabled state set in initData.
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // lastId here is the value after any update from this reply. The no-network
                    // page replaces the list only for an empty first page while offline; otherwise
                    // the list is shown.
                    if (lastId == 0 && size == 0 && !NetworkUtils.isConnected()) {
                        refreshLayout.setVisibility(View.GONE);
                        noNetworkPage.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        noNetworkPage.setVisibility(View.GONE);
                    }

                    // Reports the milliseconds elapsed since startTime, and only while isInit
                    // holds.
                    if (isInit) {
                        goGIO(System.currentTimeMillis() - startTime + "");
                    }
                }
            }
        } else {
            // A null event counts as a failed load.
            trackRequestResult("失败", getResources().getString(R.string.no_load_data));
            ToastUtils2.showWithDuration(context, getResources().getString(R.string.no_load_data), 1000);
        }
    }

    @Override
    public void goGIO(String time) {
        super.goGIO(time);
    }

    /**
     * Builds the page name per type; for example, type 2 gives "我的消息页-消息广播页", and types outside 1
     * to 3 leave the key empty.
     */
    @Override
    public void zhuGeIO(String time) {
        super.zhuGeIO(time);
        String key = "";
        switch (messageType) {
            case 1:
                key = "工单提醒";
                break;
            case 2:
                key = "消息广播";
                break;
            case 3:
                key = "告警事件";

				break;
        }

        AnalyticsUtils.trackPageTime("我的消息页-" + key + "页", "二", time);
    }

    /**
     * Called on every LOAD_MESSAGE reply, not only the first, and passes the time from
     * distanceStratTime2.
     */
    private void trackTabClick() {
        String key = "";
        switch (messageType) {
            case 1:
                key = "工单提醒";
                break;
            case 2:
                key = "消息广播";
                break;
            case 3:
                key = "告警事件";

                break;
        }
        AnalyticsUtils.trackClick("点击" + key, "我的消息页-" + key + "页", "二", distanceStratTime2());

    }

    /**
     * @param result  结果
     * @param problem 错误信息
     */
    private void trackRequestResult(String result, String problem) {
        // Uses the same key as trackTabClick, so click and result events share their event and
        // page names.
        String key = "";
        switch (messageType) {
            case 1:
                key = "工单提醒";
                break;
            case 2:
                key = "消息广播";
                break;
            case 3:
                key = "告警事件";

                break;
        }
        AnalyticsUtils.trackResult("点击" + key, "我的消息页-" + key + "页", "二", result, problem);
    }

    /**
     * Unlike the detail and center screens, this one keeps the general layout, which initData
     * titles through setGeneralTitle.
     */
    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
