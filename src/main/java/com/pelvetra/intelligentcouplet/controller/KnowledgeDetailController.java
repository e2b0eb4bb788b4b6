/*
 * Context-bound controller that adds nothing beyond what BaseController provides.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

public class KnowledgeDetailController extends BaseController {
    public KnowledgeDetailController(Context context) {
        super(context);
    }

}
