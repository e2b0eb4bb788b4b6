package com.pelvetra.intelligentcouplet.main.data.network.record;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Keeps the last exchanges of the app's HTTP client for the debug network dialog (an OkHttp
 * interceptor on ApiManager's client).
 */
public class HttpRecorder implements Interceptor {

    private static final int MAX = 100;
    private static final List<HttpRecordEntity> RECORDS = new ArrayList<>();

    public static synchronized List<HttpRecordEntity> getRecords() {
        return new ArrayList<>(RECORDS);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpRecordEntity record = new HttpRecordEntity();
        record.setMethod(request.method());
        record.setUrl(request.url().toString());
        record.setReqeustHeaders(toMap(request.headers()));
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            record.setRequestBody(buffer.readUtf8());
        }
        synchronized (HttpRecorder.class) {
            RECORDS.add(0, record);
            if (RECORDS.size() > MAX) {
                RECORDS.remove(RECORDS.size() - 1);
            }
        }
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            record.setCostTime(System.currentTimeMillis() - start);
            record.setHttpCode(response.code());
            record.setResponseHeaders(toMap(response.headers()));
            record.setResponseBody(response.peekBody(1024 * 1024).string());
            record.setStatus(HttpRecordEntity.STATUS_COMPLETE);
            return response;
        } catch (IOException e) {
            record.setCostTime(System.currentTimeMillis() - start);
            record.setExceptionMsg(e.getMessage());
            record.setStatus(HttpRecordEntity.STATUS_EXCEPTION);
            throw e;
        }
    }

    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String name : headers.names()) {
            map.put(name, headers.get(name));
        }
        return map;
    }
}
