package com.pelvetra.intelligentcouplet.module_common.widget;

public interface FilterMenu {
}
