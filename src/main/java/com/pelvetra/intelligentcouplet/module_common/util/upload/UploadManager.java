package com.pelvetra.intelligentcouplet.module_common.util.upload;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UploadAttachmentResp;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files in one multipart request to the back end's attachment upload
 * (common/appUploadFileByMultipartFile); the answer (the stored attachments grouped by kind)
 * comes back on the main thread.
 */
public class UploadManager {
    public static final String UPLOAD_PATH = "common/appUploadFileByMultipartFile";
    private static final UploadManager INSTANCE = new UploadManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    private Request.Builder request(String path) {
        Request.Builder b = new Request.Builder().url(ApiConfig.BASE_URL + path);
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null && app.loginInfo.getToken() != null) {
            b.header("token", app.loginInfo.getToken());
        }
        return b;
    }

    public void uploadFiles(List<String> paths, final UploadCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int count = 0;
        if (paths != null) {
            for (String p : paths) {
                File f = p == null ? null : new File(p);
                if (f != null && f.isFile()) {
                    body.addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                    count++;
                }
            }
        }
        if (count == 0) {
            fail(callback, "-1", "没有可上传的文件");
            return;
        }
        Request req = request(UPLOAD_PATH).post(body.build()).build();
        ApiManager.getInstance().getClient().newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "-1", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                try {
                    HttpResult<UploadAttachmentResp> result = new Gson().fromJson(text,
                            new TypeToken<HttpResult<UploadAttachmentResp>>() {
                            }.getType());
                    if (result != null && result.isSuccess() && result.data != null) {
                        final AttachmentItem item = result.data.getAttachment();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(item);
                                }
                            }
                        });
                    } else {
                        fail(callback, result == null ? "-1" : result.status, result == null ? "上传失败" : result.msg);
                    }
                } catch (Exception e) {
                    fail(callback, "-1", "上传失败");
                }
            }
        });
    }

    public void upload(List<String> paths, UploadCallback callback) {
        uploadFiles(paths, callback);
    }

    /** Uploads the files as they are (no compression step before). */
    public void uploadDirect(List<String> paths, UploadCallback callback) {
        uploadFiles(paths, callback);
    }

    /** Deletes a local file or directory with all it holds. */
    public void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteFile(c);
            }
        }
        file.delete();
    }

    private void fail(final UploadCallback callback, final String code, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
