/*
 * Holds one area record as a SelectRegion, with its code, spell, organisation ids and creator,
 * updater, time and version fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean

data class AreaItem(
    val code: String,
    val createBy: Int,
    val createByName: String,
    val createTime: String,
    val enabled: Int,
    val id: Int,
    val orgId: Int,
    val organId: String,
    val spell: String,
    val updateBy: Int,
    val updateByName: String,
    val updateTime: String,
    val version: Int
) : SelectRegion()
