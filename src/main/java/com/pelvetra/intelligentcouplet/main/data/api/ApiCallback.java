package com.pelvetra.intelligentcouplet.main.data.api;

import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every 2xx response goes to onSuccess (its body may be null). A non-2xx response goes to
 * onFailure. Timeouts and refused connections only post event 4418 (the screens show their
 * network prompt); other failures go to onFailure.
 */
public abstract class ApiCallback<T> implements Callback<HttpResult<T>> {

    public abstract void onSuccess(HttpResult<T> result);

    public abstract void onFailure(Throwable throwable);

    @Override
    public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        HttpResult<T> result = null;
        if (response.isSuccessful()) {
            try {
                result = response.body();
                if (result != null) {
                    HttpUrl url = call.request().url();
                    List<String> segments = url.pathSegments();
                    if (segments != null && segments.size() > 0) {
                        String last = segments.get(segments.size() - 1);
                        // Status -10001: the account was signed in on another device. Event 4116
                        // carries the server's message; login and the version check are exempt.
                        if (!(last.equals("login") || last.equals("getversions"))
                                && "-10001".equals(result.status)) {
                            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.TOKEN_OVERTIME, result.msg));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                onSuccess(result);
            }
        } else {
            onFailure(new Throwable(""));
        }
    }

    @Override
    public void onFailure(Call<HttpResult<T>> call, Throwable throwable) {
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.NETWORK_ERROR, 1));
        } else {
            onFailure(throwable);
        }
    }
}
