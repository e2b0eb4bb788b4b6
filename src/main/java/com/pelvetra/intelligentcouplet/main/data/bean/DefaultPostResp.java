/*
 * Response holding one public list of ServiceContentTypeInfo entries, appPostItem, with no
 * accessors; it stays null until assigned.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class DefaultPostResp {


    public List<ServiceContentTypeInfo> appPostItem;
}
