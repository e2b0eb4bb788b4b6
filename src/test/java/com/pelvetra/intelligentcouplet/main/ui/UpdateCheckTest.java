package com.pelvetra.intelligentcouplet.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AlertDialog;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The main screen's update check: offered only to an older build; declined, it waits six hours. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String OFFER = "是否更新到最新版本？";
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private int answers;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SpUtils.put(app, "privacy_policy_agree", true);
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        if (message.getCode() == MsgConstant.CHECK_VERSION) {
            answers++;
        }
    }

    @Test
    public void onlyAnOlderBuildIsOfferedTheUpdateAndADeclineHoldsTheCheck() throws Exception {
        Intent main = StandIn.nextScreen(StandIn.login("13800000001", "Passw0rd1"));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        StandIn.await(() -> answers == 1);
        assertFalse(StandIn.dialogShows(OFFER)); // the server offers this build's own version

        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 0;
        installed.setLongVersionCode(0);
        screen.pause().resume();
        StandIn.await(() -> StandIn.dialogShows(OFFER));
        ((AlertDialog) StandIn.dialogWith(OFFER)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        screen.pause().resume();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(2, answers);
    }
}
