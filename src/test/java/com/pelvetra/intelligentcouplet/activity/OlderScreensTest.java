package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.SearchActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.ui.account.auth.UserAuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older-version screens with no twin in the current version, opened as the build joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OlderScreensTest {

    @Test
    public void uncertifiedScreenForwardsThePhoneToAuthentication() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UncertifiedActivity.class).putExtra("phone", "13800000000");
        UncertifiedActivity screen = Robolectric.buildActivity(UncertifiedActivity.class, start).setup().get();
        assertEquals("认证结果", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        screen.findViewById(R.id.backButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone"));
    }

    @Test
    public void orderFilterPassesTheChosenConditionsToTheSearch() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderFilterActivity.class).putExtra("code", 3);
        OrderFilterActivity screen = Robolectric.buildActivity(OrderFilterActivity.class, start).setup().get();
        assertEquals("条件筛选", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        screen.findViewById(R.id.btn_no_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) screen.findViewById(R.id.et_person)).setText("王师傅");
        screen.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        OrderSearchItem item = next.getParcelableExtra("searchItem");
        assertEquals(3, item.getStatus());
        assertEquals("0", item.getIsPaid());
        assertEquals("王师傅", item.getRepairManName());
    }
}
