package com.pelvetra.intelligentcouplet.module_common.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.LoadingDialog;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The web screen sets itself up by which of the environment's H5 addresses its URL falls under. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SpUtils.put(RuntimeEnvironment.getApplication(), "privacy_policy_agree", true);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private WebViewActivity open(String url, String title) {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.startWeb(app, url, title);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String title(WebViewActivity web) {
        return ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void pageModeFollowsTheEnvironmentsAddresses() {
        assertTrue(ApiConfig.FIRE_CONTROL_URL.startsWith(server.baseUrl()));

        WebViewActivity fire = open(ApiConfig.FIRE_CONTROL_URL + "index.html", "消防");
        assertEquals("智慧消防", title(fire));
        assertTrue(fire.findViewById(R.id.web_layout).getFitsSystemWindows());

        WebViewActivity plain = open(server.baseUrl() + "h5/other/index.html", "其他");
        assertEquals("其他", title(plain));
        assertFalse(plain.findViewById(R.id.web_layout).getFitsSystemWindows());
        assertNull(ShadowDialog.getLatestDialog());

        WebViewActivity loading = open(ApiConfig.SHOW_LOADING_URL + "page.html", "加载");
        assertFalse(loading.findViewById(R.id.web_layout).getFitsSystemWindows());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The privacy dialog's link, before the user has agreed: the policy page opens. */
    @Test
    public void policyPageOpensBeforeAgreement() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "privacy_policy_agree", false);
        WebViewActivity policy = open(ApiConfig.PRIVACY_POLICY_URL, "隐私政策");
        WebView page = (WebView) ((ViewGroup) policy.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(ApiConfig.PRIVACY_POLICY_URL, page.getUrl());
    }
}
