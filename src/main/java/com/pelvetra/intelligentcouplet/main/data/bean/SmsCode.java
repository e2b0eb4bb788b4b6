/*
 * Holds one SMS code string in a public field, null until assigned.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SmsCode {
    public String code;
}
