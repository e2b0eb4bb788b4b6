/*
 * Builds and submits a new work order from a form screen. The user picks a project, an address, a
 * report source, a report type, a dispatch mode, optional equipment rows, a description and
 * attachments. submitOrder validates the form, fills a GoMatterReq and hands it to
 * DispatchController, either directly or after an attachment upload. Results from pickers, other
 * screens and the controller arrive as EventBus messages in onEventBusCome, which updates fields
 * and views. Shared state fields (postSource, serviceType, isCompensation, postType,
 * distributionType, orderType) control both which rows are shown and which checks and request
 * fields apply. An orderType of 1 switches the screen into the supplementary-order mode.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.create;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.DispatchController;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.RepairPersonActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment.EquipmentActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.NewAddressActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectPeopleActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectProprietorActivity;
import com.pelvetra.intelligentcouplet.home.widget.picker.PersonPicker;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.main.data.bean.AddressSegMent;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentNameBean;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.GoMatterReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.main.data.bean.NewAddress;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.RepairPersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ReportBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SelCusRoomInfoItem;
import com.pelvetra.intelligentcouplet.main.data.bean.SingleBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SingleReportList;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderEquipmentBean;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ClickDebounceListener;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NetworkUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.PhoneNumberUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.StarTitleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.VoiceEditLayout2;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.VoiceInputPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建工单
 */
public class GoMatterActivity extends BaseAttachmentActivity {

