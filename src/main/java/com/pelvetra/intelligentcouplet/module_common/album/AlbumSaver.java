package com.pelvetra.intelligentcouplet.module_common.album;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.ui.PictureEditActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.image.ImagePreviewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The photos of a form: real paths of picked images, the picture editor for one photo, the
 * preview (and compression) of several, saving a photo (with the user / project / time
 * watermark) into the app's picture folder, and upload.
 */
public class AlbumSaver {
    private final Context context;

    public AlbumSaver(Context context) {
        this.context = context;
    }

    /** The file path behind a picked image's URI (the URI's own path when nothing resolves it). */
    public String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0 && cursor.getString(idx) != null) {
                    return cursor.getString(idx);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    public String getPathFromUri(Context context, Uri uri) { return getRealPath(context, uri); }
    public String getRealPathFromUri(Context context, Uri uri) { return getRealPath(context, uri); }
    public String getFilePath(Context context, Uri uri) { return getRealPath(context, uri); }

    /** Images, then videos, then audio of the attachment, as one list. */
    public List<String> toAttachmentList(AttachmentBean bean) {
        List<String> list = new ArrayList<>();
        if (bean != null) {
            if (bean.getImg() != null) list.addAll(bean.getImg());
            if (bean.getVideo() != null) list.addAll(bean.getVideo());
            if (bean.getAudio() != null) list.addAll(bean.getAudio());
        }
        return list;
    }

    /** Opens the picture editor on one photo (enterType as the editor takes it; existing = pictures already chosen). */
    public void handleFile(String name, String path, int enterType, List<String> existing) {
        openEditor(name, path, enterType, existing, 0, true);
    }

    public void processPicture(String name, String path, int enterType, List<String> existing) { handleFile(name, path, enterType, existing); }
    public void save(String name, String path, int enterType, List<String> existing) { handleFile(name, path, enterType, existing); }

    /** A camera photo into the editor; its result comes back under requestCode. */
    public void processCameraImage(String name, String path, int enterType, boolean waterMark, int requestCode) {
        openEditor(name, path, enterType, null, requestCode, waterMark);
    }

    public void compressPhoto(String name, String path, int enterType, boolean waterMark, int requestCode) {
        processCameraImage(name, path, enterType, waterMark, requestCode);
    }

    private void openEditor(String name, String path, int enterType, List<String> existing, int requestCode, boolean waterMark) {
        if (name == null || path == null) {
            return;
        }
        Intent intent = new Intent(context, PictureEditActivity.class);
        intent.putExtra("PIC_FILE_PATH", path);
        intent.putExtra("PIC_FILE_NAME", name);
        intent.putExtra("ENTER_TYPE", enterType);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("ISWATERMARK", waterMark);
        if (existing != null) {
            intent.putExtra("EXIST_PICS", (Serializable) new ArrayList<>(existing));
        }
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Several photos into the preview, which compresses them and posts the paths under eventCode. */
    public void handleFiles(List<FileBean> files, int eventCode, boolean waterMark) {
        ImagePreviewActivity.start(context, files, eventCode, waterMark);
    }

    public void editImages(List<FileBean> files, int eventCode, boolean waterMark) { handleFiles(files, eventCode, waterMark); }
    public void compressFiles(List<FileBean> files, int eventCode, boolean waterMark) { handleFiles(files, eventCode, waterMark); }
    public void save(List<FileBean> files, int eventCode, boolean waterMark) { handleFiles(files, eventCode, waterMark); }

    /**
     * Saves the bitmap as JPEG in the app's picture folder under the name, with the watermark
     * (user name, project and address, time) when asked; returns the file's path. The bitmap is
     * recycled.
     */
    public String saveImage(String name, Bitmap bitmap, boolean waterMark) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = waterMark ? drawWatermark(bitmap) : bitmap;
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "pictures");
        dir.mkdirs();
        String fileName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
        if (!fileName.toLowerCase(Locale.ROOT).endsWith(".jpg")) {
            fileName = fileName + ".jpg";
        }
        File file = new File(dir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            return null;
        } finally {
            if (out != bitmap) {
                out.recycle();
            }
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    public String saveFullImage(String name, Bitmap bitmap, boolean waterMark) { return saveImage(name, bitmap, waterMark); }
    public String save(String name, Bitmap bitmap, boolean waterMark) { return saveImage(name, bitmap, waterMark); }
    public String saveCompressBitmap(String name, Bitmap bitmap, boolean waterMark) { return saveImage(name, bitmap, waterMark); }
    public String saveBitmap(String name, Bitmap bitmap, boolean waterMark) { return saveImage(name, bitmap, waterMark); }

    private Bitmap drawWatermark(Bitmap src) {
        List<String> lines = new ArrayList<>();
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null && app.loginInfo.getUsername() != null) {
            lines.add(app.loginInfo.getUsername());
        }
        String project = ProjectSelection.INSTANCE.getProjectName();
        if (project != null) {
            String s = project + "  ";
            if (ProjectSelection.INSTANCE.getProjectAddress() != null) {
                s = s + ProjectSelection.INSTANCE.getProjectAddress();
            }
            if (s.length() > 24) {
                s = s.substring(0, 24) + "...";
            }
            lines.add(s);
        }
        lines.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(DensityUtil.dp2px(14), out.getWidth() / 30f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float lineHeight = paint.getTextSize() * 1.3f;
        float y = out.getHeight() - lineHeight * lines.size();
        for (String line : lines) {
            y += lineHeight;
            canvas.drawText(line, lineHeight / 2, y - lineHeight * 0.3f, paint);
        }
        return out;
    }

    /** Uploads the images; the callback gets an AttachmentBean of the stored URLs. */
    public void uploadImages(List<String> paths, final UploadCallback callback) {
        UploadManager.getInstance().uploadFiles(paths, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem item) {
                if (callback == null) {
                    return;
                }
                if (item == null) {
                    callback.onSuccess(null);
                    return;
                }
                AttachmentBean bean = new AttachmentBean();
                bean.setImg(urls(item.getImg()));
                bean.setVideo(urls(item.getVideo()));
                bean.setAudio(urls(item.getAudio()));
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String code, String message) {
                if (callback != null) {
                    callback.onFailure(code, message);
                }
            }
        });
    }

    private static List<String> urls(List<FileBean> files) {
        if (files == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (FileBean f : files) {
            list.add(f.getFilePath());
        }
        return list;
    }
}
