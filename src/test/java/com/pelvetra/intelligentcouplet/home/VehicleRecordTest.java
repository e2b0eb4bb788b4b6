package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.widget.ImageSelectLayout;
import com.pelvetra.intelligentcouplet.home.ui.menu.vehiclerecord.VehicleRecordActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.vehiclerecord.VehicleRecordSuccessActivity;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The abnormal-pass record: filled in and sent, or stopped by the screen's own checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class VehicleRecordTest {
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

    private static void type(VehicleRecordActivity activity, String key) {
        HomeStandIn.findByText(activity.getWindow().getDecorView(), key).performClick();
    }

    /** The photo slot tapped where it stands; the camera it opens writes its photo and answers. */
    private static void photo(VehicleRecordActivity activity, int slot) throws Exception {
        OnScreen.tap(activity, slot);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        writePhoto(CameraUtil.tempFile);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    private static void writePhoto(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void filledRecordIsSent() throws Exception {
        VehicleRecordActivity activity = Robolectric.buildActivity(VehicleRecordActivity.class).setup().get();
        for (String key : new String[]{"粤", "B", "1", "2", "3", "4", "5"}) {
            type(activity, key);
        }
        ((EditText) activity.findViewById(R.id.et_number)).setText("50");
        activity.onItemClick("2026-12-17 10:30");
        ((EditText) activity.findViewById(R.id.et_remarks)).setText("系统故障人工放行");
        ImageSelectLayout images = activity.findViewById(R.id.image_layout);
        photo(activity, R.id.ll_left);
        HomeStandIn.await(() -> images.getImagePathLift() != null);
        photo(activity, R.id.ll_right);
        HomeStandIn.await(() -> images.getImagePathRight() != null);

        OnScreen.tap(activity, R.id.commitBtn);

        HomeStandIn.await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && VehicleRecordSuccessActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("粤-B12345", standIn.server.valueOf("releaseRecords", "1", "carNumber"));
        assertEquals("50", standIn.server.valueOf("releaseRecords", "1", "accounts"));
    }

    /** Leaving the screen while its photo is still being compressed: the late answer is dropped. */
    @Test
    public void leavingWhileThePhotoIsCompressedIsNoCrash() throws Exception {
        ActivityController<VehicleRecordActivity> screen = Robolectric.buildActivity(VehicleRecordActivity.class).setup();
        ImageSelectLayout images = screen.get().findViewById(R.id.image_layout);
        // the camera's photo for the left slot, as the screen hands it on
        CameraUtil.tempFile = new File(screen.get().getFilesDir(), "left.jpg");
        writePhoto(CameraUtil.tempFile);
        images.onActivityResult(1, Activity.RESULT_OK, new Intent());
        screen.pause().stop().destroy();

        File compressed = new File(screen.get().getCacheDir(), "compress");
        HomeStandIn.await(() -> compressed.list() != null && Arrays.stream(compressed.list()).anyMatch(n -> n.endsWith("_left.jpg")));
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void incompletePlateIsRefusedBeforeSending() throws Exception {
        VehicleRecordActivity activity = Robolectric.buildActivity(VehicleRecordActivity.class).setup().get();
        type(activity, "粤");
        ((EditText) activity.findViewById(R.id.et_number)).setText("50");

        OnScreen.tap(activity, R.id.commitBtn);
        ShadowLooper.idleMainLooper();

        assertEquals("请输入完整车牌号", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.server.valueOf("releaseRecords", "1", "carNumber"));
    }
}
