package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.ui.menu.elevator.SmartElevatorProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.quality.QualityMainProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.smartelevator.SmartElevatorActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web menu entry of the home tab opens its page at the stand-in's address, or of the project picked. */
@RunWith(RobolectricTestRunner.class)
public class MenuWebTest {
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
    public void qualityEntryOpensItsPageAtTheStandIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PowerItemModel entry = new PowerItemModel();
        entry.setId("32");
        entry.setName("品控工单");
        entry.setAndroidRouting(QualityMainProxyActivity.class.getName());
        new ActionNavigator(main).openAction(entry, main, "byd-homeentrance01");

        Intent proxyIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(QualityMainProxyActivity.class.getName(), proxyIntent.getComponent().getClassName());
        QualityMainProxyActivity proxy = Robolectric.buildActivity(QualityMainProxyActivity.class, proxyIntent).setup().get();

        Intent web = shadowOf(proxy).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(WebViewActivity.KEY_URL);
        assertTrue(url, url.startsWith(standIn.server.baseUrl()));
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void smartElevatorOpensThePageOfTheProjectPicked() throws Exception {
        SmartElevatorProxyActivity menu = Robolectric.buildActivity(SmartElevatorProxyActivity.class).setup().get();
        Intent page = shadowOf(HomeStandIn.pick(menu, 2)).getNextStartedActivity();
        assertEquals(SmartElevatorActivity.class.getName(), page.getComponent().getClassName());
        SmartElevatorActivity elevator = Robolectric.buildActivity(SmartElevatorActivity.class, page).setup().get();
        String url = shadowOf((WebView) elevator.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&projectId=2"));
    }
}
