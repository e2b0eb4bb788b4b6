package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Base of response beans that add their own fields.
 */
public class BaseResp {
}
