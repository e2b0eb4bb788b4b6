/*
 * Adds nothing to BaseReq, so an instance holds only BaseReq's own state.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class EquipmentTypeReq extends BaseReq {
}
