package com.pelvetra.intelligentcouplet.main.event;

/**
 * The message every screen receives in onEventBusCome: a code saying what happened, the data
 * that goes with it, and optionally the uuid of the screen that asked for it (an empty uuid is
 * for every listener).
 */
public class EventMessage<T> {

    private int code;
    private T data;
    private String uuid;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public static EventMessage create(int code) {
        return new EventMessage<>(code, null);
    }

    public static <T> EventMessage<T> create(int code, T data) {
        return new EventMessage<>(code, data);
    }

    public static <T> EventMessage<T> create(int code, T data, String uuid) {
        EventMessage<T> message = new EventMessage<>(code, data);
        message.uuid = uuid;
        return message;
    }

    public static EventMessage obtain(int code) {
        return create(code);
    }

    public static <T> EventMessage<T> obtain(int code, T data) {
        return create(code, data);
    }

    public static <T> EventMessage<T> of(int code, T data) {
        return create(code, data);
    }

    public int getCode() {
        return code;
    }

    public int getEventCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public int getWhat() {
        return code;
    }

    public T getData() {
        return data;
    }

    public T getPayload() {
        return data;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTag() {
        return uuid;
    }

    public String getSourceUuid() {
        return uuid;
    }

    /**
     * Messages are not pooled: every subscriber of one post gets the same object, so it keeps
     * its code and data after a subscriber is done with it.
     */
    public void recycle() {
    }

    /** A message carries no handling of its own; the fragments' subscribers call this. */
    public void handle() {
    }

    @Override
    public String toString() {
        return "EventMessage{code=" + code + ", data=" + data + ", uuid=" + uuid + "}";
    }
}
