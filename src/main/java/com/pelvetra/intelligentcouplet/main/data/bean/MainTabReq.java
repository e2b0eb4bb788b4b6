/*
 * Adds a project ID to BaseReq; Lombok's @Data generates the accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

@Data
public class MainTabReq extends BaseReq {

    /**
     * 项目ID
     */
    private String areaId;
}
