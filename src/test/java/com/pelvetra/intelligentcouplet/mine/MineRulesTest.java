package com.pelvetra.intelligentcouplet.mine;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyBipActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyIdentityCardActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyNameActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyPasswordActivity;
import com.pelvetra.intelligentcouplet.mine.ui.feedback.ProblemFeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The checks of the account pages and the feedback page: what they refuse and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MineRulesTest {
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

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Presses the button and gives the toast it showed (the button takes clicks again a frame later). */
    private static String press(Activity page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String confirm(Activity page) {
        shadowOf(page).clickMenuItem(R.id.actionRightTv);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordChecksAndTheServersRefusal() throws Exception {
        ModifyPasswordActivity page = Robolectric.setupActivity(ModifyPasswordActivity.class);
        type(page, R.id.oldPswET, "12345");
        type(page, R.id.newPswET, "Qw7eR5tY9u");
        type(page, R.id.newPswtooET, "Qw7eR5tY9u");
        assertEquals("密码不能少于六位", press(page, R.id.submitBtn));

        type(page, R.id.oldPswET, "Wrong0ld1");
        type(page, R.id.newPswtooET, "Qw7eR5tY9v");
        assertEquals("两次输入密码不一致", press(page, R.id.submitBtn));
        type(page, R.id.newPswtooET, "Qw7eR5ttt9");
        assertEquals("确认密码不符合规则", press(page, R.id.submitBtn));

        // a wrong old password: the server refuses, the user stays signed in with the old password
        type(page, R.id.newPswtooET, "Qw7eR5tY9u");
        page.findViewById(R.id.submitBtn).performClick();
        MineStandIn.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(MyApplication.getInstance().loginInfo);
        assertEquals("1", standIn.loginStatus("13800000001", "Passw0rd1"));
    }

    @Test
    public void personalFieldsAreCheckedBeforeSending() throws Exception {
        ModifyIdentityCardActivity card = Robolectric.setupActivity(ModifyIdentityCardActivity.class);
        type(card, R.id.identityCardET, "");
        assertEquals("身份证不可为空", confirm(card));
        type(card, R.id.identityCardET, "110105194912310021"); // wrong check character
        assertEquals("请输入正确的身份证", confirm(card));
        type(card, R.id.identityCardET, "11010519491231002X");
        confirm(card);
        MineStandIn.await(() -> "11010519491231002X".equals(standIn.server.valueOf("users", "1", "creditNo")));
        MineStandIn.await(card::isFinishing);
        assertEquals("11010519491231002X", MyApplication.getInstance().personalDetails.getCardNo());

        ModifyNameActivity name = Robolectric.setupActivity(ModifyNameActivity.class);
        type(name, R.id.UsernameET, "");
        assertEquals("姓名不可为空", confirm(name));
        ModifyBipActivity jobNum = Robolectric.setupActivity(ModifyBipActivity.class);
        type(jobNum, R.id.UsernameET, "   ");
        assertEquals("员工工号不可为空", confirm(jobNum));
        ShadowLooper.idleMainLooper();
        assertFalse(name.isFinishing() || jobNum.isFinishing());
        assertEquals("张工", standIn.server.valueOf("users", "1", "username"));
        assertEquals("E1001", standIn.server.valueOf("users", "1", "jobNum"));
    }

    @Test
    public void feedbackNeedsAReasonAndAText() throws Exception {
        final ProblemFeedbackActivity page = Robolectric.setupActivity(ProblemFeedbackActivity.class);
        MineStandIn.await(() -> MineStandIn.rows(page.getWindow().getDecorView(), R.id.recyclerView) == 3);
        type(page, R.id.suggestionsEt, "工单列表加载慢");
        assertEquals("请选择反馈原因", press(page, R.id.btn_commit));

        MineStandIn.tapRow((RecyclerView) page.findViewById(R.id.recyclerView), 0);
        type(page, R.id.suggestionsEt, "");
        assertEquals("请输入反馈意见", press(page, R.id.btn_commit));
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertNull(standIn.server.valueOf("feedback", "1", "content"));
    }
}
