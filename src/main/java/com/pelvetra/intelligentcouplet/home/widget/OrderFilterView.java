/*
 * A collapsible order-filter panel: a top bar opens or closes a panel of controls for date range,
 * order source, service type, payment, task type, project, order status, free text and service
 * address. Tapping the controls rewrites private string fields, and confirming copies those fields
 * into an OrderSearchItem that is posted on the event bus as event 65553 or 65554. When
 * MyApplication.mSearchItem is set, the controls are prefilled from it at construction, and
 * project and status choices are reselected when their lists arrive. While attached, the view is
 * registered with EventBus and asks both loaders for data; onEventBusCome fills the project and
 * status lists from events 5138 and 8259. applyIntent must run before confirming or cancelling,
 * because it creates the searchItem those paths write to.
 */
package com.pelvetra.intelligentcouplet.home.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.controller.workorder.ProjectPickController;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.mine.ui.audit.dialog.SelectOrderProjectDialog;
import com.pelvetra.intelligentcouplet.mine.ui.audit.dialog.SelectOrderStatusDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单展开栏
 */

public class OrderFilterView extends FrameLayout implements View.OnClickListener {
    /**
     * The indoor, customer, external and house buttons act as one radio group with codes 0 to 3.
     * setPostSource keeps their selected state and colours in step with postSource.
     */
    TextView indoorButton;
    TextView externalButton;
    TextView houseButton;
    TextView beginTimeView;
    TextView endTimeView;
    TextView customerButton;
    TextView publicServiceButton;
    TextView indoorServiceButton;
    /**
     * The no-pay and in-pay buttons exclude each other. Their state is mirrored in noPayChecked
     * and inPayChecked, which toggleNoPay and toggleInPay turn into isPaid.
     */
    TextView noPayButton;
    TextView inPayButton;
    /**
     * The expandable part of the view. onClick reads its visibility as the open or closed state,
     * so setOpenState is the only place that should change it.
     */
    View filterPanel;
    EditText searchEdit;
    TextView cancelButton;
    TextView confirmButton;

    View projectSelectView;
    TextView projectNameView;
    ImageView openProjectIcon;

    /**
     * Button order is the reverse of the code order: button 1 stores "3", button 2 stores "2" and
     * button 3 stores "1".
     */
    TextView taskType1Button;
    TextView taskType2Button;
    TextView taskType3Button;

    EditText serverAddressEdit;

    View orderStatusSelectView;
    TextView orderStatusView;

    //顶部显示条
    private ImageView moreIcon;
    private TextView filterButton;
    /**
     * Shown only while searchEdit holds text; the TextWatcher in bindViews switches it.
     */
    private View clearContentButton;

    /**
     * One picker serves both date fields; pickerModeIndex decides which field onTimeSelect writes.
     */
    private TimePickerView timePicker;
    /**
     * 0-代表开始时间，1-代表结束时间
     */
    private int pickerModeIndex = 0;
    /**
     * Assigned inside the picker's customLayout callback; its title is reset before each show.
     */
    private TextView pickerTitleView;

    /**
     * Overwritten from the two date views in submitFilter, so the date views are the real source
     * of the range.
     */
    private String beginTime;
    private String endTime;
    /**
     * "0" to "3" for a chosen source, "" after a second tap clears it, and null before any choice
     * or after resetFilter.
     */
    private String postSource;
    /**
     * "1" for public, "2" for indoor, null when unset. Only resetFilter returns it to null.
     */
    private String serviceType;
    /**
     * "0" for unpaid, "1" for paid, null for no payment filter.
     */
    private String isPaid;
    /**
     * "1", "2" or "3", set by the three task-type toggles, or null when none is selected.
     */
    private String taskType;
    /**
     * Flags behind isPaid. Selecting one button always clears the other flag.
     */
    private boolean noPayChecked = false;
    private boolean inPayChecked = false;
    /**
     * Created in prepareSearchItem. It may be the same object as MyApplication.mSearchItem, so
     * writes in submitFilter also change the stored global search.
     */
    private OrderSearchItem searchItem;

