/*
 * Holds one organization record as an immutable data class; any conversion to text, such as string
 * templates, yields only its name.
 */
package com.pelvetra.intelligentcouplet.main.data.bean

data class OrgItem(
    val abbreviation: String,
    val code: String,
    val createBy: Int,
    val createByName: String,
    val createTime: String,
    val description: String,
    val email: String,
    val enabled: Int,
    val erpId: String,
    val faxNum: String,
    val fixedTelephone: String,
    val homePage: String,
    val id: String,
    val legalPerson: String,
    val name: String,
    val nature: String,
    val registerAddress: String,
    val scale: String,
    val status: Int,
    val synTime: String,
    val telephone: String,
    val type: Int,
    val updateBy: Int,
    val updateByName: String,
    val updateTime: String,
    val version: Int
) {
    /**
     * Replaces the generated data-class toString, which would list all 26 fields, so an item whose
     * name is "Sales" prints as just "Sales".
     */
    override fun toString(): String {
        return name
    }
}
