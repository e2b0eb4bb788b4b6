/*
 * Statistics query filters; Lombok's @Data generates the accessors, equals, hashCode and toString
 * for these three strings.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

@Data
public class OrderStatisticsReq extends BaseReq {

    private String areaId;
    private String dataId;
    private String orderStatus;

}
