/*
 * Final class of four static int constants with the distinct values 1 to 4, declared out of
 * numeric order.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;


public final class DictionariesItemKt {
    public static final int REGION_AREA = 2;
    public static final int REGION_HEADQUARTERS = 1;
    public static final int REGION_OTHER = 4;
    public static final int REGION_PROJECT = 3;
}
