package com.evlenor.iot.fhh;

import com.evlenor.iot.fhh.activity.util.HttpUtil;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.FhhRoutes;

/** Test helper: the fhh stand-in routes on a loopback port, with the module pointed at them. */
final class FhhStandIn {
    final FhhRoutes routes = new FhhRoutes();
    private final HttpServer http;

    FhhStandIn() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext(FhhRoutes.CONTEXT, routes);
        http.start();
        System.setProperty(HttpUtil.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + http.getAddress().getPort() + FhhRoutes.CONTEXT);
    }

    void stop() {
        System.clearProperty(HttpUtil.BASE_URL_PROPERTY);
        http.stop(0);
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
