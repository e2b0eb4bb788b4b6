/*
 * Stand-in for the quick-adapter library's multi-type item (not served by any registry): an item
 * that names the row type a BaseMultiItemQuickAdapter shows it with.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
