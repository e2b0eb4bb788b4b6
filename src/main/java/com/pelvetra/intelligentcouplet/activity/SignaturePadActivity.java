/*
 * Lets the user draw a signature, saves the drawing as an image file, Base64-encodes it and
 * uploads it through a PhotoController while a progress dialog shows. The result comes back as an
 * event handled on the main thread. On success it is re-posted as a SIGNATURE_PAD event, the local
 * file is deleted and the screen closes; otherwise a short failure toast appears. The controller
 * is created in initView, so initViewAndData must have run before any save.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.UploadPicResp;
import com.pelvetra.intelligentcouplet.cons.PathManager;
import com.pelvetra.intelligentcouplet.controller.PhotoController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.Base64;
import com.pelvetra.intelligentcouplet.util.CameraUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.compresshelper.FileUtil;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 调用签字界面
 */
public class SignaturePadActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.signature_pad)
    SignaturePad signature_pad;
    @Bind(R.id.clear_button)
    Button clear_button;
    @Bind(R.id.save_button)
    Button save_button;

    /**
     * Created in initView; uploadPic calls it without a null check.
     */
    private PhotoController controller;
    /**
     * Path of the last saved signature file, kept so the success branch of onEventBusCome can
     * delete it.
     */
    String imagepath;
    /**
     * Parallel lists rebuilt on every save. zipList holds the file's absolute path and base64List
     * its encoded contents, one entry each.
     */
    List<String> zipList,base64List;
    @Override
    protected int getLayout() {
        return R.layout.activity_signature_pad;
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "请签名");
        controller = new PhotoController(this);
    }

    @OnClick({R.id.clear_button, R.id.save_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_button:
                signature_pad.clear();
                break;
            case R.id.save_button:
                uploadPic();
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(){
        Bitmap bitmap=signature_pad.getSignatureBitmap();
        String dir= PathManager.getInstance().getDir(1);// 获取照片保存目录
        // The file name is the current time in milliseconds, so repeated saves write separate
        // files rather than overwriting one.
        imagepath = CameraUtil.savePhoto(bitmap, dir, String.valueOf(System.currentTimeMillis()));;// 保存到本地
        zipList=new ArrayList<>();
        base64List=new ArrayList<>();
        // A null or empty path means the bitmap was not saved. The user gets a prompt and nothing
        // is uploaded.
        if (imagepath != null && !TextUtils.isEmpty(imagepath)) {
            File zipFile = FileUtil.getFileByPath(imagepath);
            zipList.add(zipFile.getAbsolutePath());
            //base64
            String base64 = Base64.fileToBase64(zipFile);
            base64List.add(base64);
            if (zipList.size() > 0 && base64List.size() > 0) {
                // The progress dialog stays up until the next event reaches onEventBusCome, which
                // closes it.
                showProgress("图片上传中...");
                controller.uploadPic(base64List, zipList);
            }
        } else {
            tipShort("请选择图片");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The dialog is closed for every incoming event, including events that are not upload
        // results.
        closeProgress();
        if (event != null) {
            if (event.getCode() == MsgConstant.UPLOAD_PIC) {
                if (event.getData() != null) {
                    // Unchecked cast: an UPLOAD_PIC event is expected to carry an HttpResult of
                    // UploadPicResp.
                    HttpResult<UploadPicResp> result = (HttpResult<UploadPicResp>) event.getData();
                    if (result != null && result.isSuccess()) {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGNATURE_PAD, result));
                        // The saved file is removed only after a successful upload. On failure it
                        // remains on disk, and the next save writes a new file.
                        CameraUtil.deleteAllFiles(context, FileUtil.getFileByPath(imagepath));
                        finish();
                    } else {
                        ToastUtil.setToatBytTime(this, "图片上传失败", 1000);
                    }
                } else {
                    ToastUtil.setToatBytTime(this, "图片上传失败", 1000);
                }
            }
        }
    }
}
