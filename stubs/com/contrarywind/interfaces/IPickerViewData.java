/*
 * Stand-in for the wheel-view library's item type (not served by any registry): an item that a
 * picker wheel shows by its text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
