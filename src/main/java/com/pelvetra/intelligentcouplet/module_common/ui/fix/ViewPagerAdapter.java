package com.pelvetra.intelligentcouplet.module_common.ui.fix;

public class ViewPagerAdapter {
}
