package com.pelvetra.intelligentcouplet.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.ui.account.LoginActivity;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * Test helper: the stand-in back end, with the app pointed at it through its own
 * environment setting, and waiting for the replies that come back on other threads.
 */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0);
        DebugEnvironment.getInstance().saveConfig("Local", EnvConfig.fromBaseUrl(server.baseUrl()));
        DebugEnvironment.getInstance().init();
        return server;
    }

    /**
     * Stops the stand-in. Calls still running are cancelled (none keeps a connection slot for
     * 127.0.0.1 from the next test), and the next test gets a new bus: this test's screens are
     * never destroyed and would stay subscribed.
     */
    public static void stop(StandInServer server) throws Exception {
        ApiManager.getInstance().getClient().dispatcher().cancelAll();
        server.stop();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * How long a test's wait runs before it fails: generous, as a busy machine is slow; a wait
     * returns as soon as its condition holds.
     */
    public static final long WAIT_MS = 60000;

    /**
     * Runs the main looper, then checks the condition, until it holds (WAIT_MS at most). The looper
     * runs first, as between a user's taps (ButterKnife's click listener takes the next click only
     * once the main thread has run).
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** The next screen the activity opens. */
    public static Intent nextScreen(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** The login screen, its password tab filled in, privacy agreed and login tapped. */
    public static LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.pwdTab).performClick();
        ((TextView) login.findViewById(R.id.nameEt2)).setText(account);
        ((TextView) login.findViewById(R.id.pwdEt)).setText(password);
        login.findViewById(R.id.privacy_check).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    /** Whether a dialog on show holds this text. */
    public static boolean dialogShows(String text) {
        return dialogWith(text) != null;
    }

    /** The dialog on show that holds this text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        return findText(view, text) != null;
    }

    /** The first view under root showing the text, or null. */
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
