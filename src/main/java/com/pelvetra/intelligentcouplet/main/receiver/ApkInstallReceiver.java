/*
 * Reacts to DownloadManager completion broadcasts and installs the downloaded file when its id
 * matches the one stored under "extra_download_id" in default shared preferences. It looks up the
 * file's local URI and launches the system installer view for it. The stored id is reset to -1
 * before installing, so a repeated broadcast for the same download is ignored. On Android N and
 * later, the file is exposed through a FileProvider URI, and only once "privacy_policy_agree" is
 * set; earlier versions pass the raw file URI.
 */
package com.pelvetra.intelligentcouplet.main.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

import java.io.File;

/**
 * @desc:APK 下载之后 安装
 **/
public class ApkInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
         String action=intent.getAction();

         // Broadcasts with any other action are ignored.
         if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
             long downloadApkId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
             installApk(context,downloadApkId);
         }
    }

    private void installApk(Context context,long apkId){
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        // This is the id that the code starting the download stored; -1 means no download is
        // pending.
        long prefDownloadApkId=sharedPreferences.getLong("extra_download_id",-1);
        //检查下载完成的apkId，是否为之前的apkId
        if(apkId==prefDownloadApkId){
            // commit() writes synchronously, so clearing the id before the query makes a second
            // broadcast for the same download fail the check above.
            sharedPreferences.edit().putLong("extra_download_id",-1).commit();
            Intent intent;
            DownloadManager downloadManager=(DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
            //开始安装APK
            String apkFilePath=null;
            Cursor cursor=downloadManager.query(new DownloadManager.Query().setFilterById(prefDownloadApkId));
            if(cursor !=null && cursor.getCount()>0){
                cursor.moveToFirst();
                // The local URI is read only when the query returns a row, so apkFilePath stays
                // null for an unknown id.
                int index=cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                apkFilePath=cursor.getString(index);
            }
            if(cursor !=null){
                cursor.close();
            }

            // Requiring ".apk" in the path filters out missing or non-APK results, such as a null
            // URI when no row came back.
            if(apkFilePath==null || !apkFilePath.contains(".apk")){
                //下载失败，退出
                return;
            }

            intent=new Intent(Intent.ACTION_VIEW);
            //区分版本：7.0 以上需要给意图添加flag，兼容共享文件uri
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Boolean isCheckPrivacy= (Boolean) SpUtils.get(MyApplication.getContext(),"privacy_policy_agree",false);
                if(isCheckPrivacy){
                    Uri uri= FileProvider.getUriForFile(context,DensityUtil.getApplicationId()+".fileProvider",
                            new File(apkFilePath.toString().replace("file://","")));
                    intent.setDataAndType(uri,"application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    // Without privacy consent, no installer is started.
                    return;
                }

            }else{
                intent.setDataAndType(Uri.parse(apkFilePath.toString()),"application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // FLAG_ACTIVITY_NEW_TASK is added on both branches because the context here is a
            // receiver's, not an activity's.
            context.startActivity(intent);
        }
    }
}
