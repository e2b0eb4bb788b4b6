package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

/**
 * What a list screen's filters and search hold; the order list fragments read it on every load.
 */
public interface OrderFilterProvider {
    /** The chosen status code, or null for the tab's own statuses. */
    String getFilterOrderStatus();

    /** The chosen service type, 0 for any. */
    int getFilterServiceType();

    /** The chosen project, 0 or -1 for any. */
    int getFilterProjectId();

    /** Paid or not, null for either. */
    Boolean getFilterIsPay();

    String getFilterStartTime();

    String getFilterEndTime();

    String getFilterSearch();
}
