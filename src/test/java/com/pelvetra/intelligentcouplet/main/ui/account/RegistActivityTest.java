package com.pelvetra.intelligentcouplet.main.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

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
    public void registersWithTheCodeSentAndGoesOnToAuthentication() throws Exception {
        final RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        TextView phone = regist.findViewById(R.id.phoneEt);
        phone.requestFocus();
        phone.setText("13900000009");
        regist.findViewById(R.id.img_agree).performClick();
        regist.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> regist.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);

        ((TextView) regist.findViewById(R.id.codeEt)).setText(server.codeSentTo("13900000009"));
        ((TextView) regist.findViewById(R.id.pwdEt)).setText("Qz8Wx3Kp5");
        regist.findViewById(R.id.btn_pwd_state).performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), ((TextView) regist.findViewById(R.id.pwdEt)).getTransformationMethod());
        regist.findViewById(R.id.registBtn).performClick();
        assertEquals(UserAuthenticationActivity.class.getName(), StandIn.nextScreen(regist).getComponent().getClassName());
    }

    /** Agreement before Next, a new number, a strong password and the code sent: else it stays. */
    @Test
    public void refusalsKeepTheUserOnTheForm() throws Exception {
        final RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        TextView phone = regist.findViewById(R.id.phoneEt);
        phone.requestFocus();
        phone.setText("13800000001");
        assertFalse(regist.findViewById(R.id.btn_next).isEnabled());
        regist.findViewById(R.id.img_agree).performClick();
        assertTrue(regist.findViewById(R.id.btn_next).isEnabled());
        regist.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);

        phone.setText("13900000009");
        regist.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> regist.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);
        String sent = server.codeSentTo("13900000009");
        ((TextView) regist.findViewById(R.id.codeEt)).setText(sent);
        ((TextView) regist.findViewById(R.id.pwdEt)).setText("Wk4abc85"); // a run of three
        regist.findViewById(R.id.registBtn).performClick();
        assertEquals("密码需为8-16位字母和数字组合，不能包含3位连续或相同的字符", ShadowToast.getTextOfLatestToast());

        ((TextView) regist.findViewById(R.id.codeEt)).setText("0000".equals(sent) ? "1111" : "0000");
        ((TextView) regist.findViewById(R.id.pwdEt)).setText("Qz8Wx3Kp5");
        regist.findViewById(R.id.registBtn).performClick();
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
