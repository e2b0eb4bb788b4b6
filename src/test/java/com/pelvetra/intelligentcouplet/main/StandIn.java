package com.pelvetra.intelligentcouplet.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * For the start part's tests: the stand-in back end, with the app pointed at it through its own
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

    /** Runs the main looper until the condition holds (8 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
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
}
