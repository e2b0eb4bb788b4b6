package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TextSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.HomeFragment;
import com.pelvetra.intelligentcouplet.home.ui.HomeTabFragment;
import com.pelvetra.intelligentcouplet.home.ui.area.HomeAreaActivity;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab of the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private HomeStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HomeStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static View home(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment && ((HomeTabFragment) f).getHomeFragment() != null) {
                HomeFragment home = ((HomeTabFragment) f).getHomeFragment();
                return home.getView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void showsTheUsersPendingCountAndTheNotices() throws Exception {
        standIn.login("13800000001", "Passw0rd1");
        JsonObject pending = standIn.post("workingOrder/myWork",
                "{\"token\":\"" + standIn.loginInfo.getToken() + "\",\"scope\":\"1\",\"status\":\"4,5,7,9\"}");
        int count = pending.getAsJsonObject("data").get("count").getAsInt();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeStandIn.await(() -> text(home(activity), R.id.tv_qc).equals(count + "条待处理"));
        HomeStandIn.await(() -> {
            TextSwitcher notices = home(activity).findViewById(R.id.noticeTv);
            TextView shown = (TextView) notices.getCurrentView();
            return shown != null && "12月消防演练通知".contentEquals(shown.getText());
        });
    }

    @Test
    public void choosingAnotherAreaRetitlesTheHomeTab() throws Exception {
        standIn.login("13800000002", "Passw0rd2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeStandIn.await(() -> "华东区域".equals(text(home(activity), R.id.toolbar_title)));

        home(activity).findViewById(R.id.toolbar_title).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAreaActivity.class.getName(), opened.getComponent().getClassName());
        HomeAreaActivity area = Robolectric.buildActivity(HomeAreaActivity.class, opened).setup().get();
        RecyclerView list = area.findViewById(R.id.recycleView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);

        assertTrue(area.isFinishing());
        HomeStandIn.await(() -> "华南区域".equals(text(home(activity), R.id.toolbar_title)));
    }
}
