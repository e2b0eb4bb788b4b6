package com.pelvetra.intelligentcouplet.module_common.util.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UploadAttachmentResp;
import com.pelvetra.intelligentcouplet.main.data.bean.UploadFileBean;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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

    /** For a screen that takes a work order's pictures as events (upload, fetchList, delete). */
    public UploadManager(Context context) {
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

    /** Uploads the files; the callback gets an UploadFileBean of the first stored file's address. */
    public void upload(List<String> paths, final UploadCallback callback) {
        uploadFiles(paths, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem item) {
                UploadFileBean bean = new UploadFileBean();
                for (List<FileBean> kind : Arrays.asList(item.getImg(), item.getVideo(), item.getAudio(), item.getFile(), item.getOther())) {
                    if (kind != null && !kind.isEmpty()) {
                        bean.setDownloadUri(kind.get(0).getFilePath());
                        break;
                    }
                }
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /** Uploads the files as they are (no compression step before). */
    public void uploadDirect(List<String> paths, UploadCallback callback) {
        upload(paths, callback);
    }

    /**
     * Uploads one file and adds it to the work order's pictures (workingOrder/saveUploadFile, as
     * the older SelectPhotoController): code with the HttpResult of the order's new entries, null
     * on failure.
     */
    public void upload(final int workId, String path, final int code) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        uploadFiles(paths, new UploadCallback() {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> body = HomeRequests.body();
                body.put("img", ((AttachmentItem) object).getImg());
                HttpResultHandler.post(ApiManager.getInstance().getApiService().saveUploadFile(body, workId), code);
            }

            @Override
            public void onFailure(String status, String msg) {
                EventBusHelper.getInstance().post(EventMessage.create(code, null));
            }
        });
    }

    /** The work order's pictures (workingOrder/getCompletedFilesPath): code with the HttpResult. */
    public void fetchList(int workId, int code) {
        Map<String, Object> body = HomeRequests.body();
        body.put("workingId", workId);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getCompletedFilesPath(body), code);
    }

    /** Deletes one of a work order's pictures (workingOrder/deleteFiles): code with the HttpResult. */
    public void delete(int attachId, int code) {
        Map<String, Object> body = HomeRequests.body();
        body.put("attachId", attachId);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().deleteFiles(body), code);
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
