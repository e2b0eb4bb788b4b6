package com.pelvetra.intelligentcouplet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.host.OnScreen;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.ui.menu.complex.ComplexWebActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.elevator.ElevatorActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.elevator.SmartElevatorProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.quality.QualityMainProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.smartelevator.SmartElevatorActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.taskmanage.TaskManageMessageProxyActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.module_common.deprecated.ScanToLightingActivity;
import com.pelvetra.intelligentcouplet.module_common.h5.BrowserActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.DeviceActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.PictureEditActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.face.FaceRecognitionActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.image.ImagePreviewActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.DrawView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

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

    @Test
    public void smartElevatorPageIsOpenedOverHttps() throws Exception {
        SmartElevatorActivity elevator = Robolectric.buildActivity(SmartElevatorActivity.class).setup().get();
        String url = shadowOf((WebView) elevator.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://"));
    }

    @Test
    public void lightingLoginPageIsOpenedOverHttps() throws Exception {
        ScanToLightingActivity lighting = Robolectric.buildActivity(ScanToLightingActivity.class).setup().get();
        String url = shadowOf((WebView) lighting.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://"));
    }

    /** The elevator page's file input with the camera refused: the page gets its answer (no file). */
    @Test
    public void elevatorFileInputIsAnsweredWhenTheCameraIsRefused() throws Exception {
        MyApplication.getInstance().tokenSO3 = "t";
        assertTrue(fileInputIsAnsweredWhenRefused(Robolectric.buildActivity(ElevatorActivity.class).setup().get(), uris -> uris == null));
    }

    /** The attachment page's file input with the camera refused: the page gets its answer (no file). */
    @Test
    public void attachmentFileInputIsAnsweredWhenTheCameraIsRefused() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", standIn.server.baseUrl() + "h5/other/index.html");
        assertTrue(fileInputIsAnsweredWhenRefused(Robolectric.buildActivity(BrowserActivity.class, open).setup().get(), uris -> uris.length == 0));
    }

    /** The device page's file input with the photo permissions refused: the page gets its answer (no file). */
    @Test
    public void deviceFileInputIsAnsweredWhenThePhotoPermissionIsRefused() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class).putExtra("device", standIn.server.baseUrl() + "device?id=1");
        assertTrue(fileInputIsAnsweredWhenRefused(Robolectric.buildActivity(DeviceActivity.class, open).setup().get(), uris -> uris == null));
    }

    @Test
    public void taskMessageProxyOpensTheMessagesPage() throws Exception {
        String url = standIn.server.baseUrl() + "h5/task/detail?id=7";
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), TaskManageMessageProxyActivity.class).putExtra("h5URL", url);
        TaskManageMessageProxyActivity proxy = Robolectric.buildActivity(TaskManageMessageProxyActivity.class, launch).setup().get();
        Intent web = shadowOf(proxy).getNextStartedActivity();
        assertEquals(ComplexWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("h5URL"));
    }

    /** A page's file input with storage allowed but not the camera: the system's file picker opens. */
    @Test
    public void pagesFileInputNeedsNoCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComplexWebActivity task = Robolectric.buildActivity(ComplexWebActivity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) task.findViewById(R.id.meter_reading_Id)).getChildAt(0);
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> { }, null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(task).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void pagesChooseFileGetsTheUploadedPhotoBack() throws Exception {
        WebViewActivity web = openWebPage();
        WebView page = bridgeCall(web, "chooseFile", "{\"fileType\":1,\"cameraMode\":2}", "picked");
        ShadowActivity.IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(102, camera.requestCode);
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture(web, "door.jpg")));
        String answer = answer(page, "picked");
        assertTrue(answer, answer.contains("{\"code\":1") && answer.contains(standIn.server.baseUrl()));
    }

    @Test
    public void pagesChooseFileForAFileStartsTheVideoCamera() throws Exception {
        WebViewActivity web = openWebPage();
        bridgeCall(web, "chooseFile", "{\"fileType\":5,\"cameraMode\":2}", "file");
        assertEquals(103, shadowOf(web).getNextStartedActivityForResult().requestCode);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void photoEditedInTheEditorReachesThePageUploaded() throws Exception {
        WebViewActivity web = openWebPage();
        WebView page = bridgeCall(web, "chooseFile", "{\"fileType\":1,\"cameraMode\":1}", "edited");
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture(web, "door.jpg")));
        PictureEditActivity editor = Robolectric.buildActivity(PictureEditActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        HomeStandIn.await(() -> ((DrawView) editor.findViewById(R.id.myView)).getDrawBitmap() != null);
        OnScreen.tap(editor, R.id.rectCompleteDraw);
        String answer = answer(page, "edited");
        assertTrue(answer, answer.contains("{\"code\":1") && answer.contains(standIn.server.baseUrl()));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void editorWhoseSaveFailsTellsTheUserAndLetsThemTryAgain() throws Exception {
        WebViewActivity web = openWebPage();
        bridgeCall(web, "chooseFile", "{\"fileType\":1,\"cameraMode\":1}", "edited");
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture(web, "door.jpg")));
        PictureEditActivity editor = Robolectric.buildActivity(PictureEditActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        HomeStandIn.await(() -> ((DrawView) editor.findViewById(R.id.myView)).getDrawBitmap() != null);
        // Files where the editor's picture folder and the compressor's folder go: neither can be written.
        File pictures = new File(editor.getExternalFilesDir(null), "pictures");
        assertTrue(pictures.createNewFile() && new File(editor.getCacheDir(), "compress").createNewFile());
        OnScreen.tap(editor, R.id.rectCompleteDraw);
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && !editor.isFinishing());
        assertTrue(pictures.delete());
        Thread.sleep(5000); // the finish button takes one tap in 5 s of wall time
        OnScreen.tap(editor, R.id.rectCompleteDraw);
        HomeStandIn.await(() -> "图片压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && !editor.isFinishing());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void albumPicturesToEditReachThePageUploaded() throws Exception {
        WebViewActivity web = openWebPage();
        WebView page = bridgeCall(web, "chooseFile", "{\"fileType\":1}", "album");
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(picture(web, "door.jpg"))));
        clip.addItem(new ClipData.Item(Uri.fromFile(new File(picture(web, "gate.jpg")))));
        Intent picked = new Intent().putExtra("extra_result_is_edit", true);
        picked.setClipData(clip);
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        OnScreen.tap(preview, R.id.btn_complete);
        String answer = answer(page, "album");
        assertTrue(answer, answer.contains("{\"code\":1") && answer.contains(standIn.server.baseUrl()));
    }

    @Test
    public void watermarkPhotoReachesThePageUploaded() throws Exception {
        WebViewActivity web = openWebPage();
        WebView page = bridgeCall(web, "openWaterMarkCamera", "{\"waterMarkData\":\"{\\\"returnMode\\\":2}\"}", "marked");
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("img_path", picture(web, "door.jpg")));
        String answer = answer(page, "marked");
        assertTrue(answer, answer.contains("\"imgUrl\":\"" + standIn.server.baseUrl()));
    }

    @Test
    public void faceRecognitionWithoutATryCountStartsWithTheDefault() throws Exception {
        WebViewActivity web = openWebPage();
        WebView page = bridgeCall(web, "faceRecognition", "{\"timeout\":5000}", "face");
        ShadowActivity.IntentForResult face = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(FaceRecognitionActivity.class.getName(), face.intent.getComponent().getClassName());
        assertEquals(5000L, face.intent.getLongExtra(FaceRecognitionActivity.KEY_TIME_OUT, 0));
        shadowOf(web).receiveResult(face.intent, Activity.RESULT_CANCELED, null);
        String answer = answer(page, "face");
        assertTrue(answer, answer.contains("\"code\":-1"));
    }

    @Test
    public void dialogTheUserCancelsAnswersThePage() throws Exception {
        WebViewActivity web = openWebPage();
        WebView page = bridgeCall(web, "showDialog", "{\"id\":\"d1\",\"title\":\"提示\"}", "dialog");
        ShadowDialog.getLatestDialog().cancel();
        HomeStandIn.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).replace("\\", "").contains("\"button\":0"));
    }

    private WebViewActivity openWebPage() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "privacy_policy_agree", true);
        QualityMainProxyActivity proxy = Robolectric.buildActivity(QualityMainProxyActivity.class).setup().get();
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(proxy).getNextStartedActivity()).setup().get();
    }

    /** The page's call through the bridge (window._dsbridge.call), its answer going to window[callback]. */
    private static WebView bridgeCall(WebViewActivity web, String method, String data, String callback) throws Exception {
        WebView page = webView(web.findViewById(R.id.web_layout));
        Object bridge = shadowOf(page).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, "{\"data\":" + data + ",\"_dscbstub\":\"" + callback + "\"}");
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static String answer(WebView page, String callback) throws Exception {
        HomeStandIn.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(callback));
        return shadowOf(page).getLastEvaluatedJavascript().replace("\\", "");
    }

    private static String picture(WebViewActivity web, String name) throws Exception {
        File picture = new File(web.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture.getAbsolutePath();
    }

    /** Opens the page's file input, refuses the permissions asked for, and tells whether the page got an answer that noFile accepts. */
    private static boolean fileInputIsAnsweredWhenRefused(Activity screen, Predicate<Uri[]> noFile) {
        WebView page = webView(screen.getWindow().getDecorView());
        boolean[] answered = {false};
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answered[0] = noFile.test(uris), new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        ShadowLooper.idleMainLooper();
        return answered[0];
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
