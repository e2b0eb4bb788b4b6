package com.pelvetra.intelligentcouplet.module_common.bean.watermark;

import java.io.Serializable;
import java.util.List;

/**
 * The watermark a page asks the camera to print: an optional banner image, the items (label and
 * value; time items are filled with the current time in their format), and whether the picture
 * comes back as a local address or uploaded.
 */
public class MarkData implements Serializable {
    public static final int RETURN_MODE_LOCAL_URL = 1;
    public static final int RETURN_MODE_UPLOAD = 2;

    private String bannerUrl;
    private List<MarkItem> items;
    private int returnMode = RETURN_MODE_UPLOAD;

    public String getBannerUrl() { return bannerUrl; }
    public List<MarkItem> getItems() { return items; }
    public int getReturnMode() { return returnMode; }

    /** True when there is a banner or at least one item. */
    public boolean hasContent() {
        return (bannerUrl != null && !bannerUrl.isEmpty()) || (items != null && !items.isEmpty());
    }

    public static class MarkItem implements Serializable {
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_TIME = 1;

        private String name;
        private String value;
        private int type;
        private String timeFormat;

        public String getName() { return name; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public int getType() { return type; }
        public String getTimeFormat() { return timeFormat; }
    }
}
