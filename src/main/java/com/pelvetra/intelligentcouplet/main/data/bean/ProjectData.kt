/*
 * Holds one page of ProjectItem records together with its paging counters.
 */
package com.pelvetra.intelligentcouplet.main.data.bean

data class ProjectData(
    val current: Int,
    val pages: Int,
    val records: List<ProjectItem>,
    val size: Int,
    val total: Int
)
