/*
 * Click callback with one overload for an Item and one for a Section.
 */
package com.pelvetra.intelligentcouplet.adapter.sectionAdapter;

import com.pelvetra.intelligentcouplet.bean.Item;

public interface ItemClickListener {
    void itemClicked(Item item);
    void itemClicked(Section section);
}
