package com.pelvetra.intelligentcouplet.main.data.config;

import android.content.Context;

/** The recording and video folders, as the capture screens ask for them (see DataServiceProvider). */
public class StoragePathManager {

    private static StoragePathManager instance;

    private final Context context;

    public StoragePathManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized StoragePathManager getInstance() {
        if (instance == null) {
            instance = new StoragePathManager(com.blankj.utilcode.util.Utils.getApp());
        }
        return instance;
    }

    public String getDirPath(int type) {
        return DataServiceProvider.getInstance().getDirPath(context, type);
    }

    public String getAudioDir() {
        return getDirPath(DataServiceProvider.TYPE_AUDIO);
    }

    public String getVideoDir() {
        return getDirPath(DataServiceProvider.TYPE_VIDEO);
    }
}
