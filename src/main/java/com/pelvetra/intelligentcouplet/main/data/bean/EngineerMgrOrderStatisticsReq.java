/*
 * Lombok @Data request extending BaseReq with one String areaId and generated accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

/**
 * @Describe 工程经理工单概况数据入参
 */
@Data
public class EngineerMgrOrderStatisticsReq extends BaseReq{
    private String areaId;
}
