/*
 * Asks the server for the current client version, downloads an installer package and picks the
 * first screen at startup. Version results are posted as CHECK_VERSION events carrying the
 * HttpResult, or null on failure. Download outcomes are posted as APK_DOWN_STATUS, with 1 when the
 * file was written and 0 for any failure. jumpToMain starts an activity directly, based on a
 * stored first-run flag and any saved login.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.activity.GuideActivity;
import com.pelvetra.intelligentcouplet.activity.LoginActivity;
import com.pelvetra.intelligentcouplet.activity.MainActivity;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.bean.VersionReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.FileUtils;
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckUpdateController {

    /**
     * 检查更新
     */
    public void checkVersion(final int enterType) {
        VersionReq versionReq = new VersionReq();
        versionReq.clienttype = 1;
        Call<HttpResult<VersionInfo>> call = ApiManage.getInstance().getApiService().getVersion(versionReq);
        call.enqueue(new HttpResultCallback<VersionInfo>() {
            @Override
            public void onSuccess(HttpResult<VersionInfo> httpResult) {
                HttpResult<VersionInfo> httpResult1 =null;
                if (httpResult != null) {
                    httpResult1 = httpResult;
                    // The entry type is set on the version data only when the status is success,
                    // so listeners can tell which path triggered the check; a successful reply
                    // must carry data here.
                    if(httpResult1.isSuccess()) {
                        httpResult1.data.setEnterType(enterType);
                    }
                }

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CHECK_VERSION, httpResult1));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<VersionInfo> httpResult1 =null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CHECK_VERSION, httpResult1));
            }
        });

    }

    /**
     * Runs a download call built by the caller; a null call returns without posting any status.
     */
    public void downLoadApk(final Context mContext, final Call<ResponseBody> call, final String fileName, String url){
        if(call == null)return;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    final ResponseBody body = response.body();
                    // The stream is written on a background task instead of the callback thread.
                    // The file is saved as FileUtils.getCachePath() followed by fileName and
                    // ".apk", so "update" becomes the cache path plus "update.apk".
                    MyApplication.runBackground(new Runnable() {
                        @Override
                        public void run() {
                            Boolean written = FileUtils.writeFile(body.byteStream(), FileUtils.getCachePath()+ fileName+".apk", true);
                            if(written){
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, 1));
                            }else{
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, 0));
                            }
                        }
                    });
                }else{
                    // A response that is not successful and a transport failure both post 0, the
                    // same value as a failed write.
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, 0));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, 0));
            }
        });
    }

    public static void jumpToMain(Context context){
        // IS_FIRST is read with a default of 0, so a fresh install with no stored value takes the
        // guide branch.
        int is_first = (int) SPUtil.getData(context,"IS_FIRST", 0);
        if(is_first==1){//不是第一次运行
            if(MyApplication.getInstance().loginInfo==null){
                // 读取保存的用户信息
                Utils.getCurrentInfo();
                // loginInfo is checked again after restoring the saved user info: if it is still
                // null the user goes to login, otherwise straight to the main screen.
                if (MyApplication.getInstance().loginInfo == null) {
                    ActivityUtil.start(context, LoginActivity.class);
                }else{
                    ActivityUtil.start(context, MainActivity.class);
                }
            }else{
                ActivityUtil.start(context, MainActivity.class);
            }
        }else{//是第一次运行
            ActivityUtil.start(context, GuideActivity.class);
        }
    }

}
