package com.pelvetra.intelligentcouplet.message.ui;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageItemBean;
import com.pelvetra.intelligentcouplet.main.data.bean.UnReadMsgResp;
import com.pelvetra.intelligentcouplet.message.presenter.MessagePresenter;
import com.pelvetra.intelligentcouplet.message.adapter.MainMessageAdapter;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 我的消息
 */

public class MessageFragment extends BaseFragment {
    private RecyclerView recyclerView;

    private MessagePresenter messagePresenter;
    private ImageView readAllButton;
    private List<MessageItemBean> messageItems = new ArrayList<>();
    private MainMessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar("我的消息", false);
        recyclerView = view.findViewById(R.id.recycler_view);
        readAllButton = view.findViewById(R.id.image2);
        adjustForStatusBar(view.findViewById(R.id.toolbar));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MainMessageAdapter(messageItems);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_all_read: {
                        messagePresenter.markAsRead(messageItems.get(position).getType());
                        SwipeMenuLayout layout = (SwipeMenuLayout) adapter.getViewByPosition(position, R.id.slide_layout);
                        layout.closeMenu();
                        break;
                    }
                    case R.id.msg_content: {
                        MessageActivity.start(getContext(), messageItems.get(position).getType());
                        break;
                    }
                }
            }
        });
        messageItems.add(MessageItemBean.newMsgBean(1, 0));
        messageItems.add(MessageItemBean.newMsgBean(2, 0));
        messageItems.add(MessageItemBean.newMsgBean(3, 0));
        messagePresenter = new MessagePresenter(getActivity());

        readAllButton.setVisibility(View.VISIBLE);
        readAllButton.setImageResource(R.drawable.ic_read_all_msg);
        //全部已读
        readAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePresenter.markAsRead(0);
            }
        });
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            case MsgConstant.MSGALLREAD_LOAD_AGAIN:
                //重新查询未读消息
                messagePresenter.queryUnreadMessages(1);
                break;
            case 4629:
                messagePresenter.queryUnreadMessages(1);
                break;
            case MsgConstant.UN_READ_MSG_COUNT:
                //未读消息数及最新消息
                if (event.getData() != null) {
                    HttpResult<UnReadMsgResp> result = (HttpResult<UnReadMsgResp>) event.getData();
                    if (result.isSuccess()) {
                        UnReadMsgResp response = result.data;
                        if (response.getNum() != null) {
                            for (MessageItemBean data : messageItems) {
                                switch (data.getType()) {
                                    case 1:
                                        data.setNum(Integer.parseInt(response.getSystemNum()));
                                        break;
                                    case 2:
                                        data.setNum(Integer.parseInt(response.getBroadcastNum()));
                                        break;
                                    case 3:
                                        data.setNum(Integer.parseInt(response.getWarningNum()));
                                        break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            ShortcutBadger.applyCount(appContext, Integer.parseInt(response.getNum()));
                        }
                        //最新消息
                        if (response.getBroadcastLatest() != null) {
                            messageItems.get(1).setContent(response.getBroadcastLatest().getMessage());
                        }
                        if (response.getSystemLatest() != null) {
                            messageItems.get(0).setContent(response.getSystemLatest().getMessage());
                        }
                        if (response.getWarningLatest() != null) {
                            messageItems.get(2).setContent(response.getWarningLatest().getMessage());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            messagePresenter.queryUnreadMessages(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        messagePresenter.queryUnreadMessages(1);
    }
}
