package com.pelvetra.intelligentcouplet.module_common.util.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an attachment into the app's download folder and opens it with an app for its type.
 * An already downloaded file is opened at once.
 */
public class DownloadHelper {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Call call;
    private Context context;

    public void download(Context context, String url, String fileName) {
        this.context = context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "downloads");
        }
        dir.mkdirs();
        final File target = new File(dir, fileName == null ? Uri.parse(url).getLastPathSegment() : fileName);
        if (target.isFile() && target.length() > 0) {
            open(target);
            return;
        }
        ToastUtils2.show(context, "正在下载...", 1000);
        call = ApiManager.getInstance().getClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.body() != null) {
                        response.close();
                    }
                    fail();
                    return;
                }
                File part = new File(target.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    part.delete();
                    fail();
                    return;
                }
                part.renameTo(target);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        open(target);
                    }
                });
            }
        });
    }

    public void downloadAndOpen(Activity activity, String url, String fileName) {
        download(activity, url, fileName);
    }

    private void fail() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    ToastUtils2.showToast("下载失败!");
                }
            }
        });
    }

    private void open(File file) {
        if (context == null) {
            return;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.showToast("没有可以打开此文件的应用");
        }
    }

    /** Stops a running download. */
    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public void release() {
        cancel();
        context = null;
    }
}
