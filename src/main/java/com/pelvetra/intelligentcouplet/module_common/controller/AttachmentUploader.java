package com.pelvetra.intelligentcouplet.module_common.controller;

public class AttachmentUploader {
}
