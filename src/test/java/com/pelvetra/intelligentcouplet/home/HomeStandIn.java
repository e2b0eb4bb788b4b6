package com.pelvetra.intelligentcouplet.home;

import static org.robolectric.Shadows.shadowOf;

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
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * Test helper: the stand-in server chosen in the app's environment setting, a user logged in
 * there (the login answer kept as the app keeps it), calls to the stand-in and waiting for
 * answers that arrive on worker threads.
 */
final class HomeStandIn {
    final StandInServer server;
    LoginInfo loginInfo;

    HomeStandIn() throws Exception {
        server = StandIn.start();
    }

    void stop() {
        server.stop();
    }

    /** Logs in at the stand-in; the first area and project become the selection. */
    LoginInfo login(String phone, String password) throws Exception {
        JsonObject answer = post("user/login", "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        loginInfo = new Gson().fromJson(answer.get("data"), LoginInfo.class);
        MyApplication.getInstance().loginInfo = loginInfo;
        LoginInfo.AppAreaList area = loginInfo.getAppAreaList().get(0);
        ProjectSelection.INSTANCE.setAreaId(area.getAreaId());
        ProjectSelection.INSTANCE.setAreaName(area.getAreaName());
        ProjectSelection.INSTANCE.setOrgId(area.getOrgId());
        ProjectSelection.INSTANCE.setProjectId(loginInfo.getItemList().get(0).getId());
        ProjectSelection.INSTANCE.setProjectName(loginInfo.getItemList().get(0).getItemName());
        MyApplication.getInstance().saveCurrentInfo();
        return loginInfo;
    }

    JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (loginInfo != null) {
            c.setRequestProperty("token", loginInfo.getToken());
        }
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
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** At the project picker the screen opened: picks the project; answers the picker. */
    static ProjectPickActivity pick(Activity opener, int projectId) throws Exception {
        Intent opened = shadowOf(opener).getNextStartedActivity();
        ProjectPickActivity picker = Robolectric.buildActivity(ProjectPickActivity.class, opened).setup().get();
        BaseQuickAdapter list = (BaseQuickAdapter) ((RecyclerView) picker.findViewById(R.id.project_recycler_view)).getAdapter();
        await(() -> list.getData().size() > 0);
        for (int i = 0; i < list.getData().size(); i++) {
            if (((GetUserProjectResp.Project) list.getItem(i)).getProjectId() == projectId) {
                list.getOnItemClickListener().onItemClick(list, null, i);
            }
        }
        return picker;
    }

    /** The first button-like view showing this text, for keyboards built in code. */
    static View findByText(View root, String text) {
        return StandIn.findText(root, text);
    }
}
