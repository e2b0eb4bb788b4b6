package com.pelvetra.intelligentcouplet.home.ui.workorder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.byd.lib_base.project.ProjectSelection;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

/** The stand-in back end for the work-order screen tests: the app pointed at it, a user signed in. */
public class WorkOrderStandIn {
    public final StandInServer server;
    private final OkHttpClient http = new OkHttpClient();
    public String token;
    public String userId;

    public WorkOrderStandIn() throws Exception {
        server = StandIn.start();
        ProjectSelection.setProjectId(1);
    }

    /** Signs the seed user in at the stand-in and gives the login to the app. */
    public void login(String phone, String password) throws Exception {
        JsonObject in = new JsonObject();
        in.addProperty("account", phone);
        in.addProperty("password", password);
        JsonObject data = call("user/login", in).getAsJsonObject("data");
        LoginInfo info = new LoginInfo();
        info.setId(data.get("id").getAsLong());
        info.setToken(data.get("token").getAsString());
        info.setUsername(data.get("username").getAsString());
        token = info.getToken();
        userId = data.get("id").getAsString();
        MyApplication.getInstance().loginInfo = info;
    }

    /** A call as the app makes it, with the signed-in user's token. */
    public JsonObject call(String path, JsonObject body) throws Exception {
        if (token != null) {
            body.addProperty("token", token);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public void stop() {
        server.stop();
    }

    /** The order as the stand-in holds it now. */
    public JsonObject order(int workId) throws Exception {
        JsonObject in = new JsonObject();
        in.addProperty("workId", workId);
        return call("workingOrder/getWorkInfo", in).getAsJsonObject("data");
    }

    /** The work numbers of the orders an order list's adapter holds, in its order. */
    public static java.util.List<String> workNums(androidx.recyclerview.widget.RecyclerView rows) {
        java.util.List<String> nums = new java.util.ArrayList<>();
        for (Object order : ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData()) {
            nums.add(((com.pelvetra.intelligentcouplet.main.data.bean.OrderBean) order).getWorkNum());
        }
        return nums;
    }

    /** Lays the tree out as a phone screen would and finds the view showing the text (or null). */
    public static android.view.View findText(android.view.View root, String text) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the filter with its button, taps the status cell showing the text (or reset, for null) and confirms. */
    public static void filter(android.view.View filterButton, String status) {
        filterButton.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View view = dialog.findViewById(com.pelvetra.intelligentcouplet.R.id.reset_button);
        if (status != null) {
            view = findText(dialog.getWindow().getDecorView(), status);
            while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                view = (android.view.View) view.getParent();
            }
        }
        view.performClick();
        dialog.findViewById(com.pelvetra.intelligentcouplet.R.id.confirm_button).performClick();
    }

    /** Runs the main looper until the condition holds (the answers arrive on it). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + StandIn.WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
