/*
 * Lets the user replace the profile picture, with state chained across callbacks. The crop event
 * sets imageFile, and initLayout turns it into picturePath plus fresh imagePaths and imageHashes.
 * The confirm item's upload then reads imagePaths, so confirming before any crop only shows a
 * prompt. Request codes 3 for the album and 1 for the camera link the popup's launches to
 * onActivityResult. The progress dialog opened for the upload stays up until the MODIFY_USER_PIC
 * reply or an upload failure closes it.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UserPicResp;
import com.pelvetra.intelligentcouplet.mine.presenter.ImageUploadPresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.ui.ClipImageActivity;
import com.pelvetra.intelligentcouplet.module_common.util.CryptUtil;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Flow: the user picks from the camera or the album, and ClipImageActivity crops the image. Event
 * 2 then brings the cropped path, which is previewed and compressed. The confirm item uploads
 * the compressed copy, and the upload result feeds modifyHeadPortrait. The 4144 reply updates
 * the profile.
 */
public class ModifyHeadActivity extends BaseActivity {

    /**
     * Equals the literal 2 that onEventBusCome matches for the cropped image path.
     */
    public static final int CROP_SMALL_PICTURE = 2;
    /**
     * The cropped file from event 2; initLayout does nothing while it is null.
     */
    private File imageFile;
    /**
     * Rebuilt on every crop with one entry for the compressed copy, which the upload in
     * setImmersiveFlags sends.
     */
    List<String> imagePaths;
    /**
     * Built alongside imagePaths and holds the CryptUtil hash of the same compressed file.
     */
    List<String> imageHashes;
    private final int cropWidth = 360;
    private final int cropHeight = 360;
    /**
     * Absolute path of the cropped, uncompressed file; setImmersiveFlags uses it only to tell
     * whether an image has been chosen.
     */
    String picturePath;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced on each showSelectPicPopup call; the popup's listeners dismiss whichever instance
     * the field holds when they run.
     */
    private CommonPopupWindow selectPicPopup;
    private ImageUploadPresenter presenter;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * The current head image is loaded only when personalDetails and its URL are both present,
     * with head_default as the placeholder.
     */
    @Override
    protected void initViews() {
        setTitle("修改头像");
        setImmersiveBarHeight(toolbar);
        presenter = new ImageUploadPresenter(context);
        if (MyApplication.getInstance().personalDetails != null && MyApplication.getInstance().personalDetails.getHeadPortraitUrl() != null)
            Glide.with(context)
                    .load(MyApplication.getInstance().personalDetails.getHeadPortraitUrl())
                    .placeholder(R.drawable.head_default)
                    .into(imgHead);
    }

    @OnClick({R.id.btnChangeHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChangeHead:
                showSelectPicPopup(view);
                break;
        }
    }

    /**
     * The popup is built fresh on every tap. Camera and album both dismiss it right after starting
     * their picker. It is focusable and shown at the bottom centre of parent's window.
     */
    private void showSelectPicPopup(View parent) {
        View popView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_select_upload_pic, null);
        TextView mPhotograph = (TextView) popView.findViewById(R.id.photograph);
        TextView mPhotoAlbum = (TextView) popView.findViewById(R.id.photoAlbum);
        TextView mCancel = popView.findViewById(R.id.cancel);

