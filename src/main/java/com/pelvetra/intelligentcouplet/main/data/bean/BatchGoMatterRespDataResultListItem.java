package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * One order of a batch create request and its outcome.
 */
public class BatchGoMatterRespDataResultListItem {
}
