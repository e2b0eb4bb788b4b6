/*
 * Holds one dictionary entry with its text, value, order, parent id and audit fields; toString
 * returns ddText, so widgets that print items show just the text.
 */
package com.pelvetra.intelligentcouplet.main.data.bean

data class DictionariesItem(
    val createBy: Int,
    val createByName: String,
    val ddDescription: String,
    val ddOrder: Int,
    val ddPid: Int,
    val ddText: String,
    val ddValue: Int,
    val enabled: Int,
    val id: Int,
    val updateBy: Int,
    val updateByName: String,
    val version: Int
) {
    override fun toString(): String {
        return ddText
    }
}
