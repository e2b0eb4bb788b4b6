package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * User data for the home analytics, kept by MyApplication.
 */
public class HomeGioUserInfoResp {
}
