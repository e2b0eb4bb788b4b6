package com.pelvetra.intelligentcouplet.mine.controller;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ProblemFeedBackReq;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Problem feedback: the reasons to choose from (reply 4377, list of GetSelItemResp) and the
 * feedback itself with the URLs of its uploaded pictures (reply 4217).
 */
public class FeedbackController {

    private final Context context;

    public FeedbackController(Context context) {
        this.context = context;
    }

    /** The dictionary entries of a type (the feedback reasons are type "113"). */
    public void getSelItems(String type) {
        Map<String, Object> b = new MinePresenter(context).requestBody();
        b.put("type", type);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineGetSelItems(b), MsgConstant.GET_PROBLEM);
    }

    public void sendFeedback(ProblemFeedBackReq req, List<String> attachmentList) {
        if (attachmentList != null && !attachmentList.isEmpty()) {
            AttachmentBean bean = new AttachmentBean();
            bean.setImg(new ArrayList<>(attachmentList));
            req.setAttachment(bean);
        }
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineSaveFeedback(req), MsgConstant.PORBLEM_FEED_BACK);
    }
}
