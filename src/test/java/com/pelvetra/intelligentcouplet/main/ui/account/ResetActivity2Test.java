package com.pelvetra.intelligentcouplet.main.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResetActivity2Test {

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
    public void resetsThePasswordWithTheCodeSent() throws Exception {
        final ResetActivity2 reset = atNewPasswordStep();
        ((TextView) reset.findViewById(R.id.pwdEt)).setText("NewPassw0rd2");
        ((TextView) reset.findViewById(R.id.pwdNewEt)).setText("NewPassw0rd2");
        reset.findViewById(R.id.btn_pwd_state).performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), ((TextView) reset.findViewById(R.id.pwdEt)).getTransformationMethod());
        reset.findViewById(R.id.resetBtn3).performClick();
        StandIn.await(reset::isFinishing);
        assertEquals("NewPassw0rd2", server.valueOf("users", "2", "password"));
    }

    /** On the new-password step the back key leaves the screen, as the toolbar arrow does. */
    @Test
    public void backKeyLeavesTheNewPasswordStep() throws Exception {
        final ResetActivity2 reset = atNewPasswordStep();
        reset.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reset.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(reset.isFinishing());
    }

    /** User 2's reset screen past its code: the code sent is typed in, the new-password step shows. */
    private ResetActivity2 atNewPasswordStep() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetActivity2.class)
                .putExtra("phone", "13800000002");
        final ResetActivity2 reset = Robolectric.buildActivity(ResetActivity2.class, intent).setup().get();
        reset.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> reset.findViewById(R.id.layout_step2).getVisibility() == View.VISIBLE);
        ViewGroup codeView = reset.findViewById(R.id.simCodeEt);
        ((TextView) codeView.getChildAt(0)).setText(server.codeSentTo("13800000002"));
        StandIn.await(() -> reset.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);
        return reset;
    }

    /** An unknown number, a wrong code and two different passwords: each keeps the user on its step. */
    @Test
    public void refusalsKeepTheUserOnTheirStep() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetActivity2.class)
                .putExtra("phone", "13900000000");
        final ResetActivity2 reset = Robolectric.buildActivity(ResetActivity2.class, intent).setup().get();
        reset.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(View.VISIBLE, reset.findViewById(R.id.layout_step2).getVisibility());

        ((TextView) reset.findViewById(R.id.phoneEt)).setText("13800000002");
        reset.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> reset.findViewById(R.id.layout_step2).getVisibility() == View.VISIBLE);
        String sent = server.codeSentTo("13800000002");
        TextView code = (TextView) ((ViewGroup) reset.findViewById(R.id.simCodeEt)).getChildAt(0);
        code.setText("000000".equals(sent) ? "111111" : "000000");
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.findViewById(R.id.simCodeTv).isEnabled());
        assertNotEquals(View.VISIBLE, reset.findViewById(R.id.layout_step3).getVisibility());

        code.setText(sent);
        StandIn.await(() -> reset.findViewById(R.id.layout_step3).getVisibility() == View.VISIBLE);
        ((TextView) reset.findViewById(R.id.pwdEt)).setText("NewPassw0rd2");
        ((TextView) reset.findViewById(R.id.pwdNewEt)).setText("NewPassw0rd3");
        reset.findViewById(R.id.resetBtn3).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("Passw0rd2", server.valueOf("users", "2", "password"));
    }
}
