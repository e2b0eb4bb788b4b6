package com.pelvetra.intelligentcouplet.module_common.h5;

public interface H5PageView {
}
