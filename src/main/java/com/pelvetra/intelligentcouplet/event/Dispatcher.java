/*
 * Routes register, unregister and post calls to the default EventBus through one lazily built
 * shared instance; postDelayed defers a post by handing it to the application's handler.
 */
package com.pelvetra.intelligentcouplet.event;

import com.pelvetra.intelligentcouplet.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class Dispatcher {

    private final EventBus bus;
    private static volatile Dispatcher instance;

    public static Dispatcher getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // keep two racing threads from each building an instance.
        if (instance == null) {
            synchronized (Dispatcher.class) {
                if (instance == null) {
                    instance = new Dispatcher(EventBus.getDefault());
                }
            }
        }
        return instance;
    }

    private Dispatcher(EventBus bus) {
        this.bus = bus;
    }

    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postDelayed(final Object event, long delay) {
        MyApplication.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        }, delay);
    }
    public void postSticky(Object event) {
        bus.postSticky(event);
    }
}
