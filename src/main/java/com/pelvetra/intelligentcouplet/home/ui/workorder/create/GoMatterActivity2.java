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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.home.ui.menu.myorder.MyOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.equipment.EquipmentActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.NewAddressActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectPeopleActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.SelectProprietorActivity;
import com.pelvetra.intelligentcouplet.home.widget.picker.PersonPicker;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentNameBean;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.GoMatterReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.main.data.bean.NewAddress;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ReportBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SelCusRoomInfoItem;
import com.pelvetra.intelligentcouplet.main.data.bean.SingleBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SingleReportList;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderEquipmentBean;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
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
 * New work-order report form. postSource decides which fields are shown, validated and sent.
 * Attachments come from attachmentList in BaseAttachmentActivity. Results of presenter calls and
 * picker screens are handled in onEventBusCome.
 */
public class GoMatterActivity2 extends BaseAttachmentActivity {
    private WorkOrderPresenter presenter;
    private AttachmentUploader uploader;


    @BindView(R.id.yesRb)
    RadioButton yesRb;
    @BindView(R.id.noRb)
    RadioButton noRb;
    @BindView(R.id.customNameRlt)
    RelativeLayout customNameRlt;
    @BindView(R.id.customNameTv)
    TextView customNameTv;
    @BindView(R.id.customPhoneRlt)
    RelativeLayout customePhoneRlt;
    @BindView(R.id.customPhoneTv)
    EditText customPhoneTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.addressEt)
    EditText addressEt;

    @BindView(R.id.address_ll)
    LinearLayout addressLayout;
    @BindView(R.id.address1Tv)
    TextView address1Tv;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.rg4)
    RadioGroup rg4;
    @BindView(R.id.departmentTv)
    TextView departmentTv;
    @BindView(R.id.commitBtn)
    TextView commitBtn;
    @BindView(R.id.custom_layout)
    LinearLayout custom_layout;
    @BindView(R.id.addressLayout1)
    LinearLayout addressLayout1;
    @BindView(R.id.addressLayout2)
    LinearLayout addressLayout2;
    @BindView(R.id.describeEt)
    VoiceEditLayout2 describeEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.indoorServerRb)
    RadioButton indoorServerRb;
    @BindView(R.id.freeServerRb)
    RadioButton freeServerRb;
    @BindView(R.id.commonServerRb)
    RadioButton commonServerRb;
    @BindView(R.id.paidServerRb)
    RadioButton paidServerRb;
    @BindView(R.id.postSourceTv)
    TextView postSourceTv;
    @BindView(R.id.creator_title)
    StarTitleLayout creatorTitle;
    @BindView(R.id.creator_layout)
    LinearLayout creatorLayout;
    @BindView(R.id.creator_et)
    EditText creatorEt;
    @BindView(R.id.creator_name_et)
    EditText creatorNameEt;
    @BindView(R.id.creator_phone_no_et)
    EditText creatorPhoneNoEt;
    @BindView(R.id.creator_bill_et)
    EditText creatorBillEt;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;//选择设备类型和设备名称的layout
    @BindView(R.id.equimentTv)
    TextView equimentTv;
    @BindView(R.id.equimentTv2)
    TextView equimentTv2;
    @BindView(R.id.ivw_voice)
    ImageView ivwVoice;

    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.ll_single)
    LinearLayout ll_single;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.tv_personalized_title)
    StarTitleLayout personalizedTv;
    @BindView(R.id.singleR2)
    RelativeLayout singleR2;
    @BindView(R.id.singleTv)
    TextView singleTv;
    @BindView(R.id.areaTv2)
    TextView areaTv2;
    @BindView(R.id.matterTv)
    TextView matterTv;
    @BindView(R.id.gomatter_layout)
    ScrollView gomatter_layout;

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.manRl)
    View manRl;
    @BindView(R.id.manRl_divider)
    View manRlDivider;
    @BindView(R.id.manTv)
    TextView manTv;
    @BindView(R.id.otherAddrLayout)
    StarTitleLayout otherAddrLayout;
    @BindView(R.id.sendOrderWayTv)
    TextView sendOrderWayTv;
    @BindView(R.id.send_way_ic_arrow)
    View sendWayIcArrow;
    @BindView(R.id.item_serve_type)
    LinearLayout itemServeType;
    @BindView(R.id.item_serve_type_divider)
    View itemServeTypeDivider;
    @BindView(R.id.item_isfree)
    LinearLayout itemIsfree;
    @BindView(R.id.project_divider)
    View projectDivider;
    @BindView(R.id.projectRl)
    RelativeLayout projectRl;
    @BindView(R.id.projectTv)
    TextView projectTv;
    private GetUserProjectResp.Project selectedProject;
    /**
     * Null until applyProjectInfo runs with a selected project. The click handlers and
     * validateForm treat null as "no project".
     */
    private String projectId;
    private String projectCode;
    private String projectName;
    private String detailAddress;
    private String customerPhone;
    private String customerName;

    private String address = "";//地址
    /**
     * 1 is public area (commonServerRb) and 2 is indoor (indoorServerRb). 2 makes the customer
     * room required.
     */
    private int serviceType = 1;//默认服务类型为公共区域

    /**
     * 1 is paid (paidServerRb) and 0 is free (freeServerRb). 1 makes the customer room required.
     */
    private int compensation = 0;//默认不是补偿单
    private String problem;
    /**
     * 0 is ps_type_inside (the default), 1 is ps_type_customer, 2 is ps_type_outside and 3 is
     * ps_type_house. Sources 0 and 1 use service type, compensation and a chosen dispatch mode.
     * Sources 2 and 3 use the creator fields and a fixed dispatch mode of 2.
     */
    private int postSource = 0;
    /**
     * -1 means no report type is chosen. validateForm and the dispatch-mode click refuse while it
     * is -1.
     */
    private int postType = -1;
    /**
     * 1 is grab order, 2 is dispatcher assign and 3 is a named person. It stays -1 only until
     * refreshDispatchMode runs, which initView does, so sources 0 to 3 always start with a value.
     */
    private int distributionType = -1;
    /**
     * 0 means no person is assigned; it is sent as the receiver ID regardless of the dispatch
     * mode.
     */
    private int receiverId;
    private String houseId;
    private String custId;
    private String erpProjectId;

    /**
     * Sent to EquipmentActivity as the type filter. It stays "-1" until a single-item option sets
     * it.
     */
    private String typeId = "-1";
    /**
     * Empty means the chosen single item has no equipment type path, and the user may choose yes
     * or no. Otherwise it is prefixed to each chosen equipment type name.
     */
    private String typeNamePath = "";
    private GoMatterReq request = new GoMatterReq();

    private int addressId = 0;//地址ID

    private String equipmentId;//出事设备ID
    private String equipmentTypeId;//出事设备类型Id
    private String machineRoomName;//机房名称
    /**
     * Replaced with a new bean on each equipment selection. submitReport overwrites its type and
     * name with the fixed row's text before sending.
     */
    WorkOrderEquipmentBean equipment;
    private List<WorkOrderEquipmentBean> equipments;
    private HashMap<String, WorkOrderEquipmentBean> chosenEquipments = new HashMap<>();
    /**
     * typeNames and equipmentNames are parallel lists indexed by equipment slot. Slot 0 is the
     * fixed first row (equimentTv/equimentTv2), and slot i+1 belongs to equipmentViews.get(i).
     * Unfilled slots hold the placeholder texts "请选择设备类型" and "请选择设备名称".
     */
    private List<String> typeNames;//用来存放设备类型的元素
    private List<String> equipmentNames;//用来存放设备名称的元素
    private List<String> indexes;//下标
    private List<PersonBean> persons;
    private List<MatterTypeSegment> matterTypes;
    private List<ReportBean> reportBeans;
    private List<ArrayList<String>> reportNames;
    private List<SingleBean> singleItems;
    PersonPicker personPicker;
    /**
     * Passed when opening EquipmentActivity. onActivityResult only calls super; equipment choices
     * are applied in the 4611 case.
     */
    private final int requestCode = 1;
    private CommonPopupWindow popupWindow;

    /**
     * The most recently added equipment row. The listeners set directly in the iv_add case read
     * this field when clicked, so they follow later rows. The listeners bound in the 4612 case
     * capture their own row instead.
     */
    private View currentView;//当前子布局

    private List<View> equipmentViews;//用来存放子布局元素

    private List<EquipmentListResp.ListBean> equipmentList;//设备列表

    private EquipmentListResp.ListBean selectedEquipment;


    /**
     * initView runs first so the default dispatch mode is set. initData then creates the presenter
     * and uploader that the click handlers use.
     */
    @Override
    protected void initViews() {
        initView();
        initData();
    }

    private void initView() {
        setGeneralTitle("新建工单");
        // The phone field is filled only from the selected room, not typed.
        customPhoneTv.setEnabled(false);
        equipment = new WorkOrderEquipmentBean();

        // With no login info these fields are left blank instead of failing.
        nameTv.setText(MyApplication.getInstance().loginInfo != null
                ? MyApplication.getInstance().loginInfo.getUsername() : "");
        phoneTv.setText(MyApplication.getInstance().loginInfo != null
                ? MyApplication.getInstance().loginInfo.getTelephone() : "");
        departmentTv.setText(MyApplication.getInstance().loginInfo != null
                ? MyApplication.getInstance().loginInfo.getDepartmentName() : "");


        // Gives distributionType its default for postSource 0, so the form can pass validation
        // without opening the dispatch popup.
        refreshDispatchMode();

        ll_layout.setVisibility(View.GONE);//点击是按钮弹出的选择设备ll_layout


        // The 3000 ms value is the window passed to ClickDebounceListener around the submit click.
        commitBtn.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击提交报事
                AnalyticsUtil.onEvent(GoMatterActivity2.this, "byd-report03");
                submitReport();
            }
        }, 3000L));

        initExtraViews();

        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String description = charSequence.toString();
                Log.e("====", "text= " + description);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
        AnalyticsUtil.onEvent(this, "byd-report02");
        presenter = new WorkOrderPresenter(context);
        uploader = new AttachmentUploader(context);
        setupRecycler(recyclerView);
        Intent getAddress = getIntent();
        if (getAddress != null) {
            // A non-empty list of strings passed as "PIC_PATH" is reposted as event 4423; nothing
            // else here reads it.
            Object data = getAddress.getSerializableExtra("PIC_PATH");
            if (data != null) {
                List<String> tempList = (List<String>) data;
                if (tempList != null && tempList.size() > 0) {
                    EventBusHelper.getInstance().post(
                            EventMessage.create(MsgConstant.SELECT_PIC_SUCCESS, tempList));
                }
            }
            // Missing extras leave address null, addressId 0 and addressTv unchanged.
            address = getAddress.getStringExtra("address");
            addressId = getAddress.getIntExtra("addressId", 0);
            if (!TextUtils.isEmpty(address)) {
                addressTv.setText(address);
            }
        }

        indexes = new ArrayList<>();
        indexes.add("0");
        equipments = new ArrayList<>();
        typeNames = new ArrayList<>();
        equipmentNames = new ArrayList<>();
        persons = new ArrayList<>();
        matterTypes = new ArrayList<>();
        reportBeans = new ArrayList<>();
        equipmentViews = new ArrayList<>();
        reportNames = new ArrayList<>();
        singleItems = new ArrayList<>();


        // Does nothing until event 4640 sets selectedProject. Until then projectId is null, and
        // the project, address, customer and report-type clicks only toast.
        applyProjectInfo();
        presenter.loadReportTypes();
        personPicker = new PersonPicker(this);
        personPicker.setOnItemClickListener(new PersonPicker.OnPersonSelectListener() {
            @Override
            public void onPersonSelected(PersonBean person) {
                if (person != null)
                    manTv.setText(person.getUsername());
                receiverId = person.getId();
            }
        });
    }

    //点击事件
    @OnClick({2131296416, 2131297708, 2131296413, 2131297995})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.addressLayout1:
                if (projectId == null){
                    ToastUtils2.show(this, "请先选择项目", 1000);
                    return;
                }
                ActivityNavigator.open(this, NewAddressActivity.class);
                break;
            case R.id.postSourceTv:
                showPostSourcePicker();
                break;

            case R.id.sendOrderWayTv:
                // The dispatch mode can be chosen only for sources 0 and 1; for 2 and 3 it stays
                // 2. A report type is required first.
                if (postSource == 0 || postSource == 1) {
                    if (postType == -1) {
                        showShortToast("请选择报事类型");
                        return;
                    }
                    showDispatchPopup();
                }
                break;
        }
    }

    @OnClick({2131297734, 2131296742, 2131297121, 2131297007, 2131298603, 2131297529, 2131297652, 2131297443,
            2131296813, 2131296809, 2131297203, 2131297149, 2131296930, 2131296931, 2131297396, 2131298042})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonServerRb: // 公共区域维修
                serviceType = 1;

                // The customer room is cleared only when neither a paid order nor a customer
                // source still needs it.
                if (compensation != 1 && postSource != 1) {
                    updateCustomAddressLayout(false);

                    fillRoomInfo(null);

                }
                initExtraViews();

                break;
            case R.id.paidServerRb: // 有偿服务
                compensation = 1;
                updateCustomAddressLayout(true);
                break;
            case R.id.freeServerRb: // 免费服务
                compensation = 0;

                // The customer room is kept when indoor service or a customer source still needs
                // it.
                if (serviceType != 2 && postSource != 1) {
                    updateCustomAddressLayout(false);
                    fillRoomInfo(null);

                }
                break;
            case R.id.indoorServerRb: // 户内
                serviceType = 2;
                updateCustomAddressLayout(true);
                initExtraData();
                break;
            case R.id.customNameRlt:
                if (projectId == null){
                    ToastUtils2.show(this, "请先选择项目", 1000);
                    return;
                }
                ActivityNavigator.open(this, SelectProprietorActivity.class);
                // The detail address is now filled from the selected room by fillRoomInfo.
                addressEt.setEnabled(false);
                break;
            case R.id.matterTv:
                if (projectId == null){
                    ToastUtils2.show(this, "请先选择项目", 1000);
                    return;
                }
                showReportTypePicker();
                break;
            case R.id.manRl:
                // selectId passes the current receiverId, which is 0 when nobody is assigned.
                presenter.loadPersons(postType);//加载可指定的工作人员
                HashMap map = new HashMap<String, Object>();
                map.put("selectId", receiverId);
                ActivityNavigator.navigateTo(context, SelectPeopleActivity.class, false, -1, map);
                break;
            case R.id.equimentTv:
                if ("".equals(addressTv.getText().toString())) {
                    showShortToast("请先选择地址");
                    return;
                }
                //前往选择设备
                HashMap<String, Object> equipm = new HashMap<>();
                // Index "1" marks the fixed first row, so the chosen equipment lands in slot 0.
                equipm.put("addressId", "" + addressId);
                equipm.put("index", "1");
                equipm.put("projectId", projectId);
                equipm.put("typeId", typeId);
                equipm.put("projectCode", projectCode);
                equipm.put("postType", postType);
                ActivityNavigator.navigateTo(context, EquipmentActivity.class, equipm, requestCode);
                break;
            case R.id.equimentTv2://设备名称可点击
                if ("".equals(addressTv.getText().toString())) {
                    showShortToast("请先选择地址");
                    return;
                }
                HashMap<String, Object> equipment2 = new HashMap<>();
                equipment2.put("index", "1");
                equipment2.put("projectId", projectId);
                equipment2.put("typeId", typeId);
                equipment2.put("projectCode", projectCode);
                equipment2.put("postType", postType);
                equipment2.put("addressId", "" + addressId);
                ActivityNavigator.navigateTo(context, EquipmentActivity.class, equipment2, requestCode);
                break;
            case R.id.singleR2:
                showSingleSelectPicker();
                break;
            // 点击是按钮，弹出选择设备类型和名称选项
            case R.id.yesRb:
                ll_layout.setVisibility(View.VISIBLE);
                break;
            // 点击否按钮，隐藏选择设备类型和名称选项
            case R.id.noRb:
                ll_layout.setVisibility(View.GONE);
                break;
            //添加子布局
            case R.id.iv_add:
                currentView = View.inflate(getApplication(), R.layout.equipment_item_layout, null);
                ll_layout.addView(currentView);

                equipmentViews.add(currentView);//存储新建的子布局

                // The loop runs size+1 times, so each add appends more placeholders than rows. The
                // first add makes equipmentViews.size() 1 and appends two entries to each list; a
                // second add appends three more. Slot lookups stay in range because the lists only
                // grow longer than the rows.
                for (int i = 0; i <= equipmentViews.size(); i++) {
                    typeNames.add("请选择设备类型");
                    equipmentNames.add("请选择设备名称");
                    indexes.add("0");
                }
                // The 4612 case rebinds click listeners on every row, each capturing its own row
                // and label. This is posted after the new row is added to equipmentViews so the
                // new row is included.
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ADDVIEW, currentView));

                //遍历子布局，设置序号和点击事件
                for (int i = 0; i < equipmentViews.size(); i++) {

                    final View equipView = equipmentViews.get(i);

                    final TextView etv = (TextView) equipView.findViewById(R.id.tv_name);//获取设备信息序号元素
                    // Added rows are numbered from 2 because the fixed row is number 1. With this
                    // offset, label n equals slot n-1, so row i sits in slot i+1.
                    etv.setText("设备信息" + (i + 2));

                    equipView.findViewById(R.id.equimentTv).
                            setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if ("".equals(addressTv.getText().toString())) {
                                        showShortToast("请先选择地址");
                                        return;
                                    }

                                    String index = etv.getText().toString();
                                    HashMap<String, Object> map = new HashMap<>();
                                    // The label is "设备信息" plus a number, and substring(4) drops
                                    // that four-character prefix. The first added row is labelled
                                    // "设备信息2", so "2" is sent as the index.
                                    map.put("index", index.substring(4));
                                    map.put("typeId", typeId);
                                    map.put("projectCode", projectCode);
                                    map.put("postType", postType);
                                    map.put("projectId", projectId);
                                    map.put("addressId", "" + addressId);
                                    ActivityNavigator.navigateTo(context, EquipmentActivity.class, map, requestCode);
                                }
                            });
                    equipView.findViewById(R.id.equimentTv2).
                            setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String index = etv.getText().toString();
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("index", index.substring(4));
                                    map.put("typeId", typeId);
                                    map.put("projectCode", projectCode);
                                    map.put("postType", postType);
                                    map.put("projectId", projectId);
                                    map.put("addressId", "" + addressId);
                                    ActivityNavigator.navigateTo(context, EquipmentActivity.class, map, requestCode);
                                }
                            });

                }
                currentView.findViewById(R.id.equimentTv2).
                        setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String index = ((TextView) currentView.findViewById(R.id.tv_name)).getText().toString();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("index", index.substring(4));
                                map.put("projectId", projectId);
                                map.put("typeId", typeId);
                                map.put("projectCode", projectCode);
                                map.put("postType", postType);
                                map.put("addressId", "" + addressId);
                                ActivityNavigator.navigateTo(context, EquipmentActivity.class, map, requestCode);
                            }
                        });
                final ImageView iv_del = (ImageView) currentView.findViewById(R.id.iv_del);

                //移除子布局
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String delIndex = ((TextView) currentView.findViewById(R.id.tv_name)).getText().toString();
                        delIndex = delIndex.substring(4);
                        // Removes slot n-1 for the row labelled n, keeping typeNames and
                        // equipmentNames aligned with the rows that remain. This listener reads
                        // the currentView field at click time, not the row it was set on, so it
                        // acts on whichever row was added last.
                        typeNames.remove(Integer.parseInt(delIndex) - 1);
                        equipmentNames.remove(Integer.parseInt(delIndex) - 1);
                        ll_layout.removeView(currentView);//移除子布局
                        equipmentViews.remove(currentView);//集合中也要删除布局元素
                        //重新设置顺序，保证顺序一致（按设备2、设备3...从小到大）
                        for (int i = 0; i < equipmentViews.size(); i++) {
                            final TextView tv = (TextView) equipmentViews.get(i).findViewById(R.id.tv_name);
                            tv.setText("设备信息" + (i + 2));

                        }
                    }
                });
                break;

            // ActionItem carries "action_go_matter" and NewAddressActivity as its target activity.
            case R.id.projectRl:
                ActionItem actionItem = new ActionItem();
                actionItem.action = "action_go_matter";
                actionItem.desActivity = NewAddressActivity.class;
                HashMap<String, Object> itemMap = new HashMap<>();
                itemMap.put("action_item", actionItem);
                ActivityNavigator.navigateTo(this, ProjectPickActivity.class, itemMap);
                break;

            case R.id.ivw_voice:
                // Voice input opens only after record permission is granted. Recognised text is
                // posted as 4487, which writes it into addressEt.
                PermissionUtils.checkRecordPermission(this, () -> showVoiceInput());
                break;

        }
    }

    private void showVoiceInput() {
        VoiceInputPopup voicePopup = new VoiceInputPopup(this);
        voicePopup.show();
        voicePopup.setOnResultListener(new VoiceInputPopup.VoiceResultListener() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.VOICE_INFO, result));
                }
            }
        });
    }

    /**
     * 显示单项改造
     */
    private void showSingleSelectPicker() {
        // Reads singleItems, which only the 4608 case fills, so the list is empty until that
        // result arrives and a toast shows instead. A non-empty equipment type path forces "yes"
        // and locks both radios, so equipment must be entered.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = singleItems.get(options1).getContent();
                typeId = singleItems.get(options1).getEquipmentTypeId();
                typeNamePath = singleItems.get(options1).getEquipmentTypeName();


                if ("".equals(typeNamePath)) {
                    noRb.setEnabled(true);
                    yesRb.setEnabled(true);

                } else {
                    noRb.setEnabled(false);
                    yesRb.setEnabled(false);
                    yesRb.setChecked(true);
                    noRb.setChecked(false);
                    ll_layout.setVisibility(View.VISIBLE);

                }
                singleTv.setText(tx);


            }
        }).setTitleText("单项改造")
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setDividerColor(Color.parseColor("#b9b9b9"))
                .setOutSideCancelable(false)
                .build();
        pvCustomOptions.setPicker(singleItems);
        if (singleItems.size() > 0) {
            pvCustomOptions.show();
        } else {
            showShortToast("该项目没有单项改造数据");
        }
    }

    private void showReportTypePicker() {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 picks the group and options2 the child; postType is the child's id
                // parsed as an int. Labels starting with "801" or "802" load the matching
                // single-item list for the project.
                String tx = reportNames.get(options1).get(options2);
                postType = Integer.parseInt(matterTypes.get(options1).getList().get(options2).getId());
                //如果选择的是单项改造，就显示单项改造选择器
                if ("8".equals(tx.substring(0, 1))) {
                    ll_single.setVisibility(View.VISIBLE);
                } else {
                    ll_single.setVisibility(View.GONE);
                }

                //根据选择单项改造的类型请求该项目单项改造的数据
                if ("801".equals(tx.substring(0, 3))) {
                    presenter.loadSingleItems(projectCode, "237");
                } else if ("802".equals(tx.substring(0, 3))) {
                    presenter.loadSingleItems(projectCode, "238");
                }

                matterTv.setText(tx);
            }
        }).setTitleText(context.getString(R.string.report_type))
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setDividerColor(Color.parseColor("#b9b9b9"))
                .setOutSideCancelable(false)
                .build();

        pvNoLinkOptions.setPicker(matterTypes, reportNames);
        pvNoLinkOptions.show();
    }

    /**
     * 表单校验
     */
    private boolean validateForm() {
        // Stops at the first failing check, so the order of checks decides which toast appears. It
        // also sets detailAddress, customerName, customerPhone, address and problem, which
        // submitReport reads afterwards; submitReport must call it before building the request.
        boolean success = true;
        if (projectId == null || TextUtils.isEmpty(projectId)){
            showShortToast("请选择项目");
            return false;
        }
        detailAddress = addressEt.getText().toString().trim();
        customerName = customNameTv.getText().toString();
        customerPhone = customPhoneTv.getText().toString();
        // A customer source, or a paid order or indoor service from the inside source, needs a
        // selected room. The detail
        // address and the three room ids come only from fillRoomInfo. Otherwise the service
        // address is built from the two address text views.
        if (postSource == 1
                || (postSource == 0 && (compensation == 1
                || serviceType == 2))) {
            if (detailAddress == null || TextUtils.isEmpty(detailAddress)){
                showShortToast("详细地址不能为空");
                return false;
            }
            // houseId, custId and erpProjectId are set together by fillRoomInfo and are null until
            // a room is chosen. Any path that calls fillRoomInfo(null) makes this check fail
            // again.
            if (customerName == null || customerPhone == null || houseId == null || custId == null || erpProjectId == null) {
                showShortToast("请选择报单人");
                return false;
            }
        } else {
            if (addressTv.getText() != null) {
                address = addressTv.getText().toString();
            }

            if (address1Tv.getText() != null) {
                // Concatenated with no separator: "Building 1" and "Room 2" give "Building 1Room
                // 2".
                address += address1Tv.getText().toString();
            }
        }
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

            // Either a mobile or a landline format is accepted.
            if (!(PhoneNumberUtil.isMobileNumber(creatorPhoneNoEt.getText().toString())
                    || PhoneNumberUtil.isTelephoneNumber(creatorPhoneNoEt.getText().toString()))) {
                showShortToast("请输入有效的联系号码");
                return false;
            }

            if (TextUtils.isEmpty(creatorBillEt.getText())) {
                showShortToast("工单金额不能为空");
                return false;
            }
        }

        if (serviceType == 1
                && postSource != 1
                && compensation != 1) {
            if (TextUtils.isEmpty(addressTv.getText())) {
                showShortToast("请选择地址");
                return false;
            }
        }

        if (postType == -1) { // 选择报事类型
            showShortToast("请选择报事类型");
            return false;
        }

        if (distributionType == -1) {
            showShortToast("请选择派单方式");
            return false;
        }

        // 如果是指定人员
        if (distributionType == 3 && TextUtils.isEmpty(manTv.getText())) {
            showShortToast("请选择指定人员");
            return false;
        }

        if (yesRb.isChecked() == true) {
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
        return success;
    }

    private void submitReport() {
        if (validateForm()) {
            // A fresh request each time, so fields from an earlier failed or offline attempt do
            // not carry over.
            request = new GoMatterReq();
            //项目id
            if (projectId != null) request.setProjectID(Integer.parseInt(projectId));
            //出事设备类型
            String equipType = equimentTv.getText().toString();
            //出事设备名称
            String equipName = equimentTv2.getText().toString();

            String equipArea = et_area.getText().toString();

            if (yesRb.isChecked() == true) {
                if ("".equals(equipType) || "请选择设备类型".equals(equipType)) {
                    showShortToast("设备类型不能为空");
                    return;
                }

                if ("".equals(equipName) || "请选择设备名称".equals(equipName)) {
                    showShortToast("设备名称不能为空");
                    return;
                }
            }

            equipment = chosenEquipments.containsKey(equipName)
                    ? chosenEquipments.get(equipName) : new WorkOrderEquipmentBean();
            // Placeholder texts are sent as empty strings, not as the prompt.
            if ("请选择设备类型".equals(equipType)) {
                equipment.setEquipmentTypeName("");
            } else {
                equipment.setEquipmentTypeName(equipType);
            }

            if ("请选择设备名称".equals(equipName)) {
                equipment.setEquipmentName("");
            } else {
                equipment.setEquipmentName(equipName);
            }

            // The first four characters of the type name decide whether an extra value is
            // required. "土建装修" needs a damaged area and "照明系统" needs a bulb count, and both go
            // into impairedArea. The length check keeps substring from throwing on short names.
            if (equipType.length() >= 4 && "土建装修".equals(equipType.substring(0, 4))) {
                if (TextUtils.isEmpty(equipArea)) {
                    showShortToast("面积不能为空");
                    return;
                }
                equipment.setImpairedArea(equipArea);

            } else if (equipType.length() >= 4 && "照明系统".equals(equipType.substring(0, 4))) {
                if (TextUtils.isEmpty(equipArea)) {
                    showShortToast("损坏灯泡数不能为空");
                    return;
                }
                equipment.setImpairedArea(equipArea);

            }
            //清空集合，再放入首行及新增行已选的设备
            equipments.clear();

            equipments.add(equipment);
            for (int i = 1; i < equipmentNames.size(); i++) {
                if (chosenEquipments.containsKey(equipmentNames.get(i))) {
                    equipments.add(chosenEquipments.get(equipmentNames.get(i)));
                }
            }
            //把出事设备存放到集合中
            if (yesRb.isChecked() == true)
                request.setEquipments(equipments);
            //用户Id
            request.setId(MyApplication.getInstance().loginInfo.getId());
            //服务地址
            request.setServiceaddress(address);
            request.setAddress(detailAddress);

            request.setAddressId(addressId);

            // Service type, compensation and dispatch mode are sent only for sources 0 and 1. The
            // 2/3 block below overwrites them with the fixed values 0, 1 and 2.
            if (postSource == 0 || postSource == 1) {
                //服务类型
                request.setServiceType(serviceType);
                //是否为补偿单
                request.setIsCompensation(compensation);
                request.setDistributionType(distributionType);
            }
            request.setPostSource(postSource);
            //问题描述
            request.setProblem(problem);

            if (postSource == 1) {
                request.setCustomerName(customerName);
                request.setCustomerTel(customerPhone);
            }

            if (postSource == 2 || postSource == 3) {
                request.setIsCompensation(0);
                request.setServiceType(1);
                request.setDistributionType(2);
                request.setCustomerCompany(creatorEt.getText().toString());
                request.setCustomerName(creatorNameEt.getText().toString());
                request.setCustomerTel(creatorPhoneNoEt.getText().toString());
                request.setOrderPrice(creatorBillEt.getText().toString());
            }

            // customerTel is written again here from the room phone, after the 2/3 block has run.
            if (postSource == 1 || (postSource == 0 && (compensation == 1
                    || serviceType == 2))) {
                request.setCustomerCompany(creatorEt.getText().toString());
                request.setCustomerTel(customerPhone);
            }

            //报事类型
            request.setPostType(postType);
            //指定接收人ID
            request.setReceiverID(receiverId);

            // This runs after the source-specific blocks, so when a room is selected its customer
            // name replaces any name set above, including creatorNameEt for sources 2 and 3.
            if (houseId != null && custId != null && erpProjectId != null) {
                this.request.setHouseId(houseId);
                this.request.setCustomerId(custId);
                this.request.setErpProjectId(erpProjectId);
                this.request.setCustomerName(customerName);
            }

            // When offline, a draft is saved only for dispatch modes 1 and 2; mode 3 is dropped.
            // This return comes before showProgress, and before selectedEquipment is applied to
            // the request, so drafts never carry those equipment fields.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                if (distributionType == 1 || distributionType == 2) {
                    presenter.saveDraft(request);
                }
                closeProgress();
                showShortToast("请检查网络");
                return;
            }
            // selectedEquipment is set only by optionsListener and is cleared by
            // refreshDispatchMode. When present, it sets the equipment ids, name and machine room
            // fields on top of the list above.
            if (selectedEquipment != null) {
                request.setEquipmentIds(String.valueOf(selectedEquipment.getId()));
                request.setEquipmentName(selectedEquipment.getName());
                request.setMachineRoomName(selectedEquipment.getMachineRoomName());
            }

            // Every path after this must close the dialog. That means the upload callbacks, or any
            // event other than 4216 reaching onEventBusCome.
            showProgress("正在报事中...");

            // Attachments are uploaded first, and the report is submitted only after the upload
            // returns a non-null AttachmentBean. A null result or a failure closes progress
            // without submitting.
            if (attachmentList != null && attachmentList.size() > 0) {
                presenter.uploadAttachments(attachmentList,
                        new UploadCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                if (result != null) {
                                    AttachmentBean attachmentBean = (AttachmentBean) result;
                                    request.setAttachment(attachmentBean);
                                    presenter.submitReport(request);
                                } else {
                                    closeProgress();
                                }
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                closeProgress();
                                showShortToast(TextUtils.isEmpty(message) ? getString(R.string.load_data_failed) : message);
                            }
                        });
            } else {
                presenter.submitReport(request);
            }

        } else {
            LogUtil.w("条件检查不通过");
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        // super runs first. Event 4216 returns before closeProgress, so it leaves the progress
        // dialog up. Every other type closes it, including types this switch does not handle, so
        // an unrelated event can hide the "正在报事中..." dialog while a submit is still in flight.
        super.onEventBusCome(msg);
        if (msg == null) return;
        if (msg.getType() == MsgConstant.AUTO_NOTICE_SCROLL) return;
        closeProgress();
        switch (msg.getType()) {
            case MsgConstant.SELECT_PROPRIETOR_INFO:
                if (msg.getData() != null) {
                    fillRoomInfo((SelCusRoomInfoItem) msg.getData());
                }
                break;

            case MsgConstant.SELECTPERSON:
                // null data clears the assigned person and resets receiverId to 0.
                if (msg.getData() != null) {
                    PersonBean person = (PersonBean) msg.getData();
                    manTv.setText(person.getUsername());
                    receiverId = person.getId();
                } else {
                    manTv.setText("");
                    receiverId = 0;
                }
                break;
            case MsgConstant.GO_MATTER:
                closeProgress();
                if (msg.getData() != null) {
                    HttpResult result = (HttpResult) msg.getData();
                    if (result != null && result.isSuccess()) {

                        AnalyticsUtil.onEvent(this, "byd-report04");
                        showShortToast("报事成功");
                        //统计派单方式
                        if (MyApplication.getInstance().loginInfo != null) {
                            String dispatchType = "";
                            if (distributionType == 1) {
                                dispatchType = "抢单模式";
                            } else if (distributionType == 2) {
                                dispatchType = "调度指派";
                            } else if (distributionType == 3) {
                                dispatchType = "指定人员";
                            }
                            AnalyticsUtil.trackDispatchMode(this,
                                    MyApplication.getInstance().loginInfo.getTelephone(),
                                    dispatchType,
                                    ProjectSelection.INSTANCE.getProjectName());
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("ORDER_LIST_TYPE", 2);
                        map.put("ORDER_LIST_TITLE", "我的报事");
                        // On success, opens the order list with type 2 and the title "我的报事", then
                        // closes this form.
                        ActivityNavigator.navigateTo(this, MyOrderActivity.class, map);
                        finish();
                    } else if (result != null) {
                        // A failed submit shows the server message; a missing result shows the
                        // generic load failure.
                        ToastUtils2.show(this, result.msg, 1000);
                    }
                } else {
                    ToastUtils2.show(this,
                            getString(R.string.load_data_failed), 1000);
                }
                break;
            case MsgConstant.CHOOSE_MATTER_TYPE:
                if (msg.getData() != null) {
                    MatterTypeSegment matterTypeSegment = (MatterTypeSegment) msg.getData();
                    if (matterTypeSegment != null) {
                        String typeName = matterTypeSegment.getTypeName() != null
                                ? matterTypeSegment.getTypeName() : "";
                        matterTv.setText(typeName);
                        // A missing id resets postType to -1, which blocks the dispatch popup and
                        // validation. refreshDispatchMode also resets the dispatch mode and clears
                        // the assigned person.
                        postType = matterTypeSegment.getId() == null ? -1
                                : Integer.parseInt(matterTypeSegment.getId());

                        refreshDispatchMode();

                    } else {
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }

                } else {
                    showShortToast(getResources().getString(R.string.no_load_data));
                }
                break;
            case MsgConstant.MATTER_TYPE_ACTION_RESULT:
                if (msg.getData() != null) {
                    HttpResult result = (HttpResult) msg.getData();
                    if (result.isSuccess()) {
                        // matterTypes is replaced, while reportBeans and reportNames are appended
                        // to. They stay aligned only when this result arrives once.
                        matterTypes = (List<MatterTypeSegment>) result.data;
                        for (int i = 0; i < matterTypes.size(); i++) {
                            ReportBean reportBean = new ReportBean();
                            List<MatterTypeSegment> reportTypes = matterTypes.get(i).getList();
                            //把数据添加到集合中
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < reportTypes.size(); j++) {
                                list.add(reportTypes.get(j).getTypeName());
                            }
                            reportBean.setName(matterTypes.get(i).getTypeName());
                            reportBean.setReportList(list);
                            reportBeans.add(reportBean);

                        }
                        // reportNames.get(i) lists the child names of matterTypes.get(i) in the
                        // same order. showReportTypePicker relies on this to map (options1,
                        // options2) back to a child id.
                        for (int i = 0; i < reportBeans.size(); i++) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < reportBeans.get(i).getReportList().size(); j++) {
                                list.add(reportBeans.get(i).getReportList().get(j));
                            }
                            reportNames.add(list);
                        }
                    }
                }

                break;
            case 4482:
                NewAddress bean = (NewAddress) msg.getData();
                if (bean != null) {
                    addressId = (int) bean.getId();
                    address = bean.getName();
                    addressTv.setText(address);
                    //当选择了新地址后，之前选择的设备信息也需要清空
                    for (int i = 0; i < equipmentNames.size(); i++) {
                        equipmentNames.set(i, "请选择设备名称");
                        typeNames.set(i, "请选择设备类型");
                    }
                    ll_area.setVisibility(View.GONE);
                    equimentTv.setText("请选择设备类型");
                    equimentTv2.setText("请选择设备名称");
                    for (int i = 0; i < equipmentViews.size(); i++) {
                        View view = equipmentViews.get(i);
                        TextView tv = (TextView) view.findViewById(R.id.equimentTv);
                        TextView tv2 = (TextView) view.findViewById(R.id.equimentTv2);
                        tv.setText("请选择设备类型");
                        tv2.setText("请选择设备名称");
                        LinearLayout xiaoLayout = (LinearLayout) view.findViewById(R.id.ll_area);
                        // After the reset every slot holds the placeholder, whose first four
                        // characters are not "土建装修", so every row's area layout is hidden.
                        if ("土建装修".equals(typeNames.get(i + 1).substring(0, 4))) {
                            xiaoLayout.setVisibility(View.VISIBLE);
                        } else {
                            xiaoLayout.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            //加载单项改造数据成功
            case MsgConstant.SINGLEREFORM:
                if (msg.getData() != null) {
                    HttpResult result = (HttpResult) msg.getData();
                    if (result.data != null) {
                        SingleReportList singleReportList = (SingleReportList) result.data;
                        // Replaces singleItems, so the single-item picker shows only the latest
                        // list.
                        singleItems = singleReportList.getList();
                    }

                    if (result == null) {
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                } else {
                    showShortToast(getResources().getString(R.string.no_load_data));
                }
                break;
            case MsgConstant.EQUIPMENTNAME:
                if (msg.getData() != null) {
                    for (int i = 0; i <= equipmentViews.size(); i++) {
                        equipmentNames.add("请选择设备名称");
                        typeNames.add("请选择设备类型");
                    }
                    EquipmentNameBean beanl = (EquipmentNameBean) msg.getData();
                    equipmentId = beanl.getId();
                    equipmentTypeId = beanl.getTypeId();
                    machineRoomName = beanl.getMachineRoomName();
                    String index = beanl.getIndex();
                    String eq_name = beanl.getName();
                    String eq_name_type = beanl.getTypeNamePath();
                    String eq_type_id = beanl.getTypeId();


                    // A name already present in any slot is rejected before anything is written.
                    // Placeholders are appended first, so a short list cannot make the slot write
                    // go out of range.
                    for (int i = 0; i < equipmentNames.size(); i++) {
                        if (eq_name.equals(equipmentNames.get(i))) {
                            showShortToast("不能选择相同设备名称");
                            return;
                        }
                    }

                    // When a single-item type path is set, it is prefixed to the chosen type: "X"
                    // and "Y" give "X/Y".
                    if (!"".equals(typeNamePath)) {
                        eq_name_type = typeNamePath + "/" + eq_name_type;
                    }

                    equipment = new WorkOrderEquipmentBean();
                    equipment.setEquipmentName(eq_name);   //eq_name是传过来的name
                    equipment.setEquipmentId(equipmentId);
                    equipment.setEquipmentTypeId(eq_type_id);
                    equipment.setEquipmentTypeName(eq_name_type);  //eq_name_type是传过来的type
                    equipment.setOneLevelTypeId(beanl.getOneLevelTypeId());
                    equipment.setMachineRoomName(machineRoomName);
                    equipment.setEquipmentTypeIds(beanl.getAllTypeIdPath());
                    chosenEquipments.put(eq_name, equipment);


                    // The index from the bean is 1-based and maps to slot index-1. "1" comes from
                    // the fixed row and lands in slot 0. "2" lands in slot 1, which is shown by
                    // equipmentViews.get(0).
                    equipmentNames.set(Integer.parseInt(index) - 1, eq_name);
                    typeNames.set(Integer.parseInt(index) - 1, eq_name_type);

                    //更改设备名称TV控件的内容
                    equimentTv2.setText(equipmentNames.get(0));
                    //更改设备类型TV控件的内容
                    equimentTv.setText(typeNames.get(0));
                    if (typeNames.get(0).length() >= 4) {
                        if ("土建装修".equals(typeNames.get(0).substring(0, 4))) {
                            ll_area.setVisibility(View.VISIBLE);
                            personalizedTv.setText("损坏面积");
                            areaTv2.setText("平方米");

                        } else if ("照明系统".equals(typeNames.get(0).substring(0, 4))) {
                            ll_area.setVisibility(View.VISIBLE);
                            personalizedTv.setText("损坏灯泡");
                            areaTv2.setText("个");
                        } else {
                            ll_area.setVisibility(View.GONE);
                        }
                    } else {
                        ll_area.setVisibility(View.GONE);
                    }

                    //根据index非1的值来更改相应布局上设备类型和设备名称的TV控件值
                    for (int i = 0; i < equipmentViews.size(); i++) {
                        View view = equipmentViews.get(i);
                        TextView tv2 = (TextView) view.findViewById(R.id.equimentTv2);
                        TextView tv = (TextView) view.findViewById(R.id.equimentTv);
                        tv2.setText(equipmentNames.get(i + 1));
                        tv.setText(typeNames.get(i + 1));
                        LinearLayout xiaoLayout = (LinearLayout) view.findViewById(R.id.ll_area);
                        StarTitleLayout rowTitle = (StarTitleLayout) view.findViewById(R.id.tv_personalized_title);
                        TextView rowUnit = (TextView) view.findViewById(R.id.areaTv2);
                        if (typeNames.get(i + 1).length() > 4) {
                            if ("土建装修".equals(typeNames.get(i + 1).substring(0, 4))) {
                                xiaoLayout.setVisibility(View.VISIBLE);
                                rowTitle.setText("损坏面积");
                                rowUnit.setText("平方米");


                            } else if ("照明系统".equals(typeNames.get(i + 1).substring(0, 4))) {
                                xiaoLayout.setVisibility(View.VISIBLE);
                                rowTitle.setText("损坏灯泡");
                                rowUnit.setText("个");
                            } else {
                                xiaoLayout.setVisibility(View.GONE);
                            }
                        } else {
                            xiaoLayout.setVisibility(View.GONE);
                        }
                    }

                }
                break;

            //新增子布局后，为所有子布局设置点击事件和序号
            case MsgConstant.ADDVIEW:
                if (msg.getData() != null) {
                    for (int i = 0; i < equipmentViews.size(); i++) {
                        final View equipView = equipmentViews.get(i);
                        final TextView etv = (TextView) equipView.findViewById(R.id.tv_name);
                        ImageView ivAdd = (ImageView) equipView.findViewById(R.id.iv_add);
                        ImageView ivDel = (ImageView) equipView.findViewById(R.id.iv_del);
                        equipView.findViewById(R.id.equimentTv).
                                setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if ("".equals(addressTv.getText().toString())) {
                                            showShortToast("请先选择地址");
                                            return;
                                        }

                                        String index = etv.getText().toString();
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("index", index.substring(4));
                                        map.put("typeId", typeId);
                                        map.put("projectCode", projectCode);
                                        map.put("projectId", projectId);
                                        map.put("postType", postType);
                                        map.put("addressId", "" + addressId);
                                        ActivityNavigator.navigateTo(context, EquipmentActivity.class, map, requestCode);
                                    }
                                });
                        equipView.findViewById(R.id.equimentTv2).
                                setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String index = etv.getText().toString();
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("index", index.substring(4));
                                        map.put("typeId", typeId);
                                        map.put("projectCode", projectCode);
                                        map.put("postType", postType);
                                        map.put("projectId", projectId);
                                        map.put("addressId", "" + addressId);
                                        ActivityNavigator.navigateTo(context, EquipmentActivity.class, map, requestCode);
                                    }
                                });
                        //移除子布局
                        ivDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the row and label captured for this row, so it deletes the
                                // clicked row, then renumbers the rest from 2.
                                String delIndex = etv.getText().toString().substring(4);
                                ll_layout.removeView(equipView);
                                equipmentViews.remove(equipView);
                                typeNames.remove(Integer.parseInt(delIndex) - 1);
                                equipmentNames.remove(Integer.parseInt(delIndex) - 1);
                                for (int j = 0; j < equipmentViews.size(); j++) {
                                    ((TextView) equipmentViews.get(j).findViewById(R.id.tv_name))
                                            .setText("设备信息" + (j + 2));
                                }
                            }
                        });
                        //在子布局中继续添加子布局
                        ivAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same as the iv_add case: the row is added, the placeholder lists
                                // grow by size+1, and 4612 is posted to rebind every row.
                                currentView = View.inflate(getApplication(), R.layout.equipment_item_layout, null);
                                ll_layout.addView(currentView);
                                equipmentViews.add(currentView);
                                for (int j = 0; j <= equipmentViews.size(); j++) {
                                    typeNames.add("请选择设备类型");
                                    equipmentNames.add("请选择设备名称");
                                    indexes.add("0");
                                }
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ADDVIEW, view));
                            }
                        });
                    }
                    for (int i = 0; i < equipmentViews.size(); i++) {
                        ((TextView) equipmentViews.get(i).findViewById(R.id.tv_name))
                                .setText("设备信息" + (i + 2));
                    }
                }
                break;

            case 4640:
                selectedProject = (GetUserProjectResp.Project) msg.getData();
                applyProjectInfo();
                break;
            case MsgConstant.VOICE_INFO:
                if (msg.getData() != null) {
                    String recognize = msg.getData().toString();
                    if (!TextUtils.isEmpty(recognize)) {
                        // Places the caret after the inserted text.
                        addressEt.setText(msg.getData().toString());
                        addressEt.setSelection(recognize.length());
                    }
                }
                break;
        }
    }

    /**
     * Resets the dispatch mode to the default for the current source and clears the assigned
     * person and selectedEquipment. Sources outside 0 to 3 change nothing.
     */
    private void refreshDispatchMode() {
        if (postSource == 0
                || postSource == 1) {
            sendOrderWayTv.setText(getString(R.string.grab_a_single));
            distributionType = 1;
            sendWayIcArrow.setVisibility(View.VISIBLE);

            manRl.setVisibility(View.GONE);
            manRlDivider.setVisibility(View.GONE);
            manTv.setText("");
            selectedEquipment = null;
        } else if (postSource == 2 ||
                postSource == 3) {
            sendOrderWayTv.setText(R.string.dispatch_person);
            sendWayIcArrow.setVisibility(View.GONE);
            distributionType = 2;

            manRl.setVisibility(View.GONE);
            manRlDivider.setVisibility(View.GONE);
            manTv.setText("");
            selectedEquipment = null;
        }
    }

    /**
     * 选择报事来源
     */
    private void showPostSourcePicker() {
        // The list positions and the postSource codes differ. Position 1 (outside) becomes 2 and
        // position 2 (customer) becomes 1. The mapping goes by comparing label text, so reordering
        // items does not change the codes.
        final ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.ps_type_inside));
        items.add(getString(R.string.ps_type_outside));
        items.add(getString(R.string.ps_type_customer));
        items.add(getString(R.string.ps_type_house));

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = items.get(options1);
                postSourceTv.setText(tx);
                if (TextUtils.equals(tx, getString(R.string.ps_type_inside))) {
                    postSource = 0;
                    updatePostSourceLayout();
                } else if (TextUtils.equals(tx, getString(R.string.ps_type_outside))) {
                    postSource = 2;
                    updatePostSourceLayout();
                } else if (TextUtils.equals(tx, getString(R.string.ps_type_customer))) {
                    postSource = 1;
                    updatePostSourceLayout();
                } else if (TextUtils.equals(tx, getString(R.string.ps_type_house))) {
                    postSource = 3;
                    updatePostSourceLayout();
                }
            }
        }).setTitleText("")
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setCancelColor(ContextCompat.getColor(this, R.color.tv_time_color))
                .setSubmitColor(ContextCompat.getColor(this, R.color.function_tips_color))
                .setDividerColor(Color.parseColor("#b9b9b9"))
                .build();

        pvNoLinkOptions.setPicker(items);
        pvNoLinkOptions.show();
    }

    /**
     * 根据报事方更新布局
     */
    private void updatePostSourceLayout() {
        // Every case calls refreshDispatchMode, so changing the source discards a chosen dispatch
        // mode and assigned person. Case 0 also restores the customer layout to match the current
        // serviceType.
        switch (postSource) {
            case 3:
                custom_layout.setVisibility(View.GONE);
                itemServeType.setVisibility(View.GONE);
                itemServeTypeDivider.setVisibility(View.GONE);
                itemIsfree.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                addressEt.setEnabled(true);
                addressEt.setHint("请输入更详细的地址");
                addressEt.setText("");
                otherAddrLayout.setStarVisible(false);
                custom_layout.setVisibility(View.GONE);
                creatorLayout.setVisibility(View.VISIBLE);
                creatorTitle.setText("报事房产");
                creatorEt.setHint("请输入报事房产");
                refreshDispatchMode();
                break;
            case 2:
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
                refreshDispatchMode();
                break;

            case 1:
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
                refreshDispatchMode();

                break;

            case 0:
                creatorLayout.setVisibility(View.GONE);
                custom_layout.setVisibility(View.GONE);
                itemServeType.setVisibility(View.VISIBLE);
                itemServeTypeDivider.setVisibility(View.VISIBLE);
                itemIsfree.setVisibility(View.VISIBLE);
                projectDivider.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);
                addressEt.setEnabled(true);
                addressEt.setHint("请输入更详细的地址");
                addressEt.setText("");
                otherAddrLayout.setStarVisible(false);
                refreshDispatchMode();
                updateCustomAddressLayout(serviceType != 2 ? false : true);
                break;
        }
    }

    /**
     * A new popup is built each time. Only the named-person option shows the person row, and each
     * option sets distributionType 1, 2 or 3.
     */
    private void showDispatchPopup() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.take_dispatch_pop, null);
        TextView grabASingle = view.findViewById(R.id.grab_a_single);
        TextView assign = view.findViewById(R.id.assign);
        TextView assignPerson = view.findViewById(R.id.assign_person);

        grabASingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOrderWayTv.setText(grabASingle.getText());
                distributionType = 1;
                popupWindow.dismiss();
                manRl.setVisibility(View.GONE);
                manRlDivider.setVisibility(View.GONE);
            }
        });

        assignPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOrderWayTv.setText(assignPerson.getText());
                distributionType = 3;
                popupWindow.dismiss();
                manRl.setVisibility(View.VISIBLE);
                manRlDivider.setVisibility(View.VISIBLE);
            }
        });

        assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        popupWindow.showAtLocation(gomatter_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * projectCode comes from the imis id and projectId from the project id. Both are kept as
     * strings, and projectId is parsed back to an int on submit.
     */
    private void applyProjectInfo() {
        if (selectedProject != null) {
            projectCode = String.valueOf(selectedProject.getImisId());
            projectId = String.valueOf(selectedProject.getProjectId());
            projectName = selectedProject.getProjectName();
            projectTv.setText(projectName);
        }
    }

    /**
     * true means the address comes only from a selected room, so the field is read-only and
     * required. false makes it editable and clears its text.
     */
    private void updateCustomAddressLayout(Boolean isCustom) {
        if (isCustom) {

            custom_layout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            addressEt.setEnabled(false);
            addressEt.setHint("请选择地址");
            otherAddrLayout.setStarVisible(true);

        } else {
            custom_layout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            addressEt.setEnabled(true);
            addressEt.setHint("请输入更详细的地址");
            addressEt.setText("");
            otherAddrLayout.setStarVisible(false);
        }

    }

    private void initExtraViews() {
    }

    private void initExtraData() {
    }

    /**
     * null clears the address, name, phone and all three room ids. The ids are set or cleared
     * together, which the checks in validateForm and submitReport rely on.
     */
    private void fillRoomInfo(SelCusRoomInfoItem roomInfo) {
        if (roomInfo == null) {
            addressEt.setText("");
            customNameTv.setText("");
            customPhoneTv.setText("");
            houseId = null;
            custId = null;
            erpProjectId = null;

        } else {
            addressEt.setText(roomInfo.getRoomName());
            customNameTv.setText(roomInfo.getCustName());
            customPhoneTv.setText(roomInfo.getMobilePhone());
            houseId = roomInfo.getRoomId();
            custId = roomInfo.getCustId();
            erpProjectId = roomInfo.getCommId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gomatter;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public void goGIO(String name) {
        super.goGIO(name);
    }

    @Override
    public void zhuGeIO(String name) {
        super.zhuGeIO(name);

        // Tracks the quick-report page with the given name as the event value.
        AnalyticsUtils.trackEvent("首页-快速报事页", "二", name);
        AnalyticsUtils.trackEventWithPage("点击快速报事", "首页-快速报事页", "二", name);
        AnalyticsUtils.trackEventWithPageAndValue("点击快速报事", "首页-快速报事页", "二", "是", "");
    }


    /**
     * Sets selectedEquipment from the first-level position and ignores a negative position or an
     * empty equipmentList.
     */
    OnOptionsSelectListener optionsListener = new OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int option1, int option2, int option3, View view) {
            //返回的分别是三个级别的选中位置
            if (equipmentList != null && equipmentList.size() > 0) {
                if (option1 < 0)
                    return;
                selectedEquipment = equipmentList.get(option1);
                String opt = "options1=" + option1
                        + "\n options2=" + option2
                        + "\n options3=" + option3
                        + "\n options4=" + selectedEquipment.getName();
                LogUtil.i(opt);
            }
        }
    };

}
