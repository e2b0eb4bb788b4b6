package com.pelvetra.intelligentcouplet.mine.presenter;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.Map;

/**
 * Points list (reply 4121, IntegralInfoSetResp, tagged with the type asked for). type 0: all
 * entries, 1: income, 2: outgoing; lastId is the cursor of the previous page (0 for the first).
 */
public class IntegralPresenter {

    /** Rows per page. */
    private static final int PAGE_SIZE = 10;

    private final Context context;

    public IntegralPresenter(Context context) {
        this.context = context;
    }

    public void requestIntegralInfo(int type, int lastId) {
        Map<String, Object> b = MinePresenter.body();
        b.put("type", type);
        b.put("dataId", lastId);
        b.put("pageSize", PAGE_SIZE);
        HttpResultHandler.post(MinePresenter.api().mineGetIntegralInfo(b), MsgConstant.LOAD_INTEGRAL_INFO, String.valueOf(type));
    }
}
