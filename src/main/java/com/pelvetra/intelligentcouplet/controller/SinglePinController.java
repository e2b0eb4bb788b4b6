/*
 * Only forwards its constructor to BaseListController; all behaviour is inherited.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

public class SinglePinController extends BaseListController {
    public SinglePinController(Context context) {
        super(context);
    }
}
