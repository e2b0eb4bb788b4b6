/*
 * Adds a list of PostMaterialItemBean entries to BaseHandleReq; Lombok generates the getter and
 * setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 * 材料审批
 */
@Getter
@Setter
public class MaterialReviewReq extends BaseHandleReq {

    private List<PostMaterialItemBean> arr;
}
