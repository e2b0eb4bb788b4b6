/*
 * Callback told when a section opens or closes, with its new state.
 */
package com.pelvetra.intelligentcouplet.adapter.sectionAdapter;

public interface SectionStateChangeListener {
    void onSectionStateChanged(Section section, boolean isOpen);
}
