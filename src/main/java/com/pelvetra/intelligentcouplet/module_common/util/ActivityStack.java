package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activities alive, in start order (kept by BaseActivity through ActivityNavigator).
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public synchronized Activity findActivity(Class<?> cls) {
        for (Activity a : activities) {
            if (a.getClass().equals(cls)) {
                return a;
            }
        }
        return null;
    }

    /** Finishes every activity whose simple class name is the given one. */
    public void finishActivity(String simpleName) {
        for (Activity a : getActivities()) {
            if (a.getClass().getSimpleName().equals(simpleName) && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity a : getActivities()) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    public void finishAllExcept(Class<?>[] kept) {
        List<Class<?>> keep = Arrays.asList(kept);
        for (Activity a : getActivities()) {
            if (!keep.contains(a.getClass()) && !a.isFinishing()) {
                a.finish();
            }
        }
    }
}
