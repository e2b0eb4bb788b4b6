package com.pelvetra.intelligentcouplet.main.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.main.ui.OldAccountActivity2;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.AuthStateActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;
import com.pelvetra.intelligentcouplet.main.ui.dialog.PrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
    public void seededUserReachesTheMainScreen() throws Exception {
        LoginActivity login = StandIn.login("13800000001", "Passw0rd1");
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(login).getComponent().getClassName());
        assertNotNull(MyApplication.getInstance().loginInfo.getToken());
    }

    /** Refusing the privacy terms on the main screen leaves the app: the login below it closes too. */
    @Test
    public void refusingPrivacyOnTheMainScreenLeavesTheApp() throws Exception {
        LoginActivity login = StandIn.login("13800000001", "Passw0rd1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StandIn.nextScreen(login)).setup().get();
        // the main screen's ad may show over it
        StandIn.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PrivacyDialog && d.isShowing()));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).findFirst().get()
                .findViewById(R.id.btn_privacy_disagree).performClick();
        assertTrue(main.isFinishing() && login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        StandIn.login("13800000001", "wrong-pass1");
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Password 8-20 characters, privacy agreed, a mobile number for a code: checked on the screen. */
    @Test
    public void formIsCheckedBeforeAnythingIsSent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.pwdTab).performClick();
        ((TextView) login.findViewById(R.id.nameEt2)).setText("13800000001");
        ((TextView) login.findViewById(R.id.pwdEt)).setText("Passw0r");
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());
        ((TextView) login.findViewById(R.id.pwdEt)).setText("Passw0rd1");
        assertTrue(login.findViewById(R.id.loginBtn).isEnabled());
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals("请阅读并同意产品隐私政策", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.smsTab).performClick();
        ((TextView) login.findViewById(R.id.nameEt)).setText("1380000000");
        login.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
    }

    /** Password mode with no account: login stays off, however good the password. */
    @Test
    public void passwordLoginNeedsAnAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.pwdTab).performClick();
        ((TextView) login.findViewById(R.id.nameEt2)).setText("");
        ((TextView) login.findViewById(R.id.pwdEt)).setText("Passw0rd1");
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());
    }

    /** A frozen account gets the notice; the third wrong password in a row offers the reset, which resets it. */
    @Test
    public void refusalsAreShownByKind() throws Exception {
        LoginActivity login = StandIn.login("13800000003", "Passw0rd3");
        StandIn.await(() -> StandIn.dialogShows("账号被冻结，请联系区域管理员解冻!"));

        ((TextView) login.findViewById(R.id.nameEt2)).setText("13800000001");
        ((TextView) login.findViewById(R.id.pwdEt)).setText("wrong-pass1");
        for (int tries = 0; tries < 3; tries++) {
            final int shown = tries;
            StandIn.await(() -> ShadowToast.shownToastCount() == shown);
            Thread.sleep(1000); // taps within a second of the last are ignored
            login.findViewById(R.id.loginBtn).performClick();
        }
        StandIn.await(() -> StandIn.dialogShows("账号或密码错误，是否找回密码？"));
        assertEquals(2, ShadowToast.shownToastCount());

        StandIn.findText(StandIn.dialogWith("账号或密码错误，是否找回密码？").getWindow().getDecorView(), "找回密码").performClick();
        final ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, StandIn.nextScreen(login)).setup().get();
        ((TextView) reset.findViewById(R.id.phoneEt)).setText("13800000001");
        reset.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> reset.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);
        ((TextView) reset.findViewById(R.id.codeEt)).setText(server.codeSentTo("13800000001"));
        ((TextView) reset.findViewById(R.id.pwdEt)).setText("NewPassw0rd1");
        assertTrue(reset.findViewById(R.id.updateBtn).isEnabled());
        reset.findViewById(R.id.updateBtn).performClick();
        StandIn.await(reset::isFinishing);
        assertEquals("NewPassw0rd1", server.valueOf("users", "1", "password"));
    }

    /** The reset offered after three wrong passwords opens for the account typed on the password tab. */
    @Test
    public void resetAfterWrongPasswordsKeepsTheAccount() throws Exception {
        LoginActivity login = StandIn.login("13800000001", "wrong-pass1");
        for (int tries = 1; tries < 3; tries++) {
            final int shown = tries;
            StandIn.await(() -> ShadowToast.shownToastCount() == shown);
            Thread.sleep(1000); // taps within a second of the last are ignored
            login.findViewById(R.id.loginBtn).performClick();
        }
        StandIn.await(() -> StandIn.dialogShows("账号或密码错误，是否找回密码？"));
        StandIn.findText(StandIn.dialogWith("账号或密码错误，是否找回密码？").getWindow().getDecorView(), "找回密码").performClick();
        assertEquals("13800000001", StandIn.nextScreen(login).getStringExtra("phone"));
    }

    /** Accounts not yet admitted go to binding or to their state screen, which a later start reopens. */
    @Test
    public void accountsNotYetAdmittedAreSentOnAndKeptThere() throws Exception {
        LoginActivity login = StandIn.login("13800000006", "Passw0rd6");
        assertEquals(BindStaffActivity.class.getName(), StandIn.nextScreen(login).getComponent().getClassName());

        ((TextView) login.findViewById(R.id.nameEt2)).setText("13800000005");
        ((TextView) login.findViewById(R.id.pwdEt)).setText("Passw0rd5");
        Thread.sleep(1000); // taps within a second of the last are ignored
        login.findViewById(R.id.loginBtn).performClick();
        Intent state = StandIn.nextScreen(login);
        assertEquals(AuthStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("AUTH_EXAMINE", state.getStringExtra("state"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent reopened = shadowOf(again).getNextStartedActivity();
        assertEquals(AuthStateActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("13800000005", reopened.getStringExtra("phone"));
    }

    /** An account without a password logs in by code and sets one (SetPasswordActivity): it is in, and the password then works alone. */
    @Test
    public void passwordSetAfterACodeLoginLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.smsTab).performClick();
        ((TextView) login.findViewById(R.id.nameEt)).setText("13800000008");
        login.findViewById(R.id.btn_get_code).performClick();
        StandIn.await(() -> server.codeSentTo("13800000008") != null);
        ((TextView) login.findViewById(R.id.codeEt)).setText(server.codeSentTo("13800000008"));
        login.findViewById(R.id.privacy_check).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        Intent set = StandIn.nextScreen(login);
        assertEquals(SetPasswordActivity.class.getName(), set.getComponent().getClassName());

        SetPasswordActivity page = Robolectric.buildActivity(SetPasswordActivity.class, set).setup().get();
        ((TextView) page.findViewById(R.id.pwdEt)).setText("Passw0rd8");
        page.findViewById(R.id.llt_agree).performClick();
        Thread.sleep(1000); // a login within a second of the last is ignored
        page.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(login).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), StandIn.nextScreen(StandIn.login("13800000008", "Passw0rd8")).getComponent().getClassName());
    }

    /** An old-system account is offered its account: binding with a wrong code says why; 创建账号 makes one, asked for its certification. */
    @Test
    public void oldSystemAccountBindsOrCreatesItsAccount() throws Exception {
        Intent old = StandIn.nextScreen(StandIn.login("13800000007", "Passw0rd7"));
        assertEquals(OldAccountActivity2.class.getName(), old.getComponent().getClassName());
        assertEquals("B2001", old.getStringExtra("bipNum"));
        OldAccountActivity2 choice = Robolectric.buildActivity(OldAccountActivity2.class, old).setup().get();

        choice.findViewById(R.id.haveaccoutId).performClick();
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, StandIn.nextScreen(choice)).setup().get();
        ((TextView) bind.findViewById(R.id.phoneEt)).setText("13800000001");
        ((TextView) bind.findViewById(R.id.codeEt)).setText("000000");
        bind.findViewById(R.id.btn_bind).performClick();
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        choice.findViewById(R.id.noaccoutId).performClick();
        Intent state = StandIn.nextScreen(choice);
        assertEquals(AuthStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("AUTH_APPLY", state.getStringExtra("state"));
    }
}
