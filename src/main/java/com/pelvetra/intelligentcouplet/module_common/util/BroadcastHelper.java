package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the app only: receivers registered here get the intents sent here whose
 * action their filter names, on the main thread.
 */
public class BroadcastHelper {
    private static BroadcastHelper instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> receivers = new ArrayList<>();

    private BroadcastHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BroadcastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastHelper(context);
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i)[0] == receiver) {
                receivers.remove(i);
            }
        }
    }

    public void sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (this) {
            for (Object[] r : receivers) {
                if (((IntentFilter) r[1]).hasAction(intent.getAction())) {
                    targets.add((BroadcastReceiver) r[0]);
                }
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver r : targets) {
                    r.onReceive(context, intent);
                }
            }
        });
    }
}
