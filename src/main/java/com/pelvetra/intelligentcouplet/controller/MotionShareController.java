/*
 * Binds the inherited list-controller behaviour to an Activity and adds no members beyond the
 * constructor.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.app.Activity;

public class MotionShareController extends BaseListController {

    public MotionShareController(Activity baseContext) {
        super(baseContext);
    }
}
