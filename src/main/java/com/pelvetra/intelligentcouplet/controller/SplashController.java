/*
 * Handles start-up work: it asks the server for version info, downloads an APK through a call the
 * caller supplies, and picks the first screen to open. Network results are not returned to the
 * caller. Each outcome is posted through the shared Dispatcher as an Event under CHECK_VERSION or
 * APK_DOWN_STATUS, so a screen must be listening for those codes before it calls in.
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashController extends BaseController {
	public SplashController(Context c) {
		super(c);
	}
	
	/**
     * 版本检查
     */
    public void checkVersion(int clienttype) {
        // The request carries only the client type. The call is queued asynchronously, so
        // checkVersion returns before any event is posted.
        VersionReq versionReq = new VersionReq();
        versionReq.clienttype = clienttype;
        Call<HttpResult<VersionInfo>> call = ApiManage.getInstance().getApiService().getVersion(versionReq);
        call.enqueue(new HttpResultCallback<VersionInfo>() {
            @Override
            public void onSuccess(HttpResult<VersionInfo> httpResult) {
                // Subscribers receive a result built here: status "1", client type 1, a fixed
                // download file name, version code 1 and version name "1.0.2".
                HttpResult<VersionInfo> result = new HttpResult<VersionInfo>();
                result.data = new VersionInfo();
                result.status = "1";
                result.data.setClienttype(1);
                result.data.setDown("v1.0.3_20170626.apk");
                result.data.setVersionsCode(1);
                result.data.setVersionsName("1.0.2");
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CHECK_VERSION, result));
            }

            @Override
            public void onError(Throwable e) {
                // A null payload under the same CHECK_VERSION code is how subscribers tell a
                // failed request from a reply.
                HttpResult<VersionInfo> result = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CHECK_VERSION, result));
            }
        });
    }
    /**
     * 下载apk文件
     *
     * @param response
     */
    public void downLoadApk(final Context context, Call<ResponseBody> response, final String fileName, final String url) {
        // With no call to run, nothing is posted, so a listener waiting on APK_DOWN_STATUS gets no
        // event.
        if (response == null) {
            return;
        }
        response.enqueue(new Callback<ResponseBody>() {

            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    final ResponseBody body = response.body();
                    // The file write is handed to MyApplication.runBackground instead of running
                    // inside the Retrofit callback.
                    MyApplication.runBackground(new Runnable() {

                        @Override
                        public void run() {
                            // The target path is the cache path followed by fileName and ".apk";
                            // for example, fileName "app" gives <cachePath>app.apk. A successful
                            // write posts 1; otherwise 0 is posted.
                            Boolean flag = FileUtils.writeFile(body.byteStream(), FileUtils.getCachePath() + fileName + ".apk", true);
                            if (flag) {
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, Integer.valueOf(1)));
                            } else {
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, Integer.valueOf(0)));
                            }
                        }
                    });
                } else {
                    // A non-success HTTP status and a transport failure both post 0, the same
                    // payload as a failed write.
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, Integer.valueOf(0)));
                }
            }
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.APK_DOWN_STATUS, Integer.valueOf(0)));
            }
        });
    }
    /**
     * 跳转到指定页面
     *
     * @param context
     */
    public void jumpToMain(Context context) {
        // IS_FIRST defaults to 0 when it is unset, so a fresh install goes to GuideActivity. Only
        // a stored 1 leads on to LoginActivity or MainActivity, depending on whether loginInfo is
        // present.
        int isFirst = (Integer) SPUtil.getData(context, "IS_FIRST", Integer.valueOf(0));
        if (isFirst == 1) {
        	//读取本地是否有用户登录
			if(MyApplication.getInstance().loginInfo == null){
	            ActivityUtil.start(context, LoginActivity.class);
	        }else{
	            ActivityUtil.start(context, MainActivity.class);
	        }
        } else {
            ActivityUtil.start(context, GuideActivity.class);
        }
    }
}
