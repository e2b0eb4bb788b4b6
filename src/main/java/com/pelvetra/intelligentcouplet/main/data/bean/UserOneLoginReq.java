/*
 * Carries one access token. Lombok's @Data generates its getter, setter, equals and hashCode, and
 * @ToString generates toString.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class UserOneLoginReq implements  Serializable{
    public String accessToken;
}
