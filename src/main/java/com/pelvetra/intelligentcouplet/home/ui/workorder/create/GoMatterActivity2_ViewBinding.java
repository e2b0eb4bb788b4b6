/*
 * Connects a GoMatterActivity2 to the views of its layout. The constructor looks up each view by
 * resource id under the source view and stores it in the matching field of the activity. For
 * clickable views it also installs a debouncing click listener that forwards the clicked view to
 * the activity's onViewClicked or onViewClicked1, and keeps the view in a private field here.
 * unbind later clears those activity fields and detaches every listener; it may run only once per
 * binder and must not run before the constructor has finished.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout2;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and call unbind when it
 * no longer needs its views. The binding is complete as soon as the constructor returns, and the
 * binder has no state beyond the fields below.
 */
public class GoMatterActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null value here marks a binder
   * that has already been unbound. unbind relies on this to reject a second call.
   */
  private GoMatterActivity2 target;

  /**
   * Each of these twenty view fields holds a view that received a click listener in the
   * constructor. They exist so unbind can remove each listener without going through the
   * activity's fields, which unbind has already nulled by then.
   */
  private View viewAddress1Tv;

  private View viewProjectRl;

  private View viewCommonServerRb;

  private View viewIndoorServerRb;

  private View viewFreeServerRb;

  private View viewPaidServerRb;

  private View viewPostSourceTv;

  private View viewYesRb;

  private View viewNoRb;

  private View viewMatterTv;

  private View viewSendOrderWayTv;

  private View viewManRl;

  private View viewAddressLayout1;

  private View viewCustomNameRlt;

  private View viewCustomPhoneRlt;

  private View viewSingleR2;

  private View viewEquimentTv;

  private View viewEquimentTv2;

  private View viewIvwVoice;

  /**
   * Unlike the other views kept here, iv_add has no field on the activity; this reference is the
   * only handle unbind has for removing its listener.
   */
  private View viewIvAdd;

  /**
   * Binds in a fixed order from top to bottom. A required lookup throws as soon as an id is
   * missing or a view has the wrong type, so a failure partway leaves the earlier activity fields
   * assigned and the later ones unset. The layout must therefore already contain all of these ids.
   */
  public GoMatterActivity2_ViewBinding(GoMatterActivity2 target, View source) {
    this.target = target;

    // Scratch variable, reused for every view that needs both a field assignment and a listener.
    View view;
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // The description string names both the field and the handler. Butter Knife puts it in the
    // exception message when the id is not found, so it should stay in step with the activity's
    // member names.
    view = Utils.findRequiredView(source, R.id.address1Tv, "field 'address1Tv' and method 'onViewClicked1'");
    // castView checks that the found view is a TextView and throws with the field description if
    // it is not. This keeps a layout type change from surfacing later as an unrelated
    // ClassCastException.
    target.address1Tv = Utils.castView(view, R.id.address1Tv, "field 'address1Tv'", TextView.class);
    viewAddress1Tv = view;
    // Butter Knife's debouncing listener ignores further clicks until the first one is re-enabled
    // on the main thread. A rapid double tap therefore reaches the handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only four views route to onViewClicked1: address1Tv, postSourceTv, sendOrderWayTv and
        // addressLayout1. Every other clickable view goes to onViewClicked. The clicked view is
        // passed through so the handler can tell its sources apart.
        target.onViewClicked1(clicked);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.projectTv, "field 'projectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.projectRl, "field 'projectRl' and method 'onViewClicked'");
    // projectRl is a RelativeLayout row, so the whole row is the click target and not only the
    // projectTv text inside it.
    target.projectRl = Utils.castView(view, R.id.projectRl, "field 'projectRl'", RelativeLayout.class);
    viewProjectRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These radio buttons get click listeners rather than a checked-change listener on their
    // group. onViewClicked therefore runs on every tap, including a tap on a button that is
    // already checked.
    view = Utils.findRequiredView(source, R.id.commonServerRb, "field 'commonServerRb' and method 'onViewClicked'");
    target.commonServerRb = Utils.castView(view, R.id.commonServerRb, "field 'commonServerRb'", RadioButton.class);
    viewCommonServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.indoorServerRb, "field 'indoorServerRb' and method 'onViewClicked'");
    target.indoorServerRb = Utils.castView(view, R.id.indoorServerRb, "field 'indoorServerRb'", RadioButton.class);
    viewIndoorServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rg1, rg2 and rg4 are bound only as fields. No listener is attached to the groups themselves.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.freeServerRb, "field 'freeServerRb' and method 'onViewClicked'");
    target.freeServerRb = Utils.castView(view, R.id.freeServerRb, "field 'freeServerRb'", RadioButton.class);
    viewFreeServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidServerRb, "field 'paidServerRb' and method 'onViewClicked'");
    target.paidServerRb = Utils.castView(view, R.id.paidServerRb, "field 'paidServerRb'", RadioButton.class);
    viewPaidServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.postSourceTv, "field 'postSourceTv' and method 'onViewClicked1'");
    target.postSourceTv = Utils.castView(view, R.id.postSourceTv, "field 'postSourceTv'", TextView.class);
    viewPostSourceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    target.rg4 = Utils.findRequiredViewAsType(source, R.id.rg4, "field 'rg4'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.yesRb, "field 'yesRb' and method 'onViewClicked'");
    target.yesRb = Utils.castView(view, R.id.yesRb, "field 'yesRb'", RadioButton.class);
    viewYesRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.noRb, "field 'noRb' and method 'onViewClicked'");
    target.noRb = Utils.castView(view, R.id.noRb, "field 'noRb'", RadioButton.class);
    viewNoRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.customNameTv = Utils.findRequiredViewAsType(source, R.id.customNameTv, "field 'customNameTv'", TextView.class);
    // The resource type here is EditText despite the field name, so the activity can read and edit
    // the customer phone directly.
    target.customPhoneTv = Utils.findRequiredViewAsType(source, R.id.customPhoneTv, "field 'customPhoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.matterTv, "field 'matterTv' and method 'onViewClicked'");
    target.matterTv = Utils.castView(view, R.id.matterTv, "field 'matterTv'", TextView.class);
    viewMatterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendOrderWayTv, "field 'sendOrderWayTv' and method 'onViewClicked1'");
    target.sendOrderWayTv = Utils.castView(view, R.id.sendOrderWayTv, "field 'sendOrderWayTv'", TextView.class);
    viewSendOrderWayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    // Bound as a plain View with no type check, because the activity only needs it as a generic
    // view.
    target.sendWayIcArrow = Utils.findRequiredView(source, R.id.send_way_ic_arrow, "field 'sendWayIcArrow'");
    target.manTv = Utils.findRequiredViewAsType(source, R.id.manTv, "field 'manTv'", TextView.class);
    // describeEt is the custom VoiceEditLayout2 widget, not an EditText. Code that reads its text
    // must go through that widget's own methods.
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", VoiceEditLayout2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.gomatter_layout = Utils.findRequiredViewAsType(source, R.id.gomatter_layout, "field 'gomatter_layout'", ScrollView.class);
    target.itemServeType = Utils.findRequiredViewAsType(source, R.id.item_serve_type, "field 'itemServeType'", LinearLayout.class);
    target.itemServeTypeDivider = Utils.findRequiredView(source, R.id.item_serve_type_divider, "field 'itemServeTypeDivider'");
    target.itemIsfree = Utils.findRequiredViewAsType(source, R.id.item_isfree, "field 'itemIsfree'", LinearLayout.class);
    target.projectDivider = Utils.findRequiredView(source, R.id.project_divider, "field 'projectDivider'");
    target.custom_layout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'custom_layout'", LinearLayout.class);
    target.creatorLayout = Utils.findRequiredViewAsType(source, R.id.creator_layout, "field 'creatorLayout'", LinearLayout.class);
    target.creatorTitle = Utils.findRequiredViewAsType(source, R.id.creator_title, "field 'creatorTitle'", StarTitleLayout.class);
    target.creatorEt = Utils.findRequiredViewAsType(source, R.id.creator_et, "field 'creatorEt'", EditText.class);
    target.creatorNameEt = Utils.findRequiredViewAsType(source, R.id.creator_name_et, "field 'creatorNameEt'", EditText.class);
    target.creatorPhoneNoEt = Utils.findRequiredViewAsType(source, R.id.creator_phone_no_et, "field 'creatorPhoneNoEt'", EditText.class);
    target.creatorBillEt = Utils.findRequiredViewAsType(source, R.id.creator_bill_et, "field 'creatorBillEt'", EditText.class);
    // No castView call follows, so manRl is stored as an untyped View. Changing the layout
    // element's type cannot fail here.
    view = Utils.findRequiredView(source, R.id.manRl, "field 'manRl' and method 'onViewClicked'");
    target.manRl = view;
    viewManRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.manRlDivider = Utils.findRequiredView(source, R.id.manRl_divider, "field 'manRlDivider'");
    view = Utils.findRequiredView(source, R.id.addressLayout1, "field 'addressLayout1' and method 'onViewClicked1'");
    target.addressLayout1 = Utils.castView(view, R.id.addressLayout1, "field 'addressLayout1'", LinearLayout.class);
    viewAddressLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    target.addressLayout2 = Utils.findRequiredViewAsType(source, R.id.addressLayout2, "field 'addressLayout2'", LinearLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLayout'", LinearLayout.class);
    target.otherAddrLayout = Utils.findRequiredViewAsType(source, R.id.otherAddrLayout, "field 'otherAddrLayout'", StarTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.customNameRlt, "field 'customNameRlt' and method 'onViewClicked'");
    target.customNameRlt = Utils.castView(view, R.id.customNameRlt, "field 'customNameRlt'", RelativeLayout.class);
    viewCustomNameRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The activity field is spelled customePhoneRlt while the id is customPhoneRlt. A rename on
    // either side must update only its own half of this pair.
    view = Utils.findRequiredView(source, R.id.customPhoneRlt, "field 'customePhoneRlt' and method 'onViewClicked'");
    target.customePhoneRlt = Utils.castView(view, R.id.customPhoneRlt, "field 'customePhoneRlt'", RelativeLayout.class);
    viewCustomPhoneRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.departmentTv, "field 'departmentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.singleR2, "field 'singleR2' and method 'onViewClicked'");
    target.singleR2 = Utils.castView(view, R.id.singleR2, "field 'singleR2'", RelativeLayout.class);
    viewSingleR2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // equimentTv and equimentTv2 are separate ids with separate listeners that both forward to
    // onViewClicked, so the handler must check the clicked view to know which one fired.
    view = Utils.findRequiredView(source, R.id.equimentTv, "field 'equimentTv' and method 'onViewClicked'");
    target.equimentTv = Utils.castView(view, R.id.equimentTv, "field 'equimentTv'", TextView.class);
    viewEquimentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.equimentTv2, "field 'equimentTv2' and method 'onViewClicked'");
    target.equimentTv2 = Utils.castView(view, R.id.equimentTv2, "field 'equimentTv2'", TextView.class);
    viewEquimentTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id ivw_voice maps to the field ivwVoice. The image is clickable and forwards to
    // onViewClicked like the other views.
    view = Utils.findRequiredView(source, R.id.ivw_voice, "field 'ivwVoice' and method 'onViewClicked'");
    target.ivwVoice = Utils.castView(view, R.id.ivw_voice, "field 'ivwVoice'", ImageView.class);
    viewIvwVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_single = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'll_single'", LinearLayout.class);
    target.singleTv = Utils.findRequiredViewAsType(source, R.id.singleTv, "field 'singleTv'", TextView.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    // The id tv_personalized_title binds to personalizedTv as a StarTitleLayout, not a TextView.
    target.personalizedTv = Utils.findRequiredViewAsType(source, R.id.tv_personalized_title, "field 'personalizedTv'", StarTitleLayout.class);
    target.areaTv2 = Utils.findRequiredViewAsType(source, R.id.areaTv2, "field 'areaTv2'", TextView.class);
    // The description names only a method because iv_add has no activity field; the view is found
    // solely to receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners in two stages, first the fields and then
   * the listeners. It must not be called twice.
   */
  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's fields can still be
    // reached through it below.
    GoMatterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call hits the check above and throws instead of
    // running the null-outs again.
    this.target = null;

    // Nulls every view field the constructor set on the activity, so the activity no longer holds
    // the old view tree. Activity code that reads these fields after unbind sees null.
    target.addressTv = null;
    target.address1Tv = null;
    target.addressEt = null;
    target.ll_area = null;
    target.projectTv = null;
    target.projectRl = null;
    target.commonServerRb = null;
    target.indoorServerRb = null;
    target.rg1 = null;
    target.freeServerRb = null;
    target.paidServerRb = null;
    target.rg2 = null;
    target.postSourceTv = null;
    target.rg4 = null;
    target.yesRb = null;
    target.noRb = null;
    target.customNameTv = null;
    target.customPhoneTv = null;
    target.matterTv = null;
    target.sendOrderWayTv = null;
    target.sendWayIcArrow = null;
    target.manTv = null;
    target.describeEt = null;
    target.recyclerView = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.gomatter_layout = null;
    target.itemServeType = null;
    target.itemServeTypeDivider = null;
    target.itemIsfree = null;
    target.projectDivider = null;
    target.custom_layout = null;
    target.creatorLayout = null;
    target.creatorTitle = null;
    target.creatorEt = null;
    target.creatorNameEt = null;
    target.creatorPhoneNoEt = null;
    target.creatorBillEt = null;
    target.manRl = null;
    target.manRlDivider = null;
    target.addressLayout1 = null;
    target.addressLayout2 = null;
    target.addressLayout = null;
    target.otherAddrLayout = null;
    target.customNameRlt = null;
    target.customePhoneRlt = null;
    target.commitBtn = null;
    target.departmentTv = null;
    target.singleR2 = null;
    target.equimentTv = null;
    target.equimentTv2 = null;
    target.ivwVoice = null;
    target.ll_layout = null;
    target.ll_single = null;
    target.singleTv = null;
    target.et_area = null;
    target.personalizedTv = null;
    target.areaTv2 = null;

    // The anonymous listeners capture the activity through the constructor's target parameter.
    // Removing them breaks the view-to-listener-to-activity chain that nulling fields alone would
    // leave in place.
    viewAddress1Tv.setOnClickListener(null);
    viewAddress1Tv = null;
    viewProjectRl.setOnClickListener(null);
    viewProjectRl = null;
    viewCommonServerRb.setOnClickListener(null);
    viewCommonServerRb = null;
    viewIndoorServerRb.setOnClickListener(null);
    viewIndoorServerRb = null;
    viewFreeServerRb.setOnClickListener(null);
    viewFreeServerRb = null;
    viewPaidServerRb.setOnClickListener(null);
    viewPaidServerRb = null;
    viewPostSourceTv.setOnClickListener(null);
    viewPostSourceTv = null;
    viewYesRb.setOnClickListener(null);
    viewYesRb = null;
    viewNoRb.setOnClickListener(null);
    viewNoRb = null;
    viewMatterTv.setOnClickListener(null);
    viewMatterTv = null;
    viewSendOrderWayTv.setOnClickListener(null);
    viewSendOrderWayTv = null;
    viewManRl.setOnClickListener(null);
    viewManRl = null;
    viewAddressLayout1.setOnClickListener(null);
    viewAddressLayout1 = null;
    viewCustomNameRlt.setOnClickListener(null);
    viewCustomNameRlt = null;
    viewCustomPhoneRlt.setOnClickListener(null);
    viewCustomPhoneRlt = null;
    viewSingleR2.setOnClickListener(null);
    viewSingleR2 = null;
    viewEquimentTv.setOnClickListener(null);
    viewEquimentTv = null;
    viewEquimentTv2.setOnClickListener(null);
    viewEquimentTv2 = null;
    viewIvwVoice.setOnClickListener(null);
    viewIvwVoice = null;
    // iv_add is detached the same way as the others, even though the activity never had a field
    // for it.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
