package com.pelvetra.intelligentcouplet.main.data.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ManResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

/** A reply saying the login has lapsed makes the screens sign out (event 4116, BaseActivity). */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private StandInServer server;
    private final List<EventMessage> events = new ArrayList<>();
    private final List<HttpResult<ManResp>> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        DebugEnvironment.getInstance().saveConfig("Local", EnvConfig.fromBaseUrl(server.baseUrl()));
        DebugEnvironment.getInstance().init();
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.getInstance().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @Test
    public void lapsedLoginPostsSignOutWithTheServersMessage() {
        ApiManager.getInstance().getApiService()
                .commonGetMan(Collections.<String, Object>singletonMap("token", "signed-in-elsewhere"))
                .enqueue(new ApiCallback<ManResp>() {
                    @Override
                    public void onSuccess(HttpResult<ManResp> result) {
                        results.add(result);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throw new AssertionError(throwable);
                    }
                });

        long end = System.currentTimeMillis() + com.pelvetra.intelligentcouplet.main.StandIn.WAIT_MS;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(1, results.size());
        assertEquals(StandInServer.TOKEN_LAPSED, results.get(0).status);
        assertEquals(1, events.size());
        assertEquals(MsgConstant.TOKEN_OVERTIME, events.get(0).getCode());
        assertEquals(results.get(0).msg, events.get(0).getData());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
