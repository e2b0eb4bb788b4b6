/*
 * Maps Android layout resource ids and root-view tags to data binding objects for 79 layouts, as a
 * subclass of the data binding library's DataBinderMapper. A layout id is first turned into a
 * dense internal id from 1 to 79 through a static SparseIntArray, where 0 means the layout is not
 * handled here. getDataBinder then requires a tag on the root view and passes the internal id to
 * one of two switch methods, split at 50. Each switch case builds one binding class only when the
 * tag string matches that layout's expected tag, and throws otherwise. A second static table in
 * the nested LayoutTags class maps the same tag strings back to resource ids for getLayoutId, and
 * collectDependencies returns one further mapper from the library's base adapters package.
 */
package com.pelvetra.intelligentcouplet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvetra.intelligentcouplet.databinding.ActivityAccountSettingsBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityAllOrderListBinding2;
import com.pelvetra.intelligentcouplet.databinding.ActivityCameraMainBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityCommonProxyLayoutBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityFaceRecogntionBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityHistoryOrderListBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityKnowledgeMainBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityMessageCenterBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityMessageListBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityMessageSettingsBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityNoticeBinding2;
import com.pelvetra.intelligentcouplet.databinding.ActivityOrderDataOrderListBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivitySeizeOrderListBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityTodoOrderListBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityWorkOrderInfoBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityWorkOrderInfoBaseBinding;
import com.pelvetra.intelligentcouplet.databinding.ActivityWorkOrderInfoFlowBinding;
import com.pelvetra.intelligentcouplet.databinding.BaseDebugNetworkDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.BaseDebugNetworkRecordItemBinding;
import com.pelvetra.intelligentcouplet.databinding.BaseDebugPanelBinding;
import com.pelvetra.intelligentcouplet.databinding.CameraMainMarkTemplateBinding;
import com.pelvetra.intelligentcouplet.databinding.ChooseImageDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.CommonEmptyViewBinding;
import com.pelvetra.intelligentcouplet.databinding.DebugNetworkRecordActivityBinding2;
import com.pelvetra.intelligentcouplet.databinding.DebugNetworkRecordHeaderItemBinding2;
import com.pelvetra.intelligentcouplet.databinding.DialogCommonCalendarBinding;
import com.pelvetra.intelligentcouplet.databinding.DialogH5ParamBinding;
import com.pelvetra.intelligentcouplet.databinding.DialogSelectProjectBinding2;
import com.pelvetra.intelligentcouplet.databinding.FragmentBaseOrderListBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentComprehensiveBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentComprehensiveMenuCateogryBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentComprehensiveMenuItemBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerManagerBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerManagerHeaderBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerManagerOrderStatisticsItemBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerOrderMenuContainerBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerStaffBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentEngineerStaffHeaderBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentMainBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentMessageBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentMessageListBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentMineBinding;
import com.pelvetra.intelligentcouplet.databinding.FragmentWebviewBinding;
import com.pelvetra.intelligentcouplet.databinding.H5BrowserActivityBinding;
import com.pelvetra.intelligentcouplet.databinding.H5BrowserFragmentBinding;
import com.pelvetra.intelligentcouplet.databinding.ItemGuidePageBinding;
import com.pelvetra.intelligentcouplet.databinding.JobOrderDefaultLoadingBinding;
import com.pelvetra.intelligentcouplet.databinding.JobOrderItemBinding;
import com.pelvetra.intelligentcouplet.databinding.JobOrderListCategoryBinding;
import com.pelvetra.intelligentcouplet.databinding.JobOrderMenuBinding;
import com.pelvetra.intelligentcouplet.databinding.JobOrderNoMoreBinding;
import com.pelvetra.intelligentcouplet.databinding.JoborderFilterDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.JoborderFilterItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MainFragmentPlusMenuPopupBinding;
import com.pelvetra.intelligentcouplet.databinding.MainFragmentSelectAreaDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.MainFragmentSelectAreaItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MainFragmentSelectAreaTabItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MainFragmentSelectProjectItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MainFragmentSubTabBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageFilterItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageFragmentMessageGroupItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageListCategoryBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageListDefaultLoadingBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageListFilterDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageListFilterModuleBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageListItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageListNoMoreBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageSettingsDeleteConfrimDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.MessageSettingsNoDisturbItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MineFragmentListHeaderBinding;
import com.pelvetra.intelligentcouplet.databinding.MineFragmentMenuItemBinding;
import com.pelvetra.intelligentcouplet.databinding.MineFragmentMenuModuleBinding;
import com.pelvetra.intelligentcouplet.databinding.NoticeEmptyBinding;
import com.pelvetra.intelligentcouplet.databinding.ResponsibilityJudgementDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.SelectHourDialogBinding;
import com.pelvetra.intelligentcouplet.databinding.SelectProjectDialogBinding2;
import com.pelvetra.intelligentcouplet.databinding.SelectProjectItemBinding;
import com.pelvetra.intelligentcouplet.databinding.SelectTimeDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no state of their own: both lookup tables are static and filled once, so every
 * instance shares them and behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays
   * free to mean "layout not handled by this mapper".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 1;

  /**
   * Internal ids rise by one in the same order as the lookup entries and the switch cases, and
   * each value from 1 to 79 has exactly one case label in bindGroupOne or bindGroupTwo.
   */
  private static final int LAYOUT_ACTIVITYALLORDERLIST = 2;

  private static final int LAYOUT_ACTIVITYCAMERAMAIN = 3;

  private static final int LAYOUT_ACTIVITYCOMMONPROXYLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYFACERECOGNTION = 5;

  private static final int LAYOUT_ACTIVITYHISTORYORDERLIST = 6;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEMAIN = 7;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 8;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 9;

  private static final int LAYOUT_ACTIVITYMESSAGESETTINGS = 10;

  private static final int LAYOUT_ACTIVITYNOTICE = 11;

  private static final int LAYOUT_ACTIVITYORDERDATAORDERLIST = 12;

  private static final int LAYOUT_ACTIVITYSEIZEORDERLIST = 13;

  private static final int LAYOUT_ACTIVITYTODOORDERLIST = 14;

  private static final int LAYOUT_ACTIVITYWORKORDERINFO = 15;

  private static final int LAYOUT_ACTIVITYWORKORDERINFOBASE = 16;

  private static final int LAYOUT_ACTIVITYWORKORDERINFOFLOW = 17;

  private static final int LAYOUT_BASEDEBUGNETWORKDIALOG = 18;

  private static final int LAYOUT_BASEDEBUGNETWORKRECORDITEM = 19;

  private static final int LAYOUT_BASEDEBUGPANEL = 20;

  private static final int LAYOUT_CAMERAMAINMARKTEMPLATE = 21;

  private static final int LAYOUT_CHOOSEIMAGEDIALOG = 22;

  private static final int LAYOUT_COMMONEMPTYVIEW = 23;

  private static final int LAYOUT_DEBUGNETWORKRECORDACTIVITY = 24;

  private static final int LAYOUT_DEBUGNETWORKRECORDHEADERITEM = 25;

  private static final int LAYOUT_DIALOGCOMMONCALENDAR = 26;

  private static final int LAYOUT_DIALOGH5PARAM = 27;

  private static final int LAYOUT_DIALOGSELECTPROJECT = 28;

  private static final int LAYOUT_FRAGMENTBASEORDERLIST = 29;

  private static final int LAYOUT_FRAGMENTCOMPREHENSIVE = 30;

  private static final int LAYOUT_FRAGMENTCOMPREHENSIVEMENUCATEOGRY = 31;

  private static final int LAYOUT_FRAGMENTCOMPREHENSIVEMENUITEM = 32;

  private static final int LAYOUT_FRAGMENTENGINEER = 33;

  private static final int LAYOUT_FRAGMENTENGINEERMANAGER = 34;

  private static final int LAYOUT_FRAGMENTENGINEERMANAGERHEADER = 35;

  private static final int LAYOUT_FRAGMENTENGINEERMANAGERORDERSTATISTICSITEM = 36;

  private static final int LAYOUT_FRAGMENTENGINEERORDERMENUCONTAINER = 37;

  private static final int LAYOUT_FRAGMENTENGINEERSTAFF = 38;

  private static final int LAYOUT_FRAGMENTENGINEERSTAFFHEADER = 39;

  private static final int LAYOUT_FRAGMENTMAIN = 40;

  private static final int LAYOUT_FRAGMENTMESSAGE = 41;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 42;

  private static final int LAYOUT_FRAGMENTMINE = 43;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 44;

  private static final int LAYOUT_H5BROWSERACTIVITY = 45;

  private static final int LAYOUT_H5BROWSERFRAGMENT = 46;

  private static final int LAYOUT_ITEMGUIDEPAGE = 47;

  private static final int LAYOUT_JOBORDERDEFAULTLOADING = 48;

  private static final int LAYOUT_JOBORDERITEM = 49;

  /**
   * Id 50 is the last one in the first group: (50 - 1) / 50 = 0, so this layout is bound by
   * bindGroupOne. Renumbering it to 51 or above would route it to bindGroupTwo, which has no case
   * for it and would return null.
   */
  private static final int LAYOUT_JOBORDERLISTCATEGORY = 50;

  /**
   * Id 51 opens the second group, because (51 - 1) / 50 = 1 routes it, and every id up to 79, to
   * bindGroupTwo.
   */
  private static final int LAYOUT_JOBORDERMENU = 51;

  private static final int LAYOUT_JOBORDERNOMORE = 52;

  private static final int LAYOUT_JOBORDERFILTERDIALOG = 53;

  private static final int LAYOUT_JOBORDERFILTERITEM = 54;

  private static final int LAYOUT_MAINFRAGMENTPLUSMENUPOPUP = 55;

  private static final int LAYOUT_MAINFRAGMENTSELECTAREADIALOG = 56;

  private static final int LAYOUT_MAINFRAGMENTSELECTAREAITEM = 57;

  private static final int LAYOUT_MAINFRAGMENTSELECTAREATABITEM = 58;

  private static final int LAYOUT_MAINFRAGMENTSELECTPROJECTITEM = 59;

  private static final int LAYOUT_MAINFRAGMENTSUBTAB = 60;

  private static final int LAYOUT_MESSAGEFILTERITEM = 61;

  private static final int LAYOUT_MESSAGEFRAGMENTMESSAGEGROUPITEM = 62;

  private static final int LAYOUT_MESSAGELISTCATEGORY = 63;

  private static final int LAYOUT_MESSAGELISTDEFAULTLOADING = 64;

  private static final int LAYOUT_MESSAGELISTFILTERDIALOG = 65;

  private static final int LAYOUT_MESSAGELISTFILTERMODULE = 66;

  private static final int LAYOUT_MESSAGELISTITEM = 67;

  private static final int LAYOUT_MESSAGELISTNOMORE = 68;

  private static final int LAYOUT_MESSAGESETTINGSDELETECONFRIMDIALOG = 69;

  private static final int LAYOUT_MESSAGESETTINGSNODISTURBITEM = 70;

  private static final int LAYOUT_MINEFRAGMENTLISTHEADER = 71;

  private static final int LAYOUT_MINEFRAGMENTMENUITEM = 72;

  private static final int LAYOUT_MINEFRAGMENTMENUMODULE = 73;

  private static final int LAYOUT_NOTICEEMPTY = 74;

  private static final int LAYOUT_RESPONSIBILITYJUDGEMENTDIALOG = 75;

  private static final int LAYOUT_SELECTHOURDIALOG = 76;

  private static final int LAYOUT_SELECTPROJECTDIALOG = 77;

  private static final int LAYOUT_SELECTPROJECTITEM = 78;

  /**
   * This is the highest internal id. It equals the number of layouts and the initial capacity
   * given to both lookup tables, and (79 - 1) / 50 = 1 keeps it in the second group. An id of 101
   * or more would give group index 2, and the dispatch switch has no case for that.
   */
  private static final int LAYOUT_SELECTTIMEDIALOG = 79;

  /**
   * Translates R.layout resource ids, which are large and not contiguous, into the dense internal
   * ids above. SparseIntArray keeps its int keys sorted and finds them by binary search without
   * boxing, and a missing key reads back as 0. The capacity of 79 matches the number of entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can run, so lookups
    // never see a partly built table. Each layout appears once; a second put with the same
    // resource id would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_order_list, LAYOUT_ACTIVITYALLORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_main, LAYOUT_ACTIVITYCAMERAMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_proxy_layout, LAYOUT_ACTIVITYCOMMONPROXYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_recogntion, LAYOUT_ACTIVITYFACERECOGNTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_order_list, LAYOUT_ACTIVITYHISTORYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_main, LAYOUT_ACTIVITYKNOWLEDGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_settings, LAYOUT_ACTIVITYMESSAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_data_order_list, LAYOUT_ACTIVITYORDERDATAORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seize_order_list, LAYOUT_ACTIVITYSEIZEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_todo_order_list, LAYOUT_ACTIVITYTODOORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_info, LAYOUT_ACTIVITYWORKORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_info_base, LAYOUT_ACTIVITYWORKORDERINFOBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_info_flow, LAYOUT_ACTIVITYWORKORDERINFOFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_debug_network_dialog, LAYOUT_BASEDEBUGNETWORKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_debug_network_record_item, LAYOUT_BASEDEBUGNETWORKRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_debug_panel, LAYOUT_BASEDEBUGPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_main_mark_template, LAYOUT_CAMERAMAINMARKTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_image_dialog, LAYOUT_CHOOSEIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_view, LAYOUT_COMMONEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_network_record_activity, LAYOUT_DEBUGNETWORKRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_network_record_header_item, LAYOUT_DEBUGNETWORKRECORDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_calendar, LAYOUT_DIALOGCOMMONCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_h5_param, LAYOUT_DIALOGH5PARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_project, LAYOUT_DIALOGSELECTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_order_list, LAYOUT_FRAGMENTBASEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comprehensive, LAYOUT_FRAGMENTCOMPREHENSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comprehensive_menu_cateogry, LAYOUT_FRAGMENTCOMPREHENSIVEMENUCATEOGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comprehensive_menu_item, LAYOUT_FRAGMENTCOMPREHENSIVEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineer, LAYOUT_FRAGMENTENGINEER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineer_manager, LAYOUT_FRAGMENTENGINEERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineer_manager_header, LAYOUT_FRAGMENTENGINEERMANAGERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineer_manager_order_statistics_item, LAYOUT_FRAGMENTENGINEERMANAGERORDERSTATISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineer_order_menu_container, LAYOUT_FRAGMENTENGINEERORDERMENUCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineer_staff, LAYOUT_FRAGMENTENGINEERSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_engineer_staff_header, LAYOUT_FRAGMENTENGINEERSTAFFHEADER);
    // The order of these puts does not affect lookups, since SparseIntArray sorts keys itself, but
    // each internal id must match a case label in one of the two bind methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_browser_activity, LAYOUT_H5BROWSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_browser_fragment, LAYOUT_H5BROWSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_page, LAYOUT_ITEMGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_order_default_loading, LAYOUT_JOBORDERDEFAULTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_order_item, LAYOUT_JOBORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_order_list_category, LAYOUT_JOBORDERLISTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_order_menu, LAYOUT_JOBORDERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_order_no_more, LAYOUT_JOBORDERNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.joborder_filter_dialog, LAYOUT_JOBORDERFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.joborder_filter_item, LAYOUT_JOBORDERFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_plus_menu_popup, LAYOUT_MAINFRAGMENTPLUSMENUPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_select_area_dialog, LAYOUT_MAINFRAGMENTSELECTAREADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_select_area_item, LAYOUT_MAINFRAGMENTSELECTAREAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_select_area_tab_item, LAYOUT_MAINFRAGMENTSELECTAREATABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_select_project_item, LAYOUT_MAINFRAGMENTSELECTPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_sub_tab, LAYOUT_MAINFRAGMENTSUBTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_filter_item, LAYOUT_MESSAGEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment_message_group_item, LAYOUT_MESSAGEFRAGMENTMESSAGEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_category, LAYOUT_MESSAGELISTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_default_loading, LAYOUT_MESSAGELISTDEFAULTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_filter_dialog, LAYOUT_MESSAGELISTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_filter_module, LAYOUT_MESSAGELISTFILTERMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item, LAYOUT_MESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_no_more, LAYOUT_MESSAGELISTNOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_settings_delete_confrim_dialog, LAYOUT_MESSAGESETTINGSDELETECONFRIMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_settings_no_disturb_item, LAYOUT_MESSAGESETTINGSNODISTURBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_list_header, LAYOUT_MINEFRAGMENTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_menu_item, LAYOUT_MINEFRAGMENTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_menu_module, LAYOUT_MINEFRAGMENTMENUMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_empty, LAYOUT_NOTICEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.responsibility_judgement_dialog, LAYOUT_RESPONSIBILITYJUDGEMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_hour_dialog, LAYOUT_SELECTHOURDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_project_dialog, LAYOUT_SELECTPROJECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_project_item, LAYOUT_SELECTPROJECTITEM);
    // After this last put the table holds 79 keys, matching the 79 case labels split 50 and 29
    // between bindGroupOne and bindGroupTwo.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_time_dialog, LAYOUT_SELECTTIMEDIALOG);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id is turned into an
   * internal id, the root view must carry a tag, and the internal id decides which case method
   * runs. Returns null when layoutId is not one of the 79 registered resource ids. A registered
   * layout whose view has a missing or wrong tag throws instead of returning.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered layoutId this gets the SparseIntArray default of 0, which the next check
    // treats as "not handled".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go further, so the tag check below runs only for known layouts. An
    // untagged view of an unknown layout therefore returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // If view is null and the layout is known, getTag throws a NullPointerException here.
      final Object tag = view.getTag();
      // Without a tag the case methods have nothing to compare with the expected layout string, so
      // a null tag is rejected at once with a plain RuntimeException rather than reaching a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The layouts are split into groups of 50 to keep each method small
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 holds internal ids 1 to 50. For example, id 1 gives 0 / 50 = 0 and id 50 gives
        // 49 / 50 = 0.
        case 0: {
          return bindGroupOne(component, view, localizedLayoutId, tag);
        }
        // Group 1 holds ids 51 to 79. Id 51 gives 50 / 50 = 1 and id 79 gives 78 / 50 = 1, so no
        // registered id reaches a third group.
        case 1: {
          return bindGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the internal id is 0. Ids 1 to 79 always return a binding or throw from
    // one of the two case methods above.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the root tag with the exact string for its
   * layout, which ends in "_0", and builds that layout's binding only on a match. Any other tag,
   * including a non-String object, makes equals return false, and the case throws
   * IllegalArgumentException naming the layout and the tag it received.
   */
  private final ViewDataBinding bindGroupOne(DataBindingComponent component, View view,
        int internalId, Object tag) {
    // Each case label is one of the constants 1 to 50. The tag strings checked here must stay
    // identical to the keys put into LayoutTags; otherwise getLayoutId would resolve a tag that
    // binding then rejects.
    switch(internalId) {
        // Id 1, the lowest. The string compared is "layout/activity_account_settings_0", so a view
        // tagged with the same layout name but another suffix, such as "_1", still falls through
        // to the throw.
        case LAYOUT_ACTIVITYACCOUNTSETTINGS: {
          if("layout/activity_account_settings_0".equals(tag)) {
            return new ActivityAccountSettingsBinding(component, view);
          }
          // The received tag is joined into the message by string concatenation, so a non-String
          // tag appears as its toString value.
          throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
        }
        // Id 2 builds ActivityAllOrderListBinding2. The tag string and the binding class are
        // written separately in each case, so renaming either one means editing this pair, the
        // matching import and the LayoutTags key together.
        case LAYOUT_ACTIVITYALLORDERLIST: {
          if("layout/activity_all_order_list_0".equals(tag)) {
            return new ActivityAllOrderListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_order_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCAMERAMAIN: {
          if("layout/activity_camera_main_0".equals(tag)) {
            return new ActivityCameraMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_main is invalid. Received: " + tag);
        }
        // (4 - 1) / 50 = 0 sends id 4 here. The comparison is exact for case and every character,
        // so the tag must keep the resource name's underscores as written.
        case LAYOUT_ACTIVITYCOMMONPROXYLAYOUT: {
          if("layout/activity_common_proxy_layout_0".equals(tag)) {
            return new ActivityCommonProxyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_proxy_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFACERECOGNTION: {
          if("layout/activity_face_recogntion_0".equals(tag)) {
            return new ActivityFaceRecogntionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_recogntion is invalid. Received: " + tag);
        }
        // Like every case in both methods, this block either returns or throws, so control never
        // falls through into the next case.
        case LAYOUT_ACTIVITYHISTORYORDERLIST: {
          if("layout/activity_history_order_list_0".equals(tag)) {
            return new ActivityHistoryOrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_order_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYKNOWLEDGEMAIN: {
          if("layout/activity_knowledge_main_0".equals(tag)) {
            return new ActivityKnowledgeMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_main is invalid. Received: " + tag);
        }
        // Id 8: the constructor receives the same DataBindingComponent that was passed into
        // getDataBinder, unchanged, along with the tagged root view.
        case LAYOUT_ACTIVITYMESSAGECENTER: {
          if("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMESSAGELIST: {
          if("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMESSAGESETTINGS: {
          if("layout/activity_message_settings_0".equals(tag)) {
            return new ActivityMessageSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_settings is invalid. Received: " + tag);
        }
        // Id 11 builds ActivityNoticeBinding2 only for "layout/activity_notice_0". The
        // notice_empty layout, id 74, has its own tag and its own case in bindGroupTwo, so the two
        // never match each other's view.
        case LAYOUT_ACTIVITYNOTICE: {
          if("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYORDERDATAORDERLIST: {
          if("layout/activity_order_data_order_list_0".equals(tag)) {
            return new ActivityOrderDataOrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_data_order_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSEIZEORDERLIST: {
          if("layout/activity_seize_order_list_0".equals(tag)) {
            return new ActivitySeizeOrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seize_order_list is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTODOORDERLIST: {
          if("layout/activity_todo_order_list_0".equals(tag)) {
            return new ActivityTodoOrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_todo_order_list is invalid. Received: " + tag);
        }
        // Ids 15, 16 and 17 have tags that share the prefix "layout/activity_work_order_info".
        // Because the check is a full equals and not a prefix test,
        // "layout/activity_work_order_info_base_0" never satisfies this case.
        case LAYOUT_ACTIVITYWORKORDERINFO: {
          if("layout/activity_work_order_info_0".equals(tag)) {
            return new ActivityWorkOrderInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_order_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWORKORDERINFOBASE: {
          if("layout/activity_work_order_info_base_0".equals(tag)) {
            return new ActivityWorkOrderInfoBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_order_info_base is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWORKORDERINFOFLOW: {
          if("layout/activity_work_order_info_flow_0".equals(tag)) {
            return new ActivityWorkOrderInfoFlowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_order_info_flow is invalid. Received: " + tag);
        }
        // Ids 18 to 20 and 24 to 25 cover the layouts named base_debug and debug_network. They use
        // the same tag check as every other layout here.
        case LAYOUT_BASEDEBUGNETWORKDIALOG: {
          if("layout/base_debug_network_dialog_0".equals(tag)) {
            return new BaseDebugNetworkDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_debug_network_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_BASEDEBUGNETWORKRECORDITEM: {
          if("layout/base_debug_network_record_item_0".equals(tag)) {
            return new BaseDebugNetworkRecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_debug_network_record_item is invalid. Received: " + tag);
        }
        case LAYOUT_BASEDEBUGPANEL: {
          if("layout/base_debug_panel_0".equals(tag)) {
            return new BaseDebugPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_debug_panel is invalid. Received: " + tag);
        }
        case LAYOUT_CAMERAMAINMARKTEMPLATE: {
          if("layout/camera_main_mark_template_0".equals(tag)) {
            return new CameraMainMarkTemplateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_main_mark_template is invalid. Received: " + tag);
        }
        case LAYOUT_CHOOSEIMAGEDIALOG: {
          if("layout/choose_image_dialog_0".equals(tag)) {
            return new ChooseImageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_image_dialog is invalid. Received: " + tag);
        }
        // Id 23, common_empty_view, is bound like any other layout: its root must carry
        // "layout/common_empty_view_0" or the call throws.
        case LAYOUT_COMMONEMPTYVIEW: {
          if("layout/common_empty_view_0".equals(tag)) {
            return new CommonEmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_view is invalid. Received: " + tag);
        }
        case LAYOUT_DEBUGNETWORKRECORDACTIVITY: {
          if("layout/debug_network_record_activity_0".equals(tag)) {
            return new DebugNetworkRecordActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_network_record_activity is invalid. Received: " + tag);
        }
        case LAYOUT_DEBUGNETWORKRECORDHEADERITEM: {
          if("layout/debug_network_record_header_item_0".equals(tag)) {
            return new DebugNetworkRecordHeaderItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_network_record_header_item is invalid. Received: " + tag);
        }
        // Id 26: (26 - 1) / 50 = 0, so dialog_common_calendar, like every id below 51, stays in
        // this method.
        case LAYOUT_DIALOGCOMMONCALENDAR: {
          if("layout/dialog_common_calendar_0".equals(tag)) {
            return new DialogCommonCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_calendar is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGH5PARAM: {
          if("layout/dialog_h5_param_0".equals(tag)) {
            return new DialogH5ParamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_h5_param is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSELECTPROJECT: {
          if("layout/dialog_select_project_0".equals(tag)) {
            return new DialogSelectProjectBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_project is invalid. Received: " + tag);
        }
        // Id 29 begins the run of fragment layouts, ids 29 to 44, all of which are in group 0.
        case LAYOUT_FRAGMENTBASEORDERLIST: {
          if("layout/fragment_base_order_list_0".equals(tag)) {
            return new FragmentBaseOrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_order_list is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPREHENSIVE: {
          if("layout/fragment_comprehensive_0".equals(tag)) {
            return new FragmentComprehensiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comprehensive is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPREHENSIVEMENUCATEOGRY: {
          if("layout/fragment_comprehensive_menu_cateogry_0".equals(tag)) {
            return new FragmentComprehensiveMenuCateogryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comprehensive_menu_cateogry is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCOMPREHENSIVEMENUITEM: {
          if("layout/fragment_comprehensive_menu_item_0".equals(tag)) {
            return new FragmentComprehensiveMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comprehensive_menu_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTENGINEER: {
          if("layout/fragment_engineer_0".equals(tag)) {
            return new FragmentEngineerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engineer is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTENGINEERMANAGER: {
          if("layout/fragment_engineer_manager_0".equals(tag)) {
            return new FragmentEngineerManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engineer_manager is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTENGINEERMANAGERHEADER: {
          if("layout/fragment_engineer_manager_header_0".equals(tag)) {
            return new FragmentEngineerManagerHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engineer_manager_header is invalid. Received: " + tag);
        }
        // Id 36 has the longest tag in the table. Equality still has to hold for every character,
        // including the trailing "_0".
        case LAYOUT_FRAGMENTENGINEERMANAGERORDERSTATISTICSITEM: {
          if("layout/fragment_engineer_manager_order_statistics_item_0".equals(tag)) {
            return new FragmentEngineerManagerOrderStatisticsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engineer_manager_order_statistics_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTENGINEERORDERMENUCONTAINER: {
          if("layout/fragment_engineer_order_menu_container_0".equals(tag)) {
            return new FragmentEngineerOrderMenuContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engineer_order_menu_container is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTENGINEERSTAFF: {
          if("layout/fragment_engineer_staff_0".equals(tag)) {
            return new FragmentEngineerStaffBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engineer_staff is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTENGINEERSTAFFHEADER: {
          if("layout/fragment_engineer_staff_header_0".equals(tag)) {
            return new FragmentEngineerStaffHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_engineer_staff_header is invalid. Received: " + tag);
        }
        // Id 40, fragment_main. getLayoutId maps its tag "layout/fragment_main_0" back to
        // R.layout.fragment_main, so the two directions stay consistent only while both strings
        // match.
        case LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMESSAGE: {
          if("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMESSAGELIST: {
          if("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case LAYOUT_H5BROWSERACTIVITY: {
          if("layout/h5_browser_activity_0".equals(tag)) {
            return new H5BrowserActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for h5_browser_activity is invalid. Received: " + tag);
        }
        // Id 46: h5_browser_fragment and h5_browser_activity (id 45) are separate layouts with
        // separate tags, and each builds only its own binding.
        case LAYOUT_H5BROWSERFRAGMENT: {
          if("layout/h5_browser_fragment_0".equals(tag)) {
            return new H5BrowserFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for h5_browser_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGUIDEPAGE: {
          if("layout/item_guide_page_0".equals(tag)) {
            return new ItemGuidePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_page is invalid. Received: " + tag);
        }
        case LAYOUT_JOBORDERDEFAULTLOADING: {
          if("layout/job_order_default_loading_0".equals(tag)) {
            return new JobOrderDefaultLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for job_order_default_loading is invalid. Received: " + tag);
        }
        // Id 49: (49 - 1) / 50 = 0, one step below the group boundary.
        case LAYOUT_JOBORDERITEM: {
          if("layout/job_order_item_0".equals(tag)) {
            return new JobOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for job_order_item is invalid. Received: " + tag);
        }
        // Id 50 is the last case in this method. Its neighbour job_order_menu, id 51, is handled
        // in bindGroupTwo, so moving a layout across that boundary means moving its case as well.
        case LAYOUT_JOBORDERLISTCATEGORY: {
          if("layout/job_order_list_category_0".equals(tag)) {
            return new JobOrderListCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for job_order_list_category is invalid. Received: " + tag);
        }
    }
    // Reached only if internalId is not among this method's 50 case labels. getDataBinder's
    // grouping never sends such an id here for any value from 1 to 50.
    return null;
  }

  /**
   * Handles internal ids 51 to 79 with the same exact-tag check as bindGroupOne. getDataBinder
   * calls it when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding bindGroupTwo(DataBindingComponent component, View view,
        int internalId, Object tag) {
    // This switch holds 29 cases, 51 through 79. An id from the first group passed here would
    // match none of them and return null.
    switch(internalId) {
        // (51 - 1) / 50 = 1 routes this first case here. Its tag "layout/job_order_menu_0" differs
        // from the "layout/joborder_filter_dialog_0" checked below, which has no underscore inside
        // "joborder".
        case LAYOUT_JOBORDERMENU: {
          if("layout/job_order_menu_0".equals(tag)) {
            return new JobOrderMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for job_order_menu is invalid. Received: " + tag);
        }
        case LAYOUT_JOBORDERNOMORE: {
          if("layout/job_order_no_more_0".equals(tag)) {
            return new JobOrderNoMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for job_order_no_more is invalid. Received: " + tag);
        }
        // Ids 53 and 54 use the "joborder_" spelling in both the tag and the resource name, and
        // the two must agree exactly.
        case LAYOUT_JOBORDERFILTERDIALOG: {
          if("layout/joborder_filter_dialog_0".equals(tag)) {
            return new JoborderFilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for joborder_filter_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_JOBORDERFILTERITEM: {
          if("layout/joborder_filter_item_0".equals(tag)) {
            return new JoborderFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for joborder_filter_item is invalid. Received: " + tag);
        }
        // Id 55 starts the main_fragment layouts, ids 55 to 60, all of which fall in group 1
        // because each id minus 1 is at least 50.
        case LAYOUT_MAINFRAGMENTPLUSMENUPOPUP: {
          if("layout/main_fragment_plus_menu_popup_0".equals(tag)) {
            return new MainFragmentPlusMenuPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_plus_menu_popup is invalid. Received: " + tag);
        }
        case LAYOUT_MAINFRAGMENTSELECTAREADIALOG: {
          if("layout/main_fragment_select_area_dialog_0".equals(tag)) {
            return new MainFragmentSelectAreaDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_select_area_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MAINFRAGMENTSELECTAREAITEM: {
          if("layout/main_fragment_select_area_item_0".equals(tag)) {
            return new MainFragmentSelectAreaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_select_area_item is invalid. Received: " + tag);
        }
        case LAYOUT_MAINFRAGMENTSELECTAREATABITEM: {
          if("layout/main_fragment_select_area_tab_item_0".equals(tag)) {
            return new MainFragmentSelectAreaTabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_select_area_tab_item is invalid. Received: " + tag);
        }
        // Id 59, main_fragment_select_project_item, is separate from select_project_item (id 78).
        // Their tags differ, so a view of one never builds the other's binding.
        case LAYOUT_MAINFRAGMENTSELECTPROJECTITEM: {
          if("layout/main_fragment_select_project_item_0".equals(tag)) {
            return new MainFragmentSelectProjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_select_project_item is invalid. Received: " + tag);
        }
        case LAYOUT_MAINFRAGMENTSUBTAB: {
          if("layout/main_fragment_sub_tab_0".equals(tag)) {
            return new MainFragmentSubTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_sub_tab is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGEFILTERITEM: {
          if("layout/message_filter_item_0".equals(tag)) {
            return new MessageFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_filter_item is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGEFRAGMENTMESSAGEGROUPITEM: {
          if("layout/message_fragment_message_group_item_0".equals(tag)) {
            return new MessageFragmentMessageGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_message_group_item is invalid. Received: " + tag);
        }
        // Ids 61 to 70 cover the message layouts. Each needs its own exact tag, even where several
        // share the "layout/message_list_" prefix.
        case LAYOUT_MESSAGELISTCATEGORY: {
          if("layout/message_list_category_0".equals(tag)) {
            return new MessageListCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_category is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGELISTDEFAULTLOADING: {
          if("layout/message_list_default_loading_0".equals(tag)) {
            return new MessageListDefaultLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_default_loading is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGELISTFILTERDIALOG: {
          if("layout/message_list_filter_dialog_0".equals(tag)) {
            return new MessageListFilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_filter_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGELISTFILTERMODULE: {
          if("layout/message_list_filter_module_0".equals(tag)) {
            return new MessageListFilterModuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_filter_module is invalid. Received: " + tag);
        }
        // Id 67: (67 - 1) / 50 = 1, so message_list_item is bound here and not in bindGroupOne.
        case LAYOUT_MESSAGELISTITEM: {
          if("layout/message_list_item_0".equals(tag)) {
            return new MessageListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGELISTNOMORE: {
          if("layout/message_list_no_more_0".equals(tag)) {
            return new MessageListNoMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_no_more is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGESETTINGSDELETECONFRIMDIALOG: {
          if("layout/message_settings_delete_confrim_dialog_0".equals(tag)) {
            return new MessageSettingsDeleteConfrimDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_settings_delete_confrim_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MESSAGESETTINGSNODISTURBITEM: {
          if("layout/message_settings_no_disturb_item_0".equals(tag)) {
            return new MessageSettingsNoDisturbItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_settings_no_disturb_item is invalid. Received: " + tag);
        }
        case LAYOUT_MINEFRAGMENTLISTHEADER: {
          if("layout/mine_fragment_list_header_0".equals(tag)) {
            return new MineFragmentListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_list_header is invalid. Received: " + tag);
        }
        case LAYOUT_MINEFRAGMENTMENUITEM: {
          if("layout/mine_fragment_menu_item_0".equals(tag)) {
            return new MineFragmentMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_menu_item is invalid. Received: " + tag);
        }
        case LAYOUT_MINEFRAGMENTMENUMODULE: {
          if("layout/mine_fragment_menu_module_0".equals(tag)) {
            return new MineFragmentMenuModuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_menu_module is invalid. Received: " + tag);
        }
        // Id 74, notice_empty, has a tag check independent of activity_notice (id 11) in the first
        // group.
        case LAYOUT_NOTICEEMPTY: {
          if("layout/notice_empty_0".equals(tag)) {
            return new NoticeEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_empty is invalid. Received: " + tag);
        }
        case LAYOUT_RESPONSIBILITYJUDGEMENTDIALOG: {
          if("layout/responsibility_judgement_dialog_0".equals(tag)) {
            return new ResponsibilityJudgementDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for responsibility_judgement_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_SELECTHOURDIALOG: {
          if("layout/select_hour_dialog_0".equals(tag)) {
            return new SelectHourDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_hour_dialog is invalid. Received: " + tag);
        }
        // Id 77 builds SelectProjectDialogBinding2 for select_project_dialog. This is a different
        // layout from dialog_select_project (id 28), which has its own tag and builds
        // DialogSelectProjectBinding2 in bindGroupOne.
        case LAYOUT_SELECTPROJECTDIALOG: {
          if("layout/select_project_dialog_0".equals(tag)) {
            return new SelectProjectDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for select_project_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_SELECTPROJECTITEM: {
          if("layout/select_project_item_0".equals(tag)) {
            return new SelectProjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_project_item is invalid. Received: " + tag);
        }
        // Id 79 is the highest case: (79 - 1) / 50 = 1. Adding an 80th layout would put its case
        // here, up to id 100.
        case LAYOUT_SELECTTIMEDIALOG: {
          if("layout/select_time_dialog_0".equals(tag)) {
            return new SelectTimeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_time_dialog is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is not one of ids 51 to 79, which getDataBinder's grouping does
    // not produce.
    return null;
  }

  /**
   * Array form of getDataBinder, for a layout made of several root views. Returns null for a null
   * or empty array. For a registered layout it checks only that the first view has a tag, and
   * throws if it does not. Every path that does not throw returns null, so this mapper never
   * builds a binding from this form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form: an unregistered layoutId gets 0, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null element at index 0 would raise a
      // NullPointerException from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, whatever the layout.
    return null;
  }

  /** The app's binding variables: only _all (id 0). */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, for example 1 or -1, yields null rather than a name.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Works in the reverse direction from binding: given a root tag string such as
   * "layout/fragment_main_0", it returns the R.layout id for fragment_main. It returns 0 for no
   * match, the same "not found" value the internal lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = null;
    // A null tag returns 0 without touching LayoutTags, so a call like this does not trigger
    // building its static table.
    if(tag == null) {
      return 0;
    }
    // The first use of LayoutTags initializes its static map. The lookup is an exact string match,
    // so an unknown tag, or one with a different suffix such as "_1", yields null.
    tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the null case becomes 0
    // before conversion; a found value is returned as the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new single-element list on each call. It holds a new instance of the
   * DataBinderMapperImpl from androidx.databinding.library.baseAdapters, the only other mapper
   * this one names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the simple name DataBinderMapperImpl in this file
    // refers to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout table in its own nested class. Under Java's class initialization
   * rules, the map is then built when getLayoutId first reads it with a non-null tag, not when
   * DataBinderMapperImpl loads.
   */
  private static class LayoutTags {
    /**
     * Keys are the same tag strings that the bind methods compare against, and values are R.layout
     * ids. An initial capacity of 79 rounds up to 128 buckets, whose default resize threshold of
     * 96 stays above the 79 entries put below.
     */
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(79);

    static {
      // Each entry must mirror one INTERNAL_LAYOUT_ID_LOOKUP entry and one case tag. A layout
      // listed here but not in that lookup would resolve in getLayoutId yet get null from
      // getDataBinder.
      tagToLayoutId.put("layout/activity_account_settings_0", R.layout.activity_account_settings);
      tagToLayoutId.put("layout/activity_all_order_list_0", R.layout.activity_all_order_list);
      tagToLayoutId.put("layout/activity_camera_main_0", R.layout.activity_camera_main);
      tagToLayoutId.put("layout/activity_common_proxy_layout_0", R.layout.activity_common_proxy_layout);
      tagToLayoutId.put("layout/activity_face_recogntion_0", R.layout.activity_face_recogntion);
      tagToLayoutId.put("layout/activity_history_order_list_0", R.layout.activity_history_order_list);
      tagToLayoutId.put("layout/activity_knowledge_main_0", R.layout.activity_knowledge_main);
      tagToLayoutId.put("layout/activity_message_center_0", R.layout.activity_message_center);
      tagToLayoutId.put("layout/activity_message_list_0", R.layout.activity_message_list);
      tagToLayoutId.put("layout/activity_message_settings_0", R.layout.activity_message_settings);
      tagToLayoutId.put("layout/activity_notice_0", R.layout.activity_notice);
      tagToLayoutId.put("layout/activity_order_data_order_list_0", R.layout.activity_order_data_order_list);
      tagToLayoutId.put("layout/activity_seize_order_list_0", R.layout.activity_seize_order_list);
      tagToLayoutId.put("layout/activity_todo_order_list_0", R.layout.activity_todo_order_list);
      tagToLayoutId.put("layout/activity_work_order_info_0", R.layout.activity_work_order_info);
      tagToLayoutId.put("layout/activity_work_order_info_base_0", R.layout.activity_work_order_info_base);
      tagToLayoutId.put("layout/activity_work_order_info_flow_0", R.layout.activity_work_order_info_flow);
      tagToLayoutId.put("layout/base_debug_network_dialog_0", R.layout.base_debug_network_dialog);
      tagToLayoutId.put("layout/base_debug_network_record_item_0", R.layout.base_debug_network_record_item);
      tagToLayoutId.put("layout/base_debug_panel_0", R.layout.base_debug_panel);
      tagToLayoutId.put("layout/camera_main_mark_template_0", R.layout.camera_main_mark_template);
      tagToLayoutId.put("layout/choose_image_dialog_0", R.layout.choose_image_dialog);
      tagToLayoutId.put("layout/common_empty_view_0", R.layout.common_empty_view);
      tagToLayoutId.put("layout/debug_network_record_activity_0", R.layout.debug_network_record_activity);
      tagToLayoutId.put("layout/debug_network_record_header_item_0", R.layout.debug_network_record_header_item);
      tagToLayoutId.put("layout/dialog_common_calendar_0", R.layout.dialog_common_calendar);
      tagToLayoutId.put("layout/dialog_h5_param_0", R.layout.dialog_h5_param);
      tagToLayoutId.put("layout/dialog_select_project_0", R.layout.dialog_select_project);
      tagToLayoutId.put("layout/fragment_base_order_list_0", R.layout.fragment_base_order_list);
      tagToLayoutId.put("layout/fragment_comprehensive_0", R.layout.fragment_comprehensive);
      tagToLayoutId.put("layout/fragment_comprehensive_menu_cateogry_0", R.layout.fragment_comprehensive_menu_cateogry);
      tagToLayoutId.put("layout/fragment_comprehensive_menu_item_0", R.layout.fragment_comprehensive_menu_item);
      tagToLayoutId.put("layout/fragment_engineer_0", R.layout.fragment_engineer);
      tagToLayoutId.put("layout/fragment_engineer_manager_0", R.layout.fragment_engineer_manager);
      tagToLayoutId.put("layout/fragment_engineer_manager_header_0", R.layout.fragment_engineer_manager_header);
      tagToLayoutId.put("layout/fragment_engineer_manager_order_statistics_item_0", R.layout.fragment_engineer_manager_order_statistics_item);
      // Keys are unique strings, so each put adds a new entry. A repeated key would silently
      // overwrite the earlier resource id instead of adding one.
      tagToLayoutId.put("layout/fragment_engineer_order_menu_container_0", R.layout.fragment_engineer_order_menu_container);
      tagToLayoutId.put("layout/fragment_engineer_staff_0", R.layout.fragment_engineer_staff);
      tagToLayoutId.put("layout/fragment_engineer_staff_header_0", R.layout.fragment_engineer_staff_header);
      tagToLayoutId.put("layout/fragment_main_0", R.layout.fragment_main);
      tagToLayoutId.put("layout/fragment_message_0", R.layout.fragment_message);
      tagToLayoutId.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_webview_0", R.layout.fragment_webview);
      tagToLayoutId.put("layout/h5_browser_activity_0", R.layout.h5_browser_activity);
      tagToLayoutId.put("layout/h5_browser_fragment_0", R.layout.h5_browser_fragment);
      tagToLayoutId.put("layout/item_guide_page_0", R.layout.item_guide_page);
      tagToLayoutId.put("layout/job_order_default_loading_0", R.layout.job_order_default_loading);
      tagToLayoutId.put("layout/job_order_item_0", R.layout.job_order_item);
      tagToLayoutId.put("layout/job_order_list_category_0", R.layout.job_order_list_category);
      tagToLayoutId.put("layout/job_order_menu_0", R.layout.job_order_menu);
      tagToLayoutId.put("layout/job_order_no_more_0", R.layout.job_order_no_more);
      tagToLayoutId.put("layout/joborder_filter_dialog_0", R.layout.joborder_filter_dialog);
      tagToLayoutId.put("layout/joborder_filter_item_0", R.layout.joborder_filter_item);
      tagToLayoutId.put("layout/main_fragment_plus_menu_popup_0", R.layout.main_fragment_plus_menu_popup);
      tagToLayoutId.put("layout/main_fragment_select_area_dialog_0", R.layout.main_fragment_select_area_dialog);
      tagToLayoutId.put("layout/main_fragment_select_area_item_0", R.layout.main_fragment_select_area_item);
      tagToLayoutId.put("layout/main_fragment_select_area_tab_item_0", R.layout.main_fragment_select_area_tab_item);
      tagToLayoutId.put("layout/main_fragment_select_project_item_0", R.layout.main_fragment_select_project_item);
      tagToLayoutId.put("layout/main_fragment_sub_tab_0", R.layout.main_fragment_sub_tab);
      tagToLayoutId.put("layout/message_filter_item_0", R.layout.message_filter_item);
      tagToLayoutId.put("layout/message_fragment_message_group_item_0", R.layout.message_fragment_message_group_item);
      tagToLayoutId.put("layout/message_list_category_0", R.layout.message_list_category);
      tagToLayoutId.put("layout/message_list_default_loading_0", R.layout.message_list_default_loading);
      tagToLayoutId.put("layout/message_list_filter_dialog_0", R.layout.message_list_filter_dialog);
      tagToLayoutId.put("layout/message_list_filter_module_0", R.layout.message_list_filter_module);
      tagToLayoutId.put("layout/message_list_item_0", R.layout.message_list_item);
      tagToLayoutId.put("layout/message_list_no_more_0", R.layout.message_list_no_more);
      tagToLayoutId.put("layout/message_settings_delete_confrim_dialog_0", R.layout.message_settings_delete_confrim_dialog);
      tagToLayoutId.put("layout/message_settings_no_disturb_item_0", R.layout.message_settings_no_disturb_item);
      tagToLayoutId.put("layout/mine_fragment_list_header_0", R.layout.mine_fragment_list_header);
      tagToLayoutId.put("layout/mine_fragment_menu_item_0", R.layout.mine_fragment_menu_item);
      tagToLayoutId.put("layout/mine_fragment_menu_module_0", R.layout.mine_fragment_menu_module);
      tagToLayoutId.put("layout/notice_empty_0", R.layout.notice_empty);
      tagToLayoutId.put("layout/responsibility_judgement_dialog_0", R.layout.responsibility_judgement_dialog);
      tagToLayoutId.put("layout/select_hour_dialog_0", R.layout.select_hour_dialog);
      tagToLayoutId.put("layout/select_project_dialog_0", R.layout.select_project_dialog);
      tagToLayoutId.put("layout/select_project_item_0", R.layout.select_project_item);
      // After this last put the map holds 79 tags, one for each internal id from 1 to 79.
      tagToLayoutId.put("layout/select_time_dialog_0", R.layout.select_time_dialog);
    }
  }
}
