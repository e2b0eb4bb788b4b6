package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts a screen for a result and hands the result to a callback instead of the activity's
 * onActivityResult (through a small fragment added to the activity). Screens mostly
 * name it {@link ActivityHelper} (a subclass), so an ActivityHelper can be passed where this class
 * is named.
 */
public class ActivityResultHelper {
    private static final String TAG = "activity_result_helper";
    public final Activity activity;
    private int nextRequestCode = 0x100;

    public ActivityResultHelper(Activity activity) {
        this.activity = activity;
    }

    public void startForResult(Intent intent, Callback listener) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            ResultFragment f = (ResultFragment) fm.findFragmentByTag(TAG);
            if (f == null) {
                f = new ResultFragment();
                fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
            }
            f.start(intent, nextRequestCode++ & 0xffff, listener);
        } else {
            activity.startActivity(intent);
        }
    }

    public void startActivityForResult(Intent intent, Callback listener) {
        startForResult(intent, listener);
    }

    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    public static class ResultFragment extends Fragment {
        private final android.util.SparseArray<Callback> listeners = new android.util.SparseArray<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void start(Intent intent, int requestCode, Callback listener) {
            listeners.put(requestCode, listener);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback l = listeners.get(requestCode);
            listeners.remove(requestCode);
            if (l != null) {
                l.onResult(resultCode, data);
            }
        }
    }
}
