/*
 * Screen that lets the user take a photo, pick one from the album, or cancel. Button clicks start
 * the camera or album through CameraUtil. The resulting picture comes back in onActivityResult and
 * is passed to an AlbumSaver created in initViews. A SELECT_PIC_SUCCESS event received on the main
 * thread then carries a path list on to GoMatterActivity and closes this screen, and every exit
 * goes through finish with its slide-out animation.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.workorder.create.GoMatterActivity;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;

import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍照界面
 */
public class PhotoActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.takePhotoBtn)
    Button takePhotoBtn;
    @BindView(R.id.myPhotoBtn)
    Button myPhotoBtn;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;

    /**
     * Shared by both result branches in onActivityResult; it receives the name and path of the
     * chosen picture.
     */
    private AlbumSaver uploader;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("拍一拍");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        uploader = new AlbumSaver(PhotoActivity.this);
    }

    /**
     * Only SELECT_PIC_SUCCESS is acted on, and a null payload leaves the screen open. The list is
     * passed as the PIC_PATH extra; the Serializable cast throws ClassCastException if the list's
     * runtime class is not Serializable.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event == null){
            return;
        }
        switch (event.getCode()){
            case MsgConstant.SELECT_PIC_SUCCESS:
                List pathList = (List) event.getData();
                if (pathList == null) return;
                Intent intent = new Intent(PhotoActivity.this, GoMatterActivity.class);
                intent.putExtra("PIC_PATH",(Serializable)pathList);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.takePhotoBtn, R.id.myPhotoBtn, R.id.cancelBtn})
    public void onViewClicked(View view) {
        // All three buttons share this handler, which branches on the clicked view id.
        switch (view.getId()) {
            case R.id.takePhotoBtn:
                CameraUtil.takePhoto(PhotoActivity.this);
                break;
            case R.id.myPhotoBtn:
                CameraUtil.openAlbum(PhotoActivity.this);
                break;
            case R.id.cancelBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated as a camera result. On RESULT_OK the picture is read from the
        // shared CameraUtil.photoFile rather than from data, a cancel is silent, and any other
        // result code shows a failure toast.
        if (requestCode == 1) {
            //拍照完成
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String path = CameraUtil.photoFile.getAbsolutePath();
                    String name = CameraUtil.photoFile.getName();
                    if (path != null && name != null) {
                        uploader.processPicture(name, path,1,null);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    break;
                default:
                    showShortToast("拍照失败");
                    break;
            }
        }
        // Request code 3 is treated as an album result from Matisse, and only the first selected
        // Uri is processed.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            if (data == null) {
                return;
            }
            List<Uri> pics = Matisse.obtainResult(data);
            if (pics != null && pics.size() > 0) {
                String realPath = uploader.getRealPathFromUri(context, pics.get(0));
                List<String> pathList = pics.get(0).getPathSegments();
                String name = null;
                if (pathList != null && pathList.size() > 0) {
                    name = pathList.get(pathList.size() - 1);
                }
                uploader.processPicture(name, realPath,1,null);
            }
        }
    }

    /**
     * Overridden so the navigation arrow, the cancel button and the event handler all close the
     * screen with the bottom slide-out and no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
