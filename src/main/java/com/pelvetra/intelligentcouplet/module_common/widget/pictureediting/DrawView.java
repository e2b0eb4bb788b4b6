package com.pelvetra.intelligentcouplet.module_common.widget.pictureediting;

public class DrawView {
}
