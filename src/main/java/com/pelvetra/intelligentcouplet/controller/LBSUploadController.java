/*
 * Reports sign status, location fixes and point uploads through direct listener callbacks instead
 * of Dispatcher events. startQuerySignStatus maps the server's sign-status type to one of the
 * QuerySignStatusListener calls, and startlocation registers a LocationCallBackListener with the
 * LocatioUtils singleton and starts it. startLBSUpload sends a caller-built SavePointInfoReq and
 * answers with Successful or Failure. Each of these three methods rejects a null listener with
 * IllegalStateException before doing anything else.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.QuerySignStatusReq;
import com.pelvetra.intelligentcouplet.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.bean.SignStatus;
import com.pelvetra.intelligentcouplet.listener.LocationCallBackListener;
import com.pelvetra.intelligentcouplet.util.LocatioUtils;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.google.gson.Gson;

import retrofit2.Call;

/**
 * Holds no state of its own: login, project id and location state are all read from MyApplication
 * and LocatioUtils.
 */
public class LBSUploadController{
    
    public LBSUploadController() {
        
    }
    
    /**
     * Queries the sign status for the logged-in user and the current project, then makes one
     * listener call. That call is Failure when there is no login, on a network error or on a
     * failed or flagged result, and SuccessfulIn or SuccessfulOut otherwise.
     */
    public void startQuerySignStatus(final QuerySignStatusListener querySignStatusListener){
        if(querySignStatusListener == null){
            throw new IllegalStateException();
        }
        LoginInfo userInfo = MyApplication.getInstance().loginInfo;
        // With no login, the listener hears Failure synchronously, before any request, so callers
        // must be ready for that callback during this call.
        if (userInfo == null){
            querySignStatusListener.Failure();
            LogUtils.d("MyApplication.getInstance().loginInfo == null=" + (MyApplication.getInstance().loginInfo == null));
            return;
        }
        QuerySignStatusReq req = new QuerySignStatusReq();
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setItemid(MyApplication.getInstance().projectId);
        // the request carries the session token, so only the project id is logged
        LogUtils.d("QuerySignStatusReq itemid=" + MyApplication.getInstance().projectId);
        Call<HttpResult<SignStatus>> call = ApiManage.getInstance().getApiService().getSignStatus(req);
        call.enqueue(new HttpResultCallback<SignStatus>() {
            @Override
            public void onSuccess(HttpResult<SignStatus> mSignStatus) {
                SignStatus signStatus;
                if (mSignStatus != null && querySignStatusListener != null){
                    if (mSignStatus != null && mSignStatus.isSuccess()){
                        signStatus = mSignStatus.data;
                        // Even a result that reports success ends in Failure when its status
                        // string equals "-10001".
                        if (TextUtils.equals(mSignStatus.status, "-10001")){
                            querySignStatusListener.Failure();
                        }else{
                            // Type "1" is the only value that yields SuccessfulIn; "2", "3" and
                            // every other type all yield SuccessfulOut.
                            if (signStatus.getType().equals("1")) {//打过上班卡
                                LogUtils.d("signStatus 2 ");
                                querySignStatusListener.SuccessfulIn();
                            } else if (signStatus.getType().equals("2")) {
                                querySignStatusListener.SuccessfulOut();
                            } else if (signStatus.getType().equals("3")) {
                                querySignStatusListener.SuccessfulOut();//已经签到完成
                            }else{
                                querySignStatusListener.SuccessfulOut();
                            }
                        }

                    }else{
                        querySignStatusListener.Failure();
                    }
                }else{
                    if (querySignStatusListener != null)
                        querySignStatusListener.Failure();
                }

                LogUtils.d("签到 SIGN_STATUS");
            }
            @Override
            public void onError(Throwable ex) {
                LogUtils.d("签到 SIGN_STATUS" + ex.getLocalizedMessage());
                if(querySignStatusListener != null)
                    querySignStatusListener.Failure();
            }
        });
    }

    public void startlocation(final LocationCallBackListener locationCallBackListener){
        if(locationCallBackListener == null){
            throw new IllegalStateException();
        }

        // The listener is registered with the singleton before location is started, so it is in
        // place when updates begin.
        LocatioUtils.getInstance().addListener(locationCallBackListener);
        LocatioUtils.getInstance().startLocation();
    }

    /**
     * Sends the caller-built SavePointInfoReq as it is, without adding a token or checking the
     * login, so the caller must fill in every field.
     */
    public void startLBSUpload(final LBSUploadCallBackListener lbsUploadCallBackListener, SavePointInfoReq savePointInfoReq){

        if(lbsUploadCallBackListener == null){
            throw new IllegalStateException();
        }
        Call<HttpResult> call = ApiManage.getInstance().getApiService().savePointInfo(savePointInfoReq);
        call.enqueue(new HttpResultCallback() {
            @Override
            public void onSuccess(HttpResult result) {

                // The full response is serialized with Gson for the debug log before the status is
                // checked.
                LogUtils.d("Consumer "+new Gson().toJson(result));
                if (lbsUploadCallBackListener != null) {
                    if (result.isSuccess()) {
                        lbsUploadCallBackListener.Successful();
                    } else {
                        // Both branches report Failure, so the listener sees the same outcome for
                        // any failed upload, whatever its status.
                        if (TextUtils.equals(result.status, "-10001"))
                            lbsUploadCallBackListener.Failure();
                        else
                            lbsUploadCallBackListener.Failure();
                    }
                }
            }
            @Override
            public void onError(Throwable ex) {
                // Network errors report Failure to the listener first and are logged afterwards.
                if(lbsUploadCallBackListener != null)
                    lbsUploadCallBackListener.Failure();
                LogUtils.d("Throwable="+ex.getLocalizedMessage());
            }
        });
    }

    public void unregisterReceive(){

        // Passes null to LocatioUtils rather than the listener that startlocation added.
        LocatioUtils.getInstance().unregisterReceive(null);
    }

    /**
     * Outcome of startLBSUpload, delivered from the HTTP callback: Successful when the result
     * reports success, otherwise Failure.
     */
    public  interface LBSUploadCallBackListener{
        void Successful();
        void Failure();
    }

    /**
     * Outcome of startQuerySignStatus: SuccessfulIn for type "1", SuccessfulOut for any other
     * type, and Failure for a missing login, errors and failed results.
     */
    public  interface QuerySignStatusListener{
        void SuccessfulIn();
        void SuccessfulOut();
        void Failure();
    }
 }
