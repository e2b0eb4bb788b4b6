/*
 * Context-bound controller that adds nothing beyond what BaseController provides.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

public class KnowledgeTypeController extends BaseController {
    public KnowledgeTypeController(Context context) {
        super(context);
    }
}
