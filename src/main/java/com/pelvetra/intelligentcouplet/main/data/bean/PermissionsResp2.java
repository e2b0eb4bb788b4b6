package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Menu permissions of the user.
 */
public class PermissionsResp2 {

    public static class JBItemModel {
    }
}
