package com.evlenor.iot.fhh;

import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.FhhRoutes;
import server.StandInServer;

/** Test helper: the stand-in server on a free port, chosen in the app's environment setting. */
final class FhhStandIn {
    private final StandInServer server;
    final FhhRoutes routes;

    FhhStandIn() throws Exception {
        server = StandInServer.start(0);
        routes = server.fhh;
        DebugEnvironment.getInstance().saveConfig("Local", EnvConfig.fromBaseUrl(server.baseUrl()));
    }

    void stop() {
        server.stop();
    }

    /** Runs main-looper tasks until the condition holds (the module answers on worker threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + com.pelvetra.intelligentcouplet.main.StandIn.WAIT_MS;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
