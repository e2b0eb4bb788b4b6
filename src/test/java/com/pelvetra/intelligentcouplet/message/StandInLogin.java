package com.pelvetra.intelligentcouplet.message;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

/** Test support: the app pointed at a fresh stand-in through its own setting, signed in as an engineer. */
public final class StandInLogin {

    private StandInLogin() {
    }

    public static StandInServer startSignedIn() throws Exception {
        StandInServer server = StandIn.start();
        String body = "{\"account\":\"13800000001\",\"password\":\"Passw0rd1\"}";
        Request request = new Request.Builder().url(server.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            MyApplication.getInstance().loginInfo = new Gson().fromJson(reply.get("data"), LoginInfo.class);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers come back on it). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + StandIn.WAIT_MS;
        while (System.currentTimeMillis() < end) {
            // answers are posted to the main looper; layout passes need the clock to move
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