    @BindView(R.id.matterTv)
    TextView matterTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.address1Tv)
    TextView address1Tv;
    @BindView(R.id.addressLayout1)
    LinearLayout addressLayout1;
    @BindView(R.id.addressLayout2)
    LinearLayout addressLayout2;
    @BindView(R.id.departmentTv)
    TextView departmentTv;
    @BindView(R.id.manTv)
    TextView manTv;
    @BindView(R.id.manRl)
    View manRl;
    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.phoneTv)
    TextView phoneTv;

    @BindView(R.id.describeEt)
    VoiceEditLayout2 describeEt;
    @BindView(R.id.addressEt)
    EditText addressEt;

    @BindView(R.id.rg1)
    RadioGroup rg1;

    @BindView(R.id.rg2)
    RadioGroup rg2;

    @BindView(R.id.rg4)
    RadioGroup rg4;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;

    @BindView(R.id.ll_single)
    LinearLayout ll_single;

    @BindView(R.id.singleR2)
    RelativeLayout singleR2;

    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.equimentTv)
    TextView equimentTv;

    @BindView(R.id.equimentTv2)
    TextView equimentTv2;
    @BindView(R.id.areaTv2)
    TextView areaTv2;

    @BindView(R.id.singleTv)
    TextView singleTv;


    @BindView(R.id.commitBtn)
    TextView commitBtn;
    @BindView(R.id.manRl_divider)
    View manRlDivider;
    @BindView(R.id.address_ll)
    LinearLayout addressLayout;
    @BindView(R.id.creator_title)
    StarTitleLayout creatorTitle;
    @BindView(R.id.otherAddrLayout)
    StarTitleLayout otherAddrLayout;
    @BindView(R.id.tv_personalized_title)
    StarTitleLayout personalizedTv;
    @BindView(R.id.creator_et)
    EditText creatorEt;
    @BindView(R.id.creator_name_et)
    EditText creatorNameEt;
    @BindView(R.id.creator_phone_no_et)
    EditText creatorPhoneNoEt;
    @BindView(R.id.creator_bill_et)
    EditText creatorBillEt;
    @BindView(R.id.creator_layout)
    LinearLayout creatorLayout;

    @BindView(R.id.gomatter_layout)
    ScrollView gomatter_layout;

    @BindView(R.id.commonServerRb)
    RadioButton commonServerRb;

    @BindView(R.id.freeServerRb)
    RadioButton freeServerRb;

    @BindView(R.id.paidServerRb)
    RadioButton paidServerRb;

    @BindView(R.id.indoorServerRb)
    RadioButton indoorServerRb;

    @BindView(R.id.item_isfree)
    LinearLayout itemIsfree;

    @BindView(R.id.item_serve_type)
    LinearLayout itemServeType;

    @BindView(R.id.item_serve_type_divider)
    View itemServeTypeDivider;


    @BindView(R.id.projectTv)
    TextView projectTv;

    @BindView(R.id.projectRl)
    RelativeLayout projectRl;
    @BindView(R.id.project_divider)
    View projectDivider;

    @BindView(R.id.sendOrderWayLL)
    LinearLayout sendOrderWayLL;

    @BindView(R.id.send_way_ic_arrow)
    View sendWayIcArrow;
    @BindView(R.id.sendOrderWayTv)
    TextView sendOrderWayTv;

    @BindView(R.id.yesRb)
    RadioButton yesRb;
    @BindView(R.id.noRb)
    RadioButton noRb;

    @BindView(R.id.postSourceTv)
    TextView postSourceTv;

    @BindView(R.id.postSourceImg)
    ImageView postSourceImg;

    @BindView(R.id.customNameTv)
    TextView customNameTv;

    @BindView(R.id.customPhoneTv)
    EditText customPhoneTv;

    @BindView(R.id.customNameRlt)
    RelativeLayout customNameRlt;
    @BindView(R.id.customPhoneRlt)
    RelativeLayout customePhoneRlt;
    @BindView(R.id.custom_layout)
    LinearLayout custom_layout;

    @BindView(R.id.customPhoneLL)
    LinearLayout customPhoneLL;

    @BindView(R.id.repairRole)
    LinearLayout repairRole;

    @BindView(R.id.repairPerson)
    LinearLayout repairPerson;

    @BindView(R.id.repairRoleTV)
    TextView repairRoleTV;

    @BindView(R.id.repairPersonTV)
    TextView repairPersonTV;

    /**
     * The request object is rebuilt at the start of every submitOrder. The upload callback reads
     * this field, so it must hold the current request until controller.submit is called.
     */
    private GoMatterReq req = new GoMatterReq();
    /**
     * Read only by listener, which picks currentlistBean from it by the first picker index. An
     * empty or null list leaves currentlistBean unchanged.
     */
    private List<EquipmentListResp.ListBean> list;
    /**
     * Assigned in the instance initializer block near the end of the class. It runs before any
     * lifecycle method, so the listener exists whenever a picker is given it.
     */
    OnOptionsSelectListener listener;
    /**
     * Trimmed text of addressEt, captured by validateForm and sent as the request address.
     * Customer-facing service modes require it to be non-empty.
     */
    private String address;
    private View view2;
    /**
     * Description text taken from describeEt during validateForm. Submission is refused when it is
     * empty.
     */
    private String problem;
    /**
     * These four values are set together by fillRoomInfo from a chosen customer room, and null
     * means no room is chosen. validateForm requires all of them (with name and phone) when the
     * source is a resident, the service is paid, or the service is indoor.
     */
    private String houseId;
    private String customerName;
    private String customerTel;
    private String customerId;
    private String customerCompany;
    private String erpProjectId;
    private String orderPrice;
    private String pid;
    private int receiver;
    private LayoutInflater mInflater;
    @BindView(R.id.ivw_voice)
    ImageView ivwVoice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AttachmentUploader manController;

    /**
     * Created in initData. It loads report types, persons and single-item options, uploads
     * attachments, and submits the request or saves it offline.
     */
    private DispatchController controller;
    // 服务地址
    private String serviceaddress = "";
    // 服务类型，1普通服务，2室内服务
    private int serviceType = 1;
    // 是否收费服务，0否，1是
    private int isCompensation = 0;
    // 报事来源
    private int postSource = 0;
    //报事类型 ID
    private int postType = -1;
    // 派单方式
    private int distributionType = -1;

    // 单项改造对应的设备类型
    private String singleTypeId = "-1";
    /**
     * An empty name means the chosen single-item option carries no equipment type; that is the
     * default. A non-empty name is prefixed to the equipment type path of each picked equipment,
     * and it locks the yes/no equipment choice to yes. singleTypeId, which starts at "-1", is
     * passed as typeId to every equipment picker launch.
     */
    private String singleTypeName = "";

    /**
     * Rebuilt on each submit. The first entry is the first row's bean, followed by the beans of
     * extra rows whose names appear in chosenEquipments.
     */
    private List<WorkOrderEquipmentBean> workOrderEquipmentBeanList;
    /**
     * Holds the bean for the most recent equipment pick. At submit time it is replaced by the
     * first row's bean looked up by the name shown in that row.
     */
    WorkOrderEquipmentBean workOrderEquipmentBean;
    /**
     * Keyed by equipment name. The EQUIPMENTNAME handler refuses a name already present in
     * equipmentNameList, so each name normally maps to one row. submitOrder uses the row texts as
     * keys to collect the beans.
     */
    private HashMap<String, WorkOrderEquipmentBean> chosenEquipments = new HashMap<>();

    /**
     * First-level report types from the MATTER_TYPE_ACTION_RESULT event. Each type holds its
     * second-level types, and showMatterTypePicker reads ids from them by the two picker indices.
     */
    private List<MatterTypeSegment> matterTypes;
    /**
     * Single-item options, replaced whenever a SINGLEREFORM result carries data.
     * showSingleItemPicker refuses to open while this list is empty.
     */
    private List<SingleBean> listSingle;
    private List<ReportBean> listReport;
    /**
     * Second-level type names grouped per first-level index. listPro.get(i) lines up with
     * matterTypes.get(i), which the two-column report-type picker depends on.
     */
    private List<ArrayList<String>> listPro;

    /**
     * Extra equipment rows in display order. The row at position i is labelled 设备信息 followed by i
     * + 2, because the fixed first row counts as row 1.
     */
    private List<View> viewList;

    /**
     * Slot 0 belongs to the fixed first row, and slot k belongs to viewList row k - 1. Slots
     * without a pick hold the placeholder prompt text. The list is padded before use, so it can be
     * longer than the number of rows.
     */
    private List<String> equipmentTypeList;

    /**
     * Kept in step with equipmentTypeList: same slot layout, same padding and same removals when a
     * row is deleted.
     */
    private List<String> equipmentNameList;

    private List<String> equipmentTypeIdList;

    private List<PersonBean> manList;
    /**
     * Popup picker whose selection writes the chosen person's name into manTv and the id into
     * manId.
     */
    PersonPicker selectManPopup;
    // 指定人员id
    private int manId;
    private List<AddressSegMent> adsopttions1Items;
    private List<List<String>> adsopttions2Items;
    private List<List<List<String>>> adsopttions3Items;

    // 选择的项目
    private GetUserProjectResp.Project selectProject;
    /**
     * These come from the most recent EQUIPMENTNAME event and are copied into that pick's
     * WorkOrderEquipmentBean.
     */
    private String equipId;
    private String equipmentTypeId;
    private String machineRoomName;
    /**
     * String form of the selected project's imis id. It is passed to equipment pickers and to
     * loadSingleItems.
     */
    private String projectCode;
    /**
     * Stays null until a project is applied. Address, customer, report-type and repair-role
     * actions check it and ask for a project first.
     */
    private String projectId;
    private String projectName;

    /**
     * Recreated on every showDispatchPopup call. Each option's listener dismisses it after storing
     * the chosen mode.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Zero until set from the launch intent or a NewAddress event. It is sent to the equipment
     * picker as a string and to the request as an int.
     */
    private int addressId = 0;
    private final int REQUEST_CODE_PICK_PROJECT = 1;
    /**
     * 0 is the normal new-order flow. 1 switches to the supplementary-order mode, with a different
     * title, repair role and person rows, and extra request fields.
     */
    private int orderType = 0;


    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gomatter;
    }

    /**
     * The static view setup runs before initData, because initData may overwrite the title and
     * hidden rows according to orderType.
     */
    @Override
    protected void initViews() {
        setImmersiveFlags();
        initData();

    }

    /**
     * Fills the reporter's name, phone and department from the login info, using empty text when
     * no login info exists. It also applies the default dispatch mode, hides the equipment rows
     * and wires the submit button.
     */
    private void setImmersiveFlags() {


        setGeneralTitle("新建工单");
        // The customer phone is never typed. fillRoomInfo fills it from the chosen room and clears
        // it when a customer mode is left.
        customPhoneTv.setEnabled(false);
        // Gives workOrderEquipmentBean a value before any equipment is picked.
        workOrderEquipmentBean = new WorkOrderEquipmentBean();
        nameTv.setText(MyApplication.getInstance().loginInfo != null ?
                MyApplication.getInstance().loginInfo.getUsername() : "");
        phoneTv.setText(MyApplication.getInstance().loginInfo != null ?
                MyApplication.getInstance().loginInfo.getTelephone() : "");
        departmentTv.setText(MyApplication.getInstance().loginInfo != null ?
                MyApplication.getInstance().loginInfo.getDepartmentName() : "");

        // postSource is still 0 here, so this selects grab mode (distributionType 1) and hides the
        // designated-person row.
        updateDistributionType();

        // Equipment rows stay hidden until yesRb is clicked or a single-item option with an
        // equipment type forces them on.
        ll_layout.setVisibility(View.GONE);
        // Submission goes through ClickDebounceListener with a 3000 ms argument. The analytics
        // event is sent on each accepted click, before validation.
        commitBtn.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速报事：点击提交
                AnalyticsUtil.onEvent(GoMatterActivity.this, "byd-report03");
                submitOrder();

            }
        }, 3000L));

        resetServiceView();

        // The watcher only logs each change. The address field is read directly from addressEt in
        // validateForm.
        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String address = s.toString();

                Log.e("====", "text= " + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {

        AnalyticsUtil.onEvent(this, "byd-report02");

        // The controller must exist before loadReportTypes below and before any click that loads
        // persons or submits.
        controller = new DispatchController(context);
        manController = new AttachmentUploader(context);
        setupRecycler(recyclerView);

        Intent intent = getIntent();
        if (intent != null) {
            // Picture paths passed in the PIC_PATH extra are re-posted as a SELECT_PIC_SUCCESS
            // event instead of being added here. This class has no case for that code, so the
            // super.onEventBusCome call is where it can be handled.
            List<String> pathList = (List<String>) intent.getSerializableExtra("PIC_PATH");
            if (null != pathList && pathList.size() > 0) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_PIC_SUCCESS, pathList));
            }
            // The address and its id can arrive prefilled from the launcher. The label is only set
            // when the text is non-empty, so an absent extra leaves the layout's text in place.
            serviceaddress = intent.getStringExtra("address");
            addressId = intent.getIntExtra("addressId", 0);

            if (!TextUtils.isEmpty(serviceaddress)) {
                addressTv.setText(serviceaddress);
            }

            orderType = intent.getIntExtra("orderType", 0);
        }

        // The type-id list starts with one "0" entry for the fixed first equipment row.
        equipmentTypeIdList = new ArrayList<>();
        equipmentTypeIdList.add("0");
        workOrderEquipmentBeanList = new ArrayList<>();
        equipmentTypeList = new ArrayList<>();
        equipmentNameList = new ArrayList<>();
        manList = new ArrayList<>();
        matterTypes = new ArrayList<>();
        listReport = new ArrayList<>();
        viewList = new ArrayList<>();
        listPro = new ArrayList<>();
        listSingle = new ArrayList<>();
        // selectProject has not been assigned by this point, so this call leaves the project
        // fields empty. They are filled when the 4640 event delivers a project.
        applySelectedProject();
        // The report-type tree used by showMatterTypePicker is built in the
        // MATTER_TYPE_ACTION_RESULT case. Until that result is handled, matterTypes and listPro
        // are empty.
        controller.loadReportTypes();

        selectManPopup = new PersonPicker(this);
        selectManPopup.setOnItemClickListener(new PersonPicker.OnPersonSelectListener() {
            @Override
            public void onPersonSelected(PersonBean person) {
                if (null != person) {
                    manTv.setText(person.getUsername());
                }
                manId = person.getId();
            }
        });


        // The title reflects orderType: a plain new order for 0, and a supplementary order
        // otherwise.
        setGeneralTitle(orderType == 0 ? "新建工单" : "补建工单");
        // The repair role and person rows are hidden by default. Only applyRepairOrderMode shows
        // them.
        repairRole.setVisibility(View.GONE);
        repairPerson.setVisibility(View.GONE);
        if (orderType == 1) {
            applyRepairOrderMode();
        }
        describeEt.setTitleText("问题描述：");
        describeEt.setEditHint("请输入具体描述");
    }

    /**
     * 补工单模式下的 UI 调整与默认值
     */
    private void applyRepairOrderMode() {
        // Supplementary orders are always internal. postSource is forced to 0, the source picker
        // is blocked in onViewClicked1, and the dispatch row is hidden, so the grab mode set
        // earlier stays. The free and paid buttons are disabled and their click cases return
        // early, so isCompensation stays at 0.
        postSource = 0;// 固定：内部报事
        postSourceTv.setText("内部报事");
        postSourceImg.setVisibility(View.GONE);
        repairRole.setVisibility(View.VISIBLE);
        repairPerson.setVisibility(View.VISIBLE);
        sendOrderWayLL.setVisibility(View.GONE);
        freeServerRb.setEnabled(false);
        paidServerRb.setEnabled(false);
        customPhoneLL.setVisibility(View.GONE);
    }

    /**
     * 0 until a role is picked, then 1 or 2 (picker index + 1). It is sent as the repair role id
     * and chooses between projectId and erpId as the parent for the person search.
     */
    private int repairRoleId = 0;
    /**
     * Set by the 8280 event. Its id, phone and account name go into supplementary requests when it
     * is non-null.
     */
    private RepairPersonBean currentRepairPersonBean;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {

        // The base class sees every event first, including codes this class does not handle.
        super.onEventBusCome(event);
        if (null == event) {
            return;
        }
        // The scroll notice returns before closeProgress, so it does not dismiss a running
        // progress dialog. Every other non-null event closes it.
        if (event.getCode() == MsgConstant.AUTO_NOTICE_SCROLL) {
            return;
        }

        closeProgress();


        switch (event.getCode()) {
            // Event 4640 carries a project object. Applying it sets projectCode, projectId and the
            // project label used by the later checks.
            case 4640:
                selectProject = (GetUserProjectResp.Project) event.getData();
                applySelectedProject();
                break;
            case MsgConstant.CHOOSE_MATTER_TYPE:
                if (null != event.getData()) {
                    MatterTypeSegment segment = (MatterTypeSegment) event.getData();
                    if (null != segment) {
                        String typeName = segment.getTypeName() != null ? segment.getTypeName() : "";
                        matterTv.setText(typeName);
                        // A null id maps to -1, which validateForm treats as no report type. The
                        // dispatch mode is reset because the valid modes depend on the report
                        // type.
                        postType = segment.getId() == null ? -1 : Integer.parseInt(segment.getId());

                        // 报事类型切换后，重置派单方式
                        updateDistributionType();

                    } else {
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                } else {
                    showShortToast(getResources().getString(R.string.no_load_data));
                }
                break;
            // This is the submit result. On success, the dispatch mode label and the community
            // name go to analytics and the screen finishes. On failure, the server message is
            // shown, and a missing payload shows the generic failure text.
            case MsgConstant.GO_MATTER:
                closeProgress();
                if (null != event.getData()) {
                    HttpResult result = (HttpResult) event.getData();
                    if (null != result && result.isSuccess()) {
                        //快速报事：提交->报事成功
                        AnalyticsUtil.onEvent(this, "byd-report04");
                        showShortToast("报事成功");
                        if (null != MyApplication.getInstance().loginInfo) {
                            String userId = MyApplication.getInstance().loginInfo.getTelephone();
                            // The numeric mode maps to the same labels as the dispatch popup: 1
                            // grab, 2 dispatcher assignment, 3 designated person. Any other value
                            // sends an empty label.
                            String distribution = "";
                            if (distributionType == 1) {
                                distribution = "抢单模式";
                            } else if (distributionType == 2) {
                                distribution = "调度指派";

                            } else if (distributionType == 3) {
                                distribution = "指定人员";

                            }
                            String communityName = ProjectSelection.INSTANCE.getCommunityName();
                            AnalyticsUtil.onReportSuccess(this, userId, distribution, communityName);

                        }

                        finish();

                    } else {
                        if (null != result) {
                            ToastUtils2.show(this, result.msg, 1000);
                        }
                    }
                } else {
                    ToastUtils2.show(this, getString(R.string.load_data_failed), 1000);
                }
                break;
            // The single-item list is replaced only when the result carries data, so a result
            // without data keeps the previous options. A null result or null payload shows the
            // no-data toast.
            case MsgConstant.SINGLEREFORM:
                if (event.getData() != null) {
                    HttpResult result = (HttpResult) event.getData();
                    if (result != null) {
                        if (result.data != null) {
                            listSingle = ((SingleReportList) result.data).getList();
                        }
                    }
                    if (result == null) {
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                } else {
                    showShortToast(getResources().getString(R.string.no_load_data));
                }
                break;
            case MsgConstant.SELECT_PROPRIETOR_INFO:
                if (null != event.getData()) {
                    // The chosen room fills the address, customer name and phone, and the three
                    // ids that validateForm and submitOrder need.
                    fillRoomInfo((SelCusRoomInfoItem) event.getData());
                }
                break;
            case MsgConstant.MATTER_TYPE_ACTION_RESULT:
                if (null != event.getData()) {
                    HttpResult result = (HttpResult) event.getData();
                    // A failed result leaves the type lists as they were.
                    if (!result.isSuccess()) {
                        break;
                    }
                    matterTypes = (List<MatterTypeSegment>) result.data;
                    // Each first-level type becomes one ReportBean, holding its name and its
                    // sub-type names. The second loop then copies those names into listPro at the
                    // same index. Example: types [A with a1,a2] and [B with b1] give listPro
                    // [[a1,a2],[b1]].
                    for (int i = 0; i < matterTypes.size(); i++) {
                        ReportBean reportBean = new ReportBean();
                        List<MatterTypeSegment> secondReport = matterTypes.get(i).getList();
                        ArrayList<String> secondReportNames = new ArrayList<>();
                        for (int j = 0; j < secondReport.size(); j++) {
                            secondReportNames.add(secondReport.get(j).getTypeName());
                        }
                        reportBean.setName(matterTypes.get(i).getTypeName());
                        reportBean.setReportList(secondReportNames);
                        listReport.add(reportBean);
                    }
                    for (int i = 0; i < listReport.size(); i++) {
                        ArrayList<String> secondReportList = new ArrayList<>();
                        for (int j = 0; j < listReport.get(i).getReportList().size(); j++) {
                            secondReportList.add(listReport.get(i).getReportList().get(j));
                        }
                        listPro.add(secondReportList);
                    }
                }
                break;
            // A null payload clears the designated person: manTv becomes empty and manId becomes
            // 0.
            case MsgConstant.SELECTPERSON:
                if (null != event.getData()) {
                    PersonBean person = (PersonBean) event.getData();
                    manTv.setText(person.getUsername());
                    manId = person.getId();
                } else {
                    manTv.setText("");
                    manId = 0;
                }
                break;
            // Event 4482 carries a newly chosen address. Earlier equipment picks were requested
            // with the previous addressId, so every row's labels and list slots are reset to the
            // placeholder prompts. erpId and lv are kept for the repair-person search.
            case 4482:
                if (null != event.getData()) {
                    NewAddress item = (NewAddress) event.getData();
                    if (item != null){
                        addressId = (int) item.getId();
                        serviceaddress = item.getName();
                        erpId = item.getErpId();
                        lv = item.getLv();
                        addressTv.setText(serviceaddress);
                        for (int i = 0; i < equipmentNameList.size(); i++) {
                            equipmentNameList.set(i, "请选择设备名称");
                            equipmentTypeList.set(i, "请选择设备类型");
                        }
                        ll_area.setVisibility(View.GONE);
                        equimentTv.setText("请选择设备类型");
                        equimentTv2.setText("请选择设备名称");
                        // The rows keep their listeners, and only their labels return to the
                        // prompts. The area row of each extra row follows its list slot.
                        for (int i = 0; i < viewList.size(); i++) {
                            View view = viewList.get(i);
                            TextView equipName = (TextView) view.findViewById(R.id.equimentTv);
                            TextView equipType = (TextView) view.findViewById(R.id.equimentTv2);
                            equipName.setText("请选择设备类型");
                            equipType.setText("请选择设备名称");
                            LinearLayout ll_area = (LinearLayout) view.findViewById(R.id.ll_area);
                            if ("土建装修".equals(equipmentTypeList.get(i + 1).substring(0, 4))) {
                                ll_area.setVisibility(View.VISIBLE);
                            } else {
                                ll_area.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            // The voice popup posts its text with this code, and the text replaces the detailed
            // address field. The cursor is then placed at the end of the text.
            case MsgConstant.VOICE_INFO:
                if (null != event.getData()) {
                    String address = event.getData().toString();
                    if (!TextUtils.isEmpty(address)) {
                        addressEt.setText(event.getData().toString());
                        addressEt.setSelection(address.length());
                    }
                }
                break;
            // This is the result of an equipment picker launched with a row index. Before the
            // index is used, viewList.size() + 1 placeholder pairs are appended, which makes the
            // lists long enough for any row number from 1 to viewList.size() + 1.
            case MsgConstant.EQUIPMENTNAME:
                if (null != event.getData()) {
                    for (int i = 0; i <= viewList.size(); i++) {
                        equipmentNameList.add("请选择设备名称");
                        equipmentTypeList.add("请选择设备类型");
                    }
                    EquipmentNameBean equipment = (EquipmentNameBean) event.getData();
                    equipId = equipment.getId();
                    equipmentTypeId = equipment.getTypeId();
                    machineRoomName = equipment.getMachineRoomName();
                    String equipmentIndex = equipment.getIndex();
                    String equipmentName = equipment.getName();
                    String equipmentTypeName = equipment.getTypeNamePath();
                    String equipmentTypeId = equipment.getTypeId();
                    // If the name is already present in any slot, the pick is rejected with a
                    // toast and nothing else changes. This keeps each chosenEquipments key tied to
                    // one row.
                    for (int i = 0; i < equipmentNameList.size(); i++) {
                        if (equipmentName.equals(equipmentNameList.get(i))) {
                            showShortToast("不能选择相同设备名称");
                            return;
                        }
                    }
                    // Example: with singleTypeName "X" and type path "Y/Z", the stored type name
                    // becomes "X/Y/Z". With an empty name the path is kept unchanged.
                    if (!"".equals(singleTypeName)) {
                        equipmentTypeName = singleTypeName + "/" + equipmentTypeName;
                    }
                    workOrderEquipmentBean = new WorkOrderEquipmentBean();
                    workOrderEquipmentBean.setEquipmentName(equipmentName);
                    workOrderEquipmentBean.setEquipmentId(equipId);
                    workOrderEquipmentBean.setEquipmentTypeId(equipmentTypeId);
                    workOrderEquipmentBean.setEquipmentTypeName(equipmentTypeName);
                    workOrderEquipmentBean.setOneLevelTypeId(equipment.getOneLevelTypeId());
                    workOrderEquipmentBean.setMachineRoomName(machineRoomName);
                    workOrderEquipmentBean.setEquipmentTypeIds(equipment.getAllTypeIdPath());
                    chosenEquipments.put(equipmentName, workOrderEquipmentBean);
                    // The index is the 1-based row number. For example, index "3" writes slot 2,
                    // which belongs to viewList row 1, labelled 设备信息3.
                    equipmentNameList.set(Integer.parseInt(equipmentIndex) - 1, equipmentName);
                    equipmentTypeList.set(Integer.parseInt(equipmentIndex) - 1, equipmentTypeName);
                    // The first row is always refreshed from slot 0, whichever row was picked.
                    equimentTv2.setText(equipmentNameList.get(0));
                    equimentTv.setText(equipmentTypeList.get(0));

                    // Names shorter than four characters cannot carry either prefix, so they hide
                    // the area row. 土建装修 shows it as area in square meters, and 照明系统 shows it as a
                    // count of bulbs.
                    if (equipmentTypeList.get(0).length() >= 4) {
                        if ("土建装修".equals(equipmentTypeList.get(0).substring(0, 4))) {
                            ll_area.setVisibility(View.VISIBLE);
                            personalizedTv.setText("损坏面积");
                            areaTv2.setText("平方米");
                        } else if ("照明系统".equals(equipmentTypeList.get(0).substring(0, 4))) {
                            ll_area.setVisibility(View.VISIBLE);
                            personalizedTv.setText("损坏灯泡");
                            areaTv2.setText("个");
                        } else {
                            ll_area.setVisibility(View.GONE);
                        }
                    } else {
                        ll_area.setVisibility(View.GONE);
                    }

                    // 同步更新新增的设备视图
                    for (int j = 0; j < viewList.size(); j++) {
                        // Extra row j reads slot j + 1. Its area row is shown only when the type
                        // name is longer than four characters, so a type name of exactly four
                        // characters hides it here, while the first row's check accepts four.
                        View view = viewList.get(j);
                        TextView equipmentTv2 = (TextView) view.findViewById(R.id.equimentTv2);
                        TextView equipmentTv = (TextView) view.findViewById(R.id.equimentTv);
                        equipmentTv2.setText(equipmentNameList.get(j + 1));
                        equipmentTv.setText(equipmentTypeList.get(j + 1));
                        LinearLayout ll_area = (LinearLayout) view.findViewById(R.id.ll_area);
                        if (equipmentTypeList.get(j + 1).length() > 4) {
                            StarTitleLayout rowTitle = (StarTitleLayout) view.findViewById(R.id.tv_personalized_title);
                            TextView rowUnit = (TextView) view.findViewById(R.id.areaTv2);
                            if ("土建装修".equals(equipmentTypeList.get(j + 1).substring(0, 4))) {
                                ll_area.setVisibility(View.VISIBLE);
                                rowTitle.setText("损坏面积");
                                rowUnit.setText("平方米");
                            } else if ("照明系统".equals(equipmentTypeList.get(j + 1).substring(0, 4))) {
                                ll_area.setVisibility(View.VISIBLE);
                                rowTitle.setText("损坏灯泡");
                                rowUnit.setText("个");
                            } else {
                                ll_area.setVisibility(View.GONE);
                            }
                        } else {
                            ll_area.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Posted after a row is added. Every extra row is renumbered by position and its
            // listeners are rebound, so new rows and rows shifted by a delete both get correct
            // labels and handlers.
            case MsgConstant.ADDVIEW:
                if (null != event.getData()) {
                    for (int i = 0; i < viewList.size(); i++) {
                        View view = viewList.get(i);
                        TextView textView = (TextView) view.findViewById(R.id.tv_name);
                        textView.setText("设备信息" + (i + 2));
                        TextView tepms = textView;
                        View v = view;
                        view.findViewById(R.id.equimentTv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("".equals(addressTv.getText().toString())) {
                                    showShortToast("请先选择地址");
                                } else {
                                    // The row label is the four-character prefix 设备信息 followed by
                                    // the number, so substring(4) gives the row number. For
                                    // example, 设备信息3 gives "3", which later selects slot 2 when
                                    // the pick comes back.
                                    String indexStr = tepms.getText().toString().substring(4);
                                    HashMap<String, Object> param = new HashMap<>();
                                    param.put("index", indexStr);
                                    param.put("typeId", singleTypeId);
                                    param.put("projectCode", projectCode);
                                    param.put("projectId", projectId);
                                    param.put("postType", postType);
                                    param.put("addressId", addressId + "");
                                    ActivityNavigator.startForResult(context, EquipmentActivity.class, param, 1);
                                }

                            }
                        });
                        view.findViewById(R.id.equimentTv2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String indexStr = tepms.getText().toString().substring(4);
                                HashMap<String, Object> param = new HashMap<>();
                                param.put("index", indexStr);
                                param.put("typeId", singleTypeId);
                                param.put("projectCode", projectCode);
                                param.put("postType", postType);
                                param.put("projectId", projectId);
                                param.put("addressId", addressId + "");

                                ActivityNavigator.startForResult(context, EquipmentActivity.class, param, 1);
                            }
                        });
                        TextView tv_name = tepms;
                        ((ImageView) v.findViewById(R.id.iv_del)).setOnClickListener(new View.OnClickListener() {
                            // Deleting reads the number from the label before renumbering and
                            // removes slot number - 1 from the type and name lists. Example:
                            // deleting 设备信息3 removes slot 2, and the remaining rows are relabelled
                            // from 2 upward.
                            @Override
                            public void onClick(View v) {
                                String index1 = tv_name.getText().toString().substring(4);
                                ll_layout.removeView(view);
                                viewList.remove(view);
                                //删除后，集合对应位置也要删除
                                equipmentTypeList.remove(Integer.parseInt(index1) - 1);
                                equipmentNameList.remove(Integer.parseInt(index1) - 1);
                                for (int j = 0; j < viewList.size(); j++) {
                                    View view = viewList.get(j);
                                    TextView textView = (TextView) view.findViewById(R.id.tv_name);
                                    textView.setText("设备信息" + (j + 2));
                                }
                            }
                        });
                        ((ImageView) v.findViewById(R.id.iv_add)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Adding from an extra row works like the first row's add button.
                                // The new row is inflated, appended and padded in the lists, and
                                // the handler posts this event again so every row is rebound.
                                view2 = View.inflate(getApplication(), R.layout.equipment_item_layout, null);
                                ll_layout.addView(view2);
                                viewList.add(view2);
                                for (int j = 0; j <= viewList.size(); j++) {
                                    equipmentTypeList.add("请选择设备类型");
                                    equipmentNameList.add("请选择设备名称");
                                    equipmentTypeIdList.add("0");
                                }
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ADDVIEW, v));
                            }
                        });
                    }
                }
                break;
            case 8281:
                event.getData();
                break;
            case 8280:
                if (null != event.getData()) {
                    // Event 8280 carries the chosen repair person. Its account name is shown, and
                    // the bean is kept for the supplementary request fields.
                    currentRepairPersonBean = (RepairPersonBean) event.getData();
                    repairPersonTV.setText(currentRepairPersonBean.getAccountName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * erpId and lv come from the last NewAddress event. erpId becomes the parent id for role 2
     * searches, and lv == 2 selects level 2 instead of 1.
     */
    private String erpId = "";
    private int lv = 0;

    @OnClick({R.id.addressLayout1, R.id.postSourceTv, R.id.repairRoleTV, R.id.repairPersonTV, R.id.sendOrderWayTv, })
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.addressLayout1:
                // Address choice needs a project, because later address and equipment requests
                // rely on projectId.
                if (projectId == null) {
                    ToastUtils2.show(GoMatterActivity.this, "请先选择项目", 1000);
                    return;
                }
                ActivityNavigator.start(this, NewAddressActivity.class);
                break;
            case R.id.postSourceTv:
                // The source is fixed to internal in supplementary mode, so the picker does not
                // open.
                if (orderType == 1) {
                    return;
                }
                showPostSourcePicker();
                break;
            case R.id.repairRoleTV:
                showRepairRolePicker();
                break;
            case R.id.repairPersonTV:
                // A role must be chosen first. Example: with role 1 the search parent is
                // projectId. With role 2 and lv 2 the parent is erpId and the level is 2. Any lv
                // other than 2 gives level 1.
                if (TextUtils.isEmpty(repairRoleTV.getText().toString())) {
                    showShortToast("请先选择报事人角色");
                    break;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("roleType", repairRoleId);
                map.put("levelId", lv == 2 ? 2 : 1);
                map.put("parentId", repairRoleId == 1 ? projectId : "" + erpId);
                ActivityNavigator.startWithParams(this, RepairPersonActivity.class, map);
                break;
            case R.id.sendOrderWayTv:
                // Only internal and resident sources can change the dispatch mode. External and
                // property sources stay at dispatcher mode, and their arrow is hidden. A report
                // type must be chosen before the popup opens.
                if (postSource == 0 || postSource == 1) {
                    if (postType == -1) {
                        showShortToast("请选择报事类型");
                        return;
                    }
                    showDispatchPopup();
                }

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.singleR2, R.id.customNameRlt, R.id.ivw_voice, R.id.manRl, R.id.matterTv, R.id.equimentTv, R.id.equimentTv2, R.id.iv_add, R.id.commonServerRb,
            R.id.freeServerRb, R.id.paidServerRb, R.id.indoorServerRb, R.id.yesRb, R.id.noRb, R.id.projectRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivw_voice:
                // The voice popup opens only through the permission helper's callback.
                PermissionUtils.requestVoicePermission(this, () ->
                        showVoiceInputPopup());

                break;
            case R.id.manRl:

                // 选择指定人员
                controller.loadPersons(postType);
                HashMap<String, Object> params = new HashMap<>();
                params.put("selectId", manId);
                params.put("postTypeId", postType);
                params.put("projectId", projectId);

                ActivityNavigator.startWithOptions(context, SelectPeopleActivity.class, false, -1, params);

                break;
            case R.id.customNameRlt:
                // Customer selection needs a project. addressEt is disabled because the chosen
                // room's name fills it through fillRoomInfo.
                if (projectId == null) {
                    ToastUtils2.show(GoMatterActivity.this, "请先选择项目", 1000);
                    return;
                }
                ActivityNavigator.start(this, SelectProprietorActivity.class);
                addressEt.setEnabled(false);
                break;
            // The fixed first row always asks the equipment picker for index "1", so its result
            // lands in slot 0.
            case R.id.equimentTv:
                if ("".equals(addressTv.getText().toString())) {
                    showShortToast("请先选择地址");
                } else {
                    HashMap param = new HashMap();
                    param.put("addressId", addressId + "");
                    param.put("index", "1");
                    param.put("projectId", projectId);
                    param.put("typeId", singleTypeId);
                    param.put("projectCode", projectCode);
                    param.put("postType", postType);
                    ActivityNavigator.startForResult(context, EquipmentActivity.class, param, 1);
                }

                break;
            case R.id.equimentTv2:
                if ("".equals(addressTv.getText().toString())) {
                    showShortToast("请先选择地址");
                } else {
                    HashMap param1 = new HashMap();
                    param1.put("index", "1");
                    param1.put("projectId", projectId);
                    param1.put("typeId", singleTypeId);
                    param1.put("projectCode", projectCode);
                    param1.put("postType", postType);
                    param1.put("addressId", addressId + "");
                    ActivityNavigator.startForResult(context, EquipmentActivity.class, param1, 1);
                }

                break;
            case R.id.iv_add:
                // Adding a row pads the lists with viewList.size() + 1 placeholder pairs after the
                // row is counted. For example, the first extra row makes the size 1 and appends
                // two pairs. The lists can grow past the row count, and slots are addressed by row
                // number.
                view2 = View.inflate(getApplication(), R.layout.equipment_item_layout, null);
                ll_layout.addView(view2);
                viewList.add(view2);
                for (int i = 0; i <= viewList.size(); i++) {
                    equipmentTypeList.add("请选择设备类型");
                    equipmentNameList.add("请选择设备名称");
                    equipmentTypeIdList.add("0");
                }
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ADDVIEW, view2));
                // Every extra row's type and name labels are rebound to launch the picker with the
                // number read from its own label, so they stay correct after renumbering.
                for (int i = 0; i < viewList.size(); i++) {
                    View itemView = viewList.get(i);
                    TextView itemNameTv = (TextView) itemView.findViewById(R.id.tv_name);
                    itemNameTv.setText("设备信息" + (i + 2));
                    View v = itemView;
                    v.findViewById(R.id.equimentTv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("".equals(addressTv.getText().toString())) {
                                showShortToast("请先选择地址");
                            } else {
                                String name = itemNameTv.getText().toString();
                                name = name.substring(4);
                                HashMap<String, Object> param = new HashMap<>();
                                param.put("index", name);
                                param.put("typeId", singleTypeId);
                                param.put("projectCode", projectCode);
                                param.put("postType", postType);
                                param.put("projectId", projectId);
                                param.put("addressId", addressId + "");
                                ActivityNavigator.startForResult(context, EquipmentActivity.class, param, 1);
                            }
                        }
                    });
                    v.findViewById(R.id.equimentTv2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name = itemNameTv.getText().toString();
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("index", name.substring(4));
                            param.put("projectId", projectId);
                            param.put("typeId", singleTypeId);
                            param.put("projectCode", projectCode);
                            param.put("postType", postType);
                            param.put("addressId", addressId + "");
                            ActivityNavigator.startForResult(context, EquipmentActivity.class, param, 1);
                        }
                    });
                }
                view2.findViewById(R.id.equimentTv2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) view2.findViewById(R.id.tv_name);
                        String name = textView.getText().toString();
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("index", name.substring(4));
                        param.put("projectId", projectId);
                        param.put("typeId", singleTypeId);
                        param.put("projectCode", projectCode);
                        param.put("postType", postType);
                        param.put("addressId", addressId + "");
                        ActivityNavigator.startForResult(context, EquipmentActivity.class, param, 1);
                    }
                });

                ((ImageView) view2.findViewById(R.id.iv_del)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView itemNameTv = (TextView) view2.findViewById(R.id.tv_name);
                        String index = itemNameTv.getText().toString().substring(4);
                        //删除后，集合对应位置也要删除
                        equipmentTypeList.remove(Integer.parseInt(index) - 1);
                        equipmentNameList.remove(Integer.parseInt(index) - 1);
                        ll_layout.removeView(view2);
                        viewList.remove(view2);
                        for (int i = 0; i < viewList.size(); i++) {
                            View view = viewList.get(i);
                            TextView textView = (TextView) view.findViewById(R.id.tv_name);
                            textView.setText("设备信息" + (i + 2));
                        }
                    }
                });

                break;
            case R.id.commonServerRb:
                // Common service leaves customer mode and clears any chosen room. This is skipped
                // when the service is paid or the source is a resident, because those cases still
                // need a customer.
                serviceType = 1;
                if (isCompensation == 1 || postSource == 1) {

                } else {
                    setCustomerMode(false);
                    fillRoomInfo(null);
                }
                resetServiceView();
                //快速报事：选择服务类型
                break;
            case R.id.freeServerRb:
                // Supplementary orders cannot change the charge setting. Marking the service free
                // leaves customer mode unless the service is indoor or the source is a resident,
                // since both still need a customer.
                if (orderType == 1) {
                    return;
                }
                isCompensation = 0;
                if (serviceType == 2 || postSource == 1) {

                } else {
                    setCustomerMode(false);
                    fillRoomInfo(null);
                }
                //快速报事：选择服务收费
                break;
            case R.id.paidServerRb:
                if (orderType == 1) {
                    return;
                }
                // A paid service needs a customer, so customer mode is switched on and the address
                // must come from a chosen room.
                isCompensation = 1;
                setCustomerMode(true);
                //快速报事：选择服务收费
                break;
            case R.id.indoorServerRb:
                // An indoor service also needs a customer, so it enters customer mode in the same
                // way as a paid service.
                serviceType = 2;
                setCustomerMode(true);
                resetIndoorView();
                break;
            case R.id.matterTv:
                // The report-type picker needs a project, since the single-item loads it can
                // trigger use projectCode.
                if (projectId == null) {
                    ToastUtils2.show(GoMatterActivity.this, "请先选择项目", 1000);
                    return;
                }
                showMatterTypePicker();
                break;

            case R.id.singleR2:
                showSingleItemPicker();
                break;
            case R.id.projectRl:   //跳转到选择项目的页面
                // The project picker is given an action item naming this flow and the address
                // screen. The chosen project is applied when the 4640 event delivers it.
                ActionItem item = new ActionItem();
                item.action = "action_go_matter";
                item.desActivity = NewAddressActivity.class;
                HashMap<String, ActionItem> param = new HashMap<>();
                param.put("action_item", item);
                ActivityNavigator.startWithParams(this, ProjectPickActivity.class, param);

                break;
            case R.id.yesRb:
                // yesRb also decides whether equipment fields are validated and whether the
                // equipment list is attached to the request.
                ll_layout.setVisibility(View.VISIBLE);
                //快速报事：设备信息点击是
                break;
            case R.id.noRb:
                ll_layout.setVisibility(View.GONE);
                //快速报事：设备信息点击否
                break;
            default:
                break;
        }
    }

    private void showVoiceInputPopup() {
        // The recognised text is posted as VOICE_INFO instead of being written here. The
        // VOICE_INFO case then places it into addressEt.
        VoiceInputPopup voicePopup = new VoiceInputPopup(this);
        voicePopup.show();
        voicePopup.setOnResultListener(new VoiceInputPopup.VoiceResultListener() {
            @Override
            public void onResult(String text) {
                if (!TextUtils.isEmpty(text)) {
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.VOICE_INFO, text));
                }
            }
        });
    }

    private void showSingleItemPicker() {
        // The picker shows listSingle entries. An option with an empty equipment type name leaves
        // the yes/no choice free. Any other option forces yes, disables both buttons and shows the
        // equipment rows, so equipment picks are filtered by singleTypeId.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String repairMatterType = listSingle.get(options1).getContent();
                singleTypeId = listSingle.get(options1).getEquipmentTypeId();
                singleTypeName = listSingle.get(options1).getEquipmentTypeName();
                if ("".equals(singleTypeName)) {
                    noRb.setEnabled(true);
                    yesRb.setEnabled(true);
                } else {
                    noRb.setEnabled(false);
                    yesRb.setEnabled(false);
                    yesRb.setChecked(true);
                    noRb.setChecked(false);
                    ll_layout.setVisibility(View.VISIBLE);
                }
                singleTv.setText(repairMatterType);
            }
        }).setTitleText("单项改造").setDividerColor(Color.WHITE).setTextColorCenter(Color.BLACK).setContentTextSize(18).setDividerColor(Color.parseColor("#b9b9b9")).setOutSideCancelable(false).build();
        pvNoLinkOptions.setPicker(listSingle);
        // The picker is built even for an empty list, but it is only shown when at least one
        // option exists. Otherwise a toast reports that the project has none.
        if (listSingle.size() > 0) {
            pvNoLinkOptions.show();
        } else {
            showShortToast("该项目没有单项改造数据");
        }
    }


    private void showMatterTypePicker() {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes matterTypes and option2 indexes that type's sub-list. The
                // display name comes from listPro at the same positions, which relies on the
                // alignment built in MATTER_TYPE_ACTION_RESULT.
                String repairMatterType = listPro.get(options1).get(option2);//二级标题
                postType = Integer.parseInt(matterTypes.get(options1).getList().get(option2).getId());
                // A sub-type name starting with 8 shows the single-item row. Names starting 801 or
                // 802 also request single-item options with fixed codes. Example: "801…" shows the
                // row and loads with "237", while "805…" only shows the row.
                if ("8".equals(repairMatterType.substring(0, 1))) {
                    ll_single.setVisibility(View.VISIBLE);

                } else {
                    ll_single.setVisibility(View.GONE);

                }
                if ("801".equals(repairMatterType.substring(0, 3))) {
                    controller.loadSingleItems(projectCode, "237");
                } else if ("802".equals(repairMatterType.substring(0, 3))) {
                    controller.loadSingleItems(projectCode, "238");

                }
                matterTv.setText(repairMatterType);
            }
        }).setTitleText(context.getString(R.string.report_type)).setDividerColor(Color.WHITE).setTextColorCenter(Color.BLACK).setContentTextSize(18).setDividerColor(Color.parseColor("#b9b9b9")).setOutSideCancelable(false).build();
        pvNoLinkOptions.setPicker(matterTypes, listPro);
        pvNoLinkOptions.show();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false.
     * Besides checking, this method stores address, customerName, customerTel, problem and, in the
     * non-customer case, serviceaddress, which submitOrder then sends.
     */
    private boolean validateForm() {
        if (projectId == null || TextUtils.isEmpty(projectId)) {
            showShortToast("请选择项目");
            return false;
        }
        // 地址
        address = addressEt.getText().toString().trim();
        customerName = customNameTv.getText().toString();
        customerTel = customPhoneTv.getText().toString();

        // 小区住户、收费服务或室内服务需要选择报单人
        if (postSource == 1 || isCompensation == 1 || serviceType == 2) {
            if (address == null || TextUtils.isEmpty(address)) {
                showShortToast("详细地址不能为空");
                return false;
            }
            if (customerName == null || customerTel == null
                    || houseId == null || customerId == null || erpProjectId == null) {
                showShortToast("请选择报单人");
                return false;
            }
        } else {
            if (null != addressTv.getText()) {
                serviceaddress = addressTv.getText().toString();
            }
            if (null != address1Tv.getText()) {
                serviceaddress = serviceaddress + address1Tv.getText().toString();
            }
        }
        // 外部报事、报事房产需要填写报事方信息
        if (postSource == 2 || postSource == 3) {
            if (TextUtils.isEmpty(projectTv.getText())) {
                showShortToast("请选择项目");
                return false;
            }
            if (TextUtils.isEmpty(addressTv.getText())) {
                showShortToast("请选择地址");
                return false;
            }
            if (TextUtils.isEmpty(creatorEt.getText().toString())) {
                showShortToast((postSource == 2 ? "报事方" : "报事房产") + "不能为空");
                return false;
            }
            if (TextUtils.isEmpty(creatorNameEt.getText().toString())) {
                showShortToast("报单人不能为空");
                return false;
            }
            if (TextUtils.isEmpty(creatorPhoneNoEt.getText().toString())) {
                showShortToast("联系号码不能为空");
                return false;
            }
            if (!PhoneNumberUtil.isMobileNumber(creatorPhoneNoEt.getText().toString())
                    && !PhoneNumberUtil.isFixedLineNumber(creatorPhoneNoEt.getText().toString())) {

                showShortToast("请输入有效的联系号码");
                return false;
            }
            if (TextUtils.isEmpty(creatorBillEt.getText())) {
                showShortToast("工单金额不能为空");
                return false;
            }
        }


        // A plain common, unpaid, non-resident order still needs a chosen address.
        if (serviceType == 1 && postSource != 1 && isCompensation != 1) {
            if (TextUtils.isEmpty(addressTv.getText())) {
                showShortToast("请选择地址");
                return false;
            }
        }

        if (postType == -1) {
            showShortToast("请选择报事类型");
            return false;
        }
        if (distributionType == -1) {
            showShortToast("请选择派单方式");
            return false;
        }
        // Designated-person dispatch needs a person name in manTv.
        if (distributionType == 3 && TextUtils.isEmpty(manTv.getText())) {
            showShortToast("请选择指定人员");
            return false;
        }

        // With equipment enabled, an address is required, since the equipment picks depend on
        // addressId.
        if (yesRb.isChecked()) {
            if (TextUtils.isEmpty(addressTv.getText())) {
                showShortToast("请选择地址");
                return false;
            }
        }

        problem = describeEt.getContent();
        if (TextUtils.isEmpty(problem)) {
            showShortToast("具体描述不能为空");
            return false;
        }
        // Supplementary orders need a chosen repair person before submitting.
        if (orderType == 1) {
            if (TextUtils.isEmpty(repairPersonTV.getText().toString())) {
                showShortToast("请先选择报事人");
                return false;
            }
        }

        return true;
    }

    private void submitOrder() {
        if (validateForm()) {
            // A fresh request per attempt means fields from an earlier attempt, such as customer
            // data, do not carry over.
            req = new GoMatterReq();

            if (projectId != null) {
                req.setProjectID(Integer.parseInt(projectId));
            }
            // equipmentName holds the first row's type label (equimentTv), and equipmentType holds
            // its name label (equimentTv2). The messages below follow that mapping.
            String equipmentName = equimentTv.getText().toString();
            String equipmentType = equimentTv2.getText().toString();

            String areaStr = et_area.getText().toString();
            if (yesRb.isChecked()) {
                if ("".equals(equipmentName) || "请选择设备类型".equals(equipmentName)) {
                    showShortToast("设备类型不能为空");
                    return;
                }
                if ("".equals(equipmentType) || "请选择设备名称".equals(equipmentType)) {
                    showShortToast("设备名称不能为空");
                    return;
                }
            }
            // The first row's bean is found by the displayed name. When no pick matches, a new
            // empty bean is used. Placeholder labels are stored as empty strings.
            workOrderEquipmentBean = chosenEquipments.containsKey(equipmentType)
                    ? chosenEquipments.get(equipmentType) : new WorkOrderEquipmentBean();
            if ("请选择设备类型".equals(equipmentName)) {
                workOrderEquipmentBean.setEquipmentTypeName("");
            } else {
                workOrderEquipmentBean.setEquipmentTypeName(equipmentName);
            }
            if ("请选择设备名称".equals(equipmentType)) {
                workOrderEquipmentBean.setEquipmentName("");
            } else {
                workOrderEquipmentBean.setEquipmentName(equipmentType);
            }
            // Type names starting 土建装修 require an area, and names starting 照明系统 require a bulb
            // count. Both are stored in impairedArea. Names shorter than four characters skip this
            // check.
            if (equipmentName.length() >= 4 && "土建装修".equals(equipmentName.substring(0, 4))) {
                if (TextUtils.isEmpty(areaStr)) {
                    showShortToast("面积不能为空");
                    return;
                } else {
                    workOrderEquipmentBean.setImpairedArea(areaStr);
                }
            } else if (equipmentName.length() >= 4 && "照明系统".equals(equipmentName.substring(0, 4))) {
                if (TextUtils.isEmpty(areaStr)) {
                    showShortToast("损坏灯泡数不能为空");
                    return;
                } else {
                    workOrderEquipmentBean.setImpairedArea(areaStr);
                }
            }
            //清楚workOrderEquipmentBeanList的上一次的数据
            workOrderEquipmentBeanList.clear();

            workOrderEquipmentBeanList.add(workOrderEquipmentBean);
            // Slot 0 was already added from the first row, so the loop starts at 1. Slots still
            // holding the placeholder have no key in chosenEquipments and are skipped.
            for (int i = 1; i < equipmentNameList.size(); i++) {
                if (chosenEquipments.containsKey(equipmentNameList.get(i))) {
                    workOrderEquipmentBeanList.add(chosenEquipments.get(equipmentNameList.get(i)));
                }
            }

            if (yesRb.isChecked()) {
                req.setEquipments(workOrderEquipmentBeanList);
            }

            req.setId(MyApplication.getInstance().loginInfo.getId());
            req.setServiceaddress(serviceaddress);
            req.setAddress(address);
            req.setAddressId(addressId);
            // 内部报事、小区住户
            if (postSource == 0 || postSource == 1) {
                // Only internal and resident sources send the selected service, charge and
                // dispatch values. The later external branch sets fixed values instead.
                req.setServiceType(serviceType);
                req.setIsCompensation(isCompensation);
                req.setDistributionType(distributionType);
            }
            req.setPostSource(postSource);
            req.setProblem(problem);

            if (postSource == 1) {
                req.setCustomerName(customerName);
                req.setCustomerTel(customerTel);
            }

            if (postSource == 2 || postSource == 3) {
                // External and property orders are always free common service with dispatcher
                // assignment. The customer fields come from the creator inputs.
                req.setIsCompensation(0);
                req.setServiceType(1);
                req.setDistributionType(2);
                req.setCustomerCompany(creatorEt.getText().toString());
                req.setCustomerName(creatorNameEt.getText().toString());
                req.setCustomerTel(creatorPhoneNoEt.getText().toString());
                req.setOrderPrice(creatorBillEt.getText().toString());
            }

            //公司名称写入这个字段
            if (postSource == 1 || isCompensation == 1 || serviceType == 2) {
                // Customer-facing cases also send the creator text as the company and the chosen
                // customer's phone.
                req.setCustomerCompany(creatorEt.getText().toString());
                req.setCustomerTel(customerTel);
            }
            req.setPostType(postType);
            req.setReceiverID(manId);

            // The room, customer and ERP project ids are sent only when all three are set, along
            // with the customer name.
            if (houseId != null && customerId != null && erpProjectId != null) {
                req.setHouseId(houseId);
                req.setCustomerId(customerId);
                req.setErpProjectId(erpProjectId);
                req.setCustomerName(customerName);
            }

            // Without a network the request is stored offline only for grab and dispatcher modes,
            // and designated-person requests are dropped. Either way the user is told to check the
            // network and nothing is submitted. The supplementary and equipment fields below are
            // set only on the online path.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                if (distributionType == 1 || distributionType == 2) {
                    controller.saveOffline(req);
                }
                closeProgress();
                showShortToast("请检查网络");
                return;
            } else {
                if (orderType == 1) {
                    req.setIsAddition(1);
                    req.setRepairRoleId("" + repairRoleId);
                    if (null != currentRepairPersonBean) {
                        req.setRepairManId(currentRepairPersonBean.getId());
                        req.setRepairTelephone(currentRepairPersonBean.getTelephone());
                        req.setRepairManName(currentRepairPersonBean.getAccountName());
                    }
                }
                // currentlistBean is set only by listener and cleared by updateDistributionType.
                // When present, it adds the equipment id, name and machine room.
                if (null != currentlistBean) {
                    req.setEquipmentIds(String.valueOf(currentlistBean.getId()));
                    req.setEquipmentName(currentlistBean.getName());
                    req.setMachineRoomName(currentlistBean.getMachineRoomName());
                }
                showProgress("正在报事中...");
                // With attachments, the request is submitted only after the upload returns a
                // non-null bean, which is attached first. A null bean or an upload failure closes
                // the progress dialog without submitting.
                if (null != attachmentList && attachmentList.size() > 0) {
                    controller.uploadAttachments(this.attachmentList, new UploadCallback() {
                        @Override
                        public void onSuccess(Object bean) {
                            if (null != bean) {
                                AttachmentBean attachmentBean = (AttachmentBean) bean;
                                req.setAttachment(attachmentBean);
                                controller.submit(req);
                            } else {
                                closeProgress();
                            }
                        }

                        @Override
                        public void onFailure(String message, String rightMsg) {
                            closeProgress();
                            showShortToast(TextUtils.isEmpty(rightMsg) ? getString(R.string.load_data_failed) : rightMsg);
                        }
                    });
                } else {
                    controller.submit(req);
                }
            }
        } else {
            LogUtil.warn("条件检查不通过");
        }
    }

    // 设置派单方式
    private void updateDistributionType() {
        // Internal and resident sources default to grab mode with a changeable arrow. External and
        // property sources fix dispatcher mode with no arrow. Both hide the designated-person row
        // and clear its label and currentlistBean.
        switch (postSource) {
            case 0:// 内部报事
            case 1:// 小区住户
                sendOrderWayTv.setText(getString(R.string.grab_a_single));
                distributionType = 1; // 抢单模式
                sendWayIcArrow.setVisibility(View.VISIBLE);
                manRl.setVisibility(View.GONE);
                manRlDivider.setVisibility(View.GONE);
                manTv.setText("");
                currentlistBean = null;
                break;
            // 外部报事
            case 2:
            case 3:
                sendOrderWayTv.setText(R.string.dispatch_person);
                distributionType = 2;// 调度模式
                sendWayIcArrow.setVisibility(View.GONE);
                manRl.setVisibility(View.GONE);
                manRlDivider.setVisibility(View.GONE);
                manTv.setText("");
                currentlistBean = null;
                break;
            default:
                break;
        }
    }

    private void showPostSourcePicker() {

        // The display order differs from the stored codes: item 0 is internal (0), item 1 external
        // (2), item 2 resident (1) and item 3 property (3). The listener matches by text, not by
        // index.
        final ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.ps_type_inside));
        items.add(getString(R.string.ps_type_outside));
        items.add(getString(R.string.ps_type_customer));
        items.add(getString(R.string.ps_type_house));

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String selName = items.get(options1);
                postSourceTv.setText(selName);

                if (TextUtils.equals(selName, getString(R.string.ps_type_inside))) {
                    postSource = 0; // 内部报事
                    updateLayoutByPostSource();
                } else if (TextUtils.equals(selName, getString(R.string.ps_type_outside))) {
                    postSource = 2; // 外部报事
                    updateLayoutByPostSource();
                } else if (TextUtils.equals(selName, getString(R.string.ps_type_customer))) {
                    postSource = 1; // 小区住户
                    updateLayoutByPostSource();
                }else if (TextUtils.equals(selName, getString(R.string.ps_type_house))) {
                    postSource = 3; //报事房产
                    updateLayoutByPostSource();
                }
            }
        })
                .setTitleText("")
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setCancelColor(getResources().getColor(R.color.tv_time_color))
                .setSubmitColor(getResources().getColor(R.color.function_tips_color))
                .setDividerColor(Color.parseColor("#b9b9b9"))
                .build();

        optionsPickerView.setPicker(items);

        optionsPickerView.show();
    }


    private void showRepairRolePicker() {

        // A project is required because role 1 searches people under projectId.
        if (projectId == null || TextUtils.isEmpty(projectId)) {
            showShortToast("请选择项目");
            return;
        }

        final ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.repair_role_gcjl));
        items.add(getString(R.string.repair_role_gj));

        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String selName = items.get(options1);
                repairRoleTV.setText(selName);
                // The role id is the picker position plus one, so the first item gives 1 and the
                // second gives 2.
                repairRoleId = options1 + 1;
            }
        })
                .setTitleText("")
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setCancelColor(getResources().getColor(R.color.tv_time_color))
                .setSubmitColor(getResources().getColor(R.color.function_tips_color))
                .setDividerColor(Color.parseColor("#b9b9b9"))
                .build();

        optionsPickerView.setPicker(items);

        optionsPickerView.show();
    }

    private void showDispatchPopup() {
        // Three options set distributionType to 1, 3 or 2. Only designated-person mode (3) shows
        // the person row, which validateForm then requires to be filled.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.take_dispatch_pop, null);
        TextView grab_a_single = view.findViewById(R.id.grab_a_single);
        TextView assign = view.findViewById(R.id.assign);
        TextView assign_person = view.findViewById(R.id.assign_person);

        grab_a_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrderWayTv.setText(grab_a_single.getText());
                distributionType = 1;
                popupWindow.dismiss();
                manRl.setVisibility(View.GONE);
                manRlDivider.setVisibility(View.GONE);
            }
        });
        assign_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrderWayTv.setText(assign_person.getText());
                distributionType = 3;
                popupWindow.dismiss();
                manRl.setVisibility(View.VISIBLE);
                manRlDivider.setVisibility(View.VISIBLE);
            }
        });
        assign.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendOrderWayTv.setText(assign.getText());
                distributionType = 2;
                popupWindow.dismiss();
                manRl.setVisibility(View.GONE);
                manRlDivider.setVisibility(View.GONE);
            }
        });
        popupWindow = new CommonPopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);

        // The popup is anchored to the bottom centre of the scroll view that holds the form.
        popupWindow.showAtLocation(gomatter_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private EquipmentListResp.ListBean currentlistBean;

    {
        // This instance initializer runs during construction, so listener exists before any
        // lifecycle method. It stores the chosen list entry and logs the three indices.
        listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (list != null && list.size() > 0) {
                    if (options1 >= 0) {
                        currentlistBean = list.get(options1);
                        //返回的分别是三个级别的选中位置
                        String tx = "options1=" + options1 + "\n options2=" + option2 + "\n options3=" + options3
                                + "\n options4=" + currentlistBean.getName();
                        LogUtil.debug(tx);
                    }
                }

            }
        };
    }

    /**
     * Does nothing while no project is selected. Otherwise it stores the imis id as projectCode
     * and the project id as projectId, both as strings, and shows the name.
     */
    private void applySelectedProject() {
        if (null != selectProject) {
            projectCode = String.valueOf(selectProject.getImisId());
            projectId = String.valueOf(selectProject.getProjectId());
            projectName = selectProject.getProjectName();
            projectTv.setText(projectName);
        }
    }

    private void updateLayoutByPostSource() {
        // The indoor option is made visible first. Only the internal source hides it, using
        // INVISIBLE, which keeps its space in the row.
        indoorServerRb.setVisibility(View.VISIBLE);
        switch (postSource) {
            case 0:   // 内部报事
                // Internal source: creator and customer blocks are hidden, service rows are shown,
                // and the address field is cleared and made editable. Customer mode is turned back
                // on only when the service is indoor.
                creatorLayout.setVisibility(View.GONE);
                custom_layout.setVisibility(View.GONE);
                indoorServerRb.setVisibility(View.INVISIBLE);
                itemServeType.setVisibility(View.VISIBLE);
                itemServeTypeDivider.setVisibility(View.VISIBLE);
                itemIsfree.setVisibility(View.VISIBLE);
                projectDivider.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);

                addressEt.setEnabled(true);
                addressEt.setHint("请输入更详细的地址");
                addressEt.setText("");
                otherAddrLayout.setStarVisible(false);
                updateDistributionType();
                setCustomerMode(serviceType == 2 ? true : false);

                break;
            case 1:   // 小区住户
                // Resident source: the customer block is shown and the address field is disabled
                // without clearing it, since a chosen room fills it.
                creatorLayout.setVisibility(View.GONE);
                custom_layout.setVisibility(View.VISIBLE);
                itemServeType.setVisibility(View.VISIBLE);
                itemServeTypeDivider.setVisibility(View.VISIBLE);
                itemIsfree.setVisibility(View.VISIBLE);
                projectDivider.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);

                addressEt.setEnabled(false);
                addressEt.setHint("请选择地址");
                otherAddrLayout.setStarVisible(true);
                updateDistributionType();

                break;
            case 2:   // 外部报事
                // External source: the service and charge rows are hidden, because submitOrder
                // fixes those values. The creator block is shown with its labels.
                custom_layout.setVisibility(View.GONE);
                itemServeType.setVisibility(View.GONE);
                itemServeTypeDivider.setVisibility(View.GONE);
                itemIsfree.setVisibility(View.GONE);
                projectDivider.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);

                addressEt.setEnabled(true);
                addressEt.setHint("请输入更详细的地址");
                addressEt.setText("");
                otherAddrLayout.setStarVisible(false);

                creatorLayout.setVisibility(View.VISIBLE);
                creatorTitle.setText("报事方");
                creatorEt.setHint("请输入报事方");
                updateDistributionType();
                break;

            case 3:   // 报事房产
                // Property source is handled like external, with its own labels. projectDivider
                // keeps whatever visibility it had before.
                custom_layout.setVisibility(View.GONE);
                itemServeType.setVisibility(View.GONE);
                itemServeTypeDivider.setVisibility(View.GONE);
                itemIsfree.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);

                addressEt.setEnabled(true);
                addressEt.setHint("请输入更详细的地址");
                addressEt.setText("");
                otherAddrLayout.setStarVisible(false);

                creatorLayout.setVisibility(View.VISIBLE);
                creatorTitle.setText("报事房产");
                creatorEt.setHint("请输入报事房产");
                updateDistributionType();
                break;
        }
    }

    private void setCustomerMode(Boolean isCustomerMode) {
        // Leaving customer mode clears and enables the detailed address. Entering it disables the
        // field so only a chosen room can fill it. The customer block is shown or hidden to match.
        if (!isCustomerMode) {
            custom_layout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            addressEt.setEnabled(true);
            addressEt.setHint("请输入更详细的地址");
            addressEt.setText("");
            otherAddrLayout.setStarVisible(false);
        } else {
            custom_layout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            addressEt.setEnabled(false);
            addressEt.setHint("请选择地址");
            otherAddrLayout.setStarVisible(true);
        }

    }

    private void fillRoomInfo(SelCusRoomInfoItem item) {
        // A null item clears the fields and resets the three ids to null, which makes validateForm
        // ask for a customer again in customer-facing modes.
        if (null == item) {
            addressEt.setText("");
            customNameTv.setText("");
            customPhoneTv.setText("");
            houseId = null;
            customerId = null;
            erpProjectId = null;
        } else {
            addressEt.setText(item.getRoomName());
            customNameTv.setText(item.getCustName());
            customPhoneTv.setText(item.getMobilePhone());
            houseId = item.getRoomId();
            customerId = item.getCustId();
            erpProjectId = item.getCommId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void goGIO(String id) {
        super.goGIO(id);
    }

    @Override
    public void zhuGeIO(String id) {
        super.zhuGeIO(id);
        // Page, click and click-result analytics for the quick report page are sent after the base
        // implementation, all using the elapsed time from distanceStratTime2.
        AnalyticsUtils.trackPage("首页-快速报事页", "二", distanceStratTime2());
        AnalyticsUtils.trackClick("点击快速报事", "首页-快速报事页", "二", distanceStratTime2());
        AnalyticsUtils.trackClickResult("点击快速报事", "首页-快速报事页", "二", "是", "");
    }

    private void resetServiceView() {
    }

    private void resetIndoorView() {
    }
}
