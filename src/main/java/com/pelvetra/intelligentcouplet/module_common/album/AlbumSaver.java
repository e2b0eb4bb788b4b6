package com.pelvetra.intelligentcouplet.module_common.album;

public class AlbumSaver {
}
