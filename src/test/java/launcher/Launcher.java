package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README), not a test: under Robolectric, the real application and the
 * manifest's launcher activity (or -Dstart.activity=...) start; the screens the app opens are
 * followed, each one's visible texts printed, and a PNG of the last one written to
 * target/screens/last.png. The stand-in back end (stubs/server) is started first and the app is
 * pointed at it through its own environment setting (DebugEnvironment, as SceneModifyActivity
 * saves it). On the way a user's part is played: the privacy dialog is agreed to, the guide's
 * start button tapped, and the login screen filled with a seeded user (-Dstart.user,
 * -Dstart.password).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        server.StandInServer srv = server.StandInServer.start(0);
        try {
            DebugEnvironment.getInstance().saveConfig("Local", EnvConfig.fromBaseUrl(srv.baseUrl()));
            DebugEnvironment.getInstance().init();
            System.out.println("== stand-in back end at " + srv.baseUrl());
            run();
        } finally {
            srv.stop();
        }
    }

    private void run() throws Exception {
        Intent intent = firstIntent();
        Activity activity = null;
        for (int step = 0; step < 8 && intent != null; step++) {
            activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            intent = settle(activity);
            System.out.println("== screen " + (step + 1) + ": " + activity.getClass().getName());
            for (String text : visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text);
            }
            if (intent != null && intent.getComponent() == null) {
                // another app's screen (a system setting, a browser...): the run stays on this one
                System.out.println("== opens outside the app: " + intent);
                intent = null;
            }
        }
        if (activity != null) {
            writePng(activity.getWindow().getDecorView(), new File("target/screens/last.png"));
        }
    }

    /**
     * Lets the screen run (its requests to the stand-in answer on other threads) until it opens
     * the next one or 8 s pass, playing the user's part where a screen waits for one.
     */
    private Intent settle(Activity activity) throws Exception {
        boolean acted = false;
        long realEnd = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < realEnd) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getClass().getSimpleName().equals("PrivacyDialog")) {
                System.out.println("== dialog: " + dialog.getClass().getName());
                for (String text : visibleTexts(dialog.getWindow().getDecorView())) {
                    System.out.println("   " + text);
                }
                click(dialog.getWindow().getDecorView(), "btn_privacy_agree");
                continue;
            }
            if (!acted) {
                acted = act(activity);
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The user's part on the screens that wait for one; true once done. */
    private boolean act(Activity activity) {
        View root = activity.getWindow().getDecorView();
        switch (activity.getClass().getSimpleName()) {
            case "GuideActivity":
                return click(root, "guide_ib_start");
            case "LoginActivity":
                click(root, "pwdTab");
                ((TextView) find(root, "nameEt2")).setText(System.getProperty("start.user", "13800000001"));
                ((TextView) find(root, "pwdEt")).setText(System.getProperty("start.password", "Passw0rd1"));
                find(root, "privacy_check").setSelected(true);
                return click(root, "loginBtn");
            default:
                return true;
        }
    }

    private static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private static boolean click(View root, String idName) {
        View view = find(root, idName);
        if (view == null) {
            return false;
        }
        System.out.println("== tap: " + idName);
        view.performClick();
        return true;
    }

    private static Intent firstIntent() {
        String named = System.getProperty("start.activity", "");
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!named.isEmpty()) {
            String cls = named.startsWith(".") ? context.getPackageName() + named : named;
            if (cls.equals("com.evlenor.iot.fhh.activity.HHHHomeActivity")) {
                // the host's part, as the older HomeController (decoration monitoring) hands it in:
                // the module's back end (the stand-in's fhh address), a token, a seeded user and project
                intent.putExtra("httpUrl", DebugEnvironment.getInstance().getCurrentConfig().get("decoration_base_url"))
                        .putExtra("httpToken", "YOUR_HTTP_TOKEN").putExtra("userId", 1).putExtra("projectId", 1);
            }
            return intent.setClassName(context, cls);
        }
        intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        return intent.setClassName(context, found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View view, File file) throws Exception {
        int width = Math.max(view.getWidth(), 1), height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture of the last screen: " + file.getAbsolutePath());
    }
}
