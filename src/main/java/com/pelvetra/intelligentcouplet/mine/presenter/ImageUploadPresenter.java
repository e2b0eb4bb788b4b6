package com.pelvetra.intelligentcouplet.mine.presenter;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Head picture: uploads the image (the callback gets an AttachmentBean whose getOther() holds the
 * stored file URLs) and binds the URL to the user (reply 4144, UserPicResp).
 */
public class ImageUploadPresenter {

    private final Context context;

    public ImageUploadPresenter(Context context) {
        this.context = context;
    }

    public void uploadImages(List<String> paths, final UploadCallback callback) {
        UploadManager.getInstance().uploadFiles(paths, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem item) {
                AttachmentBean bean = new AttachmentBean();
                List<String> urls = new ArrayList<>();
                if (item != null) {
                    add(urls, item.getImg());
                    add(urls, item.getFile());
                    add(urls, item.getVideo());
                    add(urls, item.getAudio());
                    add(urls, item.getOther());
                }
                bean.setOther(urls);
                if (urls.isEmpty()) {
                    callback.onFailure("-1", "上传失败");
                } else {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    private static void add(List<String> urls, List<FileBean> files) {
        if (files == null) {
            return;
        }
        for (FileBean f : files) {
            urls.add(f.getFilePath());
        }
    }

    public void modifyHeadPortrait(String url) {
        Map<String, Object> b = MinePresenter.body();
        b.put("headPortrialUrl", url);
        b.put("imgPath", url);
        HttpResultHandler.post(MinePresenter.api().mineModifyUserPic(b), MsgConstant.MODIFY_USER_PIC);
    }
}
