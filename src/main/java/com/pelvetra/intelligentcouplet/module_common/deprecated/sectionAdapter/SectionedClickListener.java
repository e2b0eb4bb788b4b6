package com.pelvetra.intelligentcouplet.module_common.deprecated.sectionAdapter;

import com.pelvetra.intelligentcouplet.main.data.bean.Item;

/**
 * Taps in {@link SectionedExpandableGridAdapter}: on an entry or on a section's title.
 */
public interface SectionedClickListener {
    void onItemClick(Item item);

    void onSectionClick(SectionItem section);
}
