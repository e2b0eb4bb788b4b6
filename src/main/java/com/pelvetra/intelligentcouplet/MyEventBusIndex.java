/*
 * Maps subscriber classes to EventBus subscriber descriptions, so that at registration the library
 * can find each class's handler methods in this table instead of scanning the class by reflection.
 * An instance only has effect once it is handed to an EventBus builder through addIndex. A static
 * initializer fills one shared map through putIndex, and getSubscriberInfo answers lookups from
 * that map; nothing in this class writes to the map after class loading. Every entry describes a
 * single handler named onEventBusCome that takes an Event, runs on the main thread and passes true
 * as the shouldCheckSuperclass flag. Six entries mark that handler sticky, so it also receives the
 * most recent Event posted with postSticky.
 */
package com.pelvetra.intelligentcouplet;

import com.pelvetra.intelligentcouplet.activity.AccountSettingsActivity;
import com.pelvetra.intelligentcouplet.activity.AddMaterialActivity;
import com.pelvetra.intelligentcouplet.activity.AuditOrderActivity;
import com.pelvetra.intelligentcouplet.activity.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.activity.BaseOrderListActivity;
import com.pelvetra.intelligentcouplet.activity.BaseUpdateActivity;
import com.pelvetra.intelligentcouplet.activity.CheckAcceptDetailActivity;
import com.pelvetra.intelligentcouplet.activity.CheckAcceptOrderActivity;
import com.pelvetra.intelligentcouplet.activity.CheckPersonDataActivity;
import com.pelvetra.intelligentcouplet.activity.CompleteActivity;
import com.pelvetra.intelligentcouplet.activity.CompleteCancelActivity;
import com.pelvetra.intelligentcouplet.activity.DistributeLineActivity;
import com.pelvetra.intelligentcouplet.activity.ElevatorActivity;
import com.pelvetra.intelligentcouplet.activity.EquipmentActivity;
import com.pelvetra.intelligentcouplet.activity.EquipmentNameActivity;
import com.pelvetra.intelligentcouplet.activity.GoMatterActivity;
import com.pelvetra.intelligentcouplet.activity.IntegralInfoActivity;
import com.pelvetra.intelligentcouplet.activity.KnowledgeDetailActivity2;
import com.pelvetra.intelligentcouplet.activity.LocationManagerActivity;
import com.pelvetra.intelligentcouplet.activity.LoginActivity;
import com.pelvetra.intelligentcouplet.activity.MaintainActivity;
import com.pelvetra.intelligentcouplet.activity.MaintainFourActivity;
import com.pelvetra.intelligentcouplet.activity.MaintainThreeActivity;
import com.pelvetra.intelligentcouplet.activity.MaintainTwoActivity;
import com.pelvetra.intelligentcouplet.activity.MaintenanceTypeActivity;
import com.pelvetra.intelligentcouplet.activity.ManActivity;
import com.pelvetra.intelligentcouplet.activity.MapSelectSpotActivity;
import com.pelvetra.intelligentcouplet.activity.MaterialActivity;
import com.pelvetra.intelligentcouplet.activity.MaterialSelectionActivity;
import com.pelvetra.intelligentcouplet.activity.MaterialTypeActivity;
import com.pelvetra.intelligentcouplet.activity.MessageActivity;
import com.pelvetra.intelligentcouplet.activity.ModifyBipActivity;
import com.pelvetra.intelligentcouplet.activity.ModifyGenderActivity;
import com.pelvetra.intelligentcouplet.activity.ModifyHeadActivity;
import com.pelvetra.intelligentcouplet.activity.ModifyIdentityCardActivity;
import com.pelvetra.intelligentcouplet.activity.ModifyNameActivity;
import com.pelvetra.intelligentcouplet.activity.ModifyPasswordActivity;
import com.pelvetra.intelligentcouplet.activity.MotionShareActivity;
import com.pelvetra.intelligentcouplet.activity.MultipleSelectionActivity;
import com.pelvetra.intelligentcouplet.activity.MyOrderActivity;
import com.pelvetra.intelligentcouplet.activity.MyTeamWorKOrderActivity;
import com.pelvetra.intelligentcouplet.activity.NewAddressActivity;
import com.pelvetra.intelligentcouplet.activity.NoticeActivity;
import com.pelvetra.intelligentcouplet.activity.OrderActivity;
import com.pelvetra.intelligentcouplet.activity.OrderAuditActivity;
import com.pelvetra.intelligentcouplet.activity.OrderAuditDetailsActivity;
import com.pelvetra.intelligentcouplet.activity.PatrolCompleteActivity;
import com.pelvetra.intelligentcouplet.activity.PayActivity;
import com.pelvetra.intelligentcouplet.activity.PersonListActivity;
import com.pelvetra.intelligentcouplet.activity.PersonalSettingsActivity;
import com.pelvetra.intelligentcouplet.activity.PhotoActivity;
import com.pelvetra.intelligentcouplet.activity.PickPicsActivity;
import com.pelvetra.intelligentcouplet.activity.PictureEditActivity;
import com.pelvetra.intelligentcouplet.activity.ProblemFeedbackActivity;
import com.pelvetra.intelligentcouplet.activity.ProjectActivity;
import com.pelvetra.intelligentcouplet.activity.QJWorkOrderActivity;
import com.pelvetra.intelligentcouplet.activity.RecordActivity;
import com.pelvetra.intelligentcouplet.activity.RegistActivity;
import com.pelvetra.intelligentcouplet.activity.ResetActivity;
import com.pelvetra.intelligentcouplet.activity.SearchActivity;
import com.pelvetra.intelligentcouplet.activity.SearchKnowledgeActivity;
import com.pelvetra.intelligentcouplet.activity.SelectPeopleActivity;
import com.pelvetra.intelligentcouplet.activity.SelectProprietorActivity;
import com.pelvetra.intelligentcouplet.activity.SelectServiceContentActivity;
import com.pelvetra.intelligentcouplet.activity.SelectionAreaActivity;
import com.pelvetra.intelligentcouplet.activity.SelectionDepartmentActivity;
import com.pelvetra.intelligentcouplet.activity.SelectionProjectActivity;
import com.pelvetra.intelligentcouplet.activity.SelectionRoleActivity;
import com.pelvetra.intelligentcouplet.activity.SelectionSkillActivity;
import com.pelvetra.intelligentcouplet.activity.SelectionSkillPidActivity;
import com.pelvetra.intelligentcouplet.activity.SendSingleActivity;
import com.pelvetra.intelligentcouplet.activity.SendSingleCancelActivity;
import com.pelvetra.intelligentcouplet.activity.SignActivity;
import com.pelvetra.intelligentcouplet.activity.SignaturePadActivity;
import com.pelvetra.intelligentcouplet.activity.SimpleOrderDetailActivity;
import com.pelvetra.intelligentcouplet.activity.SinglePinActivity;
import com.pelvetra.intelligentcouplet.activity.SpecialOrderAuditActivity;
import com.pelvetra.intelligentcouplet.activity.StartHandleActivity;
import com.pelvetra.intelligentcouplet.activity.StatisticsActivity;
import com.pelvetra.intelligentcouplet.activity.SuggestionActivity;
import com.pelvetra.intelligentcouplet.activity.TaskDistributeActivity;
import com.pelvetra.intelligentcouplet.activity.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.activity.TransferOrderActivity;
import com.pelvetra.intelligentcouplet.activity.UserAuthenticationActivity;
import com.pelvetra.intelligentcouplet.activity.VehicleRecordActivity;
import com.pelvetra.intelligentcouplet.activity.WorkOrderActionActivity;
import com.pelvetra.intelligentcouplet.activity.WorkOrderFlowInfoActivity;
import com.pelvetra.intelligentcouplet.activity.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.activity.WorkingHoursInfoActivity;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.base.BaseFragment;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.fragment.AuditOrderFragment;
import com.pelvetra.intelligentcouplet.fragment.GetIntegralInfoFragment;
import com.pelvetra.intelligentcouplet.fragment.HomeFragment;
import com.pelvetra.intelligentcouplet.fragment.HourAnalyzeFragment;
import com.pelvetra.intelligentcouplet.fragment.HourDetailFragment;
import com.pelvetra.intelligentcouplet.fragment.IBaseFragment;
import com.pelvetra.intelligentcouplet.fragment.IntegralInfoFragment;
import com.pelvetra.intelligentcouplet.fragment.KnowledgeFragment;
import com.pelvetra.intelligentcouplet.fragment.MatterFragment;
import com.pelvetra.intelligentcouplet.fragment.MyFragment;
import com.pelvetra.intelligentcouplet.fragment.NowWorkingHoursInfoFragment;
import com.pelvetra.intelligentcouplet.fragment.OrderFragment;
import com.pelvetra.intelligentcouplet.fragment.OutIntegralInfoFragment;
import com.pelvetra.intelligentcouplet.fragment.SimpleOrderFragment;
import com.pelvetra.intelligentcouplet.fragment.TopWorkingHoursInfoFragment;
import com.pelvetra.intelligentcouplet.fragment.TotalWorkingHoursInfoFragment;
import com.pelvetra.intelligentcouplet.ui.widget.selectphoto.BaseSelectPhotoFragment;
import com.pelvetra.intelligentcouplet.ui.widget.selectphoto.SelectPhotoNetWorkFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * The library calls getSubscriberInfo once for each class it meets while registering an object.
 * That covers the object's own class and then each superclass as it walks up the hierarchy. A null
 * answer means only that the class is not in this table.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object. A subclass with no entry of its own misses here even when
     * its base class is present, because Class equality is identity and not inheritance. The map
     * is filled only during class initialization and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough because every write happens inside this static block. The JVM
        // finishes class initialization before any thread can call getSubscriberInfo, so later
        // reads need no locking as long as nothing writes to the map again.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Entry layout used throughout: the subscriber class, the shouldCheckSuperclass flag, then
        // one SubscriberMethodInfo per handler. The three-argument SubscriberMethodInfo leaves
        // priority at 0 and sticky off. The library resolves onEventBusCome with an Event
        // parameter on this exact class by reflection. Renaming that method or changing its
        // parameter type without changing the matching entry makes registration of the class fail
        // with an EventBusException.
        putIndex(new SimpleSubscriberInfo(MaintenanceTypeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MaintainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectProprietorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VehicleRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProblemFeedbackActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(StartHandleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // BaseActivity has its own key so that, when a subclass registers and the library walks up
        // to BaseActivity, that step is answered from this table. Without this entry, that step
        // would fall back to reflection.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Several base classes appear, such as this one, BaseUpdateActivity and
        // BaseAttachmentActivity. The order of putIndex calls does not matter, because each class
        // is its own key; a base may be listed before or after the classes that extend it.
        putIndex(new SimpleSubscriberInfo(BaseOrderListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Fragments are indexed the same way as activities. With ThreadMode.MAIN, the library
        // calls the handler directly when the post comes from the Android main thread, and
        // otherwise queues it onto the main thread.
        putIndex(new SimpleSubscriberInfo(BaseSelectPhotoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PickPicsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ModifyBipActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // NowWorkingHoursInfoFragment, TopWorkingHoursInfoFragment and
        // TotalWorkingHoursInfoFragment each need a separate entry. A class left out of this table
        // still registers, but its own methods are then found by scanning it reflectively.
        putIndex(new SimpleSubscriberInfo(NowWorkingHoursInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseUpdateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PhotoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectPhotoNetWorkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ModifyPasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NewAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderAuditDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HourAnalyzeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MatterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SimpleOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(IntegralInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // AuditOrderFragment and AuditOrderActivity are distinct keys. Registering an instance of
        // one does not subscribe the other.
        putIndex(new SimpleSubscriberInfo(AuditOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectionRoleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ElevatorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CheckAcceptDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PictureEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ManActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SimpleOrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ModifyNameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OutIntegralInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TaskDistributeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(StatisticsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // First sticky entry. The five-argument form sets priority 0 and sticky true, so at
        // registration this handler is also handed the most recent Event stored by postSticky, not
        // just Events posted afterward. Keep this flag in step with the handler's own subscribe
        // settings, or indexed and reflective lookups would deliver differently.
        putIndex(new SimpleSubscriberInfo(SuggestionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MaterialTypeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TopWorkingHoursInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ToOrderListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KnowledgeDetailActivity2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KnowledgeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SendSingleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CheckAcceptOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PersonalSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SendSingleCancelActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SignActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // IBaseFragment, BaseFragment and BaseSelectPhotoFragment are separate keys. Take a
        // fragment extending one of them that has no entry of its own: the subclass is scanned
        // reflectively, then the walk reaches the base and gets its handler from this table.
        putIndex(new SimpleSubscriberInfo(IBaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WorkOrderInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectionSkillPidActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WorkOrderActionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // With sticky off, an instance of this class only receives Events posted between its
        // register and unregister calls.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CompleteActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SpecialOrderAuditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PatrolCompleteActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GoMatterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserAuthenticationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectionAreaActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LocationManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CompleteCancelActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Sticky, like the SuggestionActivity entry. If a matching sticky Event is already stored
        // and registration runs on the main thread, the handler is called inside the register call
        // itself, before that call returns.
        putIndex(new SimpleSubscriberInfo(SelectServiceContentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MapSelectSpotActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderAuditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WorkingHoursInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SearchKnowledgeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SignaturePadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ModifyIdentityCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Sticky. A stored sticky Event stays until it is removed with removeStickyEvent or
        // removeAllStickyEvents, so each new instance of this class receives it again when it
        // registers.
        putIndex(new SimpleSubscriberInfo(MaterialSelectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TotalWorkingHoursInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AddMaterialActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Of the Maintain activities, only this one is sticky. MaintainActivity,
        // MaintainTwoActivity and MaintainThreeActivity receive only Events posted while they are
        // registered.
        putIndex(new SimpleSubscriberInfo(MaintainFourActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MaintainTwoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CheckPersonDataActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Sticky, whereas the EquipmentActivity entry is not. Priority 0 gives this handler no
        // precedence over other subscribers to Event.
        putIndex(new SimpleSubscriberInfo(EquipmentNameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(SelectPeopleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QJWorkOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ResetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HourDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MultipleSelectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MotionShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WorkOrderFlowInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(NoticeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyTeamWorKOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RegistActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PersonListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ModifyHeadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AuditOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(IntegralInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectionProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MaterialActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(EquipmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseAttachmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ModifyGenderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AccountSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MaintainThreeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SinglePinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Last of the six sticky entries. Setting the fifth argument to false, or switching to the
        // three-argument form, stops the stored Event from being replayed to this class.
        putIndex(new SimpleSubscriberInfo(DistributeLineActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(GetIntegralInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectionDepartmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TransferOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelectionSkillActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

        // Final entry. To index another subscriber, import its class and add one more putIndex
        // call of this shape inside the static block, with the method name and Event type matching
        // its handler.
        putIndex(new SimpleSubscriberInfo(MessageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBusCome", Event.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores one description under the class it reports. A second call for the same class would
     * silently replace the earlier entry, so each class must appear once in the static block.
     * Within this class it is called only from the static initializer.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Answers the library's lookup for a single class. It returns the indexed description, or null
     * when the class has no entry; the library then finds that class's subscriber methods
     * reflectively.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-key lookup. A null subscriberClass is accepted by HashMap and yields null, since
        // no null key is ever stored.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A hit returns the stored SubscriberInfo instance itself, so every lookup for the same
        // class gets the same object for the life of the process.
        if (info != null) {
            return info;
        } else {
            // Null means "not indexed", not an error. For example, a subclass of BaseActivity with
            // no entry gets null and is scanned by reflection; the walk then moves to
            // BaseActivity, whose entry is found here.
            return null;
        }
    }
}
