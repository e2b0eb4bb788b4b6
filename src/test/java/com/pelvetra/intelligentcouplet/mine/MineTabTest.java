package com.pelvetra.intelligentcouplet.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;
import com.pelvetra.intelligentcouplet.mine.ui.MineFragment;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.AccountSettingsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.AllProjectRoleActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyHeadActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyNameActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyPasswordActivity;
import com.pelvetra.intelligentcouplet.mine.ui.message.MessageSettingsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.personalsetting.PersonalSettingsActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.ClipImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the account pages of an engineer, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = OnScreen.PHONE)
public class MineTabTest {
    private MineStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new MineStandIn();
        standIn.login("13800000001", "Passw0rd1", Collections.<String>emptyList());
        MyApplication.getInstance().personalDetails = new PersonalDetails();
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    @Test
    public void mineTabShowsTheLoggedInUser() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.MineTheme);
        host.setup();
        final MineFragment tab = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        MineStandIn.await(() -> "张工".equals(MineStandIn.text(tab.getView(), R.id.usernameTv)));
        assertEquals("13800000001", MineStandIn.text(tab.getView(), R.id.accountTv));
        assertEquals("积分：13", MineStandIn.text(tab.getView(), R.id.integralTv));
        // an engineer has no audit rights: no certification audit entry
        assertEquals(android.view.View.GONE, tab.getView().findViewById(R.id.btn_audit_certification).getVisibility());
        // the 账号设置 row opens the account settings
        OnScreen.tap(tab.getView().findViewById(R.id.userSetting));
        assertEquals(AccountSettingsActivity.class.getName(), MineStandIn.nextStarted(host.get()).getComponent().getClassName());
    }

    @Test
    public void nameChangeIsSaved() throws Exception {
        ModifyNameActivity page = Robolectric.setupActivity(ModifyNameActivity.class);
        ((EditText) page.findViewById(R.id.UsernameET)).setText("张三丰");
        shadowOf(page).clickMenuItem(R.id.actionRightTv);

        MineStandIn.await(() -> "张三丰".equals(standIn.server.valueOf("users", "1", "username")));
        MineStandIn.await(page::isFinishing);
        assertEquals("张三丰", MyApplication.getInstance().personalDetails.getUsername());
    }

    @Test
    public void passwordChangeIsSavedAndOneAgainstItsRulesRefused() throws Exception {
        ModifyPasswordActivity page = Robolectric.setupActivity(ModifyPasswordActivity.class);
        ((EditText) page.findViewById(R.id.oldPswET)).setText("Passw0rd1");
        ((EditText) page.findViewById(R.id.newPswET)).setText("abc12345x");
        ((EditText) page.findViewById(R.id.newPswtooET)).setText("abc12345x");
        page.findViewById(R.id.submitBtn).performClick();
        assertEquals("新密码不符合规则", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the button takes clicks again after the click's frame

        ((EditText) page.findViewById(R.id.newPswET)).setText("Qw7eR5tY9u");
        ((EditText) page.findViewById(R.id.newPswtooET)).setText("Qw7eR5tY9u");
        page.findViewById(R.id.submitBtn).performClick();
        MineStandIn.await(() -> "1".equals(standIn.loginStatus("13800000001", "Qw7eR5tY9u")));
        assertNotEquals("1", standIn.loginStatus("13800000001", "Passw0rd1"));
    }

    @Test
    public void signingOutReturnsToLogin() throws Exception {
        AccountSettingsActivity page = Robolectric.setupActivity(AccountSettingsActivity.class);
        OnScreen.tap(page, R.id.sign_out_layout);

        MineStandIn.await(() -> MyApplication.getInstance().loginInfo == null);
        Intent next = MineStandIn.nextStarted(page);
        assertEquals(OneKeyLoginProxyActivity.class.getName(), next.getComponent().getClassName());
        // the token is no longer taken
        assertEquals(server.StandInServer.TOKEN_LAPSED, standIn.post("user/getUserInfo",
                "{\"token\":\"" + standIn.loginInfo.getToken() + "\"}").get("status").getAsString());
    }

    @Test
    public void messageSettingsSwitchesAreSaved() throws Exception {
        PersonalSettingsActivity page = Robolectric.setupActivity(PersonalSettingsActivity.class);
        final android.widget.CompoundButton system = page.findViewById(R.id.togglebutton_sys);
        MineStandIn.await(system::isChecked);

        system.performClick();
        MineStandIn.await(() -> "0".equals(standIn.server.valueOf("settings", "1", "sysState")));
        page.<android.widget.CompoundButton>findViewById(R.id.togglebutton_in).performClick();
        MineStandIn.await(() -> "0".equals(standIn.server.valueOf("settings", "1", "soundState")));
    }

    @Test
    public void roleRowListsTheRolesAndARolesProjects() throws Exception {
        AccountSettingsActivity settings = Robolectric.setupActivity(AccountSettingsActivity.class);
        OnScreen.tap(settings, R.id.role_layout);
        AllProjectRoleActivity roles = Robolectric.buildActivity(AllProjectRoleActivity.class, MineStandIn.nextStarted(settings)).setup().get();
        View screen = roles.getWindow().getDecorView();
        MineStandIn.await(() -> StandIn.findText(screen, "维修工程师") != null);

        MineStandIn.tapRow(roles.findViewById(R.id.recycler_view), 0);
        MineStandIn.await(() -> StandIn.findText(screen, "滨江花园") != null);
    }

    @Test
    public void headImagePickedIsClippedAndSaved() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AccountSettingsActivity settings = Robolectric.setupActivity(AccountSettingsActivity.class);
        OnScreen.tap(settings, R.id.head_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.album_button).performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, MineStandIn.nextStarted(settings)).setup().get();
        clip.findViewById(R.id.btn_clip).performClick();
        MineStandIn.await(() -> !standIn.server.valueOf("users", "1", "headPortrialUrl").isEmpty());
    }

    /** 修改头像 before the personal details have loaded: the saved head closes the page. */
    @Test
    public void headSavedBeforeTheDetailsLoadedClosesThePage() throws Exception {
        MyApplication.getInstance().personalDetails = null;
        MyApplication.getInstance().saveCurrentInfo(); // as the home tab does after login
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ModifyHeadActivity page = Robolectric.setupActivity(ModifyHeadActivity.class);
        EventBusHelper.getInstance().post(EventMessage.create(2, cropped.getAbsolutePath())); // the clip's result
        shadowOf(page).clickMenuItem(R.id.actionRightTv);

        MineStandIn.await(() -> !standIn.server.valueOf("users", "1", "headPortrialUrl").isEmpty());
        MineStandIn.await(page::isFinishing);
    }

    @Test
    public void noDisturbTimeSavedComesBack() throws Exception {
        MessageSettingsActivity page = Robolectric.setupActivity(MessageSettingsActivity.class);
        MineStandIn.await(() -> page.<android.widget.CompoundButton>findViewById(R.id.receive_msg_switch).isChecked());

        // no-disturb on: the app saves the range 23:00-06:00 and loads the settings again
        page.findViewById(R.id.no_disturb_switch).performClick();
        MineStandIn.await(() -> StandIn.findText(page.getWindow().getDecorView(), "23:00-(第二天)06:00") != null);
    }
}
