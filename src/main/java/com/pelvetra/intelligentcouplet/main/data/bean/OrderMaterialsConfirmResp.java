/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OrderMaterialsConfirmResp {
}
