/*
 * Lombok @Data generates the accessors, equals, hashCode and toString for these three fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

/**
 * @Classname SocialMediaNumBean
 */
@Data
public class SocialMediaNumBean {

    private Integer data;
    private String message;
    private String statusCode;
}
