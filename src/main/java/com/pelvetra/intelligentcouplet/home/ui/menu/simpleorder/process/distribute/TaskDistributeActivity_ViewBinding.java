/*
 * Connects TaskDistributeActivity's eight view fields to the layout and routes clicks on chooseRl,
 * commitBtn and chooseR2 to onViewClicked. The constructor looks up each view in source, cast to
 * the field's type. Each of the three clickable views is also kept in a private field and gets a
 * DebouncingOnClickListener that forwards the clicked view. unbind nulls the fields and removes
 * those listeners; a second call throws IllegalStateException.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.distribute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class TaskDistributeActivity_ViewBinding implements Unbinder {
    private TaskDistributeActivity target;

    /**
     * These are held so unbind can remove the listeners. chooseR2 has no activity field, so
     * chooseR2View is its only reference here.
     */
    private View chooseRlView;
    private View commitBtnView;
    private View chooseR2View;

    public TaskDistributeActivity_ViewBinding(TaskDistributeActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar
                .class);
        View view;
        // chooseRl is both a bound field and a click source. It is found once as a plain View and
        // then cast, so the same object receives the listener.
        view = Utils.findRequiredView(source, R.id.chooseRl, "field 'chooseRl' and method " +
                "'onViewClicked'");
        target.chooseRl = Utils.castView(view, R.id.chooseRl, "field 'chooseRl'", RelativeLayout
                .class);
        chooseRlView = view;
        // A second click arriving before the debouncing listener re-enables itself is ignored, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personTv = Utils.findRequiredViewAsType(source, R.id.personTv, "field 'personTv'", TextView.class);
        target.suggestionsEt = Utils.findRequiredViewAsType(source, R.id.suggestionsEt, "field 'suggestionsEt'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.taskDistribute = Utils.findRequiredViewAsType(source, R.id.tv_task_distribute, "field 'taskDistribute'", TextView.class);
        // The description names only the method, since this view has no target field.
        view = Utils.findRequiredView(source, R.id.chooseR2, "method 'onViewClicked'");
        chooseR2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskDistributeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.chooseRl = null;
        target.personTv = null;
        target.suggestionsEt = null;
        target.recyclerView = null;
        target.commitBtn = null;
        target.taskDistribute = null;

        // Removing the listeners stops later clicks from reaching an activity whose bindings are
        // cleared.
        chooseRlView.setOnClickListener(null);
        chooseRlView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;

        chooseR2View.setOnClickListener(null);
        chooseR2View = null;
    }
}
