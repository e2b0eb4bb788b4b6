package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

/**
 * <p>
 * 工单相关统计请求参数
 */
@Data
public class JobOrderStatisticsReq extends BaseReq {

    /**
     * 项目ID
     */
    private String areaId;

    /**
     * 查询的工单类型
     */
    private String category;
}
