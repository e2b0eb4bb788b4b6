/*
 * Captures a handwritten signature, uploads it as an image, and hands the resulting image URL back
 * to whoever listens for SIGNATURE_PAD events before closing. The clear button wipes the pad. The
 * save button first passes a permission check, then writes the pad's bitmap to a file, compresses
 * it and uploads it through AlbumSaver with a callback. The saved file path is held in a field
 * because both the upload callback and the event-bus handler re-compress it to register it with
 * the media scanner. The bus handler gives a second route to completion: a successful UPLOAD_PIC
 * message forwards its whole HttpResult instead of a URL.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.CryptUtil;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 请签名
 */
public class SignaturePadActivity extends BaseActivity{
    /**
     * Both lists are recreated on every save and hold at most one entry each: the compressed
     * file's absolute path and that file's hash.
     */
    List<String> imagePaths;
    List<String> imageHashes;

    @BindView(R.id.clear_button)
    Button clear_button;
    @BindView(R.id.save_button)
    Button save_button;
    @BindView(R.id.signature_pad)
    SignaturePad signature_pad;
    /**
     * Path of the uncompressed bitmap file from the latest save; stays null until the first save.
     */
    String imagePath;
    /**
     * Created in initLayout, so initViews must have run before any save reaches uploadImages.
     */
    private AlbumSaver uploadPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_pad;
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @Override
    protected void initViews() {
        initLayout();
    }
    private void initLayout(){
        setupToolbar(toolbar,toolbarTitle,"请签名");
        uploadPresenter=new AlbumSaver(this);
    }

    /**
     * Clicks from both buttons arrive here through the view binding; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.clear_button, R.id.save_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_button:
                signature_pad.clear();
                break;
            case R.id.save_button:
                // doSave runs only as the action given to runWithPermission, so the file write
                // happens after that permission check.
                PermissionUtils.runWithPermission(this, () -> SignaturePadActivity.this.doSave());
                break;
        }
    }
    private void doSave() {
        setImmersiveFlags();
    }

    private void setImmersiveFlags() {
        // The file is named by the current millisecond timestamp, so saves made in different
        // milliseconds get distinct names.
        Bitmap bitmap = signature_pad.getSignatureBitmap();
        imagePath= CameraUtil.saveBitmap(bitmap, DataServiceProvider.getInstance().getDirectory(1),String.valueOf(System.currentTimeMillis()));
        imagePaths = new ArrayList<>();
        imageHashes = new ArrayList<>();
        // A null or empty path means the bitmap was not written; the user gets a toast and no
        // upload starts.
        if (imagePath!= null && !TextUtils.isEmpty(imagePath)){
            File compressImage= ImageCompressor.compress(imagePath);
            imagePaths.add(compressImage.getAbsolutePath());
            imageHashes.add(CryptUtil.hashFile(compressImage));
            // The progress dialog stays up until the callback's failure or null branch or the bus
            // handler closes it; on success the activity finishes instead.
            showProgress("图片上传中...");
            uploadPresenter.uploadImages(
                    imagePaths,
                    new UploadCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            // A non-null result is cast to AttachmentBean, and only the first URL
                            // from getImg() is posted, so the list must be non-empty or get(0)
                            // throws.
                            if(result!=null){
                                //上传图片成功后获取到URL
                                AttachmentBean attachmentBean = (AttachmentBean) result;
                                System.out.println(attachmentBean.getImg());
                                EventBusHelper.getInstance().post(
                                        EventMessage.create(MsgConstant.SIGNATURE_PAD, attachmentBean.getImg().get(0)));
                                CameraUtil.scanFile(context,ImageCompressor.compress(imagePath));
                                finish();
                            }else{
                                closeProgress();
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            // Failure only hides progress; the pad keeps its drawing, so the user
                            // can tap save again.
                            closeProgress();
                        }
                    });
        }else {
            showShortToast("请选择图片");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        closeProgress();
        if (message == null || message.getType()!= MsgConstant.UPLOAD_PIC) {
            return;
        }
        if (message.getData() != null) {
            HttpResult results = (HttpResult) message.getData();
            if (results != null && results.isSuccess()) {
                // Unlike the callback path, this posts the whole HttpResult rather than a URL
                // string, so SIGNATURE_PAD listeners may receive either type.
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SIGNATURE_PAD, results));
                CameraUtil.scanFile(context,ImageCompressor.compress(imagePath));
                finish();
            } else {
                ToastUtils2.showToast(this, "图片上传失败", 1000);
            }
        } else {
            ToastUtils2.showToast(this, "图片上传失败", 1000);
        }
    }
}
