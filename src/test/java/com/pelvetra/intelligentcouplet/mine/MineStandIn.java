package com.pelvetra.intelligentcouplet.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.byd.lib_base.project.ProjectSelection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server chosen in the app's environment setting, a user logged in there
 * (kept as the app keeps it), calls to the stand-in and waiting for answers from worker threads.
 */
final class MineStandIn {
    final StandInServer server;
    LoginInfo loginInfo;

    MineStandIn() throws Exception {
        server = StandIn.start();
    }

    /** Stops the stand-in; calls still running are cancelled, so none holds a connection slot for the next test. */
    void stop() throws Exception {
        StandIn.stop(server);
    }

    /** Logs in at the stand-in; the first area and project become the selection, with these rights. */
    LoginInfo login(String phone, String password, List<String> permissions) throws Exception {
        JsonObject answer = post("user/login", "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        loginInfo = new Gson().fromJson(answer.get("data"), LoginInfo.class);
        MyApplication.getInstance().loginInfo = loginInfo;
        LoginInfo.AppAreaList area = loginInfo.getAppAreaList().get(0);
        ProjectSelection.setAreaId(area.getAreaId());
        ProjectSelection.setOrgId(area.getOrgId());
        ProjectSelection.setProjectId(loginInfo.getItemList().get(0).getId());
        ProjectSelection.setPermissionList(permissions);
        return loginInfo;
    }

    /** The status of a login at the stand-in. */
    String loginStatus(String phone, String password) throws Exception {
        return post("user/login", "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}").get("status").getAsString();
    }

    JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        return new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs main-looper tasks until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + StandIn.WAIT_MS;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // views not there yet
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static String text(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The rows of data in a list (a quick adapter's loading or empty view is no row). */
    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        if (list == null || list.getAdapter() == null) {
            return 0;
        }
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter().getItemCount();
    }

    /** Lays the list out and taps its row. */
    static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The screen the activity (or, from an application context, the app) started last. */
    static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
