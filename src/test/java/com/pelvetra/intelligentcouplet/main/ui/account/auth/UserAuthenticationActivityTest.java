package com.pelvetra.intelligentcouplet.main.ui.account.auth;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog.SelectMultiAuthElementDialog;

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
public class UserAuthenticationActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /** A specialist company's employee: the details, a department, and the application goes for review. */
    @Test
    public void submitsTheApplicationForReview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAuthenticationActivity.class)
                .putExtra("phone", "13800000004");
        final UserAuthenticationActivity auth = Robolectric.buildActivity(UserAuthenticationActivity.class, intent).setup().get();
        auth.findViewById(R.id.organize_major).performClick();
        StandIn.await(() -> true);
        ((TextView) auth.findViewById(R.id.userNameEt)).setText("周工");
        ((TextView) auth.findViewById(R.id.jobNumberEt)).setText("E2004");
        ((TextView) auth.findViewById(R.id.identityCardEt)).setText("110101199505051234");
        auth.findViewById(R.id.btn_next).performClick();
        StandIn.await(() -> auth.findViewById(R.id.layout_step_major).getVisibility() == View.VISIBLE);

        auth.findViewById(R.id.departmentnameTv).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof SelectMultiAuthElementDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.await(() -> true);
        dialog.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> ((TextView) auth.findViewById(R.id.departmentnameTv)).getText().length() > 0);

        auth.findViewById(R.id.submitMajorBtn).performClick();
        assertEquals(AuthStateActivity.class.getName(), StandIn.nextScreen(auth).getComponent().getClassName());
        assertEquals("1", server.valueOf("users", "4", "attestState"));
    }
}
