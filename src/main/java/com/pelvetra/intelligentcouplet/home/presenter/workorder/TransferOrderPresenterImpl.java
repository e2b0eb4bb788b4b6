package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderTransferReq;

import java.util.List;

/**
 * Order presenter of the transfer screen: the transfer goes as the order action given (reply
 * event 4632), with the opinion, the new handler and the attachments.
 */
public class TransferOrderPresenterImpl extends OrderListPresenter {
    private final OrderActionRepository actions;

    public TransferOrderPresenterImpl(Context context) {
        super(context);
        actions = new OrderActionRepository(context);
    }

    @Override
    public void transferOrder(int actionId, int workId, OrderTransferReq req, List<String> attachmentList) {
        actions.submitAction(actionId, workId, req, attachmentList);
    }
}
