/*
 * Offers three choices: take a photo, pick one from the album, or cancel. Camera and album are
 * opened through CameraUtil, and their results come back in onActivityResult, where the chosen
 * file's name and path go to PhotoController.jump2EditPic. When an event with the edited-picture
 * code arrives, its list of paths is forwarded to GoMatterActivity and this screen closes.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.controller.PhotoController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.CameraUtil;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍照类，系统相机拍照
 */
public class PhotoActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.takePhotoBtn)
    Button takePhotoBtn;
    @Bind(R.id.myPhotoBtn)
    Button myPhotoBtn;
    @Bind(R.id.cancelBtn)
    Button cancelBtn;
    /**
     * Album results are matched against this code, while camera results are checked against the
     * literal 1 in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST = 3;
    private PhotoController controller;
    private TextView titleTv;

    @Override
    protected int getLayout() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initViewAndData() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("拍一拍");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.this.finish();
            }
        });
        controller=new PhotoController(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if(event==null){
            return;
        }
        switch (event.getCode()){
            case 0X1147://编辑图片后上传
                // The payload is cast unchecked to a list of paths, and a null list leaves the
                // screen open.
                List<String> photos = (List<String>) event.getData();
                if(photos==null){
                    return;
                }
                Intent intent = new Intent(this, GoMatterActivity.class);
                // The list is passed as a Serializable extra under PIC_PATH, so the list instance
                // must be serializable.
                intent.putExtra("PIC_PATH", (Serializable) photos);
                PhotoActivity.this.startActivity(intent);
                PhotoActivity.this.finish();
                break;
            default:
                break;

                }
            }

    @Override
    public void finish() {
        // Every close through finish, including cancel, the toolbar back arrow and the event path,
        // slides out with the bottom animation instead of the default one.
        super.finish();
        overridePendingTransition(0,R.anim.slide_bottom_out);
    }

    @OnClick({R.id.cancelBtn, R.id.myPhotoBtn, R.id.takePhotoBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
            case R.id.myPhotoBtn:
                CameraUtil.openLocalAlbum(this);
                break;
            case R.id.takePhotoBtn:
                CameraUtil.openCamera(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The captured photo is taken from the shared CameraUtil.tempFile rather than from
                // the returned intent.
                String filePath = CameraUtil.tempFile.getAbsolutePath();
                String fileName = CameraUtil.tempFile.getName();
                if (filePath == null || fileName == null) return;
                controller.jump2EditPic(fileName, filePath, 1, null);
            } else if (resultCode != RESULT_CANCELED) {
                tipShort("拍照失败");
            }
        }

        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            if(data == null) return;
                // Matisse.obtainResult reads the picked URIs from the result intent, and only the
                // first one is used.
                List<Uri> uriList = Matisse.obtainResult(data);
            if(uriList == null || uriList.size() <=0) return;
            String filePath = controller.getRealPathFromURI(context, uriList.get(0));
            String fileName = null;
            // The file name is the last path segment of the URI, so a path of
            // /external/images/media/42 yields 42; with no segments it stays null and is passed on
            // as null.
            List<String> userPaths = uriList.get(0).getPathSegments();
            if (userPaths != null && userPaths.size() > 0) {
                int size = userPaths.size();
                fileName = userPaths.get(size - 1);
            }
            controller.jump2EditPic(fileName, filePath, 1, null);
            }

    }

}
