/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderMaterialsConfirmResp {
}
