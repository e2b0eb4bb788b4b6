/*
 * Shows an order filter form and, on confirm, packs the chosen conditions into an OrderSearchItem
 * and opens SearchActivity with it. The item starts from status, scope, entry type and operation
 * passed in the launching intent. The form adds a date range from one shared date picker, a
 * one-of-two order source, a one-of-two service type, two independent payment toggles and two
 * free-text fields. Each choice is kept both as a string code in a field and as the selected state
 * and colour of its buttons, and clear resets both together. The picker callback reads firstTime
 * to know whether it fills the begin or the end label.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.graphics.Color;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.SearchActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class OrderFilterActivity extends BaseActivity {
    /**
     * Intent extra keys read in initVar; an extra stored under any other key is ignored and the
     * default is used.
     */
    private static final String CODE = "code";
    private static final String ENTER_TYPE = "enter_type";
    private static final String OPERATE = "operate";
    private static final String TYPE = "type";

    /**
     * 1 while the picker was opened from the begin label, 0 from the end label; the picker
     * callback uses it to pick which label to fill.
     */
    private int firstTime;
    /**
     * Overwritten from the labels in commit, so the labels, not these fields, decide what is
     * searched.
     */
    private String beginTime;
    private String endTime;
    /**
     * Created once in initVar and reused; each confirm overwrites its criteria.
     */
    private OrderSearchItem searchItem;
    /**
     * 开始结束时间选择器
     */
    private TimePickerView pvCustomTime;
    /**
     * "1" for public, "2" for indoor, null while neither is chosen.
     */
    private String serviceType;//服务类型
    //订单内容
    private String orderContent;
    //维修人员
    private String orderPerson;

    //订单金额是否缴纳
    private String isPaid;

    /**
     * Selected state of the unpaid and paid toggles; setNoPaid and setInPaid combine them into
     * isPaid.
     */
    private boolean noPaidFlg=false;
    private boolean paidFlg=false;
    /**订单来源**/
    private String postSource;

    /**
     * Package-visible so the binder can assign these views by id.
     */
    @BindView(R.id.toolbar_title)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_indoor)
    Button btnIndoor;
    @BindView(R.id.beginTime_tv)
    TextView beginTimeTv;
    @BindView(R.id.endTime_tv)
    TextView endTimeTv;
    @BindView(R.id.btn_customer)
    Button btnCustomer;
    @BindView(R.id.btn_service_public)
    Button btnServicePublic;
    @BindView(R.id.btn_service_indoor)
    Button btnServiceIndoor;
    @BindView(R.id.btn_no_pay)
    Button btnNoPay;
    @BindView(R.id.btn_in_pay)
    Button btnInPay;
    @BindView(R.id.et_order_content)
    EditText etOrderContent;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    /**
     * Must contain every id bound to the fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_filter;
    }

    @Override
    protected void initViews() {
        // Runs first so the picker exists before any click can call show on it.
        initView();
        initVar();
    }

    private void initView() {
        setupToolbar(toolbar, titleTv, "条件筛选");
        // Removes the navigation icon; leaving goes through the cancel menu item instead.
        toolbar.setNavigationIcon(null);
        initCustomTimePicker();
    }

    private void initVar() {
        searchItem = new OrderSearchItem();
        Intent intent = getIntent();
        // Without an intent the item is left as constructed.
        if (intent != null) {
            // A missing code or type extra gives -1, a missing enter type gives 1, and a missing
            // operate extra gives null.
            searchItem.setStatus(intent.getIntExtra(CODE, -1));
            searchItem.setScope(intent.getIntExtra(TYPE, -1));
            int enterType = intent.getIntExtra(ENTER_TYPE, 1);
            searchItem.setEnterType(enterType);
            String oper = intent.getStringExtra(OPERATE);
            searchItem.setOperate(oper);
        }
    }

    /**
     * 添加toolbar事件
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_search_cancel_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_cancel) {
            // The cancel item closes the screen without searching; the event is still passed on to
            // the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.beginTime_tv, R.id.btn_confirm, R.id.btn_customer, R.id.btn_in_pay, R.id.btn_indoor,
            R.id.btn_no_pay, R.id.btn_service_indoor, R.id.btn_service_public, R.id.endTime_tv,
            R.id.tv_cancel
    })
    public void onViewClick1ed(View view) {
        // One handler for all ten clickable views, chosen by view id.
        switch (view.getId()) {
            case R.id.btn_indoor:
                setPostSource(1);
                break;
            case R.id.beginTime_tv:
                // Set before show so the picker's callback knows which label it fills.
                firstTime = 1;
                pvCustomTime.show();
                break;
            case R.id.endTime_tv:
                firstTime = 0;
                pvCustomTime.show();
                break;
            case R.id.btn_customer:
                setPostSource(2);
                break;
            case R.id.btn_service_public:
                setServiceType(1);
                break;
            case R.id.btn_service_indoor:
                setServiceType(2);
                break;

            case R.id.btn_no_pay:
                setNoPaid();
                break;
            case R.id.btn_in_pay:
                setInPaid();
                break;
            // This cancel resets the form but keeps the screen open; the menu item is what closes
            // it.
            case R.id.tv_cancel:
                clear();
                break;
            case R.id.btn_confirm:
                commit();
                break;
        }
    }

    /**订单来源**/
    private void setPostSource(int type){
        // With no source chosen yet, the pressed button decides: type 1 gives indoor ("0"), type 2
        // gives customer ("1"). After that the stored code decides and the choice flips on every
        // press, whichever button is pressed: from "0" flg is false and customer is chosen, from
        // "1" flg is true and indoor is chosen.
        boolean flg = false;
        if(postSource==null){
            flg = type == 1 ? true:false;
        }else{
            flg = "0".equals(postSource) ? false:true;
        }
        // Exactly one of the two buttons ends selected and highlighted, matching the stored code.
        if(flg){
            btnIndoor.setSelected(true);
            btnCustomer.setSelected(false);
            btnIndoor.setTextColor(context.getResources()
                    .getColor(R.color.immersive_color));
            btnCustomer.setTextColor(context.getResources()
                    .getColor(R.color.comm_tag_btn_text_default_color));
            postSource = "0";
        }else{
            btnIndoor.setSelected(false);
            btnCustomer.setSelected(true);
            btnIndoor.setTextColor(context.getResources()
                    .getColor(R.color.comm_tag_btn_text_default_color));
            btnCustomer.setTextColor(context.getResources()
                    .getColor(R.color.immersive_color));
           postSource = "1";
        }
    }

    /**服务类型**/
    private void setServiceType(int _type){
        // First press: _type 1 gives public ("1"), 2 gives indoor ("2"). Later presses flip: from
        // "1" flg is false and it becomes "2", from "2" flg is true and it becomes "1".
        boolean flg = false;
        if(serviceType==null){
            flg = _type == 1 ? true:false;
        }else{
            flg = "1".equals(serviceType) ? false:true;
        }
        if(flg){
            btnServicePublic.setSelected(true);
            btnServiceIndoor.setSelected(false);
            btnServicePublic.setTextColor(context.getResources()
                    .getColor(R.color.immersive_color));
            btnServiceIndoor.setTextColor(context.getResources()
                    .getColor(R.color.comm_tag_btn_text_default_color));
            serviceType = "1";
        }else{
            btnServicePublic.setSelected(false);
            btnServiceIndoor.setSelected(true);
            btnServicePublic.setTextColor(context.getResources()
                    .getColor(R.color.comm_tag_btn_text_default_color));
            btnServiceIndoor.setTextColor(context.getResources()
                    .getColor(R.color.immersive_color));
            serviceType = "2";
        }
    }

    /**
     * Toggles on the button's own selected state, then recomputes isPaid from both flags.
     */
    private void setNoPaid() {
        if(btnNoPay.isSelected()){
            btnNoPay.setSelected(false);
            btnNoPay.setTextColor(context.getResources()
                    .getColor(R.color.comm_tag_btn_text_default_color));
            noPaidFlg=false;
        }else{
            btnNoPay.setSelected(true);
            btnNoPay.setTextColor(context.getResources()
                    .getColor(R.color.immersive_color));
            noPaidFlg=true;
        }
        // Both toggles on gives "2", only unpaid "0", only paid "1", neither null; e.g. unpaid on
        // and then paid on moves isPaid from "0" to "2".
        if(noPaidFlg&&paidFlg){
            isPaid="2";
        }else if(noPaidFlg&&!paidFlg){
            isPaid="0";
        }else if(!noPaidFlg&&paidFlg){
            isPaid="1";
        }else{
            isPaid=null;
        }
    }

    private void setInPaid() {
        if(btnInPay.isSelected()){
            btnInPay.setSelected(false);
            btnInPay.setTextColor(context.getResources()
                    .getColor(R.color.comm_tag_btn_text_default_color));
            paidFlg=false;
        }else{
            btnInPay.setSelected(true);
            btnInPay.setTextColor(context.getResources()
                    .getColor(R.color.immersive_color));
            paidFlg=true;
        }
        // Same mapping as in setNoPaid, so the order in which the toggles are pressed does not
        // change the result.
        if(noPaidFlg&&paidFlg){
            isPaid="2";
        }else if(noPaidFlg&&!paidFlg){
            isPaid="0";
        }else if(!noPaidFlg&&paidFlg){
            isPaid="1";
        }else{
            isPaid=null;
        }
    }

    /**
     * Resets only the form; searchItem keeps what the last confirm wrote until the next confirm
     * overwrites it.
     */
    private void clear() {
        beginTimeTv.setText("");
        beginTime=null;
        endTimeTv.setText("");
        endTime=null;

        // Back to null so the next source or service press is again decided by the button pressed.
        postSource=null;
        btnCustomer.setSelected(false);
        btnCustomer.setTextColor(context.getResources()
                .getColor(R.color.comm_tag_btn_text_default_color));
        btnIndoor.setSelected(false);
        btnIndoor.setTextColor(context.getResources()
                .getColor(R.color.comm_tag_btn_text_default_color));

        serviceType=null;
        btnServiceIndoor.setSelected(false);
        btnServiceIndoor.setTextColor(context.getResources()
                .getColor(R.color.comm_tag_btn_text_default_color));
        btnServicePublic.setSelected(false);
        btnServicePublic.setTextColor(context.getResources()
                .getColor(R.color.comm_tag_btn_text_default_color));

        isPaid=null;
        // The flags are reset with isPaid, or the next toggle would recombine a stale flag.
        noPaidFlg=false;
        paidFlg=false;
        btnNoPay.setSelected(false);
        btnNoPay.setTextColor(context.getResources()
                .getColor(R.color.comm_tag_btn_text_default_color));
        btnInPay.setSelected(false);
        btnInPay.setTextColor(context.getResources()
                .getColor(R.color.comm_tag_btn_text_default_color));
        etOrderContent.setText(null);
        etPerson.setText(null);
    }

    private void commit() {
        // The shown labels are the source of the range; values the picker stored in these fields
        // are replaced here.
        beginTime = beginTimeTv.getText().toString();
        endTime = endTimeTv.getText().toString();
        // Exactly one date set is rejected; both empty or both set passes. Each check returns
        // before searchItem is changed.
        if (TextUtils.isEmpty(beginTime)&&!TextUtils.isEmpty(endTime)) {
            showShortToast("开始和结束时间不能为空");
            return;
        }
        if (!TextUtils.isEmpty(beginTime)&&TextUtils.isEmpty(endTime)) {
            showShortToast("开始和结束时间不能为空");
            return;
        }
        // All criteria are written before the emptiness check below, so a confirm rejected there
        // still leaves them on searchItem.
        searchItem.setBeginTime(beginTime);
        searchItem.setEndTime(endTime);
        searchItem.setIsPaid(isPaid);
        searchItem.setPostSource(postSource)   ;
        searchItem.setServiceType( serviceType);
        searchItem.setContent( etOrderContent.getText().toString());
        searchItem.setRepairManName(  etPerson.getText().toString());

        // endTime is not tested because the checks above make it empty whenever beginTime is. Null
        // codes and empty text both count as unset, so at least one condition is required.
        if (TextUtils.isEmpty(beginTime)&&TextUtils.isEmpty(isPaid)&&TextUtils.isEmpty(postSource)
                &&TextUtils.isEmpty(serviceType)&&TextUtils.isEmpty(etOrderContent.getText().toString())
                &&TextUtils.isEmpty(etPerson.getText().toString())
                ) {
            showShortToast("请选择筛选条件!");
            return;
        }
        // The item is passed to SearchActivity in a map under the key "searchItem".
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("searchItem",searchItem);
        ActivityUtil.startActivityWithMap(OrderFilterActivity.this, SearchActivity.class,map);
    }


    /**
     * 初始化时间选择
     */
    private void initCustomTimePicker() {
        // Calendar的月份是从0-11的
        Calendar selectedDate = Calendar.getInstance();
        // With zero-based months, month 1 is the second month; these two dates bound what the
        // picker lets the user choose.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 1, 1);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                try {
                    Date startTime = null;
                    Date endtime = null;
                    // 1 means the picker was opened from the begin label.
                    if (firstTime == 1) {
                        startTime = date;
                        if (endTimeTv.getText() != null && !TextUtils.isEmpty(endTimeTv.getText())) {
                            // Both dates go through the yyyy-MM-dd format so both are midnight
                            // values and the comparison is by day only.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            endtime = sdf.parse(endTimeTv.getText().toString());
                            startTime = sdf.parse(sdf.format(date));
                        }
                        if (startTime != null && endtime != null) {
                            long difference = endtime.getTime() - startTime.getTime();
                            // A begin after the shown end clears both labels and both fields, so
                            // the whole range must be picked again.
                            if (difference < 0) {
                                ToastUtil.setToatBytTime(context, "开始时间不能大于结束时间!", 3000);
                                beginTime="";
                                endTime="";
                                beginTimeTv.setText(null);
                                endTimeTv.setText(null);
                                return;
                            }
                            // Read before the begin label is updated below, so beginTime still
                            // holds the previous begin; commit rereads the labels anyway.
                            beginTime=beginTimeTv.getText().toString();
                            endTime = endTimeTv.getText().toString();
                        }
                        // Written even when no end date is shown yet.
                        beginTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                    } else {
                        // The end keeps whatever time of day the picker returns while the begin is
                        // parsed to midnight, so a same-day end never gives a negative difference.
                        endtime = date;

                        if (beginTimeTv.getText() != null && !TextUtils.isEmpty(beginTimeTv.getText())) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            if (beginTimeTv.getText() != null && !TextUtils.isEmpty(beginTimeTv.getText()))
                                startTime = sdf.parse(beginTimeTv.getText().toString());
                        }
                        // The end is written only when a begin label is shown; with none,
                        // startTime stays null and the end label keeps its old text.
                        if (startTime != null && endtime != null) {
                            long difference = endtime.getTime() - startTime.getTime();
                            // An end before the begin clears only the end label; the begin stays.
                            if (difference < 0) {
                                ToastUtil.setToatBytTime(context, "结束时间不能小于开始时间!", 3000);
                                endTimeTv.setText(null);
                                return;
                            }
                            endTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(endtime));
                            beginTime = new SimpleDateFormat("yyyy-MM-dd").format(startTime);
                            endTime = new SimpleDateFormat("yyyy-MM-dd").format(endtime);
                        }
                    }

                } catch (Exception e) {
                    // A label that fails to parse is printed and the pick is dropped with no label
                    // change.
                    e.printStackTrace();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom picker layout must provide both text views, or the listener
                        // calls below fail.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the picker's current date to onTimeSelect above
                                // before the dialog closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without calling onTimeSelect, so neither label changes.
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .build();
    }
}
