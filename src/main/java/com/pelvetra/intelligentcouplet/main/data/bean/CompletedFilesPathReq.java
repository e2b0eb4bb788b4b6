/*
 * Request body extending BaseReq that adds two long ids, attachId and workingId, and a public list
 * of FileBean entries.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class CompletedFilesPathReq extends BaseReq {
    public long attachId;
    public long workingId;
    public List<FileBean> img;
}
