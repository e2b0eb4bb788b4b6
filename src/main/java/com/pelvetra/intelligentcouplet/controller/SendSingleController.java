/*
 * Adds no behaviour of its own and only forwards its constructor to BaseListController.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

public class SendSingleController extends BaseListController {
    public SendSingleController(Context context) {
        super(context);
    }
}
