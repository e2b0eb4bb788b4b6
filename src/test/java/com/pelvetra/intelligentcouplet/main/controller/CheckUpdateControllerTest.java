package com.pelvetra.intelligentcouplet.main.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;
import com.pelvetra.intelligentcouplet.module_common.deprecated.SoftwareUpdateActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The version check (About and main screens) against the stand-in back end, chosen through the app's environment setting. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateControllerTest {

    private StandInServer server;
    private final List<EventMessage> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        pointAppAt(server.baseUrl());
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.getInstance().unregister(this);
        if (server != null) {
            server.stop();
        }
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @Test
    public void versionAnswerGoesToTheScreenThatAsked() {
        new CheckUpdateController().checkUpdate("screen-1", 1);

        EventMessage message = waitFor(MsgConstant.CHECK_VERSION);
        assertEquals("screen-1", message.getUuid());
        HttpResult<VersionInfo> result = (HttpResult<VersionInfo>) message.getData();
        assertTrue(result.isSuccess());
        assertEquals(1, result.data.getEnterType());
    }

    @Test
    public void unreachableServerOnlyRaisesTheNetworkPrompt() {
        String url = server.baseUrl();
        server.stop();
        server = null;
        pointAppAt(url);

        new CheckUpdateController().checkUpdate("screen-1", 1);

        waitFor(MsgConstant.NETWORK_ERROR);
        for (EventMessage message : events) {
            assertTrue(message.getCode() != MsgConstant.CHECK_VERSION);
        }
    }

    @Test
    public void updateScreenChecksAgainOnUpdateAndClosesOnCancel() {
        SoftwareUpdateActivity screen = Robolectric.buildActivity(SoftwareUpdateActivity.class).setup().get();
        waitFor(MsgConstant.CHECK_VERSION);
        events.clear();

        screen.findViewById(R.id.updateBtn).performClick();
        waitFor(MsgConstant.CHECK_VERSION);
        screen.findViewById(R.id.cancelBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void pointAppAt(String baseUrl) {
        DebugEnvironment.getInstance().saveConfig("Local", EnvConfig.fromBaseUrl(baseUrl));
        DebugEnvironment.getInstance().init();
    }

    private EventMessage waitFor(int code) {
        long end = System.currentTimeMillis() + com.pelvetra.intelligentcouplet.main.StandIn.WAIT_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (EventMessage message : events) {
                if (message.getCode() == code) {
                    return message;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("no event " + code + " in " + events);
    }
}
