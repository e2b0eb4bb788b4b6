/*
 * Wires GoMatterActivity's layout to the activity. bind looks up each required view by resource
 * id, casts it to the type of the matching field and stores it on the target. For clickable views
 * it also attaches a listener that forwards the click to onViewClicked or onViewClicked1. unbind
 * clears the same fields afterwards. bind has to run once the activity's layout is in place and
 * before any bound field is read; unbind reverses only the field assignments, not the listeners.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvetra.intelligentcouplet.R;

/**
 * Generic over T so the same binder serves GoMatterActivity and any subclass. Every field it
 * writes has package access on the activity, which is why this class lives in the same package.
 */
public class GoMatterActivity$$ViewBinder<T extends GoMatterActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * source is the object the views are searched in, and finder decides how to search it. Each
	 * findRequiredView call fails when its id is absent, so a layout that lacks any of these ids
	 * breaks here rather than later with a null field.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each listener is attached to the view just found,
		// before view is reassigned by the next lookup.
		View view;
		// The quoted third argument only names the member in the error raised when the view is
		// missing or the cast fails; it has no effect on the binding itself.
		view = finder.findRequiredView(source, R.id.addressTv, "field 'addressTv'");
		target.addressTv = finder.castView(view, R.id.addressTv, "field 'addressTv'");
		// address1Tv both fills a field and routes its clicks to onViewClicked1. That switch has
		// no case for this id, so its taps end in the default branch.
		view = finder.findRequiredView(source, R.id.address1Tv, "field 'address1Tv' and method 'onViewClicked1'");
		target.address1Tv = finder.castView(view, R.id.address1Tv, "field 'address1Tv'");
		// ButterKnife's DebouncingOnClickListener runs doClick only while its shared enabled flag
		// is set and re-enables it through a posted runnable. A second click that arrives before
		// that post runs is dropped, so a double tap does not fire the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// target is declared final in bind's signature so the anonymous listeners can
				// capture it. The handler passes on the tapped view so the activity can switch on
				// its id.
				target.onViewClicked1(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.addressEt, "field 'addressEt'");
		target.addressEt = finder.castView(view, R.id.addressEt, "field 'addressEt'");
		view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area'");
		target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
		view = finder.findRequiredView(source, R.id.projectTv, "field 'projectTv'");
		target.projectTv = finder.castView(view, R.id.projectTv, "field 'projectTv'");
		// projectRl is routed to onViewClicked, but the activity's switch has no projectRl case,
		// so the tap falls through to its default branch.
		view = finder.findRequiredView(source, R.id.projectRl, "field 'projectRl' and method 'onViewClicked'");
		target.projectRl = finder.castView(view, R.id.projectRl, "field 'projectRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// Each radio button gets its own click listener rather than a group listener. The activity
		// turns these clicks into its serviceType, isCompensation and postSource values.
		view = finder.findRequiredView(source, R.id.commonServerRb, "field 'commonServerRb' and method 'onViewClicked'");
		target.commonServerRb = finder.castView(view, R.id.commonServerRb, "field 'commonServerRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.indoorServerRb, "field 'indoorServerRb' and method 'onViewClicked'");
		target.indoorServerRb = finder.castView(view, R.id.indoorServerRb, "field 'indoorServerRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// The radio groups rg1 to rg4 are bound as fields only and get no listener here.
		view = finder.findRequiredView(source, R.id.rg1, "field 'rg1'");
		target.rg1 = finder.castView(view, R.id.rg1, "field 'rg1'");
		view = finder.findRequiredView(source, R.id.freeServerRb, "field 'freeServerRb' and method 'onViewClicked'");
		target.freeServerRb = finder.castView(view, R.id.freeServerRb, "field 'freeServerRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.paidServerRb, "field 'paidServerRb' and method 'onViewClicked'");
		target.paidServerRb = finder.castView(view, R.id.paidServerRb, "field 'paidServerRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.rg2, "field 'rg2'");
		target.rg2 = finder.castView(view, R.id.rg2, "field 'rg2'");
		view = finder.findRequiredView(source, R.id.internalMatterRb, "field 'internalMatterRb' and method 'onViewClicked'");
		target.internalMatterRb = finder.castView(view, R.id.internalMatterRb, "field 'internalMatterRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.customerMatterRb, "field 'customerMatterRb' and method 'onViewClicked'");
		target.customerMatterRb = finder.castView(view, R.id.customerMatterRb, "field 'customerMatterRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.rg3, "field 'rg3'");
		target.rg3 = finder.castView(view, R.id.rg3, "field 'rg3'");
		view = finder.findRequiredView(source, R.id.rg4, "field 'rg4'");
		target.rg4 = finder.castView(view, R.id.rg4, "field 'rg4'");
		// yesRb and noRb route to onViewClicked, where they only toggle the visibility of the
		// equipment section.
		view = finder.findRequiredView(source, R.id.yesRb, "field 'yesRb' and method 'onViewClicked'");
		target.yesRb = finder.castView(view, R.id.yesRb, "field 'yesRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.noRb, "field 'noRb' and method 'onViewClicked'");
		target.noRb = finder.castView(view, R.id.noRb, "field 'noRb'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.customNameTv, "field 'customNameTv'");
		target.customNameTv = finder.castView(view, R.id.customNameTv, "field 'customNameTv'");
		view = finder.findRequiredView(source, R.id.customPhoneTv, "field 'customPhoneTv'");
		target.customPhoneTv = finder.castView(view, R.id.customPhoneTv, "field 'customPhoneTv'");
		view = finder.findRequiredView(source, R.id.matterTv, "field 'matterTv'");
		target.matterTv = finder.castView(view, R.id.matterTv, "field 'matterTv'");
		// Taps on matterRl open the activity's two-level matter-type picker.
		view = finder.findRequiredView(source, R.id.matterRl, "field 'matterRl' and method 'onViewClicked'");
		target.matterRl = finder.castView(view, R.id.matterRl, "field 'matterRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// sendOrderWayTv is one of three views routed to onViewClicked1; the other two are
		// address1Tv and addressLayout1.
		view = finder.findRequiredView(source, R.id.sendOrderWayTv, "field 'sendOrderWayTv' and method 'onViewClicked1'");
		target.sendOrderWayTv = finder.castView(view, R.id.sendOrderWayTv, "field 'sendOrderWayTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked1(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.manTv, "field 'manTv'");
		target.manTv = finder.castView(view, R.id.manTv, "field 'manTv'");
		view = finder.findRequiredView(source, R.id.sendOrderWayRl, "field 'sendOrderWayRl'");
		target.sendOrderWayRl = finder.castView(view, R.id.sendOrderWayRl, "field 'sendOrderWayRl'");
		// The resource id and the field name differ here (toolbar_title and toolbarTitle). The
		// quoted string names the field, not the id.
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.describeEt, "field 'describeEt'");
		target.describeEt = finder.castView(view, R.id.describeEt, "field 'describeEt'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
		target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
		view = finder.findRequiredView(source, R.id.phoneTv, "field 'phoneTv'");
		target.phoneTv = finder.castView(view, R.id.phoneTv, "field 'phoneTv'");
		view = finder.findRequiredView(source, R.id.gomatter_layout, "field 'gomatter_layout'");
		target.gomatter_layout = finder.castView(view, R.id.gomatter_layout, "field 'gomatter_layout'");
		view = finder.findRequiredView(source, R.id.custom_layout, "field 'custom_layout'");
		target.custom_layout = finder.castView(view, R.id.custom_layout, "field 'custom_layout'");
		// manRl starts hidden by the activity and is only shown when the dispatch mode is set to a
		// named person, so this listener fires only in that mode.
		view = finder.findRequiredView(source, R.id.manRl, "field 'manRl' and method 'onViewClicked'");
		target.manRl = finder.castView(view, R.id.manRl, "field 'manRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// addressLayout1 routes to onViewClicked1, which opens the address picker once a project
		// is known.
		view = finder.findRequiredView(source, R.id.addressLayout1, "field 'addressLayout1' and method 'onViewClicked1'");
		target.addressLayout1 = finder.castView(view, R.id.addressLayout1, "field 'addressLayout1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked1(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.addressLayout2, "field 'addressLayout2'");
		target.addressLayout2 = finder.castView(view, R.id.addressLayout2, "field 'addressLayout2'");
		// The id address_ll binds to the field addressLayout, so a search by id name will not find
		// the field.
		view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLayout'");
		target.addressLayout = finder.castView(view, R.id.address_ll, "field 'addressLayout'");
		view = finder.findRequiredView(source, R.id.otherAddrLayout, "field 'otherAddrLayout'");
		target.otherAddrLayout = finder.castView(view, R.id.otherAddrLayout, "field 'otherAddrLayout'");
		view = finder.findRequiredView(source, R.id.customNameRlt, "field 'customNameRlt' and method 'onViewClicked'");
		target.customNameRlt = finder.castView(view, R.id.customNameRlt, "field 'customNameRlt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// The field is spelled customePhoneRlt while the id is customPhoneRlt, and the activity's
		// switch has no case for this id. Both spellings must stay in step with the activity's
		// declaration.
		view = finder.findRequiredView(source, R.id.customPhoneRlt, "field 'customePhoneRlt' and method 'onViewClicked'");
		target.customePhoneRlt = finder.castView(view, R.id.customPhoneRlt, "field 'customePhoneRlt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// commitBtn gets no listener here; the activity attaches its own click listener in
		// initView.
		view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn'");
		target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
		view = finder.findRequiredView(source, R.id.departmentTv, "field 'departmentTv'");
		target.departmentTv = finder.castView(view, R.id.departmentTv, "field 'departmentTv'");
		view = finder.findRequiredView(source, R.id.singleR2, "field 'singleR2' and method 'onViewClicked'");
		target.singleR2 = finder.castView(view, R.id.singleR2, "field 'singleR2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// equimentTv and equimentTv2 are text views that act as buttons for the first equipment
		// row.
		view = finder.findRequiredView(source, R.id.equimentTv, "field 'equimentTv' and method 'onViewClicked'");
		target.equimentTv = finder.castView(view, R.id.equimentTv, "field 'equimentTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.equimentTv2, "field 'equimentTv2' and method 'onViewClicked'");
		target.equimentTv2 = finder.castView(view, R.id.equimentTv2, "field 'equimentTv2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		// ivw_voice opens the speech popup through onViewClicked.
		view = finder.findRequiredView(source, R.id.ivw_voice, "field 'ivwVoice' and method 'onViewClicked'");
		target.ivwVoice = finder.castView(view, R.id.ivw_voice, "field 'ivwVoice'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
		target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
		view = finder.findRequiredView(source, R.id.ll_single, "field 'll_single'");
		target.ll_single = finder.castView(view, R.id.ll_single, "field 'll_single'");
		view = finder.findRequiredView(source, R.id.singleTv, "field 'singleTv'");
		target.singleTv = finder.castView(view, R.id.singleTv, "field 'singleTv'");
		view = finder.findRequiredView(source, R.id.et_area, "field 'et_area'");
		target.et_area = finder.castView(view, R.id.et_area, "field 'et_area'");
		// tv_personalized_title binds to personalizedTv, which is declared as a StarTitleLayout.
		// castView raises an error if the layout holds a view of another class under this id.
		view = finder.findRequiredView(source, R.id.tv_personalized_title, "field 'personalizedTv'");
		target.personalizedTv = finder.castView(view, R.id.tv_personalized_title, "field 'personalizedTv'");
		view = finder.findRequiredView(source, R.id.areaTv2, "field 'areaTv2'");
		target.areaTv2 = finder.castView(view, R.id.areaTv2, "field 'areaTv2'");
		// iv_add gets a click listener but no field. Its lookup is the only one whose description
		// names just a method, and unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(
			v);
			}
		});
	}

	/**
	 * unbind nulls each field that bind assigned, in the same order, so the activity no longer
	 * holds references to the views. The click listeners stay attached to the views themselves.
	 */
	@Override
	public void unbind(T target) {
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
		target.internalMatterRb = null;
		target.customerMatterRb = null;
		target.rg3 = null;
		target.rg4 = null;
		target.yesRb = null;
		target.noRb = null;
		target.customNameTv = null;
		target.customPhoneTv = null;
		target.matterTv = null;
		target.matterRl = null;
		target.sendOrderWayTv = null;
		target.manTv = null;
		target.sendOrderWayRl = null;
		target.toolbarTitle = null;
		target.toolbar = null;
		target.describeEt = null;
		target.recyclerView = null;
		target.nameTv = null;
		target.phoneTv = null;
		target.gomatter_layout = null;
		target.custom_layout = null;
		target.manRl = null;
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
		// areaTv2 is the last field that bind assigns. A new binding added to bind needs a
		// matching null here.
		target.areaTv2 = null;
	}
}
