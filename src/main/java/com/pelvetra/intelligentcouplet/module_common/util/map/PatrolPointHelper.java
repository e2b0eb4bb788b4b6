package com.pelvetra.intelligentcouplet.module_common.util.map;

public class PatrolPointHelper {
}
