package com.pelvetra.intelligentcouplet.event;

/**
 *Marker interface for poolable objects
 * An object that can be returned to its pool
 */
interface Poolable {
    /**
     * Return this object to an {@link BaseKeyPool} for reuse
     */
    void offer();
}
