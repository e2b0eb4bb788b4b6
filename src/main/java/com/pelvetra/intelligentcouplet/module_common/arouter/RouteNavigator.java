package com.pelvetra.intelligentcouplet.module_common.arouter;

public class RouteNavigator {
}