        //创建相机
        mPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraUtil.takePhoto(ModifyHeadActivity.this);
                selectPicPopup.dismiss();
            }
        });
        //选择相册
        mPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraUtil.openAlbum(ModifyHeadActivity.this, 3);
                selectPicPopup.dismiss();
            }
        });
        //取消
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicPopup.dismiss();
            }
        });
        selectPicPopup = new CommonPopupWindow(this);
        selectPicPopup.setContentView(popView);
        selectPicPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //显示，设置按钮位置
        selectPicPopup.setFocusable(true);
        selectPicPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves everything as it was. Both branches
     * end in the crop screen, whose output returns later as event 2 rather than here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    //相册返回
                    if (data == null) {
                        return;
                    }
                    // Only the first Matisse result is cropped.
                    Uri uri = Matisse.obtainResult(data).get(0);
                    startCrop(uri);
                    break;
                // The camera branch reads the file held in CameraUtil.photoFile and does not look
                // at data.
                case 1:
                    //拍照返回
                    startCrop(Uri.fromFile(CameraUtil.photoFile));
                    break;
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        if (message == null)
            return;
        switch (message.getCode()) {
            // A null or empty path is ignored, leaving any earlier selection in place.
            case 2:
                String path = (String) message.getData();
                if (!TextUtils.isEmpty(path)) {
                    imageFile = new File(path);
                    initLayout();
                }
                break;

            case MsgConstant.MODIFY_USER_PIC:
                closeProgress();
                if (message.getData() != null) {
                    HttpResult result = (HttpResult) message.getData();
                    // On success the new image path from UserPicResp is written to personalDetails
                    // when that is present. It is then posted as SYNC_HEAD_SHOW, followed by
                    // REFRESH_INTEGRAL, and stored in currentInfo.loginInfo.
                    if (result != null && result.isSuccess() && result.data != null) {
                        if (MyApplication.getInstance().personalDetails != null)
                            MyApplication.getInstance().personalDetails.setHeadPortraitUrl(((UserPicResp) result.data).getImgPath());
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SYNC_HEAD_SHOW, ((UserPicResp) result.data).getImgPath()));
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.REFRESH_INTEGRAL, result));
                        MyApplication.getInstance().currentInfo.loginInfo.setHeadPortrialUrl(((UserPicResp) result.data).getImgPath());
                        showShortToast(getString(R.string.head_upload_success));
                        finish();
                    } else {
                        showShortToast(ErrorMessageUtil.getErrorMessage(result));
                    }
                } else {
                    // A reply with no data falls back to the head_upload_fail text.
                    showShortToast(ErrorMessageUtil.getErrorText(getString(R.string.head_upload_fail)));
                }
                break;
        }
    }

    private void startCrop(Uri uri) {
        ClipImageActivity.start(this, uri);
    }

    /**
     * Called from the main-thread subscriber, so the preview, compression and hashing all run on
     * the main thread. Both lists are recreated here, so a second crop replaces the first entry
     * instead of adding one; after two crops, imagePaths still holds one path.
     */
    protected void initLayout() {
        if (imageFile == null) {
            return;
        }
        picturePath = imageFile.getAbsolutePath();
        Glide.with(context).load(Uri.fromFile(imageFile).getPath()).into(imgHead);
        imagePaths = new ArrayList<String>();
        imageHashes = new ArrayList<String>();
        File imageCompress = ImageCompressor.compress(picturePath);
        imagePaths.add(imageCompress.getAbsolutePath());
        imageHashes.add(CryptUtil.getFileHash(imageCompress));
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Sends a copy of imagePaths to the presenter. On success only the first URL from
     * AttachmentBean.getOther() goes to modifyHeadPortrait, and the progress dialog stays open for
     * the MODIFY_USER_PIC reply. On failure the dialog is closed here and the message is shown.
     */
    private void setImmersiveFlags() {
        if (picturePath == null || TextUtils.isEmpty(picturePath)) {
            showShortToast("请选择图片");
            return;
        }
        List<String> paths = new ArrayList<String>();
        paths.addAll(imagePaths);
        showProgress("图片上传中...");
        presenter.uploadImages(paths, new UploadCallback() {
            @Override
            public void onSuccess(Object object) {
                AttachmentBean attachmentBean = (AttachmentBean) object;
                List<String> url = attachmentBean.getOther();
                presenter.modifyHeadPortrait(url.get(0));
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils2.showMessage(message);
                closeProgress();
            }
        });
    }

    /**
     * Unlike the job-number screen, the right item keeps the title from the menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, paramMenu);
        return super.onCreateOptionsMenu(paramMenu);
    }

    /**
     * Every item is consumed; only actionRightTv starts the upload.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == R.id.actionRightTv) {
            setImmersiveFlags();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_head;
    }
}
