/*
 * Binds OrderFragment's annotated view fields to views found in the inflated layout, and routes
 * clicks on the search and date buttons to onViewClicked. The constructor does every lookup at
 * once. unbind reverses this by nulling the fields and detaching both click listeners; a second
 * unbind call throws.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Kept so that unbind can remove the click listeners set in the constructor.
     */
    private View searchBtnView;
    private View dateBtnView;

    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // the error message names the field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View searchBtnView = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(searchBtnView, R.id.search_btn, "field 'searchBtn'", ImageButton.class);
        this.searchBtnView = searchBtnView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderNoEt = Utils.findRequiredViewAsType(source, R.id.orderNoEt, "field 'orderNoEt'", EditText.class);
        View dateBtnView = Utils.findRequiredView(source, R.id.date_btn, "field 'dateBtn' and method 'onViewClicked'");
        target.dateBtn = Utils.castView(dateBtnView, R.id.date_btn, "field 'dateBtn'", ImageButton.class);
        this.dateBtnView = dateBtnView;
        dateBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrder, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.searchBtn = null;
        target.orderNoEt = null;
        target.dateBtn = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listeners drops their references to the fragment, which they captured as
        // target.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        dateBtnView.setOnClickListener(null);
        dateBtnView = null;
    }
}
