/*
 * Supports the photo flow. It resolves content URIs to file-system paths through the MediaStore,
 * opens PictureEditActivity for a chosen file, and saves a bitmap, optionally stamped with user,
 * project and time text. The URI helpers query the ContentResolver of a passed context or of the
 * inherited mContext. convertWaterPic reads login and project fields from the application
 * singleton at call time. convertWaterPic recycles the bitmap it is given, so callers must not
 * draw or reuse that bitmap afterward.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.activity.PictureEditActivity;
import com.pelvetra.intelligentcouplet.ui.pictureediting.BitmapUtils;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 功能描述： 照片路径获取、照片编辑跳转，照片水印
 */

public class PhotoController extends BaseController {


    public PhotoController(Context context) {
        super(context);
    }

    /**
     * 获取照片的真实路径
     */
    public String getRealPathFromURI(Context context, Uri uri) {
        // A null projection fetches every column; if the provider returns no cursor, the raw URI
        // path is used instead.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            // Only the first row is read, so the URI is expected to point to a single image.
            // With no row or no data column, the URI path is returned as well.
            try {
                if (!cursor.moveToFirst()) {
                    return uri.getPath();
                }
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx < 0) {
                    return uri.getPath();
                }
                return cursor.getString(idx);
            } finally {
                // The finally block closes the cursor on every return, including the early
                // fallbacks above.
                cursor.close();
            }
        }
    }


    private List<String> getPicPath(List<Uri> uris) {

        List<String> picList = new ArrayList<>();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = mContext.getContentResolver();
        String[] ids = new String[uris.size()];
        for (int i = 0; i < uris.size(); i++) {
            List<String> pathSegments = uris.get(i).getPathSegments();
            int size = pathSegments.size();
            String s = pathSegments.get(size - 1);
            ids[i] = s;
        }

        // ids are passed as selection arguments, one placeholder each
        String[] placeholders = new String[ids.length];
        Arrays.fill(placeholders, "?");
        // For three URIs this builds "_id in (?,?,?)", with the ids bound as selection arguments
        // rather than spliced into the SQL text.
        String selection = MediaStore.MediaColumns._ID + " " + "in" + " (" + TextUtils.join(",", placeholders) + ")";
        Cursor mCursor = mContentResolver.query(mImageUri, null,
                selection, ids,
                null);

        // A null cursor yields null rather than an empty list, so callers must check for both.
        if (mCursor == null) {
            return null;
        }
        while (mCursor.moveToNext()) {
            // Each matching row contributes the value of its DATA column, in cursor order.
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            picList.add(path);
        }

        mCursor.close();
        return picList;
    }


    /**
     * 跳编辑界面
     */
    public void jump2EditPic(String clickSymbol, final String filepath, final int delStatus, List<String> list) {
        // If either value is null, the method returns silently without starting the editor.
        if (null == clickSymbol || null == filepath)
            return;

        Intent intent = new Intent(mContext, PictureEditActivity.class);
        intent.putExtra("PIC_FILE_PATH", filepath);
        intent.putExtra("PIC_FILE_NAME", clickSymbol);
        // NEW_TASK is set because mContext may not be an Activity, and Android requires this flag
        // to start an activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ENTER_TYPE", delStatus);
        if (list != null) {
            // The cast requires the list to be a Serializable implementation such as ArrayList.
            intent.putExtra("EXIST_PICS", (Serializable) list);
        }
        mContext.startActivity(intent);
    }


    /**
     * 保存照片（可加水印），返回保存后的路径
     */
    public String convertWaterPic(String fileName, Bitmap bitmap, boolean isWaterPic) {
        boolean saveResult;
        String waterPath = null;
        List<String> showInfos = new ArrayList<>();
        //获取当前时间
        Date curDate = new Date(System.currentTimeMillis());
        // The pattern gives a 19-character local timestamp, which becomes the last watermark line.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createDate = formatter.format(curDate);
        if (MyApplication.getInstance().loginInfo != null) {
            showInfos.add(MyApplication.getInstance().loginInfo.getUsername());
        }
        if (MyApplication.getInstance().projectName != null) {
            // The project line is the name, two spaces, then the address when it is known.
            String s = MyApplication.getInstance().projectName;
            s = s + "  ";
            if (MyApplication.getInstance().projectAddress != null) {
                s = s + MyApplication.getInstance().projectAddress;
            }
            // A text longer than 24 characters becomes its first 24 characters plus "...";
            // 24 characters or fewer stay as they are.
            if (s.length() > 24) {
                String substring = s.substring(0, 24);
                s = substring + "...";
            }
            showInfos.add(s);
        }
        // The time line is always added, so showInfos holds one to three lines, in the order user,
        // project, time.
        showInfos.add(createDate);
        if (isWaterPic) {
            // Lines are drawn centered in white, at 28sp converted to pixels for this device's
            // density.
            Bitmap newBitmap = BitmapUtils.drawContentToCenter(Utils.sp2px(28), bitmap, showInfos, Color.WHITE);
            saveResult = BitmapUtils.saveImage(newBitmap, fileName);
        } else {
            saveResult = BitmapUtils.saveImage(bitmap, fileName);
        }
        // The source bitmap is recycled on both branches, after saving has finished with it.
        bitmap.recycle();
        // When the save fails, null is returned, so callers must handle a null path.
        if (saveResult) {
            waterPath = BitmapUtils.getWaterPicPath(fileName);
        }
        return waterPath;
    }
}
