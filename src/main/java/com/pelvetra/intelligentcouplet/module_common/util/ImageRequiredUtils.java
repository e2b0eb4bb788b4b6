package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * Whether an audit needs pictures, by work order type and post type (as
 * {@link WorkOrderTypeUtil#getWorkOrderState}: 1, 2, 3 for the review orders that need them,
 * -1 otherwise).
 */
public class ImageRequiredUtils {
    private ImageRequiredUtils() {
    }

    public static int getImageRequiredType(Params params) {
        return WorkOrderTypeUtil.getWorkOrderState(new WorkOrderTypeUtil.WorkOrderTypeKey(params.workOrderType, params.postTypeId));
    }

    public static class Params {
        final int workOrderType;
        final int postTypeId;

        public Params(int workOrderType, int postTypeId) {
            this.workOrderType = workOrderType;
            this.postTypeId = postTypeId;
        }
    }
}
