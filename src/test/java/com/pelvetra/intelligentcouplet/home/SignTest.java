package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.sign.SignActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.service.LBSUploadService;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Signing in at a project records a sign at the stand-in; signing out asks first and ends the day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class SignTest {
    private HomeStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
        standIn.login("13800000001", "Passw0rd1");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void signingInRecordsASignAndStartsTheLocationUpload() throws Exception {
        // the home tab works on the area: no project chosen
        ProjectSelection.INSTANCE.setProjectId(0);
        // the main screen's home tab, behind the sign page, follows the sign-in
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        // Not signed in today: only the sign-in button is live.
        HomeStandIn.await(() -> activity.findViewById(R.id.signin_btn).isEnabled());
        assertTrue(!activity.findViewById(R.id.signout_btn).isEnabled());

        OnScreen.tap(activity, R.id.signin_btn);

        HomeStandIn.await(() -> standIn.server.valueOf("signs", "1", "signType") != null);
        assertEquals("1", standIn.server.valueOf("signs", "1", "signType"));
        assertEquals(String.valueOf(standIn.loginInfo.getId()), standIn.server.valueOf("signs", "1", "userid"));
        awaitLocationUpload(main);
        // signed in at the area: the next visit offers signing out
        SignActivity next = Robolectric.buildActivity(SignActivity.class).setup().get();
        HomeStandIn.await(() -> next.findViewById(R.id.signout_btn).isEnabled());
    }

    /** Signed in earlier today: the main screen's home tab, on its sign status, starts the location upload. */
    @Test
    public void openingTheAppSignedInStartsTheLocationUpload() throws Exception {
        standIn.post("user/userSign", "{\"type\":1,\"itemid\":1}");
        awaitLocationUpload(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static void awaitLocationUpload(MainActivity main) throws Exception {
        HomeStandIn.await(() -> {
            Intent started = shadowOf(main).getNextStartedService();
            return started != null && LBSUploadService.class.getName().equals(started.getComponent().getClassName());
        });
    }

    @Test
    public void signingOutNeedsConfirmingThenEndsTheDay() throws Exception {
        standIn.post("user/userSign", "{\"type\":1,\"itemid\":1}");
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        // signed in at the user's area: only the sign-out button is live
        HomeStandIn.await(() -> activity.findViewById(R.id.signout_btn).isEnabled());
        assertFalse(activity.findViewById(R.id.signin_btn).isEnabled());

        OnScreen.tap(activity, R.id.signout_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(standIn.server.valueOf("signs", "2", "signType"));

        OnScreen.tap(activity, R.id.signout_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeStandIn.await(() -> standIn.server.valueOf("signs", "2", "signType") != null);
        assertEquals("2", standIn.server.valueOf("signs", "2", "signType"));
        // signed out: neither button is live on the next visit
        SignActivity next = Robolectric.buildActivity(SignActivity.class).setup().get();
        HomeStandIn.await(() -> !HomeStandIn.text(next, R.id.endTimeTv).isEmpty());
        assertFalse(next.findViewById(R.id.signin_btn).isEnabled());
        assertFalse(next.findViewById(R.id.signout_btn).isEnabled());
    }
}
