/*
 * Binds the views of GoMatterActivity's layout to that activity's fields and sends their clicks to
 * its two handlers, onViewClicked and onViewClicked1. The constructor looks up each id under the
 * given root view and checks the view's type. It stores the view on the activity. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind may run only once, after the constructor has returned. It nulls every activity field that
 * was set, then detaches each listener and drops the kept views.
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
 * An instance binds one activity. target is non-null from construction until the first unbind, and
 * that nullness is the only state that records whether unbinding has already happened.
 */
public class GoMatterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here makes a second
   * unbind throw.
   */
  private GoMatterActivity target;

  /**
   * Each private View field below holds a view that received a click listener, so unbind can
   * detach exactly those listeners. Views bound only to activity fields need no such copy.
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

  private View viewRepairRoleTV;

  private View viewRepairPersonTV;

  /**
   * The iv_add view is never stored on the activity, so this field is the only handle unbind has
   * for detaching its click handler.
   */
  private View viewIvAdd;

  /**
   * source is the root under which every id must exist. Results are written straight into the
   * activity's fields, so the activity should not read them before this constructor returns.
   */
  public GoMatterActivity_ViewBinding(final GoMatterActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target. The view is found once, cast
    // for the field, remembered in the matching private field, then given a listener, all on the
    // same object.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class. The quoted text names the field in that message, so a layout change that
    // drops addressTv fails here at bind time rather than as a later null dereference.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // The description names both the field and the handler because this one lookup serves both. If
    // the id is missing, the exception is raised before any listener is attached.
    view = Utils.findRequiredView(source, R.id.address1Tv, "field 'address1Tv' and method 'onViewClicked1'");
    // castView applies the same type check as findRequiredViewAsType, but to a view already in
    // hand. If address1Tv is no longer a TextView, binding fails with the id and field in the
    // message.
    target.address1Tv = Utils.castView(view, R.id.address1Tv, "field 'address1Tv'", TextView.class);
    viewAddress1Tv = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has finished with the current one, then calls doClick. The anonymous class captures the
    // final target parameter, not this.target, so nulling the field in unbind does not stop it;
    // that is why unbind also removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked1 receives the clicked view itself. Six views share this handler
        // (address1Tv, postSourceTv, sendOrderWayTv, addressLayout1, repairRoleTV,
        // repairPersonTV), so it must tell them apart from the view passed in, for example by its
        // id.
        target.onViewClicked1(v);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.projectTv, "field 'projectTv'", TextView.class);
    // From here on most clickable views go to onViewClicked instead. For example, a tap on
    // projectRl reaches target.onViewClicked with the RelativeLayout as its argument, while a tap
    // on address1Tv above reached onViewClicked1.
    view = Utils.findRequiredView(source, R.id.projectRl, "field 'projectRl' and method 'onViewClicked'");
    target.projectRl = Utils.castView(view, R.id.projectRl, "field 'projectRl'", RelativeLayout.class);
    viewProjectRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Radio buttons report through onViewClicked like the other views, so the handler runs on each
    // debounced tap, including a tap on a button that is already checked.
    view = Utils.findRequiredView(source, R.id.commonServerRb, "field 'commonServerRb' and method 'onViewClicked'");
    target.commonServerRb = Utils.castView(view, R.id.commonServerRb, "field 'commonServerRb'", RadioButton.class);
    viewCommonServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.indoorServerRb, "field 'indoorServerRb' and method 'onViewClicked'");
    target.indoorServerRb = Utils.castView(view, R.id.indoorServerRb, "field 'indoorServerRb'", RadioButton.class);
    viewIndoorServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rg1, rg2 and rg4 are bound as plain RadioGroup fields with no listener here, so any change
    // listener on them has to come from the activity itself.
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.freeServerRb, "field 'freeServerRb' and method 'onViewClicked'");
    target.freeServerRb = Utils.castView(view, R.id.freeServerRb, "field 'freeServerRb'", RadioButton.class);
    viewFreeServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidServerRb, "field 'paidServerRb' and method 'onViewClicked'");
    target.paidServerRb = Utils.castView(view, R.id.paidServerRb, "field 'paidServerRb'", RadioButton.class);
    viewPaidServerRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.postSourceTv, "field 'postSourceTv' and method 'onViewClicked1'");
    target.postSourceTv = Utils.castView(view, R.id.postSourceTv, "field 'postSourceTv'", TextView.class);
    viewPostSourceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.rg4 = Utils.findRequiredViewAsType(source, R.id.rg4, "field 'rg4'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.yesRb, "field 'yesRb' and method 'onViewClicked'");
    target.yesRb = Utils.castView(view, R.id.yesRb, "field 'yesRb'", RadioButton.class);
    viewYesRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noRb, "field 'noRb' and method 'onViewClicked'");
    target.noRb = Utils.castView(view, R.id.noRb, "field 'noRb'", RadioButton.class);
    viewNoRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.customNameTv = Utils.findRequiredViewAsType(source, R.id.customNameTv, "field 'customNameTv'", TextView.class);
    // customPhoneTv is checked as an EditText, not a TextView, so the layout must keep an editable
    // view under this id or binding throws.
    target.customPhoneTv = Utils.findRequiredViewAsType(source, R.id.customPhoneTv, "field 'customPhoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.matterTv, "field 'matterTv' and method 'onViewClicked'");
    target.matterTv = Utils.castView(view, R.id.matterTv, "field 'matterTv'", TextView.class);
    viewMatterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendOrderWayTv, "field 'sendOrderWayTv' and method 'onViewClicked1'");
    target.sendOrderWayTv = Utils.castView(view, R.id.sendOrderWayTv, "field 'sendOrderWayTv'", TextView.class);
    viewSendOrderWayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // findRequiredView takes no class argument, so sendWayIcArrow receives an untyped View and no
    // cast check is made. Any view type under send_way_ic_arrow is accepted.
    target.sendWayIcArrow = Utils.findRequiredView(source, R.id.send_way_ic_arrow, "field 'sendWayIcArrow'");
    target.manTv = Utils.findRequiredViewAsType(source, R.id.manTv, "field 'manTv'", TextView.class);
    // describeEt must be a VoiceEditLayout2; the type check rejects a plain EditText under this
    // id.
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describeEt, "field 'describeEt'", VoiceEditLayout2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.gomatter_layout = Utils.findRequiredViewAsType(source, R.id.gomatter_layout, "field 'gomatter_layout'", ScrollView.class);
    target.itemServeType = Utils.findRequiredViewAsType(source, R.id.item_serve_type, "field 'itemServeType'", LinearLayout.class);
    // itemServeTypeDivider, projectDivider and manRlDivider are bound as untyped Views, like
    // sendWayIcArrow, so any view class is accepted under those ids.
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
    // manRl receives the found View directly, without castView. Unlike the other clickable views
    // it gets no type check, and the activity field holds it as a plain View.
    view = Utils.findRequiredView(source, R.id.manRl, "field 'manRl' and method 'onViewClicked'");
    target.manRl = view;
    viewManRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.manRlDivider = Utils.findRequiredView(source, R.id.manRl_divider, "field 'manRlDivider'");
    view = Utils.findRequiredView(source, R.id.addressLayout1, "field 'addressLayout1' and method 'onViewClicked1'");
    target.addressLayout1 = Utils.castView(view, R.id.addressLayout1, "field 'addressLayout1'", LinearLayout.class);
    viewAddressLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.addressLayout2 = Utils.findRequiredViewAsType(source, R.id.addressLayout2, "field 'addressLayout2'", LinearLayout.class);
    // The field name differs from the id: addressLayout is read from address_ll, so renaming
    // either side means changing this lookup.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLayout'", LinearLayout.class);
    target.otherAddrLayout = Utils.findRequiredViewAsType(source, R.id.otherAddrLayout, "field 'otherAddrLayout'", StarTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.customNameRlt, "field 'customNameRlt' and method 'onViewClicked'");
    target.customNameRlt = Utils.castView(view, R.id.customNameRlt, "field 'customNameRlt'", RelativeLayout.class);
    viewCustomNameRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id customPhoneRlt feeds the field customePhoneRlt, while the private copy is
    // viewCustomPhoneRlt. The description uses the field name, so error messages point at
    // customePhoneRlt.
    view = Utils.findRequiredView(source, R.id.customPhoneRlt, "field 'customePhoneRlt' and method 'onViewClicked'");
    target.customePhoneRlt = Utils.castView(view, R.id.customPhoneRlt, "field 'customePhoneRlt'", RelativeLayout.class);
    viewCustomPhoneRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.departmentTv, "field 'departmentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.singleR2, "field 'singleR2' and method 'onViewClicked'");
    target.singleR2 = Utils.castView(view, R.id.singleR2, "field 'singleR2'", RelativeLayout.class);
    viewSingleR2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.equimentTv, "field 'equimentTv' and method 'onViewClicked'");
    target.equimentTv = Utils.castView(view, R.id.equimentTv, "field 'equimentTv'", TextView.class);
    viewEquimentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.equimentTv2, "field 'equimentTv2' and method 'onViewClicked'");
    target.equimentTv2 = Utils.castView(view, R.id.equimentTv2, "field 'equimentTv2'", TextView.class);
    viewEquimentTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every listener here, this one passes the clicked view, not its id, to onViewClicked, so
    // the handler has to read the id from v to know the ImageView was tapped.
    view = Utils.findRequiredView(source, R.id.ivw_voice, "field 'ivwVoice' and method 'onViewClicked'");
    target.ivwVoice = Utils.castView(view, R.id.ivw_voice, "field 'ivwVoice'", ImageView.class);
    viewIvwVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_single = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'll_single'", LinearLayout.class);
    target.singleTv = Utils.findRequiredViewAsType(source, R.id.singleTv, "field 'singleTv'", TextView.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    // personalizedTv is found under tv_personalized_title and must be a StarTitleLayout, the same
    // type checked for creatorTitle and otherAddrLayout.
    target.personalizedTv = Utils.findRequiredViewAsType(source, R.id.tv_personalized_title, "field 'personalizedTv'", StarTitleLayout.class);
    target.areaTv2 = Utils.findRequiredViewAsType(source, R.id.areaTv2, "field 'areaTv2'", TextView.class);
    target.postSourceImg = Utils.findRequiredViewAsType(source, R.id.postSourceImg, "field 'postSourceImg'", ImageView.class);
    target.repairRole = Utils.findRequiredViewAsType(source, R.id.repairRole, "field 'repairRole'", LinearLayout.class);
    // repairRoleTV and repairPersonTV both go to onViewClicked1, while their containers repairRole
    // and repairPerson are bound without listeners, so clicks on the containers themselves are not
    // wired here.
    view = Utils.findRequiredView(source, R.id.repairRoleTV, "field 'repairRoleTV' and method 'onViewClicked1'");
    target.repairRoleTV = Utils.castView(view, R.id.repairRoleTV, "field 'repairRoleTV'", TextView.class);
    viewRepairRoleTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.repairPerson = Utils.findRequiredViewAsType(source, R.id.repairPerson, "field 'repairPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.repairPersonTV, "field 'repairPersonTV' and method 'onViewClicked1'");
    target.repairPersonTV = Utils.castView(view, R.id.repairPersonTV, "field 'repairPersonTV'", TextView.class);
    viewRepairPersonTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.sendOrderWayLL = Utils.findRequiredViewAsType(source, R.id.sendOrderWayLL, "field 'sendOrderWayLL'", LinearLayout.class);
    target.customPhoneLL = Utils.findRequiredViewAsType(source, R.id.customPhoneLL, "field 'customPhoneLL'", LinearLayout.class);
    // iv_add is looked up only for its click. No activity field is assigned, so the description
    // names just the method, and afterwards the view is reachable only through viewIvAdd.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Resets the activity's fields first, then detaches listeners through the private copies. The
   * copies are required because the activity never held iv_add and its other fields are already
   * null by then.
   */
  @Override
  public void unbind() {
    GoMatterActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // repeating the work on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so from this point any further unbind call throws, even if
    // a step below fails.
    this.target = null;

    // Every activity field the constructor assigned is reset here in the same order, so the
    // activity cannot reach views of the discarded layout through them. A field added to the
    // constructor needs a matching line here.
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
    target.postSourceImg = null;
    target.repairRole = null;
    target.repairRoleTV = null;
    target.repairPerson = null;
    target.repairPersonTV = null;
    target.sendOrderWayLL = null;
    target.customPhoneLL = null;

    // The view fields are not null-checked because the constructor either set all of them or threw
    // before an instance existed. Passing null removes the DebouncingOnClickListener, which would
    // otherwise keep the activity reachable from the view through its captured target.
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
    viewRepairRoleTV.setOnClickListener(null);
    viewRepairRoleTV = null;
    viewRepairPersonTV.setOnClickListener(null);
    viewRepairPersonTV = null;
    // viewIvAdd is the last view reference held here; after this line the instance refers to
    // neither a view nor the activity.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
