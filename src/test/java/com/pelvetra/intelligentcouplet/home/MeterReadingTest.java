package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocation;
import com.pelvetra.intelligentcouplet.home.ui.menu.meterreding.MeterReadingActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterReading;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;
import com.pelvetra.intelligentcouplet.main.data.db.MaterReadingDao;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugEnvironment;
import com.pelvetra.intelligentcouplet.main.ui.debug.EnvConfig;
import com.pelvetra.intelligentcouplet.module_common.util.bridge.JsBridge;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

/**
 * The meter-reading page saves a reading as a local draft; the home tab uploads the drafts
 * when it shows and drops them once the stand-in has them; a failed upload keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingTest {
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

    /** Saves a reading on the meter-reading page as its "save" button does; the draft table is returned. */
    private static MaterReadingDao saveReading() throws Exception {
        return saveReading(Robolectric.buildActivity(MeterReadingActivity.class).setup().get());
    }

    private static MaterReadingDao saveReading(MeterReadingActivity page) throws Exception {
        MaterReadingDao drafts = DBManager.getInstance().getDaoSession().getMaterReadingDao();
        drafts.deleteAll();
        Field bridgeField = MeterReadingActivity.class.getDeclaredField("jsBridge");
        bridgeField.setAccessible(true);
        JsBridge bridge = (JsBridge) bridgeField.get(page);
        // What the page's "save" button sends through the bridge.
        bridge.call("saveMeterData", "{\"projectId\":\"1\",\"recordMonth\":\"2026-12\",\"equipmentId\":\"M-01\","
                + "\"meterName\":\"水表\",\"recordDate\":\"2026-12-17\",\"currentNumber\":\"0123.5\",\"file\":\"[]\","
                + "\"type\":\"1\",\"digit\":\"1\"}", "cb_0");
        HomeStandIn.await(() -> drafts.count() == 1);
        return drafts;
    }

    @Test
    public void readingIsKeptAsDraftThenSynced() throws Exception {
        MaterReadingDao drafts = saveReading();

        Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeStandIn.await(() -> standIn.server.valueOf("meterReadings", "1", "userid") != null && drafts.count() == 0);
        assertEquals(String.valueOf(standIn.loginInfo.getId()), standIn.server.valueOf("meterReadings", "1", "userid"));
    }

    /** A reading saved while the upload is on its way is no part of it and stays a draft. */
    @Test
    public void readingSavedDuringTheUploadStays() throws Exception {
        MaterReadingDao drafts = saveReading();

        // the stand-in answers the upload only after the next reading is saved
        synchronized (standIn.server) {
            Robolectric.buildActivity(MainActivity.class).setup().get();
            drafts.insert(new MaterReading("1", "2026-12", "M-02", "电表", "2026-12-17", "88", "[]", "0", "0", "1", "1"));
        }

        HomeStandIn.await(() -> standIn.server.valueOf("meterReadings", "1", "userid") != null && drafts.count() == 1);
        assertEquals("M-02", drafts.loadAll().get(0).getEquipmentId());
    }

    @Test
    public void aFailedFixKeepsTheLastGoodCoordinates() throws Exception {
        MeterReadingActivity page = Robolectric.buildActivity(MeterReadingActivity.class).setup().get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        page.onLocationChanged(fix);
        // the next hourly fix fails (no signal)
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(12);
        page.onLocationChanged(failed);

        MaterReadingDao drafts = saveReading(page);

        assertEquals("30.2", drafts.loadAll().get(0).getMrLatitude());
    }

    @Test
    public void draftsStayWhenTheUploadFails() throws Exception {
        MaterReadingDao drafts = saveReading();
        // the back end behind a gateway that answers every call with an error
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            ex.sendResponseHeaders(502, -1);
            ex.close();
        });
        gateway.start();
        try {
            DebugEnvironment env = DebugEnvironment.getInstance();
            env.saveConfig("Local", EnvConfig.fromBaseUrl("http://127.0.0.1:" + gateway.getAddress().getPort() + "/"));
            env.init();

            Robolectric.buildActivity(MainActivity.class).setup().get();

            HomeStandIn.await(() -> "抄表同步数据失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, drafts.count());
        } finally {
            gateway.stop(0);
        }
    }
}
