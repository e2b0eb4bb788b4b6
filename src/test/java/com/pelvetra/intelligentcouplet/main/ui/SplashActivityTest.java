package com.pelvetra.intelligentcouplet.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.LoginActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;
import com.pelvetra.intelligentcouplet.main.ui.dialog.PrivacyDialog;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    @Test
    public void firstStartAsksForPrivacyConsentThenReachesLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guideIntent = StandIn.nextScreen(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_privacy_agree).performClick();
        assertTrue((Boolean) SpUtils.get(guide, "privacy_policy_agree", false));

        guide.findViewById(R.id.guide_ib_start).performClick();
        Intent entry = StandIn.nextScreen(guide);
        assertEquals(OneKeyLoginProxyActivity.class.getName(), entry.getComponent().getClassName());
        // The stand-in offers no one-key login, so the proxy falls back to the login screen.
        OneKeyLoginProxyActivity proxy = Robolectric.buildActivity(OneKeyLoginProxyActivity.class, entry).setup().get();
        assertEquals(LoginActivity.class.getName(), StandIn.nextScreen(proxy).getComponent().getClassName());
    }

    @Test
    public void refusingPrivacyConsentLeavesTheApp() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_disagree).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void storedLoginGoesFromSplashToTheMainScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "IS_FIRST", 1);
        SpUtils.put(context, "privacy_policy_agree", true);
        SpUtils.put(context, "CURRENT_INFO", "{\"loginInfo\":{\"token\":\"t-1\",\"telephone\":\"13800000001\"},\"projectId\":0}");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(splash).getComponent().getClassName());
    }
}
