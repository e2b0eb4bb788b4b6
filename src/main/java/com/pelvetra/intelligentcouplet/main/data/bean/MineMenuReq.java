/*
 * A request type that adds no fields of its own to BaseReq.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import lombok.Data;

@Data
public class MineMenuReq extends BaseReq {
}
