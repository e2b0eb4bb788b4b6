package com.pelvetra.intelligentcouplet.module_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.LoginActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.ResetActivity2;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.PromptDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** No answer from the back end (event 4418): the network prompt on the screen in front only, its progress closed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkPromptTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private static List<Dialog> shown(Class<? extends Dialog> type) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found.add(dialog);
            }
        }
        return found;
    }

    @Test
    public void unreachableServerPromptsOnTheScreenInFrontOnly() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetActivity2.class)
                .putExtra("phone", "13800000002");
        ResetActivity2 front = Robolectric.buildActivity(ResetActivity2.class, intent).setup().get();
        DebugEnvironment.getInstance().saveConfig("Local", EnvConfig.fromBaseUrl("http://127.0.0.1:1/"));
        DebugEnvironment.getInstance().init();

        front.findViewById(R.id.btn_next).performClick();
        assertEquals(1, shown(LoadingDialog.class).size());
        StandIn.await(() -> !shown(PromptDialog.class).isEmpty());
        assertEquals(1, shown(PromptDialog.class).size());
        assertSame(front, ((ContextWrapper) shown(PromptDialog.class).get(0).getContext()).getBaseContext());
        assertTrue(shown(LoadingDialog.class).isEmpty());
    }
}
