package com.pelvetra.intelligentcouplet.module_common.util.file;

public class FileUriUtil {
}
