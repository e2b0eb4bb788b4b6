package com.pelvetra.intelligentcouplet.module_common.ui.web;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.module_common.ui.camera.CameraMainActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.image.ImagePreviewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import server.StandInServer;

/** The native screens a web page opens: the watermark camera, and the preview of pictures picked to edit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class WebPageScreensTest {
    private StandInServer server;
    private WebViewActivity web;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "privacy_policy_agree", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewActivity.startWeb(app, server.baseUrl() + "h5/other/index.html", "页面");
        web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /**
     * The camera opens with the page's banner and items, lays itself out for the preview size the
     * camera reports, with its buttons on a phone's window, and 关闭 leaves it at one tap.
     */
    @Test
    public void watermarkCameraOpens() throws Exception {
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, new Camera.CameraInfo());
        web.openWaterMarkCamera("{\"waterMarkData\":{\"bannerUrl\":\"" + server.baseUrl() + "files/banner.png\","
                + "\"items\":[{\"name\":\"项目\",\"value\":\"滨江花园\"},{\"name\":\"时间\",\"type\":1}]}}", null);
        shadowOf(Looper.getMainLooper()).idle();
        CameraMainActivity camera = Robolectric.buildActivity(CameraMainActivity.class,
                shadowOf(web).getNextStartedActivityForResult().intent).setup().get();
        final View root = camera.getWindow().getDecorView();
        StandIn.await(() -> StandIn.findText(root, "滨江花园") != null);

        // the camera's surface comes: the screen is told the preview size and lays itself out
        SurfaceView preview = (SurfaceView) ((ViewGroup) camera.findViewById(R.id.camera_container)).getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.findViewById(R.id.preview_layout).getLayoutParams().width > 0);
        for (String button : new String[]{"知道了", "拍照", "切换", "关闭"}) {
            View view = StandIn.findText(root, button);
            Rect shown = new Rect();
            assertTrue(button, view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        }
        StandIn.findText(root, "关闭").performClick();
        assertTrue(camera.isFinishing());
    }

    /** Two album pictures to edit open the preview with both. */
    @Test
    public void picturesToEditOpenThePreview() throws Exception {
        Intent picked = new Intent().putExtra("extra_result_is_edit", true);
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(File.createTempFile("pick", ".jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(File.createTempFile("pick", ".jpg"))));
        picked.setClipData(clip);
        web.onActivityResult(100, Activity.RESULT_OK, picked);
        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        assertNotNull(StandIn.findText(preview.getWindow().getDecorView(), "完成(2)"));
    }
}
