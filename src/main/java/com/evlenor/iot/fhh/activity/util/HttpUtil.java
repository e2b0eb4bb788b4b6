package com.evlenor.iot.fhh.activity.util;

import android.os.Handler;
import android.os.Looper;

import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts form parameters to the module's back end and hands the reply body to the listener on the
 * main thread.
 */
public class HttpUtil {

    /**
     * FHHConfig.httpUrl, unless an environment other than production is chosen in the app's
     * environment setting (DebugEnvironment): then that environment's address for the old
     * decoration monitoring, "decoration_base_url".
     */
    public static String getBaseUrl() {
        DebugEnvironment environment = DebugEnvironment.getInstance();
        if (!"PRO".equals(environment.getCurrentEnv())) {
            String url = environment.getCurrentConfig().get("decoration_base_url");
            if (url.length() > 0) {
                return url;
            }
        }
        return FHHConfig.httpUrl;
    }

    public static void sendPostMessage(final String urlModel, final Map<String, String> params,
                                       final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (entry.getValue() == null) {
                            continue;
                        }
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    connection = (HttpURLConnection) new URL(getBaseUrl() + urlModel).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    connection.setRequestProperty("token", FHHConfig.httpToken);
                    connection.setRequestProperty("account", FHHConfig.account);
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    InputStream in = connection.getResponseCode() < 400
                            ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream response = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            response.write(buffer, 0, len);
                        }
                        in.close();
                    }
                    if (listener != null) {
                        // the screens add the rows to their adapters' lists in onFinish
                        final String reply = response.toString("UTF-8");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFinish(reply);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
