/*
 * Wires the vehicle-record screen's views to fields of VehicleRecordActivity and routes clicks on
 * ten views to its single onViewClicked handler. The constructor looks up each view by id inside
 * the given source view, casts it into the activity's fields, and attaches a debouncing click
 * listener wherever a click method is bound. Every view that gets a listener is also kept in a
 * private field, so unbind can later detach that listener. unbind clears the activity's fields and
 * may only be called once per binding.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.vehiclerecord;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.byd.lib_base.widget.RoundRelativeLayout;
import com.byd.lib_base.widget.RoundTextView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.widget.ImageSelectLayout;
import com.parkingwang.keyboard.view.InputView;

public class VehicleRecordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind nulls it, which is how a second unbind call is detected.
     */
    private VehicleRecordActivity target;

    /**
     * Views that carry click listeners, kept here only so unbind can remove those listeners. tv_1
     * to tv_6, the release-reason row and the time row have no activity field of their own.
     */
    private View viewTvRound;
    private View viewCommitBtn;
    private View viewTv1;
    private View viewTv2;
    private View viewTv3;
    private View viewTv4;
    private View viewTv5;
    private View viewTv6;
    private View viewReleaseReason;
    private View viewSelectTime;

        /**
         * Every lookup is required: a missing id makes ButterKnife throw, and the quoted
         * description names the field or method that needed it. So the layout passed as source
         * must contain every id looked up below.
         */
        public VehicleRecordActivity_ViewBinding(final VehicleRecordActivity target, View source) {
            this.target = target;

            // Scratch variable reused for views that need both a typed field and a click listener,
            // or only a listener.
            View view;
            target.linearLayout = Utils.findRequiredViewAsType(source, R
                            .id.linear_layout,
                    "field 'linearLayout'", LinearLayout.class);
            target.mInputView = Utils.findRequiredViewAsType(source, R.id
                            .input_view,
                    "field 'mInputView'", InputView.class);
            target.mLayoutInputView = Utils.findRequiredViewAsType(source,
                    R.id
                            .layout_inputView,
                    "field 'mLayoutInputView'", LinearLayout.class);
            target.mRLayoutRound = Utils.findRequiredViewAsType(source, R
                            .id.rlayout_round,
                    "field 'mRLayoutRound'", RoundRelativeLayout.class);
            // tv_round is fetched untyped first so the same view can be cast into mTvRound and
            // also given a listener. Its description mentions both uses for the error message.
            view = Utils.findRequiredView(source, R.id.tv_round,
                    "field 'mTvRound' and method 'onViewClicked'");
            target.mTvRound = Utils.castView(view, R.id.tv_round,
                    "field 'mTvRound'", RoundTextView.class);
            viewTvRound = view;
            // DebouncingOnClickListener drops a repeat click that arrives before its re-enable
            // step runs on the main thread, so a fast double tap calls onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);

                }
            });
            target.etRmarks = Utils.findRequiredViewAsType(source, R.id
                            .et_remarks,
                    "field 'etRmarks'", EditText.class);
            target.mEtNumber = Utils.findRequiredViewAsType(source, R.id
                            .et_number,
                    "field 'mEtNumber'", EditText.class);
            target.mTvTime = Utils.findRequiredViewAsType(source, R.id
                            .tv_time,
                    "field 'mTvTime'", TextView.class);
            target.mImageLiftLayout = Utils.findRequiredViewAsType(source,
                    R
                            .id.rl_image_lift,
                    "field 'mImageLiftLayout'", RelativeLayout.class);
            target.mImageLayout = Utils.findRequiredViewAsType(source, R
                            .id.image_layout,
                    "field 'mImageLayout'", ImageSelectLayout.class);
            view = Utils.findRequiredView(source, R.id.commitBtn,
                    "field 'mCommitBtn' and method 'onViewClicked'");
            target.mCommitBtn = Utils.castView(view, R.id.commitBtn,
                    "field 'mCommitBtn'", Button.class);
            viewCommitBtn = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // tv_1 through tv_6 and the two rows below only get listeners. All of them lead to
            // onViewClicked with the clicked view as the only argument, which is the only way the
            // handler can tell them apart.
            view = Utils.findRequiredView(source, R.id.tv_1,
                    "method 'onViewClicked'");
            viewTv1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_2,
                    "method 'onViewClicked'");
            viewTv2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_3,
                    "method 'onViewClicked'");
            viewTv3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_4,
                    "method 'onViewClicked'");
            viewTv4 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_5,
                    "method 'onViewClicked'");
            viewTv5 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.tv_6,
                    "method 'onViewClicked'");
            viewTv6 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.rl_releaseReason,
                    "method 'onViewClicked'");
            viewReleaseReason = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = Utils.findRequiredView(source, R.id.rl_select_time,
                    "method 'onViewClicked'");
            viewSelectTime = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        public void unbind() {
            // The target is copied into a local and the field is nulled before anything is
            // cleared. A second unbind therefore fails fast with IllegalStateException instead of
            // touching a released activity.
            VehicleRecordActivity target = this.target;
            if (target == null) throw new IllegalStateException(
                    "Bindings " + "already cleared.");
            this.target = null;

            // Clearing the activity's view fields drops its references to the bound layout.
            target.linearLayout = null;
            target.mInputView = null;
            target.mLayoutInputView = null;
            target.mRLayoutRound = null;
            target.mTvRound = null;
            target.etRmarks = null;
            target.mEtNumber = null;
            target.mTvTime = null;
            target.mImageLiftLayout = null;
            target.mImageLayout = null;
            target.mCommitBtn = null;

            // Each listener is detached before its field is nulled. The anonymous listeners
            // capture the activity, so leaving them on the views would keep it reachable through
            // the view tree.
            viewTvRound.setOnClickListener(null);
            viewTvRound = null;
            viewCommitBtn.setOnClickListener(null);
            viewCommitBtn = null;
            viewTv1.setOnClickListener(null);
            viewTv1 = null;
            viewTv2.setOnClickListener(null);
            viewTv2 = null;
            viewTv3.setOnClickListener(null);
            viewTv3 = null;
            viewTv4.setOnClickListener(null);
            viewTv4 = null;
            viewTv5.setOnClickListener(null);
            viewTv5 = null;
            viewTv6.setOnClickListener(null);
            viewTv6 = null;
            viewReleaseReason.setOnClickListener(null);
            viewReleaseReason = null;
            viewSelectTime.setOnClickListener(null);
            viewSelectTime = null;
        }
}
