package com.pelvetra.intelligentcouplet.module_common.widget.divider;

public class RecyclerViewDivider {
}
