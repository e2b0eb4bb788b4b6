/*
 * Builds and submits a new work-order report. The reporter comes from the login info and the
 * project from MyApplication.projectId. The user then picks a service address, a two-level matter
 * type, an optional single-item type, one or more equipment rows and a dispatch mode. Results from
 * other screens, from controller calls and from popups arrive through onEventBusCome, which
 * updates the form fields and the parallel equipment lists that goMatterAction later reads.
 * commitBtn runs goMatterAction, which validates through checkCondition, builds a GoMatterReq,
 * uploads any attachments first and then calls controller.GoMatter. The GO_MATTER event then
 * either leaves for the order list or shows the error.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.EquipmentNameBean;
import com.pelvetra.intelligentcouplet.bean.GoMatterReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.bean.NewAddress;
import com.pelvetra.intelligentcouplet.bean.PersonBean;
import com.pelvetra.intelligentcouplet.bean.ReportBean;
import com.pelvetra.intelligentcouplet.bean.SelCusRoomInfoItem;
import com.pelvetra.intelligentcouplet.bean.SingleBean;
import com.pelvetra.intelligentcouplet.bean.SingleReportList;
import com.pelvetra.intelligentcouplet.bean.WorkOrderEquipmentBean;
import com.pelvetra.intelligentcouplet.controller.GoMatterController;
import com.pelvetra.intelligentcouplet.controller.ManController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.SelectManPopup;
import com.pelvetra.intelligentcouplet.ui.SpeechPopup;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.ui.VoiceEditLayout;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ClickProxy;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.NetWorkUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.UmengEventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most form state lives in fields rather than only in the views, because values such as postType,
 * distributionType, manId and the customer ids are set by pickers and events and read back at
 * submit.
 */
public class GoMatterActivity extends BaseAttachmentActivity {

    /**
     * 请输入详细地址
     */
    @Bind(R.id.addressEt)
    EditText addressEt;

    /**
     * 报修描述语音
     */
    @Bind(R.id.describeEt)
    VoiceEditLayout describeEt;

    /**
     * 项目名称
     */
    @Bind(R.id.projectTv)
    TextView projectTv;

    /**
     * Bound and routed to onViewClicked, but that switch has no case for it. The project shown
     * here comes only from setProject.
     */
    @Bind(R.id.projectRl)
    RelativeLayout projectRl;

    /**
     * 公区服务
     */
    @Bind(R.id.commonServerRb)
    RadioButton commonServerRb;
    @Bind(R.id.indoorServerRb)
    RadioButton indoorServerRb;

    /**
     * The radio groups are never read directly. Each button's click handler in onViewClicked
     * updates serviceType, isCompensation or postSource instead.
     */
    @Bind(R.id.rg1)
    RadioGroup rg1;
    @Bind(R.id.freeServerRb)
    RadioButton freeServerRb;
    @Bind(R.id.paidServerRb)
    RadioButton paidServerRb;
    @Bind(R.id.rg2)
    RadioGroup rg2;
    @Bind(R.id.internalMatterRb)
    RadioButton internalMatterRb;
    @Bind(R.id.customerMatterRb)
    RadioButton customerMatterRb;

    @Bind(R.id.rg3)
    RadioGroup rg3;
    @Bind(R.id.rg4)
    RadioGroup rg4;
    /**
     * Whether yesRb is checked decides if equipment rows are validated and sent. The single-item
     * picker can force it on and lock both buttons.
     */
    @Bind(R.id.yesRb)
    RadioButton yesRb;
    @Bind(R.id.noRb)
    RadioButton noRb;

    @Bind(R.id.customNameTv)
    TextView customNameTv;
    /**
     * Disabled in initView and filled only by setOwnerInfo, so the phone always comes from the
     * selected customer.
     */
    @Bind(R.id.customPhoneTv)
    EditText customPhoneTv;
    /**
     * 报事种类
     */
    @Bind(R.id.matterTv)
    TextView matterTv;
    @Bind(R.id.matterRl)
    RelativeLayout matterRl;

    /**
     * 派单方式
     */
    @Bind(R.id.sendOrderWayTv)
    TextView sendOrderWayTv;
    @Bind(R.id.sendOrderWayRl)
    RelativeLayout sendOrderWayRl;

    /**
     * 指定人员
     */
    @Bind(R.id.manTv)
    TextView manTv;

    /**
     * 指定人员布局
     */
    @Bind(R.id.manRl)
    RelativeLayout manRl;

