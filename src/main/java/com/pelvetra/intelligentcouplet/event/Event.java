/*
 * Carries an integer code and a payload through the bus, recycling instances through a static pool
 * guarded by one shared lock: obtain() fills an event and offer() returns it.
 */
package com.pelvetra.intelligentcouplet.event;

import com.pelvetra.intelligentcouplet.util.LogUtils;

public class Event<T> implements Poolable {

    private int code;
    private T data;
    private Event() {

    }

    private static final EventPool eventPool = new EventPool();

    static class EventPool extends BaseKeyPool<Event> {


        @Override
        protected Event create() {
            LogUtils.d("create size=");
            return new Event();
        }
    }

    private static final Object object = new Object();

    public static Event obtain(int code) {
        return obtain(code, null);
    }

    public static Event obtain(int code, Object data) {
        synchronized (object) {
            Event event;
            // Reuse starts only once three events are pooled: with two stored a new one is built,
            // and with three the oldest is taken, leaving two.
            if (eventPool.size() < 3) {
                event = eventPool.create();
            } else {
                event = eventPool.get();
            }

            // Both fields are overwritten, so a recycled event carries no stale code or data.
            event.code = code;
            event.data = data;
            return event;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public void offer() {
        synchronized (object) {
            eventPool.offer(this);
        }
    }

    public static int getSize() {
        return eventPool.size();
    }

}
