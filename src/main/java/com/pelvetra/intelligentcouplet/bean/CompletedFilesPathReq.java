/*
 * Request on BaseReq with public fields: an attach id and a work order id, both long, and a list
 * of FileBean images.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class CompletedFilesPathReq extends  BaseReq {


    /**
     * attachId : 0
     * workingId : 0
     * img : [{"attachClass":0,"fileFormat":"","fileId":"","fileSize":0,"pathUrl":""}]
     */

    public long attachId;
    public long workingId;

    public List<FileBean> img;

}
