package com.pelvetra.intelligentcouplet.module_common.deprecated.sectionAdapter;

/**
 * A section header of {@link SectionedExpandableGridAdapter}: its title and whether its toggle is
 * checked.
 */
public class SectionItem {
    private String title;
    public boolean checked;

    public SectionItem(String title) {
        this.title = title;
    }

    public SectionItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
