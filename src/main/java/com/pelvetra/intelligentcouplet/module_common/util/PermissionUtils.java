package com.pelvetra.intelligentcouplet.module_common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. The granted callback runs at once when every permission is held, else
 * after the user grants them all; the denied callback (if any) runs when one is refused. The
 * request goes through a small fragment added to the activity, which gets the result.
 */
public class PermissionUtils {
    private static final String FRAGMENT_TAG = "permission_request";
    static final String[] CAMERA = {Manifest.permission.CAMERA};
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] PHOTO = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};
    static final String[] VIDEO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    static final String[] COMMON = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private PermissionUtils() {
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void request(Activity activity, String[] permissions, String message, PermissionCallback granted, String name) {
        request(activity, permissions, granted, null);
    }

    public static void request(Activity activity, String[] permissions, PermissionCallback granted, PermissionCallback denied) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.handle();
            }
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            if (denied != null) {
                denied.handle();
            }
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.ask(missing.toArray(new String[0]), granted, denied);
    }

    public static void request(Activity activity, PermissionCallback granted, PermissionCallback denied) { request(activity, COMMON, granted, denied); }
    public static void requestPermission(Activity activity, PermissionCallback granted, PermissionCallback denied) { request(activity, COMMON, granted, denied); }
    public static void requestPermissions(Activity activity, PermissionCallback granted, PermissionCallback denied) { request(activity, COMMON, granted, denied); }
    public static void requestStoragePermission(Activity activity, PermissionCallback granted, PermissionCallback denied) { request(activity, STORAGE, granted, denied); }
    public static void checkPermission(Activity activity, PermissionCallback granted) { request(activity, LOCATION, granted, null); }
    public static void requestSignPermissions(Activity activity, PermissionCallback granted) { request(activity, LOCATION, granted, null); }
    public static void requestScanPermissions(Activity activity, PermissionCallback granted) { request(activity, CAMERA, granted, null); }
    public static void requestCameraPermission(Activity activity, PermissionCallback granted) { request(activity, CAMERA, granted, null); }
    public static void requestPhotoPermission(Activity activity, PermissionCallback granted) { request(activity, PHOTO, granted, null); }
    public static void requestImagePermission(Activity activity, PermissionCallback granted) { request(activity, PHOTO, granted, null); }
    public static void runWithPermission(Activity activity, PermissionCallback granted) { request(activity, STORAGE, granted, null); }
    public static void requestVideoPermission(Activity activity, PermissionCallback granted) { request(activity, VIDEO, granted, null); }
    public static void requestAudioPermission(Activity activity, PermissionCallback granted) { request(activity, AUDIO, granted, null); }
    public static void requestVoicePermission(Activity activity, PermissionCallback granted) { request(activity, AUDIO, granted, null); }
    public static void checkAudioPermission(Activity activity, PermissionCallback granted) { request(activity, AUDIO, granted, null); }
    public static void checkRecordPermission(Activity activity, PermissionCallback granted) { request(activity, AUDIO, granted, null); }

    /** Asks once for the permissions the app's pages use. */
    public static void checkPermissions(Activity activity) { request(activity, COMMON, null, null); }

    /** Opens the dialler with the number. */
    public static void callPhone(String phone, Activity activity) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Drops the callbacks still waiting for the activity's answer. */
    public static void release(Activity activity) {
        if (activity instanceof FragmentActivity) {
            Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (f instanceof RequestFragment) {
                ((RequestFragment) f).clear();
            }
        }
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5e1;
        private PermissionCallback granted;
        private PermissionCallback denied;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void ask(String[] permissions, PermissionCallback granted, PermissionCallback denied) {
            this.granted = granted;
            this.denied = denied;
            requestPermissions(permissions, REQUEST_CODE);
        }

        void clear() {
            granted = null;
            denied = null;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            PermissionCallback g = granted;
            PermissionCallback d = denied;
            clear();
            if (all) {
                if (g != null) {
                    g.handle();
                }
            } else if (d != null) {
                d.handle();
            }
        }
    }
}
