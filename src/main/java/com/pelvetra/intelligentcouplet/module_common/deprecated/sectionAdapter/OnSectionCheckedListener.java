package com.pelvetra.intelligentcouplet.module_common.deprecated.sectionAdapter;

/**
 * A section's toggle in {@link SectionedExpandableGridAdapter} changed.
 */
public interface OnSectionCheckedListener {
    void onSectionChecked(SectionItem section, boolean checked);
}
