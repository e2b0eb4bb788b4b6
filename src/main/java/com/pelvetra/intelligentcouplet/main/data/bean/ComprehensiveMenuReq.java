/*
 * Lombok @Data request extending BaseReq whose two String fields, areaId and category, get
 * generated accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

@Data
public class ComprehensiveMenuReq extends BaseReq{
    private String areaId;
    private String category;
}
