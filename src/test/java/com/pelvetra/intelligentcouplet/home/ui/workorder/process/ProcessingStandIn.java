package com.pelvetra.intelligentcouplet.home.ui.workorder.process;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.byd.lib_base.project.ProjectSelection;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

/** The stand-in back end for the processing tests: the app pointed at it, a user logged in. */
public final class ProcessingStandIn {
    public final StandInServer server;
    private final OkHttpClient http = new OkHttpClient();
    public String token;

    public ProcessingStandIn() throws Exception {
        server = StandInServer.start(0);
        DebugEnvironment env = DebugEnvironment.getInstance();
        env.saveConfig("Local", EnvConfig.fromBaseUrl(server.baseUrl()));
        env.init();
        ProjectSelection.setProjectId(1);
    }

    /** Logs the seed user in at the stand-in and hands the login to the app. */
    public void login(String phone, String password) throws Exception {
        JsonObject in = new JsonObject();
        in.addProperty("account", phone);
        in.addProperty("password", password);
        in.addProperty("loginType", 1);
        JsonObject data = call("user/login", in).getAsJsonObject("data");
        LoginInfo info = new LoginInfo();
        info.setId(data.get("id").getAsLong());
        info.setToken(data.get("token").getAsString());
        info.setUsername(data.get("username").getAsString());
        token = info.getToken();
        MyApplication.getInstance().loginInfo = info;
    }

    /** The order as the stand-in holds it now. */
    public JsonObject order(int workId) throws Exception {
        JsonObject in = new JsonObject();
        in.addProperty("token", token);
        in.addProperty("workId", workId);
        return call("workingOrder/getWorkInfo", in).getAsJsonObject("data");
    }

    public JsonObject call(String path, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the answers arrive on it). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Confirms the latest dialog (its positive button). */
    public static void confirmLatestDialog() {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && (shown instanceof AlertDialog || shown instanceof android.app.AlertDialog)) {
                dialog = shown;
            }
        }
        assertNotNull(dialog);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and clicks the view that shows the text (false if none does). */
    public static boolean clickText(View list, String text) {
        View view = laidOutText(list, text);
        if (view == null) {
            return false;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static View laidOutText(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return findText(list, text);
    }

    /** Lays the list out and clicks the row that shows the text (false if none does). */
    public static boolean clickRow(View list, String text) {
        View view = laidOutText(list, text);
        if (view == null) {
            return false;
        }
        while (view.getParent() instanceof View && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The first view under root showing the text. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
