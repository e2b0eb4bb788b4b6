package com.pelvetra.intelligentcouplet.module_common.widget.selectphoto;

import android.os.Bundle;
import android.view.View;

import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;

/**
 * Base of the photo grid fragments: once the views are bound, the fragment's request codes are
 * restored and then its views set up.
 */
public abstract class BasePhotoFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreState();
        initViews();
    }

    protected abstract void restoreState();

    protected abstract void initViews();
}
