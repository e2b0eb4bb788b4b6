/*
 * Only passes its context to BaseListController; all behaviour is inherited.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

public class SuggestController extends BaseListController {

	public SuggestController(Context c) {
		super(c);
	}
}
