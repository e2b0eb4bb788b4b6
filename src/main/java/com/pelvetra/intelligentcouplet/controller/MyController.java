/*
 * Handles account actions: loading one's own or a team member's details, acting on another
 * account, ending the session and fetching a share code. Each method takes the token and user id
 * from loginInfo in the MyApplication singleton, enqueues a Retrofit call, and posts the reply
 * under its own MsgConstant through the Dispatcher, with null for failure. The details and
 * share-code methods stop early with a null event when no one is logged in. frozenAccount and
 * finishLogin send their request in any case.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.BaseReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ManListReq;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.bean.PersonalReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class MyController extends BaseController {
    public MyController(Context baseContext) {
        super(baseContext);
    }

    /**
     * Loads the logged-in user's own details, so the requesting id and the looked-up id are the
     * same. The project id is sent as a string built from the application's projectId.
     */
    public void GetMemberDetails() {
        PersonalReq personalReq = new PersonalReq();

        // The check runs before any login field is read, so being logged out yields a null
        // PERSONAL_DETAILS event in place of a request.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.PERSONAL_DETAILS, null));
            return;
        }

        personalReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        personalReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        personalReq.setGetUserid(MyApplication.getInstance().loginInfo.getId());
        personalReq.setProjectId(String.valueOf(MyApplication.getInstance().projectId));

        Call<HttpResult<PersonalDetails>> call = ApiManage.getInstance().getApiService().getPersonalDetails(personalReq);
        call.enqueue(new HttpResultCallback<PersonalDetails>() {
            @Override
            public void onSuccess(HttpResult<PersonalDetails> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PERSONAL_DETAILS, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PERSONAL_DETAILS, null));
            }
        });
    }

    /**
     * Overload for viewing another user: actionUserid is the user looked up, while the logged-in
     * id stays the requester. The result is posted under MY_TEAM_PERSONAL_DETAILS, so it does not
     * reach listeners of the own-profile event.
     */
    public void GetMemberDetails(int actionUserid) {
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.MY_TEAM_PERSONAL_DETAILS, null));
            return;
        }

        PersonalReq personalReq = new PersonalReq();

        personalReq.setGetUserid(actionUserid);
        personalReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        personalReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        personalReq.setProjectId(String.valueOf(MyApplication.getInstance().projectId));

        Call<HttpResult<PersonalDetails>> call = ApiManage.getInstance().getApiService().getPersonalDetails(personalReq);
        call.enqueue(new HttpResultCallback<PersonalDetails>() {
            @Override
            public void onSuccess(HttpResult<PersonalDetails> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MY_TEAM_PERSONAL_DETAILS, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MY_TEAM_PERSONAL_DETAILS, null));
            }
        });

    }


    /**
     * Sends action for the user actionUserId through the getPersonList endpoint in a ManListReq,
     * whose numeric values are interpreted by the server. Replies are posted as FROZEN_ACCOUNT.
     */
    public void frozenAccount(int actionUserId,int action) {

        ManListReq req = new ManListReq();
        // Without login info the request goes out with no user id or token.
        if (MyApplication.getInstance().loginInfo != null) {
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }

        req.setAction(action);
        req.setActionUserid(actionUserId);
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().getPersonList(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.FROZEN_ACCOUNT, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.FROZEN_ACCOUNT, null));
            }
        });

    }


    /**
     * Asks the server to end the current session. The token is included only when login info
     * exists, and FINISH_LOGIN is posted with the reply or with null.
     */
    public void finishLogin() {

        BaseReq req = new BaseReq();

        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().finishLogin(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.FINISH_LOGIN, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.FINISH_LOGIN, null));
            }
        });
    }


    /**
     * Requests a share code for the logged-in user. The reply, whose data is a String, is posted
     * unchanged as GETSHARECODE.
     */
    public void getShareCode() {

        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.GETSHARECODE, null));
            return;
        }

        BaseReq req = new BaseReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        Call<HttpResult<String>> call = ApiManage.getInstance().getApiService().getShareCode(req);
        call.enqueue(new HttpResultCallback<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GETSHARECODE, httpResult));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GETSHARECODE, null));
            }
        });
    }
}
