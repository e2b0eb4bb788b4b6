package com.pelvetra.intelligentcouplet.module_common.base;

public class BaseViewHolder2 {
}
