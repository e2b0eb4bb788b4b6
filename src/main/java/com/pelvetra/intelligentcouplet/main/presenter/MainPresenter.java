package com.pelvetra.intelligentcouplet.main.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UnReadMsgResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's requests. Replies go out on the event bus: login status 8258 (the daily
 * check) and 8248 (for the staff binding dialog), staff binding 8249, the privacy-policy version
 * 5381, the unread message count 28736.
 */
public class MainPresenter {

    private final Activity activity;

    public MainPresenter(Activity activity) {
        this.activity = activity;
    }

    public void checkLoginStatus() {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getLoginStatus(tokenBody()), 8258);
    }

    public void requestBindStaffInfo() {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getLoginStatus(tokenBody()), 8248);
    }

    public void bindStaff(String creditNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("creditNo", creditNo);
        body.put("telephone", MyApplication.getInstance().loginInfo.getTelephone());
        body.put("token", MyApplication.getInstance().loginInfo.getToken());
        HttpResultHandler.post(ApiManager.getInstance().getApiService().bindStaff(body), 8249);
    }

    /** The privacy-policy version, checked against the one agreed to. */
    public void requestInitData() {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getPrivacyIsOpen(), 5381);
    }

    public void loadMainData() {
        refreshData();
    }

    /** The unread message count shown on the message tab. */
    public void refreshData() {
        ApiManager.getInstance().getApiService().getUnreadCount(tokenBody()).enqueue(new ApiCallback<UnReadMsgResp>() {
            @Override
            public void onSuccess(HttpResult<UnReadMsgResp> result) {
                int num = 0;
                if (result != null && result.isSuccess() && result.data != null && !TextUtils.isEmpty(result.data.getNum())) {
                    try {
                        num = Integer.parseInt(result.data.getNum());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                EventBusHelper.getInstance().post(EventMessage.of(28736, num));
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /** A body with the login token the server wants. */
    private Map<String, Object> tokenBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("token", MyApplication.getInstance().loginInfo.getToken());
        return body;
    }

    /** A scanned web address opens in the web screen; other contents are shown as they are. */
    public void handleScanResult(Activity from, String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show("解析二维码失败");
        } else if (content.startsWith("http://") || content.startsWith("https://")) {
            WebViewActivity.startWeb(from, content);
        } else {
            ToastUtils2.show(content);
        }
    }
}
