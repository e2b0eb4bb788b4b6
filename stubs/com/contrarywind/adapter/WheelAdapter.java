/*
 * Stand-in for the wheel-view library's adapter type (not served by any registry): the items a
 * WheelView shows, by position.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
