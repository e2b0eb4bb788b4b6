package com.pelvetra.intelligentcouplet.message.ui.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.byd.lib_base.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageResp;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;
import com.pelvetra.intelligentcouplet.message.model.MessageEntity;
import com.pelvetra.intelligentcouplet.message.model.MessageFilter;
import com.pelvetra.intelligentcouplet.message.presenter.MessageCountHelper;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the message list: the messages of the tab's statusInfo, narrowed by the filters'
 * chosen values. A tap marks the message read (the list screen then reloads every tab) and opens
 * what it points to.
 */
public class MessageItemFragment extends BaseFragment {

    private String statusInfo;
    private List<MessageFilter> filterBeans;
    private MessageCountHelper helper;
    private MessageListAdapter adapter;
    private final List<MultiItemEntity> items = new ArrayList<>();
    private TextView emptyView;
    private boolean tabShown;

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setFilterBeans(List<MessageFilter> filterBeans) {
        this.filterBeans = filterBeans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper = new MessageCountHelper(getActivity());
        emptyView = view.findViewById(R.id.empty_view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                MessageBean bean = ((MessageEntity) items.get(position)).getMessage();
                if (bean.getReadStatus() == 0) {
                    helper.readMenuMessage(Long.parseLong(bean.getId()));
                }
                MessageActivity.msgJump(getActivity(), false, bean);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshData();
    }

    public void onTabShow() {
        tabShown = true;
    }

    public void onTabHide() {
        tabShown = false;
    }

    public boolean isTabShown() {
        return tabShown;
    }

    /** Loads the first page again with the filters' current values. */
    public void refreshData() {
        if (helper == null) {
            // not on screen yet: the page loads when its view is made
            return;
        }
        Map<String, String> filters = new HashMap<>();
        if (filterBeans != null) {
            for (MessageFilter filter : filterBeans) {
                String value = filter.getValue();
                if (!TextUtils.isEmpty(filter.getKey()) && !TextUtils.isEmpty(value)) {
                    filters.put(filter.getKey(), value);
                }
            }
        }
        helper.loadMenuMessages(statusInfo, filters, "0", new ResultCallback<HttpResult<MessageResp>>() {
            @Override
            public void onResult(HttpResult<MessageResp> result) {
                if (adapter == null) {
                    return;
                }
                if (result != null && result.isSuccess() && result.data != null) {
                    List<MultiItemEntity> list = new ArrayList<>();
                    if (result.data.getMessageList() != null) {
                        for (MessageBean bean : result.data.getMessageList()) {
                            list.add(new MessageEntity(bean));
                        }
                    }
                    items.clear();
                    items.addAll(list);
                    adapter.setNewData(items);
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ErrorHandler.showError(getActivity(), result, "获取消息列表出错");
                }
            }
        });
    }
}
