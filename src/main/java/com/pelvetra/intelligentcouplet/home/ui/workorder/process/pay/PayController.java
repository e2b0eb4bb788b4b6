/*
 * Creates a payment order, then polls the server for its result. getPayOrder posts the new order
 * under PAY_ORDER. getPayResult schedules queryPayInfo on a Timer every ten seconds, and each poll
 * posts PAY_RESULT through EventBusHelper. After seven timer runs it stops on its own, with one
 * extra query and a PAY_TIME_OUT event. The num counter and the Timer are shared state across
 * polls, and stopTimer ends polling early.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.pay;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PayOrder;
import com.pelvetra.intelligentcouplet.main.data.bean.PayOrderReq;
import com.pelvetra.intelligentcouplet.main.data.bean.PayQueryReq;
import com.pelvetra.intelligentcouplet.main.data.bean.PayResult;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 *  支付Controller
 */
public class PayController extends BaseController {

    /**
     * Created once per controller. Timer.schedule throws IllegalStateException after cancel, so
     * one instance can run only one polling cycle.
     */
    private Timer timer;// 定时器

    /**
     * Counts elapsed polling time in steps of 10, one step per timer run; reaching 70 ends
     * polling.
     */
    private int num = 0;

    public PayController(Context ctx) {
        super(ctx);
        timer = new Timer();
    }

    /**
     * 生成支付信息
     *
     * @param cost 需支付的金额
     */
    public void getPayOrder(int orderId, int payType, String cost) {

        // Without login info nothing is sent and no event is posted, so a listener waiting for
        // PAY_ORDER hears nothing.
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }

        PayOrderReq req = new PayOrderReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // The order id is sent as a string business id, and cost is passed on unchanged as a
        // string.
        req.setBusinessId(String.valueOf(orderId));
        req.setPayWay(payType);
        req.setReAmount(cost);

        Call<HttpResult<PayOrder>> call = ApiManager.getInstance().getApiService().payOrder(req);
        call.enqueue(new ApiCallback<PayOrder>() {
            @Override
            public void onSuccess(HttpResult<PayOrder> result) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PAY_ORDER, result));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PAY_ORDER, null));
            }
        });
    }

    /**
     * 获取支付结果
     */
    private void queryPayInfo(String payOrderNum){

        // As with getPayOrder, a missing login skips the query silently, with no PAY_RESULT event.
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }
        PayQueryReq req = new PayQueryReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setPayOrderNum(payOrderNum);
        Call<HttpResult<PayResult>> call = ApiManager.getInstance().getApiService().queryPayResult(req);
        call.enqueue(new ApiCallback<PayResult>() {
            @Override
            public void onSuccess(HttpResult<PayResult> result) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PAY_RESULT, result));
            }

            @Override
            public void onFailure(Throwable e) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PAY_RESULT, null));
            }
        });
    }

    public void getPayResult(final String payOrderNum) {
        // The first run comes after 1 s, then every 10 s. Runs happen on the Timer's background
        // thread, so every event from polling is posted off the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                queryPayInfo(payOrderNum);
                num = num + 10;
                // Trace: runs at 1, 11, 21, 31, 41, 51 and 61 s raise num to 10 through 70. The
                // seventh run resets num, cancels the timer, queries once more and posts
                // PAY_TIME_OUT with payload 1.
                if (num == 70) {
                    num = 0;
                    stopTimer();
                    queryPayInfo(payOrderNum);
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PAY_TIME_OUT, 1));
                }
            }
        }, 1000, 10 * 1000);

    }

    public void stopTimer() {
        // cancel lets a task that is already running finish but stops any further runs; calling it
        // again has no further effect.
        if (timer != null) {
            timer.cancel();
        }
    }

}
