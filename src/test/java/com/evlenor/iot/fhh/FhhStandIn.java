package com.evlenor.iot.fhh;

import com.evlenor.iot.fhh.activity.util.HttpUtil;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.FhhRoutes;
import server.StandInServer;

/** Test helper: the stand-in server on a free port, with the module pointed at its fhh routes. */
final class FhhStandIn {
    private final StandInServer server;
    final FhhRoutes routes;

    FhhStandIn() throws Exception {
        server = StandInServer.start(0);
        routes = server.fhh;
        System.setProperty(HttpUtil.BASE_URL_PROPERTY, server.baseUrl() + FhhRoutes.CONTEXT.substring(1));
    }

    void stop() {
        System.clearProperty(HttpUtil.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Runs main-looper tasks until the condition holds (the module answers on worker threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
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
