package com.pelvetra.intelligentcouplet.module_common.adapter;

public class AttachmentAdapter {
}
