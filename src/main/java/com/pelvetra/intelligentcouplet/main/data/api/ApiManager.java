package com.pelvetra.intelligentcouplet.main.data.api;

import android.os.Handler;
import android.os.Looper;

import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Retrofit service for ApiConfig.BASE_URL. When the environment changes the
 * service is built again for the new address on the next call.
 */
public class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    private OkHttpClient client;
    private String serviceBaseUrl;
    private ApiService apiService;

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public synchronized ApiService getApiService() {
        String baseUrl = ApiConfig.BASE_URL;
        if (apiService == null || !baseUrl.equals(serviceBaseUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    // replies on the main thread, as Retrofit does on a device (also on a host JVM)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceBaseUrl = baseUrl;
        }
        return apiService;
    }

    public ApiService getService() {
        return getApiService();
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    // the exchanges the debug panel's network dialog lists
                    .addInterceptor(new com.pelvetra.intelligentcouplet.main.data.network.record.HttpRecorder())
                    .build();
        }
        return client;
    }
}
