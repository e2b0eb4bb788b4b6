/*
 * Exposes the default post items as one public list field, null until filled.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class DefaultPostResp {
    public List<ServiceContentTypeInfo> appPostItem;
    
}
