/*
 * Retrofit callback base that unwraps HttpResult responses and turns transport failures into app
 * events. onResponse hands each successful HTTP response to onSuccess and, for most endpoints,
 * also posts TOKEN_OVERTIME when the server status is -10001. Non-successful HTTP codes go to
 * onError. Subclasses implement only onSuccess and onError.
 */
package com.pelvetra.intelligentcouplet.api;

import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpResultCallback<T> implements Callback<HttpResult<T>> {

    public abstract void onSuccess(HttpResult<T> object);

    public abstract void onError(Throwable t);


    @Override
    public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        HttpResult<T> t = null;
        if (response.isSuccessful()) {
            try {
                if (response.body() instanceof HttpResult) {
                    t = response.body();
                    Request request = call.request();
                    HttpUrl httpUrl = request.url();
                    if (httpUrl != null) {
                        List<String> urls = httpUrl.pathSegments();
                        if (urls != null && urls.size() > 0) {
                            // The last path segment names the endpoint; a path ending in login
                            // yields login, which is left out of the session check.
                            String url = urls.get(urls.size() - 1);
                            if (!(url.equals("login") || url.equals("getversions")) && t.status.equals("-10001")) {/////已在其它设备登录，请重新登录
                                LogUtils.d("TOKEN_OVERTIME=此帐号已在其它设备登录，请重新登录");
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.TOKEN_OVERTIME, t.msg));
                            }
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally, so onSuccess runs for every 2xx response even when the body is not
                // an HttpResult or the check above throws; t may then be null.
                onSuccess(t);
            }
        } else {
            // Non-2xx codes reach onError with an empty message, so callers cannot read the status
            // code from it.
            onError(new Throwable(""));
        }
    }

    @Override
    public void onFailure(Call<HttpResult<T>> call, Throwable throwable) {

        // Timeouts and connection failures only post event 4418 and never call onError. Any other
        // throwable goes to onError.
        if (throwable instanceof SocketTimeoutException) {//超时
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.NETWORK_ERROR, 1));
        }else if(throwable instanceof ConnectException){//没网络
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.NETWORK_ERROR, 1));
        }else {//其他网络错误
            onError(throwable);
            LogUtils.e("error====throwable==" + throwable.getLocalizedMessage());
        }



    }

}
