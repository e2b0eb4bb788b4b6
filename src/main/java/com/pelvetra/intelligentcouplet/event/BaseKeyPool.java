/*
 * Keeps up to ten released objects for reuse, returning the earliest offered one first and falling
 * back to the subclass's create() when empty. It does no locking, so callers must serialize get()
 * and offer().
 */
package com.pelvetra.intelligentcouplet.event;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class BaseKeyPool<T extends Poolable> {
    private static final int MAX_SIZE = 10;
    private final Set<T> keyPool;
    private int number = 0;

    public BaseKeyPool() {
        keyPool = new LinkedHashSet<T>(MAX_SIZE);
    }

    //de-queue object
    @SuppressWarnings("unchecked")
    protected T get() {
        T first = null;
        Iterator<T> iterator = keyPool.iterator();
        if (iterator.hasNext()) {
            first = iterator.next();
            iterator.remove();
            number++;
        } else {
            //create object
            first = create();
        }
        return first;
    }

    //enqueue object
    void offer(T key) {
        // Keys offered once ten are stored are dropped, and a key already present is ignored by
        // the set.
        if (size() < MAX_SIZE) {
            keyPool.add(key);
        }
    }

    //create Object,should implement this
    protected abstract T create();

    public int size() {
        return keyPool.size();
    }
}