    private OrderListPresenter orderDataLoader;
    /**
     * Null until event 8259 arrives. The status dialog refuses to open while it is null or empty.
     */
    private List<OrderStatusBean> orderStatusList;
    private OrderStatusBean selectedOrderStatus;
    /**
     * Kept only so prepareSearchItem can copy its extras into searchItem.
     */
    private Intent launchIntent;

    /**
     * Every constructor runs initView, so views, loaders and the picker exist before any public
     * method is called.
     */
    public OrderFilterView(Context context) {
        super(context);
        initView();
    }

    public OrderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates or reuses searchItem and applies the intent extras. Call it before any confirm,
     * search or cancel action, since those paths use searchItem.
     */
    public void applyIntent(Intent intent) {
        this.launchIntent = intent;
        prepareSearchItem();
    }

    private ProjectPickController projectListLoader;
    private GetUserProjectResp.Project selectedProject;
    /**
     * This list instance is never replaced, only cleared and refilled. The project dialog receives
     * this same instance, so a dialog opened after the projects load sees them.
     */
    private List<GetUserProjectResp.Project> projects = new ArrayList<>();

    /**
     * bindViews must run before restoreSearchState, because restoring writes into the views that
     * bindViews looks up.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_order_filter, this);
        // Sets LinearLayout params filling the parent, overriding any layout params given by an
        // XML parent at this point.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        projectListLoader = new ProjectPickController(getContext());
        orderDataLoader = new OrderListPresenter(getContext());

        bindViews();
        restoreSearchState();
    }

    private void restoreSearchState() {
        // With no stored search every filter field keeps its default null state.
        if (MyApplication.getInstance().mSearchItem == null) return;
        OrderSearchItem openSearchItem = MyApplication.getInstance().mSearchItem;
        beginTimeView.setText(openSearchItem.getBeginTime());
        endTimeView.setText(openSearchItem.getEndTime());

        isPaid = openSearchItem.getIsPaid();
        postSource = openSearchItem.getPostSource();
        serviceType = openSearchItem.getServiceType();
        searchEdit.setText(openSearchItem.getContent());
        taskType = openSearchItem.getTaskType();
        serverAddressEdit.setText(openSearchItem.getServiceAddress());
        // setPostSource always takes its selecting branch here, because the global search is
        // non-null. Integer.parseInt throws NumberFormatException on non-numeric text, which would
        // abort construction.
        if (!TextUtils.isEmpty(postSource)) setPostSource(Integer.parseInt(postSource));
        if (!TextUtils.isEmpty(serviceType)) setServiceType(Integer.parseInt(serviceType));

        // Clearing the selected flag first forces the toggle into its selecting branch. For
        // example, isPaid "1" leaves in-pay selected and highlighted, and toggleInPay recomputes
        // isPaid back to "1".
        if (!TextUtils.isEmpty(isPaid)) {
            if (TextUtils.equals("0", isPaid)) {
                noPayButton.setSelected(false);
                toggleNoPay();
            } else if (TextUtils.equals("1", isPaid)) {
                inPayButton.setSelected(false);
                toggleInPay();
            }
        }

        // Codes map back to buttons in reverse: "3" restores button 1, "2" restores button 2 and
        // "1" restores button 3, matching what each toggle stores.
        if (!TextUtils.isEmpty(taskType)) {
            if (TextUtils.equals("3", taskType)) {
                taskType1Button.setSelected(false);
                toggleTaskType1();
            } else if (TextUtils.equals("2", taskType)) {
                taskType2Button.setSelected(false);
                toggleTaskType2();
            } else if (TextUtils.equals("1", taskType)) {
                taskType3Button.setSelected(false);
                toggleTaskType3();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow. EventBus rejects
        // registering the same subscriber twice, so it must not be moved to a place that can run
        // repeatedly while attached.
        EventBus.getDefault().register(this);

        // Both requests are made on each attach. Their results are handled in onEventBusCome under
        // types 5138 and 8259.
        projectListLoader.loadUserProjects();
        orderDataLoader.loadOrderStatus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops event delivery to a detached view so the handlers no longer touch its views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        // Uses the window token of the given view, so it only hides the keyboard while that view
        // is attached to a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reuses the stored global search when present, otherwise starts from a fresh OrderSearchItem.
     * The intent extras are then written on top of whichever object was chosen.
     */
    private void prepareSearchItem() {
        searchItem = new OrderSearchItem();
        if (MyApplication.getInstance().mSearchItem != null) {
            searchItem = MyApplication.getInstance().mSearchItem;
        }

        if (launchIntent != null) {
            // Missing code and type extras become -1. A missing enter_type becomes 1, which makes
            // submitFilter post event 65554.
            searchItem.setStatus(launchIntent.getIntExtra("code", -1));
            searchItem.setScope(launchIntent.getIntExtra("type", -1));
            searchItem.setEnterType(launchIntent.getIntExtra("enter_type", 1));
            searchItem.setOperate(launchIntent.getStringExtra("operate"));
        }
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The selectable range starts on January 1 of the year five years back.
        startDate.set(selectedDate.get(Calendar.YEAR) - 5, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous month through Calendar's lenient
        // handling. For year Y the range therefore ends on December 31 of Y+4.
        endDate.set(selectedDate.get(Calendar.YEAR) + 5, 0, 0);
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                try {
                    // Mode 0 sets the begin date. It is checked against the end date only when an
                    // end date is already shown.
                    if (pickerModeIndex == 0) {
                        Date endDate = null;
                        if (endTimeView.getText() != null && !TextUtils.isEmpty(endTimeView.getText())) {
                            // Both dates are parsed with the same yyyy-MM-dd pattern, so the
                            // comparison uses the formatted day values of both sides.
                            endDate = new SimpleDateFormat("yyyy-MM-dd").parse(endTimeView.getText().toString());
                            date = new SimpleDateFormat("yyyy-MM-dd").parse(DensityUtil.formatDate(date));
                        }
                        if (date != null && endDate != null) {
                            // Only a negative difference is rejected, so a begin date equal to the
                            // end date is accepted. On rejection the shown dates stay as they
                            // were.
                            if (endDate.getTime() - date.getTime() < 0) {
                                ToastUtils2.show(getContext(), "开始时间不能大于结束时间!", 3000);
                                return;
                            }
                            beginTime = beginTimeView.getText().toString();
                            endTime = endTimeView.getText().toString();
                        }
                        // Reached when no end date exists or the begin date is not after it.
                        beginTimeView.setText(DensityUtil.formatDate(date));
                    } else {
                        //选择结束时间
                        Date startDate = null;
                        // Mode 1 sets the end date and rejects it only when it is before an
                        // existing begin date.
                        if (beginTimeView.getText() != null && !TextUtils.isEmpty(beginTimeView.getText())) {
                            startDate = new SimpleDateFormat("yyyy-MM-dd").parse(beginTimeView.getText().toString());
                        }
                        if (startDate != null) {
                            if (date.getTime() - startDate.getTime() < 0) {
                                ToastUtils2.show(getContext(), "结束时间不能小于开始时间!", 3000);
                                return;
                            }
                            endTimeView.setText(DensityUtil.formatDate(date));
                            beginTime = DensityUtil.formatDate(startDate);
                            endTime = DensityUtil.formatDate(date);
                        } else {
                            // With no begin date yet, the end date is taken without any check.
                            endTimeView.setText(DensityUtil.formatDate(date));
                            endTime = DensityUtil.formatDate(date);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                pickerTitleView = (TextView) v.findViewById(R.id.tvTitle);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel's current date to onTimeSelect above
                        // before the dialog closes.
                        timePicker.returnData();
                        timePicker.dismiss();
                        // If the end field is still empty after selection, the picker reopens for
                        // the end date. This leads a user who just picked a begin date straight to
                        // the end date, and it also reopens after an end date was rejected while
                        // the field was empty.
                        if (endTimeView.length() == 0) {
                            // 在选择结束时间
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pickerTitleView.setText("请选择结束时间");
                                    pickerModeIndex = 1;
                                    syncPickerDate(endTimeView, timePicker);
                                    timePicker.show();
                                }
                            }, 500);
                        }
                    }
                });
                ivCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .build();
    }

    /**
     * Each case selects its button, deselects the other three, recolours all four and stores the
     * code. Tapping the already chosen source clears it to "", but only while no global search is
     * stored. For example, with postSource "2" and mSearchItem null, case 2 deselects the external
     * button; with mSearchItem set it stays selected.
     */
    private void setPostSource(int source) {
        switch (source) {
            case 0:
                if ("0".equals(postSource) && MyApplication.getInstance().mSearchItem == null) {
                    indoorButton.setSelected(false);
                    indoorButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    postSource = "";
                } else {
                    indoorButton.setSelected(true);
                    customerButton.setSelected(false);
                    externalButton.setSelected(false);
                    houseButton.setSelected(false);

                    indoorButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
                    customerButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    externalButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    houseButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    postSource = "0";
                }
                break;
            case 1:
                if ("1".equals(postSource) && MyApplication.getInstance().mSearchItem == null) {
                    customerButton.setSelected(false);
                    customerButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    postSource = "";
                } else {
                    customerButton.setSelected(true);
                    indoorButton.setSelected(false);
                    externalButton.setSelected(false);
                    houseButton.setSelected(false);

                    customerButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
                    indoorButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    externalButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    houseButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

                    postSource = "1";
                }

                break;
            case 2:
                if ("2".equals(postSource) && MyApplication.getInstance().mSearchItem == null) {
                    externalButton.setSelected(false);
                    externalButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    postSource = "";
                } else {
                    externalButton.setSelected(true);
                    customerButton.setSelected(false);
                    indoorButton.setSelected(false);
                    houseButton.setSelected(false);

                    externalButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
                    customerButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    indoorButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    houseButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    postSource = "2";
                }
                break;
            case 3:
                if ("3".equals(postSource) && MyApplication.getInstance().mSearchItem == null) {
                    houseButton.setSelected(false);
                    houseButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    postSource = "";
                } else {
                    houseButton.setSelected(true);
                    customerButton.setSelected(false);
                    indoorButton.setSelected(false);
                    externalButton.setSelected(false);

                    houseButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
                    customerButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    indoorButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    externalButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
                    postSource = "3";
                }

                break;
            default:
                break;
        }
    }

    /**
     * The requested type decides the selection: type 1 selects the public button and stores "1",
     * any other type selects the indoor button and stores "2".
     */
    private void setServiceType(int type) {
        // the requested type decides
        boolean isPublicService = type == 1;
        // Neither branch clears the value, so tapping the selected button keeps it selected.
        if (isPublicService) {
            publicServiceButton.setSelected(true);
            indoorServiceButton.setSelected(false);

            publicServiceButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
            indoorServiceButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            serviceType = "1";
        } else {
            publicServiceButton.setSelected(false);
            indoorServiceButton.setSelected(true);

            publicServiceButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            indoorServiceButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
            serviceType = "2";
        }
    }

    /**
     * Flips the no-pay button. Selecting it also clears in-pay, so at most one flag is set
     * afterwards.
     */
    private void toggleNoPay() {
        if (noPayButton.isSelected()) {
            noPayButton.setSelected(false);
            noPayButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            noPayChecked = false;
        } else {
            noPayButton.setSelected(true);
            noPayButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
            noPayChecked = true;

            inPayButton.setSelected(false);
            inPayButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            inPayChecked = false;
        }

        // Because a selection always clears the other flag, the result here is "0", "1" or null.
        // For example, selecting no-pay after in-pay gives noPayChecked true and inPayChecked
        // false, so isPaid is "0".
        if (noPayChecked && inPayChecked) {
            isPaid = "2";
        } else if (noPayChecked && !inPayChecked) {
            isPaid = "0";
        } else if (!noPayChecked && inPayChecked) {
            isPaid = "1";
        } else {
            isPaid = null;
        }
    }

    /**
     * Mirrors toggleNoPay with the roles swapped. Selecting in-pay clears no-pay and yields isPaid
     * "1".
     */
    private void toggleInPay() {
        if (inPayButton.isSelected()) {
            inPayButton.setSelected(false);
            inPayButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            inPayChecked = false;
        } else {
            inPayButton.setSelected(true);
            inPayButton.setTextColor(getContext().getResources().getColor(R.color.immersive_color));
            inPayChecked = true;

            noPayButton.setSelected(false);
            noPayButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            noPayChecked = false;
        }

        if (noPayChecked && inPayChecked) {
            isPaid = "2";
        } else if (noPayChecked && !inPayChecked) {
            isPaid = "0";
        } else if (!noPayChecked && inPayChecked) {
            isPaid = "1";
        } else {
            isPaid = null;
        }
    }

    /**
     * A second tap clears taskType to null. Otherwise it selects button 1, deselects buttons 2 and
     * 3, and stores "3".
     */
    private void toggleTaskType1() {
        if (taskType1Button.isSelected()) {
            taskType1Button.setSelected(false);
            taskType1Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            taskType = null;
        } else {
            taskType1Button.setSelected(true);
            taskType1Button.setTextColor(getContext().getResources().getColor(R.color.immersive_color));

            taskType2Button.setSelected(false);
            taskType2Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

            taskType3Button.setSelected(false);
            taskType3Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

            taskType = "3";
        }
    }

    /**
     * Same pattern as toggleTaskType1 for button 2, which stores "2".
     */
    private void toggleTaskType2() {
        if (taskType2Button.isSelected()) {
            taskType2Button.setSelected(false);
            taskType2Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            taskType = null;
        } else {
            taskType2Button.setSelected(true);
            taskType2Button.setTextColor(getContext().getResources().getColor(R.color.immersive_color));

            taskType1Button.setSelected(false);
            taskType1Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

            taskType3Button.setSelected(false);
            taskType3Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

            taskType = "2";
        }
    }

    /**
     * Same pattern for button 3, which stores "1".
     */
    private void toggleTaskType3() {
        if (taskType3Button.isSelected()) {
            taskType3Button.setSelected(false);
            taskType3Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
            taskType = null;
        } else {
            taskType3Button.setSelected(true);
            taskType3Button.setTextColor(getContext().getResources().getColor(R.color.immersive_color));

            taskType1Button.setSelected(false);
            taskType1Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

            taskType2Button.setSelected(false);
            taskType2Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

            taskType = "1";
        }
    }

    /**
     * Clears every filter field and the global stored search. Afterwards a second tap on a source
     * button deselects it again.
     */
    public void resetFilter() {
        //清空时间数据
        beginTimeView.setText("");
        beginTime = null;
        endTimeView.setText("");
        endTime = null;

        //工单来源
        postSource = null;
        customerButton.setSelected(false);
        customerButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
        indoorButton.setSelected(false);
        indoorButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
        externalButton.setSelected(false);
        externalButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
        houseButton.setSelected(false);
        houseButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

        //服务类型
        serviceType = null;
        indoorServiceButton.setSelected(false);
        indoorServiceButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
        publicServiceButton.setSelected(false);
        publicServiceButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

        //是否付款
        isPaid = null;
        noPayButton.setSelected(false);
        noPayButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
        inPayButton.setSelected(false);
        inPayButton.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

        //内容搜索
        searchEdit.setText("");

        //项目
        selectedProject = null;
        projectNameView.setText("");
        //任务类型
        taskType = null;
        taskType1Button.setSelected(false);
        taskType1Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
        taskType2Button.setSelected(false);
        taskType2Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));
        taskType3Button.setSelected(false);
        taskType3Button.setTextColor(getContext().getResources().getColor(R.color.comnon_label_tv_bg1));

        //服务地址
        serverAddressEdit.setText("");
        //工单状态
        orderStatusView.setText("");
        selectedOrderStatus = null;
        // submitFilter only writes the status when one is selected, so a stale code on searchItem
        // would otherwise survive a reset and be sent again.
        if (!TextUtils.isEmpty(searchItem.getOrderStatus())) {
            searchItem.setOrderStatus("");
        }

        // With the global search gone, later project or status lists are no longer reselected.
        // searchItem itself is kept, so its scope, status code and enter type from the intent
        // survive the reset. The panel stays open and nothing is posted.
        if (MyApplication.getInstance().mSearchItem != null) MyApplication.getInstance().mSearchItem = null;
    }

    private void bindViews() {
        // The picker is built before the views are looked up. Its callbacks read the date views
        // only later, when a date is chosen.
        initTimePicker();
        indoorButton = (TextView) findViewById(R.id.btn_indoor);
        externalButton = (TextView) findViewById(R.id.btn_external);
        houseButton = (TextView) findViewById(R.id.btn_house);
        beginTimeView = (TextView) findViewById(R.id.beginTime_tv);
        endTimeView = (TextView) findViewById(R.id.endTime_tv);
        customerButton = (TextView) findViewById(R.id.btn_customer);
        publicServiceButton = (TextView) findViewById(R.id.btn_service_public);
        indoorServiceButton = (TextView) findViewById(R.id.btn_service_indoor);
        noPayButton = (TextView) findViewById(R.id.btn_no_pay);
        inPayButton = (TextView) findViewById(R.id.btn_in_pay);
        searchEdit = (EditText) findViewById(R.id.searchTv);
        serverAddressEdit = (EditText) findViewById(R.id.ed_server_address);
        orderStatusView = (TextView) findViewById(R.id.tv_order_status);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton = ((TextView) findViewById(R.id.btn_confirm));
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        filterButton = (TextView) findViewById(R.id.btn_filter);
        clearContentButton = findViewById(R.id.btn_clear_content);

        projectSelectView = findViewById(R.id.project_select);
        orderStatusSelectView = findViewById(R.id.order_status_select);
        projectNameView = (TextView) findViewById(R.id.tv_project);
        openProjectIcon = (ImageView) findViewById(R.id.iv_open_project);

        filterPanel = findViewById(R.id.filtter_view);

        taskType1Button = (TextView) findViewById(R.id.btn_task_type1);
        taskType2Button = (TextView) findViewById(R.id.btn_task_type2);
        taskType3Button = (TextView) findViewById(R.id.btn_task_type3);

        // The view itself handles the plain buttons in onClick. Project, status, search and clear
        // actions get their own listeners below.
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.beginTime_tv).setOnClickListener(this);
        findViewById(R.id.endTime_tv).setOnClickListener(this);
        findViewById(R.id.btn_indoor).setOnClickListener(this);
        findViewById(R.id.btn_customer).setOnClickListener(this);
        findViewById(R.id.btn_external).setOnClickListener(this);
        findViewById(R.id.btn_house).setOnClickListener(this);

        findViewById(R.id.btn_service_public).setOnClickListener(this);
        findViewById(R.id.btn_service_indoor).setOnClickListener(this);
        findViewById(R.id.btn_no_pay).setOnClickListener(this);
        findViewById(R.id.btn_in_pay).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.filtter_view).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.btn_task_type1).setOnClickListener(this);
        findViewById(R.id.btn_task_type2).setOnClickListener(this);
        findViewById(R.id.btn_task_type3).setOnClickListener(this);

        projectSelectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens with the shared projects list, which stays empty until event 5138 has
                // filled it.
                SelectOrderProjectDialog selectProjectDialog = new SelectOrderProjectDialog(getContext(),
                        projects);
                selectProjectDialog.setListener(new SelectOrderProjectDialog.ProjectSelectListener() {
                    @Override
                    public void onProjectSelected(GetUserProjectResp.Project project) {
                        // Only the view and selectedProject change here; the project id reaches
                        // searchItem on confirm.
                        selectedProject = project;
                        projectNameView.setText(selectedProject.getProjectName());
                    }
                });
                selectProjectDialog.show();
            }
        });

        orderStatusSelectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status dialog is refused until event 8259 has delivered a non-empty list.
                if (orderStatusList == null || orderStatusList.size() == 0) {
                    showToast("工单状态数据为空");
                    return;
                }
                SelectOrderStatusDialog statusDialog = new SelectOrderStatusDialog(getContext(), orderStatusList);
                statusDialog.setListener(new SelectOrderStatusDialog.OnStatusSelectedListener() {
                    @Override
                    public void onStatusSelected(OrderStatusBean orderStatusBean) {
                        selectedOrderStatus = orderStatusBean;
                        orderStatusView.setText(orderStatusBean.getName());
                    }
                });
                statusDialog.show();

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action runs the same submit path as the confirm button and
                // consumes the event. Other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitFilter();
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the text length on every edit, including programmatic setText
                // calls from reset and restore.
                if (s.toString().length() > 0) {
                    clearContentButton.setVisibility(VISIBLE);
                } else {
                    clearContentButton.setVisibility(GONE);
                }
            }
        });

        clearContentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires the watcher above, which hides this button again.
                searchEdit.setText("");
            }
        });
    }

    private void showToast(String content) {
        ToastUtils2.show(content);
    }

    private void setOpenState(boolean isOpen) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Open shows the panel with the highlighted icon and label colour. Closed hides it and
        // restores the normal colours.
        if (isOpen) {
            filterPanel.setVisibility(VISIBLE);
            moreIcon.setImageResource(R.drawable.ic_close_more_blue2);
            filterButton.setTextColor(getResources().getColor(R.color.immersive_color));
        } else {
            filterPanel.setVisibility(GONE);
            moreIcon.setImageResource(R.drawable.ic_close_more2);
            filterButton.setTextColor(getResources().getColor(R.color.content_tv_color));
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
    }

    /**
     * Reads the date views rather than the fields set by the picker, so the shown text is what
     * gets sent.
     */
    private void submitFilter() {
        beginTime = beginTimeView.getText().toString();
        endTime = endTimeView.getText().toString();
        String serviceAddress = serverAddressEdit.getText().toString();
        // Dates must be given together or not at all. One without the other shows a toast and
        // posts nothing, leaving the panel open.
        if (TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            showToast("开始和结束时间不能为空");
            return;
        }
        if (!TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
            showToast("开始和结束时间不能为空");
            return;
        }
        searchItem.setBeginTime(beginTime);
        searchItem.setEndTime(endTime);
        searchItem.setIsPaid(isPaid);
        searchItem.setPostSource(postSource);
        searchItem.setServiceType(serviceType);
        searchItem.setContent(searchEdit.getText().toString());
        searchItem.setTaskType(taskType);
        searchItem.setServiceAddress(serviceAddress);
        // With no status chosen, searchItem keeps whatever status code it already had, such as one
        // restored from the global search.
        if (selectedOrderStatus != null) {
            searchItem.setOrderStatus(selectedOrderStatus.getCode());
        }
        if (selectedProject != null) {
            searchItem.setProjectId(selectedProject.getProjectId());
        } else {
            // 0 is written when no project is chosen, replacing any id left from an earlier
            // confirm.
            searchItem.setProjectId(0);
        }
        // The keyboard is hidden before the event is posted and the panel is closed.
        hideKeyboard(searchEdit);

        // the event type depends on where the filter was opened from
        if (searchItem.getEnterType() == 0) {
            EventBusHelper.getInstance().post(
                    EventMessage.create(65553, searchItem));
        } else {
            EventBusHelper.getInstance().post(
                    EventMessage.create(65554, searchItem));
        }
        // The panel closes only after a successful post; the validation failures above leave it
        // open.
        setOpenState(false);
    }

    /**
     * Runs on the main thread because it updates views. Event 5138 carries an HttpResult of user
     * projects, and 8259 carries the order status list. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // The payload type depends on the event type, so each case casts getData to the matching
        // class.
        if (event != null) {
            switch (event.getType()) {
                case 5138: // user projects loaded
                    if (event.getData() == null) {
                        showToast("获取用户项目数据失败");
                        return;
                    }
                    // The cast is unchecked; a payload of another class fails with
                    // ClassCastException at this line.
                    HttpResult<GetUserProjectResp> response = (HttpResult<GetUserProjectResp>) event.getData();
                    if (response != null && response.isSuccess()) {
                        GetUserProjectResp getUserProjectResp = response.data;
                        // Clearing and refilling keeps the list object shared with the project
                        // dialog.
                        projects.clear();
                        projects.addAll(getUserProjectResp.getItemList());
                        restoreProject();
                    } else {
                        showToast(response != null && !TextUtils.isEmpty(response.msg) ? response.msg : "获取用户项目数据失败");
                        return;
                    }
                    break;
                case 8259: // order status list loaded
                    if (event.getData() == null) {
                        showToast("获取工单状态失败");
                        return;
                    }
                    // Replaces the list reference, so a status dialog opened later gets the new
                    // list.
                    orderStatusList = (List<OrderStatusBean>) event.getData();
                    restoreOrderStatus();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reselects the project whose id matches the stored global search, stopping at the first
     * match. It runs after each project load, so a selection made by hand before the load can be
     * replaced.
     */
    private void restoreProject() {
        // Returns when either the project list is empty or no global search is stored, for example
        // after resetFilter.
        if (DensityUtil.isEmpty(projects) || MyApplication.getInstance().mSearchItem == null) return;
        for (int i = 0; i < projects.size(); i++) {
            GetUserProjectResp.Project project = projects.get(i);
            if (project.getProjectId() == MyApplication.getInstance().mSearchItem.getProjectId()) {
                selectedProject = project;
                projectNameView.setText(project.getProjectName());
                break;
            }
        }
    }

    /**
     * Works like restoreProject but matches order status codes, and it runs after each status
     * load.
     */
    private void restoreOrderStatus() {
        if (DensityUtil.isEmpty(orderStatusList) || MyApplication.getInstance().mSearchItem == null) return;
        for (int i = 0; i < orderStatusList.size(); i++) {
            OrderStatusBean statusBean = orderStatusList.get(i);
            // TextUtils.equals treats two nulls as equal, so a null stored status would match a
            // bean whose code is null.
            if (TextUtils.equals(statusBean.getCode(), MyApplication.getInstance().mSearchItem.getOrderStatus())) {
                selectedOrderStatus = statusBean;
                orderStatusView.setText(statusBean.getName());
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The return and break statements act the same here, because nothing follows the switch.
        switch (v.getId()) {
            case R.id.btn_filter:
            case R.id.iv_more:
            case R.id.filtter_view:
                // The top button, the arrow icon and the panel itself all toggle the panel. A tap
                // on the panel background therefore closes it.
                setOpenState(filterPanel.getVisibility() != View.VISIBLE);
                return;
            case R.id.btn_indoor:
                setPostSource(0);
                break;
            case R.id.btn_customer:
                setPostSource(1);
                return;
            case R.id.btn_external:
                setPostSource(2);
                return;
            case R.id.btn_house:
                setPostSource(3);
                return;
            case R.id.btn_service_public:
                setServiceType(1);
                break;
            case R.id.btn_service_indoor:
                setServiceType(2);
                break;
            case R.id.beginTime_tv:
                // The mode must be set before the picker shows, because onTimeSelect reads it when
                // a date is chosen.
                pickerModeIndex = 0;
                syncPickerDate(beginTimeView, timePicker);
                pickerTitleView.setText("请选择开始时间");
                timePicker.show();
                break;
            case R.id.endTime_tv:
                pickerModeIndex = 1;
                syncPickerDate(endTimeView, timePicker);
                pickerTitleView.setText("请选择结束时间");
                timePicker.show();
                break;
            case R.id.btn_no_pay:
                toggleNoPay();
                break;
            case R.id.btn_in_pay:
                toggleInPay();
                break;
            case R.id.tv_cancel:
                resetFilter();
                break;
            case R.id.btn_confirm:
                submitFilter();
                break;
            case R.id.btn_task_type1:
                toggleTaskType1();
                break;
            case R.id.btn_task_type2:
                toggleTaskType2();
                break;
            case R.id.btn_task_type3:
                toggleTaskType3();
                break;
        }
    }

    /**
     * Starts the picker on the date shown in the field, or on today's date when the field is
     * empty.
     */
    public void syncPickerDate(TextView textView, TimePickerView pickerView) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateStr = sdf1.format(new Date());
            String timeStr;
            if (textView.getText() != null && !TextUtils.isEmpty(textView.getText())) {
                timeStr = textView.getText().toString();
            } else {
                timeStr = currentDateStr;
            }
            // If the text does not match yyyy-MM-dd, the exception is printed and the picker keeps
            // the date it had before.
            Date date = sdf1.parse(timeStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            pickerView.setDate(calendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
