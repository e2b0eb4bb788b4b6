package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.home.presenter.material.MaterialLoader;

/**
 * Cloud-warehouse jump parameters of an order's material receipt (the material cancel screen):
 * event 5120 with the HttpResult.
 */
public class MaterialPresenter {
    private final MaterialLoader loader;

    public MaterialPresenter(Context context) {
        loader = new MaterialLoader(context);
    }

    public void requestYuncangInfo(String workingId) {
        loader.loadYuncangInfo(workingId);
    }
}
