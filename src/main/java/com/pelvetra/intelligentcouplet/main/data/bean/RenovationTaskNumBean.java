/*
 * Lombok @Data generates accessors, equals, hashCode and toString for all three fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

@Data
public class RenovationTaskNumBean {

    private Integer data;
    private String message;
    private String statusCode;
}
