/*
 * Binds the views of an OwnerInfoActivity layout to that activity's fields and later releases
 * them. The constructor looks up each id in the given root view and stores the cast view in the
 * matching field of target. unbind then nulls those same fields and may run only once, after
 * construction. Only view fields are wired here, with no click handlers.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class OwnerInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call,
     * which throws IllegalStateException.
     */
    private OwnerInfoActivity target;

    public OwnerInfoActivity_ViewBinding(OwnerInfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTv'", TextView.class);
        target.headIvW = Utils.findRequiredViewAsType(source, R.id.head_ivW, "field 'headIvW'", ImageView.class);
        // dividerVw is kept as a plain View, so no type cast is checked for it.
        target.dividerVw = Utils.findRequiredView(source, R.id.divider_vw, "field 'dividerVw'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ownerInvalidCardIvw = Utils.findRequiredViewAsType(source, R.id.owner_invalid_card_ivw, "field 'ownerInvalidCardIvw'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.ownerInvalidCardRlt = Utils.findRequiredViewAsType(source, R.id.owner_invalid_card_rlt, "field 'ownerInvalidCardRlt'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OwnerInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleTv = null;
        target.headIvW = null;
        target.dividerVw = null;
        target.recyclerView = null;
        target.ownerInvalidCardIvw = null;
        target.tv1 = null;
        target.ownerInvalidCardRlt = null;
    }
}