    /**
     * 标题
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 工具栏
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 姓名和电话，默认当前登录用户信息
     */
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.phoneTv)
    TextView phoneTv;

    /**
     * Tapping this opens NewAddressActivity once projectId is set. An address delivered later as
     * event 4482 is shown in addressTv.
     */
    @Bind(R.id.addressLayout1)
    LinearLayout addressLayout1;
    @Bind(R.id.addressLayout2)
    LinearLayout addressLayout2;
    @Bind(R.id.address_ll)
    LinearLayout addressLayout;
    /**
     * Holds the chosen service address. An empty value blocks equipment selection and fails
     * checkCondition when serviceType is 1.
     */
    @Bind(R.id.addressTv)
    TextView addressTv;
    @Bind(R.id.address1Tv)
    TextView address1Tv;
    @Bind(R.id.gomatter_layout)
    LinearLayout gomatter_layout;

    @Bind(R.id.custom_layout)
    LinearLayout custom_layout;

    @Bind(R.id.otherAddrLayout)
    StarTitleLayout otherAddrLayout;

    /**
     * 客户姓名布局
     */
    @Bind(R.id.customNameRlt)
    RelativeLayout customNameRlt;

    /**
     * 客户电话布局
     */
    @Bind(R.id.customPhoneRlt)
    RelativeLayout customePhoneRlt;

    /**
     * 提交按钮
     */
    @Bind(R.id.commitBtn)
    Button commitBtn;

    @Bind(R.id.departmentTv)
    TextView departmentTv;


    /**
     * Source list for listener1; the element picked there becomes currentlistBean.
     */
    private List<EquipmentListResp.ListBean> list;


    /**
     * 当前的项目号
     */
    private String projectId;
    /**
     * String form of the project's imis id, set in setProject. It is sent to EquipmentActivity and
     * getSingle, and parsed to an int for the "projectId" extra.
     */
    private String projectCode;
    private String projectName;
    private GoMatterController controller;
    private int isCompensation = 0;//是否有偿服务，0=否，1=是，默认为0
    private int serviceType = 1;//1=公区服务，2=室内服务，默认为公区服务
    /**
     * -1 means no type chosen yet. onViewClicked1 and checkCondition both refuse to go on while it
     * is -1.
     */
    private int postType = -1;//报事类型ID
    private int postSource = 0;//报事来源，0=内部报事，1=客户报事，默认为内部报事
    private String address;//详细地址
    private String problem;//故障描述
    private String customerName;//客户姓名
    private String customerTel;//客户电话
    /**
     * setOwnerInfo sets or clears all three together. Customer mode in checkCondition needs all
     * three non-null, and goMatterAction sends them only when none is null.
     */
    private String houseId, customerId, erpProjectId;
    private String equipId;
    private String equipmentTypeId;
    private String machineRoomName;
    /**
     * Set by the SelectManPopup callback or a SELECTPERSON event. It is sent as ReceiverID
     * whatever the dispatch mode, staying 0 when no person was picked.
     */
    private int manId;
    private int receiver;
    private int distributionType = -1;//派单方式，1=抢单，2=调度指派，3=指定人员
    /**
     * Holds the equipment row inflated most recently by the iv_add case. The handlers attached in
     * that case read this field when clicked rather than capturing the row.
     */
    private View view2;
    @Bind(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Added equipment rows in display order. Row i pairs with index i+1 in equipmentTypeList and
     * equipmentNameList and is labelled 设备信息 followed by i+2, because the fixed first row is
     * number 1.
     */
    private List<View> viewList;
    WorkOrderEquipmentBean workOrderEquipmentBean;
    private List<WorkOrderEquipmentBean> workOrderEquipmentBeanList;
    /**
     * Keyed by equipment name, so two rows with the same name would share one bean. The
     * EQUIPMENTNAME case refuses a name that is already listed for that reason.
     */
    private HashMap<String, WorkOrderEquipmentBean> chosenEquipments = new HashMap<>();
    @Bind(R.id.ivw_voice)
    ImageView ivwVoice;
    private LayoutInflater mInflater;
    private ManController manController;
    /**
     * listReport holds each top-level matter type's name with its child names. listPro holds the
     * same child names as the second level of the picker, and matterTypes supplies the first level
     * and the ids.
     */
    private List<ReportBean> listReport;
    private List<MatterTypeSegment> matterTypes;
    private List<ArrayList<String>> listPro;
    @Bind(R.id.ll_area)
    LinearLayout ll_area;
    @Bind(R.id.ll_single)
    LinearLayout ll_single;
    @Bind(R.id.singleR2)
    RelativeLayout singleR2;
    @Bind(R.id.singleTv)
    TextView singleTv;
    @Bind(R.id.equimentTv)
    TextView equimentTv;
    @Bind(R.id.equimentTv2)
    TextView equimentTv2;
    @Bind(R.id.et_area)
    EditText et_area;
    @Bind(R.id.tv_personalized_title)
    StarTitleLayout personalizedTv;
    @Bind(R.id.areaTv2)
    TextView areaTv2;
    /**
     * Replaced by the SINGLEREFORM event. While it is empty, ShowSinglePickerView only shows a
     * toast.
     */
    private List<SingleBean> listSingle;
    private String pid;

    /**
     * Starts from the "address" intent extra and is replaced by a NewAddress event. checkCondition
     * rebuilds it from addressTv and address1Tv in address mode.
     */
    private String serviceaddress = "";
    /**
     * "-1" until a single-item type is picked. It is passed as the "typeId" extra each time
     * EquipmentActivity is opened.
     */
    private String singleTypeId = "-1";
    /**
     * Empty means no single-item type. When not empty it prefixes each equipment type path, and
     * the yes/no equipment buttons stay locked on yes.
     */
    private String singleTypeName = "";

    /**
     * From the "addressId" extra or a NewAddress event. It is passed to EquipmentActivity as a
     * string.
     */
    private int addressId = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_gomatter;
    }

    /**
     * initView runs first so the toolbar, login fields and default dispatch mode are set before
     * initVar creates the controllers, reads the intent and requests matter types.
     */
    @Override
    protected void initViewAndData() {

        initView();
        initVar();
    }

    /**
     * Kept as a field so the upload callback can attach the uploaded file to the same request;
     * goMatterAction replaces it on every submit.
     */
    private GoMatterReq req = new GoMatterReq();

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("新建工单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Phone cannot be typed; it only comes from a selected customer through setOwnerInfo.
        customPhoneTv.setEnabled(false);
        workOrderEquipmentBean = new WorkOrderEquipmentBean();
        // A missing loginInfo leaves the reporter name, phone and department blank instead of
        // failing.
        nameTv.setText(MyApplication.getInstance().loginInfo != null
                ? MyApplication.getInstance().loginInfo.getUsername() : "");
        phoneTv.setText(MyApplication.getInstance().loginInfo != null
                ? MyApplication.getInstance().loginInfo.getTelephone() : "");
        departmentTv.setText(MyApplication.getInstance().loginInfo != null
                ? MyApplication.getInstance().loginInfo.getDepartmentName() : "");
        // The form starts in grab mode (distributionType 1) with the person row hidden.
        setDefaultDispatchType();

        // The submit listener is wrapped in a ClickProxy with 3000 passed alongside it;
        // goMatterAction does the real work.
        commitBtn.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMatterAction();
            }
        },3000));

        disableRadioGroup();

    }

    private void initVar() {
        controller = new GoMatterController(context);
        manController = new ManController(context);
        setAttachmentView(recyclerView);

        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of a serializable extra. A non-empty list is re-posted through
            // Dispatcher as a SELECT_PIC_SUCCESS event.
            List<String> pics = (List<String>) intent
                    .getSerializableExtra("PIC_PATH");
            if (pics != null && pics.size() > 0) {
                //转发传入的图片路径
                Dispatcher.getInstance().post(
                        Event.obtain(MsgConstant.SELECT_PIC_SUCCESS, pics));
            }

            // A non-empty "address" extra pre-fills the service address; addressId defaults to 0
            // when the extra is absent.
            serviceaddress = intent.getStringExtra("address");

            addressId = intent.getIntExtra("addressId", 0);
            if (!TextUtils.isEmpty(serviceaddress)) {
                addressTv.setText(serviceaddress);
            }
        }

        // Seeded with "0" for the fixed first equipment row. Each added row appends more entries
        // in the iv_add handlers.
        equipmentTypeIdList = new ArrayList<>();
        equipmentTypeIdList.add("0");
        viewList = new ArrayList<>();
        workOrderEquipmentBeanList = new ArrayList<>();

        // The type and name lists start empty. The EQUIPMENTNAME case pads them before writing
        // into them.
        equipmentTypeList = new ArrayList<>();
        equipmentNameList = new ArrayList<>();
        manList = new ArrayList<>();
        matterTypes = new ArrayList<>();
        listReport = new ArrayList<>();
        listPro = new ArrayList<>();
        listSingle = new ArrayList<>();
        // Project fields are set before matter types are requested. The picker data is filled in
        // onEventBusCome when a MATTER_TYPE_ACTION_RESULT event arrives.
        setProject();
        //获取报事类型
        controller.getLocalMatterType();


        // The popup's callback sets manTv only for a non-null person, then stores its id in manId.
        selectManPopup = new SelectManPopup(this);
        selectManPopup.setOnItemClickListener(new SelectManPopup.OnItemClickListener() {
            @Override
            public void callBack(PersonBean userBean) {
                if (userBean != null) {
                    manTv.setText(userBean.getUsername());
                }
                manId = userBean.getId();
            }
        });
    }

    //选择人员弹窗
    SelectManPopup selectManPopup;
    private List<PersonBean> manList;

    /**
     * Runs on the main thread. closeProgress is called for every event, so any event arriving
     * during a submit hides the progress view.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        closeProgress();
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.SINGLEREFORM://单项改造回调
                if (event.getData() != null) {
                    // A null wrapper or null data shows the no-data toast. Otherwise listSingle is
                    // replaced with the loaded list.
                    HttpResult<SingleReportList> singleType = (HttpResult<SingleReportList>) event
                            .getData();
                    if (singleType == null || singleType.data == null) {
                        tipShort(getResources().getString(R.string.no_load_data));
                    } else {
                        listSingle = singleType.data.getList();
                    }

                } else {
                    tipShort(getResources().getString(R.string.no_load_data));
                }
                break;

            // On success this records an analytics event, opens the order list and finishes.
            // Status "-5002" shows the server's own message; any other failure shows the text
            // PromptUtil maps from the status.
            case MsgConstant.GO_MATTER://报事提交回调
                closeProgress();
                if (event.getData() != null) {
                    HttpResult<Object> result = (HttpResult<Object>) event.getData();
                    if (result != null && result.isSuccess()) {
                        tipShort("报事成功");
                        if (MyApplication.getInstance().loginInfo != null) {
                            String startUpMode = "";
                            // Maps distributionType 1, 2 and 3 to the mode label sent with the
                            // analytics event; any other value sends an empty label.
                            if (distributionType == 1) {
                                startUpMode = "抢单模式";
                            } else if (distributionType == 2) {
                                startUpMode = "调度指派";
                            } else if (distributionType == 3) {
                                startUpMode = "指定人员";
                            }
                            UmengEventUtils.toGoMatterClick(this,
                                    MyApplication.getInstance().loginInfo
                                            .getTelephone(),
                                    startUpMode,
                                    MyApplication.getInstance().projectName);
                        }
                        // Raw HashMap extras for MyOrderActivity: list type 2 with its title.
                        HashMap mp = new HashMap();
                        mp.put("ORDER_LIST_TYPE", 2);
                        mp.put("ORDER_LIST_TITLE", "我的报事");

                        ActivityUtil.skipAnotherActivity(this, MyOrderActivity.class, mp);

                        finish();
                    } else if (result!=null&&result.status.equals("-5002")){
                        ToastUtil.setToatBytTime(this, result.msg, 1000);
                    } else {
                        ToastUtil.setToatBytTime(this, PromptUtil.getPrompt(result.status), 1000);
                    }
                } else {
                    ToastUtil.setToatBytTime(this, getString(R.string.load_data_failed), 1000);
                }
                break;

            // Appends to listReport and listPro without clearing them, one entry per top-level
            // type. For example, types A with children a1 and a2 and B with child b1 give listPro
            // [[a1, a2], [b1]], so picker indexes line up with matterTypes.
            case MsgConstant.MATTER_TYPE_ACTION_RESULT://加载报事类型
                if (event.getData() != null) {
                    HttpResult<List<MatterTypeSegment>> mates = (HttpResult<List<MatterTypeSegment>>) event.getData();
                    if (mates.isSuccess()) {
                        matterTypes = mates.data;
                        //将数据加入到一级数据中
                        for (int i = 0; i < matterTypes.size(); i++) {
                            ReportBean bean = new ReportBean();
                            //取出每一个二级集合
                            List<MatterTypeSegment> list1 = matterTypes.get(i).getList();
                            ArrayList<String> name = new ArrayList<>();
                            for (int j = 0; j < list1.size(); j++) {
                                name.add(list1.get(j).getTypeName());
                            }
                            bean.setName(matterTypes.get(i).getTypeName());
                            bean.setReportList(name);
                            listReport.add(bean);
                        }
                        for (int i = 0; i < listReport.size(); i++) {
                            ArrayList<String> proset = new ArrayList<>();
                            for (int j = 0; j < listReport.get(i).getReportList().size(); j++) {
                                String arr = (String) listReport.get(i).getReportList().get(j);
                                proset.add(arr);
                            }
                            listPro.add(proset);
                        }
                        // Pre-selects the first child of the first top-level type, so postType is
                        // set without opening the picker. A null child id leaves it at -1.
                        int stypeId = -1;
                        if (matterTypes != null && matterTypes.size() > 0) {
                            List<MatterTypeSegment> list = matterTypes.get(0).getList();
                            if (list != null && list.size() > 0) {
                                matterTv.setText(list.get(0).getTypeName());
                                stypeId = list.get(0).getId() == null ? -1 : Integer.parseInt(list.get(0).getId());
                                postType = stypeId;
                            }
                        }
                    }
                }
                break;

            // A newly chosen address, carried as a NewAddress. Every equipment label is reset to
            // its placeholder and the area row is hidden, because equipment is picked per address.
            case 4482: {
                if (event.getData() != null) {
                    NewAddress bean = (NewAddress) event.getData();
                    if (bean != null) {
                        addressId = (int) bean.getId();
                        serviceaddress = bean.getName();
                        addressTv.setText(serviceaddress);
                        //清空设备信息
                        for (int i = 0; i < equipmentNameList.size(); i++) {
                            equipmentNameList.set(i, "请选择设备名称");
                            equipmentTypeList.set(i, "请选择设备类型");
                        }
                        ll_area.setVisibility(View.GONE);
                        equimentTv.setText("请选择设备类型");
                        equimentTv2.setText("请选择设备名称");
                        // Resets each added row's type and name labels and sets its area row from
                        // the type list entry at i+1.
                        for (int i = 0; i < viewList.size(); i++) {
                            View view = viewList.get(i);
                            TextView equimentTv2 = (TextView) view.findViewById(R.id.equimentTv);
                            TextView equimentTv1 = (TextView) view.findViewById(R.id.equimentTv2);
                            equimentTv2.setText("请选择设备类型");
                            equimentTv1.setText("请选择设备名称");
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
            }
            /**
             * 获取到选中的设备，存入list集合中，显示在相应的位置
             */
            case MsgConstant.EQUIPMENTNAME: {
                if (event.getData() != null) {
                    // Before writing, appends viewList.size()+1 placeholder pairs, one for the
                    // first row and one for each added row, so index inde-1 is in range. With two
                    // added rows, three pairs are appended on each event.
                    for (int i = 0; i <= viewList.size(); i++) {
                        equipmentNameList.add("请选择设备名称");
                        equipmentTypeList.add("请选择设备类型");
                    }
                    EquipmentNameBean result = (EquipmentNameBean) event.getData();
                    equipId = result.getId();
                    equipmentTypeId = result.getTypeId();//设备类型id
                    machineRoomName = result.getMachineRoomName();
                    String inde = result.getIndex();//设备序号
                    String name = result.getName();
                    String type = result.getTypeNamePath();
                    String typeId = result.getTypeId();//设备类型id
                    // Rejects a name already present in any row and returns before anything is
                    // stored.
                    for (int i = 0; i < equipmentNameList.size(); i++) {
                        if (name.equals(equipmentNameList.get(i))) {
                            tipShort("不能选择相同设备名称");
                            return;
                        }
                    }
                    // With a single-item type chosen, the stored type path becomes that name, a
                    // slash and the equipment's own path.
                    if (!"".equals(singleTypeName)) {
                        type = singleTypeName + '/' + type;

                    }

                    // Each pick is kept by its name; goMatterAction sends the bean of every row's
                    // name.
                    workOrderEquipmentBean = new WorkOrderEquipmentBean();
                    workOrderEquipmentBean.setEquipmentName(name);
                    workOrderEquipmentBean.setEquipmentId(equipId);
                    workOrderEquipmentBean.setEquipmentTypeId(typeId);
                    workOrderEquipmentBean.setEquipmentTypeName(type);
                    workOrderEquipmentBean.setOneLevelTypeId(result.getOneLevelTypeId());
                    workOrderEquipmentBean.setMachineRoomName(machineRoomName);
                    chosenEquipments.put(name, workOrderEquipmentBean);


                    // inde is the 1-based row number sent when EquipmentActivity was opened. For
                    // "3" the name and type go to index 2, the second added row.
                    equipmentNameList.set(Integer.parseInt(inde) - 1, name);
                    equipmentTypeList.set(Integer.parseInt(inde) - 1, type);
                    equimentTv2.setText(equipmentNameList.get(0));
                    equimentTv.setText(equipmentTypeList.get(0));

                    // The area row needs a type longer than four characters. A path starting with
                    // 土建装修 shows it labelled 损坏面积 with unit 平方米, one starting with 照明系统 shows 损坏灯泡
                    // with unit 个, and any other hides it.
                    if (equipmentTypeList.get(0).length() > 4) {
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

                    //刷新追加的设备布局
                    for (int i = 0; i < viewList.size(); i++) {
                        View view = viewList.get(i);
                        TextView equimentTv2 = (TextView) view.findViewById(R.id.equimentTv2);
                        TextView equimentTv1 = (TextView) view.findViewById(R.id.equimentTv);
                        equimentTv2.setText(equipmentNameList.get(i + 1));
                        equimentTv1.setText(equipmentTypeList.get(i + 1));


                        LinearLayout ll_area = (LinearLayout) view.findViewById(R.id.ll_area);
                        StarTitleLayout personalizedTv = (StarTitleLayout) view.findViewById(R.id.tv_personalized_title);
                        TextView areaTv2 = (TextView) view.findViewById(R.id.areaTv2);
                        if (equipmentTypeList.get(i + 1).length() > 4) {
                            if ("土建装修".equals(equipmentTypeList.get(i + 1).substring(0, 4))) {
                                ll_area.setVisibility(View.VISIBLE);
                                personalizedTv.setText("损坏面积");
                                areaTv2.setText("平方米");
                            } else if ("照明系统".equals(equipmentTypeList.get(i + 1).substring(0, 4))) {
                                ll_area.setVisibility(View.VISIBLE);
                                personalizedTv.setText("损坏灯泡");
                                areaTv2.setText("个");
                            } else {
                                ll_area.setVisibility(View.GONE);
                            }
                        } else {
                            ll_area.setVisibility(View.GONE);
                        }

                    }

                }
                break;
            }

            // Wires the listeners of every added row; it runs after each add, so rows appended
            // since the last pass get wired too. An add inside a row posts ADDVIEW again, so the
            // new row is wired by this same case.
            case MsgConstant.ADDVIEW://为追加的设备布局设置点击事件
                if (event.getData() != null) {
                    for (int i = 0; i < viewList.size(); i++) {
                        final View view1 = viewList.get(i);
                        final TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                        ImageView iv_add = (ImageView) view1.findViewById(R.id.iv_add);
                        ImageView iv_del = (ImageView) view1.findViewById(R.id.iv_del);
                        view1.findViewById(R.id.equimentRl).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String addr = addressTv.getText().toString();
                                if ("".equals(addr)) {
                                    tipShort("请先选择地址");
                                    return;
                                }
                                String s = tv_name.getText().toString();
                                HashMap<String, Object> mp = new HashMap<>();
                                // The label is 设备信息 followed by a number, and the prefix is four
                                // characters. "设备信息3".substring(4) gives "3", which
                                // EquipmentActivity receives as the row index.
                                mp.put("index", s.substring(4, s.length()));
                                mp.put("typeId",singleTypeId);
                                mp.put("projectCode",projectCode);
                                mp.put("postType",postType);
                                mp.put("addressId",addressId+"");
                                ActivityUtil.skipAnotherActivity(context, EquipmentActivity.class, mp, 1);
                            }
                        });
                        // Unlike equimentRl, this handler opens EquipmentActivity without checking
                        // that an address is chosen.
                        view1.findViewById(R.id.equimentR2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String s = tv_name.getText().toString();
                                HashMap<String, Object> mp = new HashMap<>();
                                mp.put("index", s.substring(4, s.length()));
                                mp.put("typeId",singleTypeId);
                                mp.put("projectCode",projectCode);
                                mp.put("postType",postType);
                                mp.put("addressId",addressId+"");
                                ActivityUtil.skipAnotherActivity(context, EquipmentActivity.class, mp, 1);
                            }
                        });
                        iv_del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the deleted row's entries at its label number minus 1,
                                // then renumbers the remaining rows from 2 so labels keep matching
                                // list indexes.
                                String ss = tv_name.getText().toString().substring(4);
                                ll_layout.removeView(view1);
                                viewList.remove(view1);
                                equipmentTypeList.remove(Integer.parseInt(ss) - 1);
                                equipmentNameList.remove(Integer.parseInt(ss) - 1);
                                for (int j = 0; j < viewList.size(); j++) {
                                    TextView tv_name1 = (TextView) viewList.get(j).findViewById(R.id.tv_name);
                                    tv_name1.setText("设备信息" + (j + 2));
                                }
                            }
                        });
                        iv_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view2 = View.inflate(getApplication(), R.layout.equipment_item_layout, null);
                                ll_layout.addView(view2);
                                viewList.add(view2);
                                for (int j = 0; j <= viewList.size(); j++) {
                                    equipmentTypeList.add("请选择设备类型");
                                    equipmentNameList.add("请选择设备名称");
                                    equipmentTypeIdList.add("0");
                                }
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADDVIEW, v));
                            }
                        });
                    }
                    for (int i = 0; i < viewList.size(); i++) {
                        View view1 = viewList.get(i);
                        TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                        tv_name.setText("设备信息" + (i + 2));
                    }
                }
                break;

            // The person picked in SelectPeopleActivity; manTv shows the name and manId takes the
            // id.
            case MsgConstant.SELECTPERSON://选择的处理人员
                if (event.getData() != null) {
                    PersonBean personBean = (PersonBean) event.getData();
                    manTv.setText(personBean.getUsername());
                    manId = personBean.getId();
                }
                break;

            // A customer and room picked in SelectProprietorActivity, copied into the form by
            // setOwnerInfo.
            case MsgConstant.SELECT_PROPRIETOR_INFO:
                if (event.getData() != null) {
                    SelCusRoomInfoItem selCusRoomInfoItem = (SelCusRoomInfoItem) event.getData();
                    setOwnerInfo(selCusRoomInfoItem);
                }
                break;

            // A new matter type also resets dispatch to grab mode and clears the chosen person,
            // because the person list is loaded per postType in the manRl case.
            case MsgConstant.CHOOSE_MATTER_TYPE:
                if (event.getData() != null) {
                    MatterTypeSegment matterType = (MatterTypeSegment) event.getData();
                    if (matterType != null) {
                        matterTv.setText(matterType.getTypeName() == null ? "" : matterType.getTypeName());
                        postType = matterType.getId() == null ? -1 : Integer.parseInt(matterType.getId());
                        setDefaultDispatchType();
                    } else {
                        tipShort(getResources().getString(R.string.no_load_data));
                    }

                } else {
                    tipShort(getResources().getString(R.string.no_load_data));
                }
                break;

            // The speech result is written to addressEt with the cursor placed after the last
            // character.
            case MsgConstant.VOICE_INFO://语音识别结果
                if (event.getData() != null) {
                    String str = event.getData().toString();
                    if (!TextUtils.isEmpty(str)) {
                        addressEt.setText(event.getData().toString());
                        addressEt.setSelection(str.length());
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * 添加单项改造类型
     */
    private void ShowSinglePickerView() {// 弹出选择器

        // option1 indexes listSingle; the second and third picker levels are not used here.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {

                String singleName = listSingle.get(option1).getContent();
                singleTypeId = listSingle.get(option1).getEquipmentTypeId();// 单项改造类型TypeId
                singleTypeName = listSingle.get(option1).getEquipmentTypeName();// 单项改造类型name
                // A single-item type without an equipment type name unlocks the yes/no buttons.
                // One with a name forces yes, locks both buttons and shows the equipment section.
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


                singleTv.setText(singleName);

            }
        }).setTitleText("单项改造").setDividerColor(-1).setTextColorCenter(0xFF000000).setContentTextSize(18)
                .setDividerColor(Color.parseColor("#b9b9b9")).setOutSideCancelable(false).build();
        // The picker is built even for an empty list but shown only when listSingle has items.
        pvOptions.setPicker(listSingle);
        if (listSingle.size() > 0) {
            pvOptions.show();
        } else {
            /**
             * 没数据提示
             */
            tipShort("该项目没有单项改造数据");
        }
    }

    /**
     * 添加报事类型
     */
    private void ShowReportPickerView() {// 弹出选择器
        /**
         *报事的二级选项
         */
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {

                // option1 and option2 index listPro and matterTypes in the same way, so the shown
                // name and the parsed child id come from the same entry.
                String str = listPro.get(option1).get(option2);
                postType = Integer.parseInt(
                        matterTypes.get(option1).getList().get(option2).getId());
                // Names starting with "8" show the single-item row, otherwise it is hidden. Prefix
                // "801" loads single items with "237" and "802" with "238". Other "8" names show
                // the row without loading, so listSingle keeps its earlier content.
                if ("8".equals(str.substring(0, 1))) {
                    ll_single.setVisibility(View.VISIBLE);
                } else {
                    ll_single.setVisibility(View.GONE);
                }
                if ("801".equals(str.substring(0, 3))) {
                    controller.getSingle(projectCode, "237");
                } else if ("802".equals(str.substring(0, 3))) {
                    controller.getSingle(projectCode, "238");
                }
                matterTv.setText(str);

            }
        }).setTitleText(context.getString(R.string.report_type)).setDividerColor(-1).setTextColorCenter(0xFF000000)
                .setContentTextSize(18).setDividerColor(Color.parseColor("#b9b9b9")).setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(matterTypes, listPro);
        pvOptions.show();
    }

    /**
     * address1Tv has no case here and ends in default.
     */
    @OnClick({R.id.address1Tv, R.id.addressLayout1, R.id.sendOrderWayTv})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.addressLayout1:
                if (projectId == null) {
                    ToastUtil.setToatBytTime(this, "请先选择项目", 1000);
                    return;
                }
                ActivityUtil.startWithoutFinish(this,
                        NewAddressActivity.class);
                break;
            case R.id.sendOrderWayTv:
                // The dispatch popup is refused until a matter type is chosen.
                if (postType == -1) {
                    tipShort("请选择报事类型");
                    return;
                }
                showAssginType();

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.projectRl, R.id.commonServerRb, R.id.customNameRlt, R.id.customPhoneRlt, R.id.customerMatterRb, R.id.equimentTv, R.id.equimentTv2, R.id.freeServerRb, R.id.indoorServerRb, R.id.manRl, R.id.matterRl, R.id.noRb,
            R.id.paidServerRb, R.id.yesRb, R.id.iv_add, R.id.internalMatterRb, R.id.singleR2, R.id.ivw_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivw_voice:
                // The recognised text is re-posted as a VOICE_INFO event, so onEventBusCome
                // applies it on the main thread.
                SpeechPopup speechPopup = new SpeechPopup(this);
                speechPopup.show();
                speechPopup.setCallback(new SpeechPopup.Callback() {
                    @Override
                    public void onResult(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            Dispatcher.getInstance().post(
                                    Event.obtain(
                                            MsgConstant.VOICE_INFO,
                                            text));
                        }
                    }
                });
                break;
            // Customer mode (customer block shown, address block hidden) holds while any one of
            // indoor, paid or customer-source is selected. For example, with isCompensation 1,
            // tapping public service keeps customer mode and the customer data.
            case R.id.commonServerRb:
                serviceType = 1;
                if (isCompensation != 1 && postSource != 1) {
                    setSelectProprietorView(false);
                    setOwnerInfo(null);
                }

                disableRadioGroup();

                break;
            // Indoor service always switches to customer mode.
            case R.id.indoorServerRb:
                serviceType = 2;

                setSelectProprietorView(true);

                enableRadioGroup();
                break;

            // Free service returns to address mode only if the service type is not indoor and the
            // source is not customer, and then clears the customer data.
            case R.id.freeServerRb:
                isCompensation = 0;
                if (serviceType != 2 && postSource != 1) {
                    setSelectProprietorView(false);
                    setOwnerInfo(null);
                }


                break;
            // Internal source returns to address mode only if the service is neither indoor nor
            // paid.
            case R.id.internalMatterRb:
                postSource = 0;
                if (serviceType != 2 && isCompensation != 1) {
                    setSelectProprietorView(false);
                    setOwnerInfo(null);
                }


                break;
            // Paid service and customer source each switch to customer mode at once.
            case R.id.paidServerRb:
                isCompensation = 1;

                setSelectProprietorView(true);
                break;
            case R.id.customerMatterRb:
                postSource = 1;
                setSelectProprietorView(true);

                break;
            // The detailed address is disabled because the chosen customer's room supplies it
            // through setOwnerInfo.
            case R.id.customNameRlt:
                ActivityUtil.startWithoutFinish(this, SelectProprietorActivity.class);
                addressEt.setEnabled(false);
                break;
            // The fixed first row always sends index "1".
            case R.id.equimentTv: {
                String addr = addressTv.getText().toString();
                if ("".equals(addr)) {
                    tipShort("请先选择地址");
                    return;
                }
                HashMap<String, Object> mp = new HashMap<>();
                mp.put("addressId",addressId+"");
                mp.put("index", "1");
                mp.put("typeId",singleTypeId);
                mp.put("projectCode",projectCode);
                mp.put("postType",postType);
                ActivityUtil.skipAnotherActivity(context, EquipmentActivity.class, mp, 1);
                break;
            }
            // Same as the equimentTv case, plus an int "projectId" parsed from projectCode.
            case R.id.equimentTv2: {
                String addr = addressTv.getText().toString();
                if ("".equals(addr)) {
                    tipShort("请先选择地址");
                    return;
                }
                HashMap<String, Object> mp = new HashMap<>();
                mp.put("index", "1");
                mp.put("projectId", Integer.parseInt(projectCode));
                mp.put("typeId",singleTypeId);
                mp.put("projectCode",projectCode);
                mp.put("postType",postType);
                mp.put("addressId",addressId+"");
                ActivityUtil.skipAnotherActivity(context, EquipmentActivity.class, mp, 1);
                break;
            }
            // These only toggle the equipment section; submission reads yesRb.isChecked itself.
            case R.id.noRb:
                ll_layout.setVisibility(View.GONE);
                break;
            case R.id.yesRb:
                ll_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.singleR2:
                ShowSinglePickerView();// 弹出选择器
                break;
            // Inflates a new equipment row, appends it to the layout and to viewList, pads the
            // three parallel lists, then posts ADDVIEW with the new row.
            case R.id.iv_add:
                view2 = View.inflate(getApplication(), R.layout.equipment_item_layout, null);
                ll_layout.addView(view2);
                viewList.add(view2);
                // Appends viewList.size()+1 placeholder entries to each list, counted after the
                // new row is added. With one added row that is two entries per list.
                for (int i = 0; i <= viewList.size(); i++) {
                    equipmentTypeList.add("请选择设备类型");
                    equipmentNameList.add("请选择设备名称");
                    equipmentTypeIdList.add("0");
                }

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADDVIEW, view2));

                // Labels each added row 设备信息 followed by i+2 and attaches its open-equipment
                // listeners directly, alongside the wiring done by the ADDVIEW case.
                for (int i = 0; i < viewList.size(); i++) {

                    View view1 = viewList.get(i);
                    final TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                    tv_name.setText("设备信息" + (i + 2));
                    view1.findViewById(R.id.equimentRl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String addr = addressTv.getText().toString();
                            if ("".equals(addr)) {
                                tipShort("请先选择地址");
                                return;
                            }
                            String s = tv_name.getText().toString();
                            HashMap<String, Object> mp = new HashMap<>();
                            mp.put("index", s.substring(4, s.length()));
                            mp.put("typeId",singleTypeId);
                            mp.put("projectCode",projectCode);
                            mp.put("postType",postType);
                            mp.put("addressId",addressId+"");
                            ActivityUtil.skipAnotherActivity(context, EquipmentActivity.class, mp, 1);
                        }
                    });
                    view1.findViewById(R.id.equimentR2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String s = tv_name.getText().toString();
                            HashMap<String, Object> mp = new HashMap<>();
                            mp.put("index", s.substring(4, s.length()));
                            mp.put("projectId", Integer.parseInt(projectCode));
                            mp.put("typeId",singleTypeId);
                            mp.put("projectCode",projectCode);
                            mp.put("postType",postType);
                            mp.put("addressId",addressId+"");
                            ActivityUtil.skipAnotherActivity(context, EquipmentActivity.class, mp, 1);
                        }
                    });
                }
                // Reads the label from view2 at click time, so the index sent is the one on the
                // most recently added row.
                view2.findViewById(R.id.equimentR2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final TextView tv_na = (TextView) view2.findViewById(R.id.tv_name);
                        String tvna = tv_na.getText().toString();
                        HashMap<String, Object> mp = new HashMap<>();
                        mp.put("index", tvna.substring(4, tvna.length()));
                        mp.put("projectId", Integer.parseInt(projectCode));
                        mp.put("typeId",singleTypeId);
                        mp.put("projectCode",projectCode);
                        mp.put("postType",postType);
                        mp.put("addressId",addressId+"");
                        ActivityUtil.skipAnotherActivity(context, EquipmentActivity.class, mp, 1);
                    }
                });
                // 移除追加的view
                ImageView iv_del = (ImageView) view2.findViewById(R.id.iv_del);
                // Removes the list entries at the label number minus 1, removes view2 from the
                // layout and viewList, then renumbers the rows left.
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv_na = (TextView) view2.findViewById(R.id.tv_name);

                        String inde = tv_na.getText().toString().substring(4, tv_na.getText().toString().length());
                        equipmentTypeList.remove(Integer.parseInt(inde) - 1);
                        equipmentNameList.remove(Integer.parseInt(inde) - 1);

                        ll_layout.removeView(view2);
                        viewList.remove(view2);

                        for (int i = 0; i < viewList.size(); i++) {
                            // 取出list里面剩下的view
                            View view1 = viewList.get(i);
                            // 取出这个view中的tv_name
                            TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                            tv_name.setText("设备信息" + (i + 2));
                        }
                    }
                });
                break;

            case R.id.matterRl:
                ShowReportPickerView();
                break;

            // Requests the handlers for the current postType, then opens the person picker; its
            // choice comes back as a SELECTPERSON event.
            case R.id.manRl:
                controller.getHandleManId(postType);
                ActivityUtil.startWithoutFinish(context, SelectPeopleActivity.class);
                break;


            // projectRl, customPhoneRlt and any other listed id without a case end here and do
            // nothing.
            default:
                break;
        }

    }

    /*
    记录选中的设备
   */
    OptionsPickerView.OnOptionsSelectListener listener1 = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (list == null || list.size() <= 0) {
                return;
            }
            if (options1 >= 0) {
                currentlistBean = list.get(options1);
                LogUtils.d("options1=" + options1 + "\n options2=" + options2 + "\n options3=" + options3 + "\n options4=" + currentlistBean.getName());
            }
        }
    };
    private EquipmentListResp.ListBean currentlistBean;

    /**
     * Parallel lists indexed like the equipment rows: index 0 is the fixed first row and index i+1
     * is viewList row i.
     */
    private List<String> equipmentTypeIdList;
    private List<String> equipmentTypeList;
    private List<String> equipmentNameList;


    /**
     * Returns false after showing a toast on the first failed rule. While checking it fills
     * address, customerName, customerTel, serviceaddress and problem, which goMatterAction sends
     * as they are.
     */
    private boolean checkCondition() {
        if (projectId == null || TextUtils.isEmpty(projectId)) {
            tipShort("暂无项目");
            return false;
        } else {
            address = addressEt.getText().toString().trim();
            customerName = customNameTv.getText().toString();
            customerTel = customPhoneTv.getText().toString();
            /**
             * 内部报事、免费服务、公区服务时使用服务地址，否则需要客户信息
             */
            if (postSource != 1 && isCompensation != 1 && serviceType != 2) {
                if (addressTv.getText() != null) {
                    serviceaddress = addressTv.getText().toString();
                }

                if (address1Tv.getText() != null) {
                    serviceaddress += address1Tv.getText().toString();
                }
            } else {
                // Customer mode needs a detailed address and a selected customer. Name and phone
                // come from toString and are never null here, so the check rests on the three ids
                // set by setOwnerInfo.
                if (address == null || TextUtils.isEmpty(address)) {
                    tipShort("请选择详细地址");
                    return false;
                }


                if (customerName == null
                        || customerTel == null
                        || houseId == null
                        || customerId == null
                        || erpProjectId == null
                        ) {
                    tipShort("客户报事:报修人和电话必选");
                    return false;
                }

            }

            // Public service needs an address even in customer mode, for example a paid
            // public-area job.
            if (serviceType == 1 && TextUtils.isEmpty(addressTv.getText())) {
                tipShort("公区服务：服务地址不能为空");
                return false;
            }

            if (postType == -1) {
                tipShort("请选择报事类型");
                return false;
            }

            if (distributionType == -1) {
                tipShort("请选择派单方式");
                return false;
            }

            problem = describeEt.getContent();

            /**
             * 指定人员时没有选择人员不能提交
             */
            if (distributionType == 3
                    && TextUtils.isEmpty(manTv.getText())) {
                tipShort("没有指定人员不能提交");
                return false;
            } else if (yesRb.isChecked() && TextUtils.isEmpty(addressTv.getText())) {
                tipShort("没有填写地址和设备信息不能提交");
                return false;
            }

        }
        return true;
    }

    /*************************************************************************************************************/

    private void goMatterAction() {
        // Nothing is built or sent unless checkCondition passes.
        if (!checkCondition()) {
            LogUtils.w("条件检查不通过");
            return;
        }
        req = new GoMatterReq();
        if (projectId != null) {
            req.setProjectID(Integer.parseInt(projectId));
        }

        // Values for the fixed first row come from its text views, so placeholders must be turned
        // into empty strings below.
        String type = equimentTv.getText().toString();
        String name = equimentTv2.getText().toString();
        String area = et_area.getText().toString();
        if (yesRb.isChecked()) {
            if ("".equals(type)) {
                tipShort("设备类型不能为空");
                return;
            }
            if ("".equals(name)) {
                tipShort("设备名称不能为空");
                return;
            }
        }
        // Uses the bean stored when the shown name was picked. A name that was never picked gets a
        // fresh bean carrying only the type, name and area set below.
        workOrderEquipmentBean = chosenEquipments.containsKey(name)
                ? chosenEquipments.get(name) : new WorkOrderEquipmentBean();
        if ("请选择设备类型".equals(type)) {
            workOrderEquipmentBean.setEquipmentTypeName("");

        } else {
            workOrderEquipmentBean.setEquipmentTypeName(type);
        }


        if ("请选择设备名称".equals(name)) {
            workOrderEquipmentBean.setEquipmentName("");
        } else {
            workOrderEquipmentBean.setEquipmentName(name);
        }

        // The length guard keeps substring(0, 4) in range. A 土建装修 or 照明系统 type needs an area or
        // bulb count, stored as the impaired area.
        if (type.length() >= 4 && "土建装修".equals(type.substring(0, 4))) {
            if (TextUtils.isEmpty(area)) {
                tipShort("面积不能为空");
                return;
            }
            workOrderEquipmentBean.setImpairedArea(area);
        } else if (type.length() >= 4 && "照明系统".equals(type.substring(0, 4))) {
            if (TextUtils.isEmpty(area)) {
                tipShort("损坏灯泡数不能为空");
                return;
            }
            workOrderEquipmentBean.setImpairedArea(area);
        }

        //在提交之前，避免集合中有冗余的设备数据，先清除。
        workOrderEquipmentBeanList.clear();
        workOrderEquipmentBeanList.add(workOrderEquipmentBean);
        for (int i = 1; i < equipmentNameList.size(); i++) {
            if (chosenEquipments.containsKey(equipmentNameList.get(i))) {
                workOrderEquipmentBeanList.add(chosenEquipments.get(equipmentNameList.get(i)));
            }
        }


        // Equipment is attached only when the user answered yes; otherwise the built list is not
        // sent.
        if (yesRb.isChecked()) {
            req.setEquipments(workOrderEquipmentBeanList);
        }


        req.setId(MyApplication.getInstance().loginInfo.getId());
        req.setServiceaddress(serviceaddress);
        req.setAddress(address);
        req.setServiceType(serviceType);
        req.setIsCompensation(isCompensation);
        req.setPostSource(postSource);
        req.setDistributionType(distributionType);
        req.setProblem(problem);
        req.setCustomerName(customerName);
        req.setCustomerTel(customerTel);
        req.setPostType(postType);
        req.setReceiverID(manId);

        // The customer ids go out together or not at all.
        if (houseId != null &&
                customerId != null &&
                erpProjectId != null) {
            req.setHouseId(houseId);
            req.setCustomerId(customerId);
            req.setErpProjectId(erpProjectId);
        }

        // Offline, grab and dispatcher-assigned reports are handed to saveFailedMattter while
        // named-person reports are not. Either way the user is told to check the network and
        // nothing is sent.
        if (!NetWorkUtil.isNetWorkAvailable(context)) {
            //无网络
            if (distributionType == 1 || distributionType == 2) {
                controller.saveFailedMattter(req);
            }
            closeProgress();
            tipShort("请检查网络");
            return;
        }

        // A pick from listener1 adds its id, name and machine room to the request.
        if (currentlistBean != null) {
            req.setEquipmentIds(String.valueOf(currentlistBean.getId()));//配件id
            req.setEquipmentName(currentlistBean.getName());
            req.setMachineRoomName(currentlistBean.getMachineRoomName());
        }

        showProgress("正在报事中...");
        // With attachments, upload runs first and the report is sent only from the success
        // callback with the uploaded attachment set; without attachments it is sent directly.
        if (attachmentList != null && attachmentList.size() > 0) {
            //先传图片，再提交
            controller.uploadAttachments(attachmentList, new OnUploadResponse() {
                @Override
                public void onSuccess(Object attachment) {
                    // A successful upload that returns no attachment only hides the progress view
                    // and sends nothing.
                    if (attachment != null) {
                        AttachmentBean bean = (AttachmentBean) attachment;
                        req.setAttachment(bean);
                        controller.GoMatter(req);
                    } else {
                        closeProgress();
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    closeProgress();
                    tipShort(TextUtils.isEmpty(msg) ? getString(R.string.load_data_failed) : msg);
                }
            });
        } else {
            controller.GoMatter(req);
        }
    }


    /**
     * 默认派单方式：抢单
     */
    private void setDefaultDispatchType() {
        sendOrderWayTv.setText(getString(R.string.grab_a_single));
        distributionType = 1;

        manRl.setVisibility(View.GONE);
        manTv.setText("");
        currentlistBean = null;
    }

    private BasePopupWindow popupWindow;

    /**
     * The three options set distributionType 1, 3 and 2; only the named-person option shows manRl.
     * The handlers read popupWindow when clicked, after it has been assigned below.
     */
    private void showAssginType() {
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.take_dispatch_pop, null);
        final TextView grab_a_single = (TextView) contentView.findViewById(R.id.grab_a_single);
        final TextView assign = (TextView) contentView.findViewById(R.id.assign);
        final TextView assign_person = (TextView) contentView.findViewById(R.id.assign_person);
        grab_a_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrderWayTv.setText(grab_a_single.getText());
                distributionType = 1;
                popupWindow.dismiss();
                manRl.setVisibility(View.GONE);
            }
        });
        assign_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrderWayTv.setText(assign_person.getText());
                distributionType = 3;
                popupWindow.dismiss();
                manRl.setVisibility(View.VISIBLE);
            }
        });
        assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOrderWayTv.setText(assign.getText());
                distributionType = 2;
                popupWindow.dismiss();
                manRl.setVisibility(View.GONE);
            }
        });
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(gomatter_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /*************************************************************************************************************/

    private LoginInfo.ProjectList getProject(int projectId) {
        LoginInfo.ProjectList project = null;
        LoginInfo info;
        if (MyApplication.getInstance().loginInfo != null) {
            info = MyApplication.getInstance().loginInfo;
            List<LoginInfo.ProjectList> projectLists = info.getItemList();
            for (int i = 0; i < projectLists.size(); i++) {
                if (projectId == projectLists.get(i).getId()) {
                    project = projectLists.get(i);
                    return project;
                }
            }
        }
        return project;
    }

    /**
     * With no matching project, projectId stays null, so addressLayout1 is refused and
     * checkCondition fails with its no-project toast.
     */
    private void setProject() {
        LoginInfo.ProjectList projectList = getProject(MyApplication
                .getInstance().projectId);
        if (projectList != null) {
            projectCode = String.valueOf(projectList.getImisProjectId());
            projectId = String.valueOf(projectList.getId());
            projectName = projectList.getItemName();
            projectTv.setText(projectName);
        }
    }

    /**
     * 切换客户信息布局与地址布局的显示
     *
     * @param isEnabled
     */
    private void setSelectProprietorView(Boolean isEnabled) {
        if (isEnabled == false) {
            custom_layout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            addressEt.setEnabled(true);
            addressEt.setHint("请输入更详细地址");
            addressEt.setText("");
            otherAddrLayout.setStarVisible(false);
        } else {
            custom_layout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            addressEt.setEnabled(false);
            addressEt.setHint("请选择地址");
            otherAddrLayout.setStarVisible(true);
        }
    }

    /**
     * null clears the customer fields and all three ids, so checkCondition's customer check fails
     * until a customer is picked again. An item copies its room, name, phone and ids.
     */
    private void setOwnerInfo(SelCusRoomInfoItem selCusRoomInfoItem) {
        if (selCusRoomInfoItem == null) {
            addressEt.setText("");
            customNameTv.setText("");
            customPhoneTv.setText("");
            houseId = null;
            customerId = null;
            erpProjectId = null;
        } else {
            addressEt.setText(selCusRoomInfoItem.getRoomName());
            customNameTv.setText(selCusRoomInfoItem.getCustName());
            customPhoneTv.setText(selCusRoomInfoItem.getMobilePhone());
            houseId = selCusRoomInfoItem.getRoomId();
            customerId = selCusRoomInfoItem.getCustId();
            erpProjectId = selCusRoomInfoItem.getCommId();
        }
    }

    private void disableRadioGroup() {
    }

    private void enableRadioGroup() {
    }
}
