/*
 * Holds one project record as an immutable data class whose values are all fixed at construction;
 * because it extends SelectRegion, an instance can be passed wherever that type is expected.
 */
package com.pelvetra.intelligentcouplet.main.data.bean

/**
 * The generated equals, hashCode, toString and copy use only these constructor properties, so any
 * state held in SelectRegion is ignored when two items are compared.
 */
data class ProjectItem(
    val acTakeOver: String,
    val acTakeOverState: String,
    val areaId: Int,
    val cgTakeOver: String,
    val code: String,
    val conventionalCharges: String,
    val conventionalService: String,
    val converted: Int,
    val createBy: Int,
    val createByName: String,
    val createTime: String,
    val disabled: Int,
    val enabled: Int,
    val erpAddress: String,
    val erpAreaId: String,
    val erpDelete: Int,
    val id: Int,
    val isPut: Int,
    val locationStr: String,
    val nature: Int,
    val oldName: String,
    val orgId: Int,
    val projectIndex: Int,
    val projectType: String,
    val propertyForm: String,
    val scale: Int,
    val spell: String,
    val takeOverState: String,
    val upToGroup: Int,
    val updateBy: Int,
    val updateByName: String,
    val updateTime: String,
    val version: Int
):SelectRegion()
