/*
 * Stand-in for the picker library's option picker (4.x API; not served by any registry), written
 * from the app's calls: up to three wheels of items. setPicker links them (the second wheel shows
 * the sub-list of the first wheel's item, the third that of the second's); setNPicker shows
 * independent lists. returnData hands the chosen positions to the listener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private final int[] selected = new int[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private List<T> nItems2;
    private List<T> nItems3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int wheel = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(android.view.View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selected[wheel] = index;
                    if (linked) {
                        updateWheels();
                    }
                }
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        updateWheels();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        nItems2 = options2Items;
        nItems3 = options3Items;
        updateWheels();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        updateWheels();
    }

    private void updateWheels() {
        List<?> list1 = items1;
        List<?> list2;
        List<?> list3;
        selected[0] = clamp(selected[0], list1);
        if (linked) {
            list2 = items2 == null ? null : get(items2, selected[0]);
            selected[1] = clamp(selected[1], list2);
            List<List<T>> third = items3 == null ? null : get(items3, selected[0]);
            list3 = third == null ? null : get(third, selected[1]);
        } else {
            list2 = nItems2;
            selected[1] = clamp(selected[1], list2);
            list3 = nItems3;
        }
        selected[2] = clamp(selected[2], list3);
        show(0, list1, items1 != null);
        show(1, list2, linked ? items2 != null : nItems2 != null);
        show(2, list3, linked ? items3 != null : nItems3 != null);
    }

    private void show(int wheel, List<?> list, boolean used) {
        wheels[wheel].setVisibility(used ? android.view.View.VISIBLE : android.view.View.GONE);
        if (!used) {
            selected[wheel] = 0;
            return;
        }
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[wheel].setCurrentItem(selected[wheel]);
    }

    private static <E> E get(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(list.size() - 1, index));
    }

    @Override
    public void returnData() {
        for (int i = 0; i < 3; i++) {
            if (wheels[i].getVisibility() == android.view.View.VISIBLE) {
                selected[i] = wheels[i].getCurrentItem();
            }
        }
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }
}
