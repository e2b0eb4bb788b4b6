package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.accept.TransferOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit.OrderFinalAuditActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit.OrderFirstAuditActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit.SpecialOrderAuditActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteCancelActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.handle.StartHandleActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.send.ChooseSingleActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.verificate.SinglePinActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.MaterialActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.material.MaterialLimitAuditActivity;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.BaseHandleReq;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CustomPickTime;

import java.util.HashMap;
import java.util.List;

/**工单处理工具类
 */
public class WorkOrderTypeUtil {

    /** Intent extra keys of the work order screens. */
    public static final String KEY_FLOW_TYPE = "flowType";
    public static final String KP_PUB_USER_TYPE = "kpPubUserType";
    public static final String WORK_ORDER_TYPE_KEY = "payProportion";


    /**
     * This is passed as the request code of every ActivityNavigator.startForResult call here
     * except the btnPos 3 jump to MaterialLimitAuditActivity.
     */
    private static final int REFRESH_DATA = 1;
    /**
     * Maps a status code string to its label. Codes not listed, such as "1", return "-1". A null
     * status throws NullPointerException, because a switch on a String calls hashCode.
     */
    public static String getOrderStatus(String status){
        String s = "-1";
        switch (status){
            case "2":
                s = "待指派";
                break;
            case "3":
                s = "待抢单";
                break;
            case "4":
                s = "待接单";
                break;
            case "7":
                s = "待料中";
                break;
            case "5":
                s = "待处理";
                break;
            case "9":
                s = "待完成";
                break;
            case "15":
                s = "已完成";
                break;
            case "10":
                s = "待销单";
                break;
            case "12":
                s = "待审核";
                break;
            case "13":
                s = "待物料审核";
                break;
            case "14":
                s = "待工单审核";
                break;
            case "17":
                s = "无效状态";
                break;
        }
        return s;
    }
    /**
     * 获取按钮文字
     *  @param status 工单状态
     *  @param type 按钮序号 0 1 2
     * */
    public static String getBtnText(String status,int type){
        // Unknown statuses return "-1". For "2", "9", "10", "13", "14" and "15" the type is
        // ignored. For "3", any type other than 0 gives 派单. For "17", only types 0 and 2 have
        // labels, and type 1 stays "-1".
        String s = "-1";
        switch (status){
            case "2"://待指派
                s = "派单";
                break;
            case "3"://待抢单
                if(type == 0){
                    s = "抢单";
                }else{
                    s = "派单";
                }
                break;
            case "4"://待接单
                if(type == 0){
                    s = "接单";
                }else if(type == 1){
                    s = "转派";
                }else{
                    s = "弃单";
                }
                break;
            case "7"://待料中
                if(type == 0){
                    s = "补料";
                }else if(type == 1){
                    s = "查料";
                }else if(type == 2){
                    s = "取消";
                }else{
                    s = "完成工单";
                }
                break;
            case "5"://待处理
                if(type == 0){
                    s = "开始处理";
                }else if(type == 1){
                    s = "缺料";
                }else if(type == 2){
                    s = "取消工单";
                }else{
                    s = "完成工单";
                }
                break;
            case "9"://待完成
                s = "完成工单";
                break;
            case "15"://已完成
                s = "工单完成";
                break;
            case "10"://待销单
                s = "销单";
                break;
            case "12"://待审核
                if(type == 0){
                    s = "物料审核";
                }else{
                    s = "工单审核";
                }
                break;
            case "13"://待物料审核
                s = "物料审核";
                break;
            case "14": //待工单审核
                s = "工单审核";
                break;
            case "17": //无效状态
                if(type == 0){
                    s = "取消单审核";
                }else if(type == 2){
                    s = "地产主责审核";
                }
                break;
        }
        return s;
    }
    /**
     * 获取ActionId
     *  @param status 工单状态
     *  @param type 按钮序号 0 1
     * */
    public static int getActionId(String status,int type){
        // Statuses not listed, including "17", return -1. "3", "2" and the single-action statuses
        // ignore type. "5" and "7" share a mapping: type 0 gives 6, and any other type gives 2.
        int id = -1;
        switch (status){
            case "2":
                id =4;
                break;
            case "3":
                id = 1;
                break;
            case "12"://待审核
                if(type == 0){
                    id = 10;
                }else{
                    id = 9;
                }
                break;
            case "4":
                if(type == 0){
                    id = 2;
                }else{
                    id = 3;
                }
                break;
            case "7":
                if(type == 0){
                    id = 6;
                }else{
                    id = 2;
                }
                break;
            case "5":
                if(type == 0){
                    id = 6;
                }else{
                    id = 2;
                }
                break;
            case "9":
                id = 13;
                break;
            case "10":
                id = 8;
                break;
            case "13"://待物料审核
                id = 10;
                break;
            case "14"://待工单审核
                id = 9;
                break;
            case "15"://已完成
                id = 7;
                break;
        }
        return id;
    }

    /**
     * 设置状态按钮
     *  @param entity 数据
     *  @param screemWidth 手机屏幕宽度
     *  @param context 上下文
     *  @param actionLayout 按钮所在的布局
     *  @param enterType 列表点击还是详情点击  0:列表点击   1：详情点击
     * */
    public static void setActionBtn(final LinearLayout actionLayout,final OrderBean entity,int screemWidth,final Context context,final int enterType) {
        // This method never removes existing children, so each call on the same layout adds
        // another set of buttons. The caller must clear the layout before binding it again.
        // setActionBtn2 does clear it.
        actionLayout.setGravity(Gravity.CENTER);
        actionLayout.setVisibility(View.VISIBLE);
        if(entity!=null) {
            RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final Button btn_1 = new Button(context);
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Every button is half the screen wide and an eighth of it tall. For example, 1080 px
            // gives 540 x 135, so two side-by-side buttons fill the row.
            btn_1.setWidth(screemWidth / 2);
            btn_1.setHeight(screemWidth / 8);
            btn_1.setGravity(Gravity.CENTER);
            btn_1.setTextColor(Color.BLACK);
            btn_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            btn_1.setBackgroundResource(R.drawable.selector_btn_cancel);

            RelativeLayout.LayoutParams btnParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final Button btn_2 = new Button(context);
            btn_2.setWidth(screemWidth / 2);
            btn_2.setHeight(screemWidth / 8);
            // btn_2 is always the primary, filled button. It keeps this default text in any branch
            // that never sets its text.
            btn_2.setText("处理工单");
            btn_2.setGravity(Gravity.CENTER);
            btn_2.setTextColor(Color.WHITE);
            btn_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            btn_2.setBackgroundResource(R.drawable.selector_btn_selected);
            btn_2.setLayoutParams(btnParams2);

            RelativeLayout.LayoutParams btnParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btnParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            final Button btn_3 = new Button(context);
            btn_3.setWidth(screemWidth / 2);
            btn_3.setHeight(screemWidth / 8);
            btn_3.setText("取消工单");
            btn_3.setGravity(Gravity.CENTER);
            btn_3.setTextColor(Color.BLACK);
            btn_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            btn_3.setBackgroundResource(R.drawable.selector_btn_cancel);
            btn_3.setLayoutParams(btnParams3);

            // The status must be non-null, since equals is called on it below.
            String status = entity.getStatus();
            int operatePower = entity.getOperatePower();
            // Without loginInfo no button is added, but the layout has already been made visible
            // and centred.
            if (MyApplication.getInstance().loginInfo != null) {
                String userId = String.valueOf(MyApplication.getInstance().loginInfo.getId());

                // Status 3 buttons appear only for operatePower 2 with a non-null permission list.
                // The cases are as follows. YD_GR_CD alone gives one 抢单 button. Both permissions
                // as a non-creator give 派单 on the left and 抢单 on the right. Both permissions as
                // the creator, or YD_TD_PD alone as the creator, give one 派单 button. YD_TD_PD
                // alone as a non-creator gives nothing.
                if (status.equals("3")) {//待抢单
                    if (operatePower == 2) {
                        if(ProjectSelection.INSTANCE.getPermissionList()!=null){
                            List<String> permisionList = ProjectSelection.INSTANCE.getPermissionList();
                            if(permisionList.contains("YD_GR_CD")&&!permisionList.contains("YD_TD_PD")){
                                // A single button is centred on the detail screen (enterType 1)
                                // and pushed to the right in a list row (enterType 0). The same
                                // pattern repeats in every single-button branch below.
                                if (enterType == 1) {//详情界面点击
                                    btn_2.setWidth(screemWidth / 2);
                                    actionLayout.setGravity(Gravity.CENTER);
                                    btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                                } else {//列表界面点击
                                    actionLayout.setGravity(Gravity.RIGHT);
                                    btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                                }
                                btn_2.setText(getBtnText(entity.getStatus(), 0));
                                btn_2.setLayoutParams(btnParams2);
                                actionLayout.addView(btn_2);
                            }else if(permisionList.contains("YD_GR_CD")&&permisionList.contains("YD_TD_PD")){
                                // Both ids go through String.valueOf, so the creator check is a
                                // text comparison whatever numeric type getCreateId returns.
                                if(!userId.equals(String.valueOf(entity.getCreateId()))){
                                    btnParams.addRule(RelativeLayout.ALIGN_LEFT);
                                    btn_1.setText(getBtnText(entity.getStatus(), 1));
                                    btn_1.setLayoutParams(btnParams);
                                    actionLayout.addView(btn_1);

                                    btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    btnParams2.rightMargin = DensityUtil.dp2px(0);
                                    btn_2.setText(getBtnText(entity.getStatus(), 0));
                                    btn_2.setLayoutParams(btnParams2);
                                    actionLayout.addView(btn_2);
                                }else if(userId.equals(String.valueOf(entity.getCreateId()))){
                                    if (enterType == 1) {//详情界面点击
                                        btn_2.setWidth(screemWidth / 2);
                                        actionLayout.setGravity(Gravity.CENTER);
                                        btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    } else {//列表界面点击
                                        actionLayout.setGravity(Gravity.RIGHT);
                                        btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                                    }
                                    // The label is taken from status "2" so that a creator sees 派单
                                    // even though the order is in 待抢单.
                                    btn_2.setText(getBtnText("2", 0));
                                    btn_2.setLayoutParams(btnParams2);
                                    actionLayout.addView(btn_2);
                                }
                            }else if(permisionList.contains("YD_TD_PD")&&userId.equals(String.valueOf(entity.getCreateId()))){
                                if (enterType == 1) {//详情界面点击
                                    btn_2.setWidth(screemWidth / 2);
                                    actionLayout.setGravity(Gravity.CENTER);
                                    btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                                } else {//列表界面点击
                                    actionLayout.setGravity(Gravity.RIGHT);
                                    btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                                }
                                btn_2.setText(getBtnText("2", 0));
                                btn_2.setLayoutParams(btnParams2);
                                actionLayout.addView(btn_2);
                            }
                        }
                    }
                } else if (status.equals("4")) {//待接单
                    // Both buttons are always added here. btn_2 shows 接单 for operatePower 2 and 转派
                    // for 5, and it keeps 处理工单 for any other value.
                    if (operatePower == 2) {
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//接单
                    } else if (operatePower == 5) {
                        btn_2.setText(getBtnText(entity.getStatus(), 1));//转派
                    }
                    btnParams.addRule(RelativeLayout.ALIGN_LEFT);
                    btn_1.setText(getBtnText(entity.getStatus(), 2));// 弃单
                    btn_1.setLayoutParams(btnParams);
                    actionLayout.addView(btn_1);

                    btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    btnParams2.rightMargin = DensityUtil.dp2px(0);
                    btn_2.setLayoutParams(btnParams2);
                    actionLayout.addView(btn_2);
                } else if (status.equals("12")) {//待审核
                    // operatePower 3 and 2 each give a single audit button, and 4 gives both. Any
                    // other value adds nothing.
                    if (operatePower == 3) {
                        actionLayout.setGravity(Gravity.RIGHT);
                        btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//物料审核
                        btn_1.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (operatePower == 2) {
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setText(getBtnText(entity.getStatus(), 1));//工单审核
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (operatePower == 4) {//双按钮：工单审核，物料审核
                        btn_1.setText(getBtnText(entity.getStatus(), 1));//工单审核
                        btn_1.setLayoutParams(btnParams);
                        actionLayout.addView(btn_1);

                        btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        btnParams2.rightMargin = DensityUtil.dp2px(0);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//物料审核
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    }
                }

                // This block is independent of the if/else chain above. It handles only statuses
                // 10, 13, 7, 5, 9, 2 and 17, and the chain above handles only 3, 4 and 12, so at
                // most one of the two blocks adds buttons for a given order.
                if (operatePower == 2 || operatePower == 4) {
                    if (status.equals("10")) {//待销单
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//销单
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (status.equals("13")) {//待物料审核
                        if (enterType == 1) {//详情界面点击
                            actionLayout.setGravity(Gravity.CENTER);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                        }
                        btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//物料审核
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (status.equals("7") || status.equals("5") || status.equals("9")) {//待料中、待处理、待完成
                        btnParams3.addRule(RelativeLayout.ALIGN_LEFT);
                        btn_3.setText("取消");
                        btn_3.setLayoutParams(btnParams3);
                        actionLayout.addView(btn_3);

                        btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (status.equals("2")) {//待指派 单按钮：派单
                        btnParams3.addRule(RelativeLayout.ALIGN_LEFT);
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//派单
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (status.equals("17")) {//单按钮：取消单审核或地产主责审核
                        List<String> permissionList = null;
                        if (ProjectSelection.INSTANCE.getPermissionList() != null) {
                            permissionList = ProjectSelection.INSTANCE.getPermissionList();
                        }

                        if (entity.getSpecialAuitFlag() == 0 && permissionList != null && permissionList.contains("YD_TD_QSGDSH")) {//取消单审核
                            btn_2.setText(getBtnText("17",0));
                        } else if (entity.getSpecialAuitFlag() == 2 && permissionList != null && permissionList.contains("YD_TD_DCZZSQSH")) {//地产主责审核
                            btn_2.setText(getBtnText("17",2));
                        }else{
                            return;
                        }
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    }
                }
            }

            // btn_1 maps to btnPos 0, btn_2 to 1 and btn_3 to 2. Listeners are set even on buttons
            // that were never added to the layout, but those can never be tapped.
            btn_1.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterType == 1) {//详情界面点击
                        grabBtnDo(entity, context, 0, 1);
                    } else {
                        grabBtnDo(entity, context, 0, 0);
                    }
                }
            },3000L));

            btn_2.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterType == 1) {//详情界面点击
                        grabBtnDo(entity, context, 1, 1);
                    } else {
                        grabBtnDo(entity, context, 1, 0);
                    }
                }
            },3000L));

            btn_3.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterType == 1) {//详情界面点击
                        grabBtnDo(entity, context, 2, 1);
                    } else {
                        grabBtnDo(entity, context, 2, 0);
                    }
                }
            },3000L));

        }
    }

    /**
     * 设置状态按钮
     *  @param entity 数据
     *  @param screemWidth 手机屏幕宽度
     *  @param context 上下文
     *  @param actionLayout 按钮所在的布局
     *  @param enterType 列表点击还是详情点击  0:列表点击   1：详情点击
     *  @param flag 工单编号
     * */
    public static void setActionBtn2(final LinearLayout actionLayout, final OrderBean entity, int screemWidth, final Context context, final int enterType, String flag, String distributionType) {
        actionLayout.setGravity(Gravity.CENTER);
        actionLayout.setVisibility(View.VISIBLE);
        // Unlike setActionBtn, this clears the layout first, so binding the same layout again (for
        // example a reused list row) replaces the buttons instead of stacking new ones next to the
        // old.
        actionLayout.removeAllViews();
        if (entity != null) {
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button btn_1 = new Button(context);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        btn_1.setWidth(screemWidth / 2);
        btn_1.setHeight(screemWidth / 8);
        btn_1.setGravity(Gravity.CENTER);
        btn_1.setTextColor(Color.BLACK);
        btn_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btn_1.setBackgroundResource(R.drawable.selector_btn_cancel);

        RelativeLayout.LayoutParams btnParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button btn_2 = new Button(context);
        btn_2.setWidth(screemWidth / 2);
        btn_2.setHeight(screemWidth / 8);
        btn_2.setText("处理工单");
        btn_2.setGravity(Gravity.CENTER);
        btn_2.setTextColor(Color.WHITE);
        btn_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btn_2.setBackgroundResource(R.drawable.selector_btn_selected);
        btn_2.setLayoutParams(btnParams2);

        RelativeLayout.LayoutParams btnParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        final Button btn_3 = new Button(context);
        btn_3.setWidth(screemWidth / 2);
        btn_3.setHeight(screemWidth / 8);
        btn_3.setText("取消工单");
        btn_3.setGravity(Gravity.CENTER);
        btn_3.setTextColor(Color.BLACK);
        btn_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btn_3.setBackgroundResource(R.drawable.selector_btn_cancel);
        btn_3.setLayoutParams(btnParams3);

            String status = entity.getStatus();
            int operatePower = entity.getOperatePower();
            if (MyApplication.getInstance().loginInfo != null) {
                String userId = String.valueOf(MyApplication.getInstance().loginInfo.getId());

                if (status.equals("3")) {//待抢单
                    if (operatePower == 2) {
                        if(ProjectSelection.INSTANCE.getPermissionList()!=null){
                            List<String> permisionList = ProjectSelection.INSTANCE.getPermissionList();
                            if(permisionList.contains("YD_GR_CD")&&!permisionList.contains("YD_TD_PD")){
                                if (enterType == 1) {//详情界面点击
                                    btn_2.setWidth(screemWidth / 2);
                                    actionLayout.setGravity(Gravity.CENTER);
                                    btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                                } else {//列表界面点击
                                    actionLayout.setGravity(Gravity.RIGHT);
                                    btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                                }
                                btn_2.setText(getBtnText(entity.getStatus(), 0));
                                btn_2.setLayoutParams(btnParams2);
                                actionLayout.addView(btn_2);
                            }else if(permisionList.contains("YD_GR_CD")&&permisionList.contains("YD_TD_PD")){
                                if(!userId.equals(String.valueOf(entity.getCreateId()))){
                                    btnParams.addRule(RelativeLayout.ALIGN_LEFT);
                                    btn_1.setText(getBtnText(entity.getStatus(), 1));
                                    btn_1.setLayoutParams(btnParams);
                                    actionLayout.addView(btn_1);

                                    btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    btnParams2.rightMargin = DensityUtil.dp2px(0);
                                    btn_2.setText(getBtnText(entity.getStatus(), 0));
                                    btn_2.setLayoutParams(btnParams2);
                                    actionLayout.addView(btn_2);
                                }else if(userId.equals(String.valueOf(entity.getCreateId()))){
                                    if (enterType == 1) {//详情界面点击
                                        btn_2.setWidth(screemWidth / 2);
                                        actionLayout.setGravity(Gravity.CENTER);
                                        btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    } else {//列表界面点击
                                        actionLayout.setGravity(Gravity.RIGHT);
                                        btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                                    }
                                    btn_2.setText(getBtnText("2", 0));
                                    btn_2.setLayoutParams(btnParams2);
                                    actionLayout.addView(btn_2);
                                }
                            }else if(permisionList.contains("YD_TD_PD")&&userId.equals(String.valueOf(entity.getCreateId()))){
                                if (enterType == 1) {//详情界面点击
                                    btn_2.setWidth(screemWidth / 2);
                                    actionLayout.setGravity(Gravity.CENTER);
                                    btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                                } else {//列表界面点击
                                    actionLayout.setGravity(Gravity.RIGHT);
                                    btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                                }
                                btn_2.setText(getBtnText("2", 0));
                                btn_2.setLayoutParams(btnParams2);
                                actionLayout.addView(btn_2);
                            }
                        }
                    }
                } else if (status.equals("4")) {//待接单
                    if (operatePower == 2) {
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//接单
                    } else if (operatePower == 5) {
                        btn_2.setText(getBtnText(entity.getStatus(), 1));//转派
                    }
                    btnParams.addRule(RelativeLayout.ALIGN_LEFT);
                    btn_1.setText(getBtnText(entity.getStatus(), 2));// 弃单
                    btn_1.setLayoutParams(btnParams);
                    // If flag is non-null it must be non-empty, because substring(0, 1) on an
                    // empty string throws. When flag starts with "8" and distributionType is "3",
                    // the 弃单 button is still added but disabled and recoloured, and
                    // setEnabled(false) stops taps from reaching the ClickProxy listener attached
                    // further down.
                    if (flag != null && "8".equals(flag.substring(0, 1)) && "3".equals(distributionType)) {
                        btn_1.setEnabled(false);
                        btn_1.setTextColor(Color.parseColor("#BDBDBD"));
                    }
                    actionLayout.addView(btn_1);

                    btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    btnParams2.rightMargin = DensityUtil.dp2px(0);
                    btn_2.setLayoutParams(btnParams2);
                    actionLayout.addView(btn_2);
                } else if (status.equals("12")) {//待审核
                    if (operatePower == 3) {
                        actionLayout.setGravity(Gravity.RIGHT);
                        btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//物料审核
                        btn_1.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (operatePower == 2) {
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setText(getBtnText(entity.getStatus(), 1));//工单审核
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (operatePower == 4) {//双按钮：工单审核，物料审核
                        btn_1.setText(getBtnText(entity.getStatus(), 1));//工单审核
                        btn_1.setLayoutParams(btnParams);
                        actionLayout.addView(btn_1);

                        btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        btnParams2.rightMargin = DensityUtil.dp2px(0);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//物料审核
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    }
                }

                if (operatePower == 2 || operatePower == 4) {
                    if (status.equals("10")) {//待销单
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//销单
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (status.equals("13") || status.equals("14")) {//待物料审核、待工单审核
                        if (enterType == 1) {//详情界面点击
                            actionLayout.setGravity(Gravity.CENTER);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                        }
                        btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//物料审核
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (status.equals("7") || status.equals("5") || status.equals("9")) {//待料中、待处理、待完成
                        // When isCanMaterialConfirm is 1, the usual 取消 and primary pair is
                        // replaced. btn_3 becomes an empty placeholder, and a separate 物料确认 button
                        // takes the right half. That button is the only one that reaches grabBtnDo
                        // with btnPos 3.
                        if(entity.getIsCanMaterialConfirm()==1){
                            // 占位的隐藏按钮，右侧显示物料确认
                            btnParams3.addRule(RelativeLayout.ALIGN_LEFT);
                            btn_3.setText("");
                            btn_3.setLayoutParams(btnParams3);
                            btn_3.setEnabled(false);
                            // INVISIBLE, unlike GONE, keeps the placeholder's half-width space in
                            // the layout. It is also disabled, so its btnPos 2 listener can never
                            // fire.
                            btn_3.setVisibility(View.INVISIBLE);
                            actionLayout.addView(btn_3);

                            Button button = new Button(context);
                            button.setWidth(screemWidth / 2);
                            button.setHeight(screemWidth / 8);
                            button.setText("物料确认");
                            button.setGravity(Gravity.CENTER);
                            button.setTextColor(Color.WHITE);
                            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                            button.setBackgroundResource(R.drawable.selector_btn_selected);
                            // Here the size is given through the LayoutParams instead of
                            // WRAP_CONTENT, and it matches the other buttons' setWidth and
                            // setHeight. For example, a 1080 px wide screen gives 540 x 135.
                            RelativeLayout.LayoutParams btnParams4 = new RelativeLayout.LayoutParams(screemWidth / 2, screemWidth / 8);
                            btnParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            button.setLayoutParams(btnParams4);
                            button.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (enterType == 1) {//详情界面点击
                                        grabBtnDo(entity, context, 3, 1);
                                    } else {
                                        grabBtnDo(entity, context, 3, 0);
                                    }
                                }
                            },3000L));
                        actionLayout.addView(button);
                        }
                        else{
                        btnParams3.addRule(RelativeLayout.ALIGN_LEFT);
                        btn_3.setText("取消");
                        btn_3.setLayoutParams(btnParams3);
                        // This uses the same flag and distributionType test as the 弃单 button. Here
                        // it disables the left 取消 button in the 待料中, 待处理 and 待完成 pair, so the user
                        // can only use the primary action.
                        if (flag != null && "8".equals(flag.substring(0, 1)) && "3".equals(distributionType)) {
                            btn_3.setTextColor(Color.parseColor("#BDBDBD"));
                            btn_3.setEnabled(false);
                        }
                        actionLayout.addView(btn_3);

                        btnParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        btn_2.setText(getBtnText(entity.getStatus(), 0));
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    }
                    } else if (status.equals("2")) {//待指派 单按钮：派单
                        btnParams3.addRule(RelativeLayout.ALIGN_LEFT);
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setText(getBtnText(entity.getStatus(), 0));//派单
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    } else if (status.equals("17")) {//单按钮：取消单审核或地产主责审核
                        List<String> permissionList = null;
                        if (ProjectSelection.INSTANCE.getPermissionList() != null) {
                            permissionList = ProjectSelection.INSTANCE.getPermissionList();
                        }

                        if (entity.getSpecialAuitFlag() == 0 && permissionList != null && permissionList.contains("YD_TD_QSGDSH")) {//取消单审核
                            btn_2.setText(getBtnText("17",0));
                        } else if (entity.getSpecialAuitFlag() == 2 && permissionList != null && permissionList.contains("YD_TD_DCZZSQSH")) {//地产主责审核
                            btn_2.setText(getBtnText("17",2));
                        }else{
                            return;
                        }
                        if (enterType == 1) {//详情界面点击
                            btn_2.setWidth(screemWidth / 2);
                            actionLayout.setGravity(Gravity.CENTER);
                            btnParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        } else {//列表界面点击
                            actionLayout.setGravity(Gravity.RIGHT);
                            btnParams2.addRule(RelativeLayout.ALIGN_LEFT);
                        }
                        btn_2.setLayoutParams(btnParams2);
                        actionLayout.addView(btn_2);
                    }
                }
            }

            btn_1.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterType == 1) {//详情界面点击
                        grabBtnDo(entity, context, 0, 1);
                    } else {
                        grabBtnDo(entity, context, 0, 0);
                    }
                }
            },3000L));

            btn_2.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterType == 1) {//详情界面点击
                        grabBtnDo(entity, context, 1, 1);
                    } else {
                        grabBtnDo(entity, context, 1, 0);
                    }
                }
            },3000L));

            btn_3.setOnClickListener(new ClickDebounceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterType == 1) {//详情界面点击
                        grabBtnDo(entity, context, 2, 1);
                    } else {
                        grabBtnDo(entity, context, 2, 0);
                    }
                }
            },3000L));
        }
    }
    /**
     * 按钮点击
     * @param entity
     * @param context
     * @param btnPos 按钮序号 0 1 2 3
     * @param enterType 0：列表界面点击 1：详情界面点击
     */
    private static void grabBtnDo(final OrderBean entity, final Context context, int btnPos, final int enterType) {
        // The context must be an Activity. The paths that call showLoadProgress also need it to be
        // a BaseActivity, since both are plain casts. Most paths run Integer.parseInt on
        // entity.getId(), which throws NumberFormatException on a non-numeric id. With enterType 1
        // the calling detail screen is finished right after the next screen is launched, except
        // for the 派单 picker: the detail screen sends the order to the person picked there.
        int actionId;
        String status = entity.getStatus();
        final OrderListPresenter controller = new OrderListPresenter(context);
        String userId = null;
        if(MyApplication.getInstance().loginInfo!=null){
            userId = String.valueOf(MyApplication.getInstance().loginInfo.getId());
        }
        List<String> permissionList = ProjectSelection.INSTANCE.getPermissionList();
        // btnPos 1 is btn_2, the primary button. Its action id comes from getActionId(status, 0),
        // but the first audit of "12" takes getActionId(status, 1).
        if (btnPos == 1) {
            actionId = getActionId(status, 0);
            int operatePower = entity.getOperatePower();
            if (status.equals("2")) {//待指派-派单
                HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("workId", Integer.parseInt(entity.getId()));
                extras.put("postTypeId", Integer.parseInt(entity.getPostTypeId()));
                startChooseSingle(context, extras, entity.getId());
            } else if (status.equals("3")) {//待抢单
                // These branches mirror the status 3 permission cases in setActionBtn, so each
                // button runs the action its label shows. A creator gets the 派单 screen with
                // actionId 4, the same id getActionId("2", …) returns. Everyone else grabs the
                // order directly with getActionId("3", 0) = 1.
                if(permissionList.contains("YD_GR_CD")&&!permissionList.contains("YD_TD_PD")){
                    ((BaseActivity)context).showLoadProgress();
                    controller.cancelReq();
                    controller.workOrderAction(actionId,Integer.parseInt(entity.getId()),new BaseHandleReq());
                }else if(permissionList.contains("YD_GR_CD")&&permissionList.contains("YD_TD_PD")){
                    if(!userId.equals(String.valueOf(entity.getCreateId()))){
                        ((BaseActivity)context).showLoadProgress();
                        controller.cancelReq();
                        controller.workOrderAction(actionId,Integer.parseInt(entity.getId()),new BaseHandleReq());
                    }else if(userId.equals(String.valueOf(entity.getCreateId()))){
                        HashMap<String, Integer> extras = new HashMap<>();
                        extras.put("actionId", 4);
                        extras.put("workId", Integer.parseInt(entity.getId()));
                        extras.put("postTypeId", Integer.parseInt(entity.getPostTypeId()));
                        startChooseSingle(context, extras, entity.getId());
                    }
                }else if(permissionList.contains("YD_TD_PD")&&userId.equals(String.valueOf(entity.getCreateId()))){
                    HashMap<String, Integer> extras = new HashMap<>();
                   extras.put("actionId", 4);
                    extras.put("workId", Integer.parseInt(entity.getId()));
                    extras.put("postTypeId", Integer.parseInt(entity.getPostTypeId()));
                    startChooseSingle(context, extras, entity.getId());
                }
            } else if (status.equals("4")) {//待接单
                // operatePower 5 opens TransferOrderActivity with actionId 15, which getActionId
                // never returns. Any other operatePower either acts directly (serviceType "1") or
                // goes through the duty dialog.
                if (operatePower == 5) {//转派
                    HashMap<String, Integer> extras = new HashMap<>();
                    extras.put("actionId", 15);
                    extras.put("workId", Integer.parseInt(entity.getId()));
                    ActivityNavigator.startForResult(context, TransferOrderActivity.class, extras, REFRESH_DATA);
                    if (enterType == 1) {
                        ((Activity) context).finish();
                    }
                } else {
                    // entity.getServiceType() must be non-null here, because equals is called on
                    // it.
                    if (entity.getServiceType().equals("1")) {
                        ((BaseActivity)context).showLoadProgress();
                        controller.cancelReq();
                        controller.workOrderAction(actionId,Integer.parseInt(entity.getId()),new BaseHandleReq());
                    } else {
                        // The first listener submits applyDuty(…, 2, 8, …) and the second submits
                        // applyDuty(…, 2, 7, ""). A time is asked for only when serviceType is "2"
                        // and postSource is "1". Otherwise the time argument is an empty string.
                        showDutyDialog(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // getPostSourceID is preferred over getPostSourceId here.
                                // postSource falls back to "", so the contentEquals call below
                                // never runs on null.
                                String postSource = "";
                                if (entity.getPostSourceID() != null) {
                                    postSource = entity.getPostSourceID();
                                }else if (entity.getPostSourceId() != null) {
                                    postSource = entity.getPostSourceId();
                                }

                                if (entity.getServiceType().contentEquals("2") && postSource.contentEquals("1")) {
                                    CustomPickTime pickTime = new CustomPickTime(context);
                                    pickTime.setTimeCallback(new CustomPickTime.TimeCallback() {
                                        @Override
                                        public void onChange(String chooseTime) {
                                            ((BaseActivity)context).showLoadProgress();
                                            controller.applyDuty(entity.getId(), 2, 8, chooseTime);
                                        }
                                    });
                                    pickTime.show();
                                } else {
                                    ((BaseActivity)context).showLoadProgress();
                                    controller.applyDuty(entity.getId(), 2, 8, "");
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((BaseActivity)context).showLoadProgress();
                                controller.applyDuty(entity.getId(), 2, 7, "");
                            }
                        });
                    }
                }
            } else if (status.equals("7")) {//待料中
                // This map is HashMap<String, Object>, and postTypeId is put as the raw string,
                // while the other paths parse it to an int. The receiver of StartHandleActivity
                // reads a different type for the same key.
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("status", Integer.valueOf(status));
                extras.put("workId", Integer.parseInt(entity.getId()));
                extras.put("deviceFlg", (entity.getEquipmentFlag() ? 1 : 0));
                extras.put("postTypeId", entity.getPostTypeId());
                extras.put("workOrderType",entity.getWorkOrderType());
                ActivityNavigator.startForResult(context, StartHandleActivity.class, extras, REFRESH_DATA);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            } else if (status.equals("5")) {//待处理
                // This branch is identical to the 待料中 branch above. Both statuses get action id 6
                // from getActionId(status, 0).
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("status", Integer.valueOf(status));
                extras.put("workId", Integer.parseInt(entity.getId()));
                extras.put("deviceFlg", (entity.getEquipmentFlag() ? 1 : 0));
                extras.put("postTypeId", entity.getPostTypeId());
                extras.put("workOrderType",entity.getWorkOrderType());
                ActivityNavigator.startForResult(context, StartHandleActivity.class, extras, REFRESH_DATA);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            } else if (status.equals("9")) {//待完成
                // The complete screen's own opener: it carries the order's keys the screen reads
                // (the profit share payProportion, itemId, prices among them).
                CompleteActivity.startAct(context, null, actionId, entity);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            } else if (status.equals("10")) {//待销单
                HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("workId", Integer.parseInt(entity.getId()));
                ActivityNavigator.startForResult(context, SinglePinActivity.class, extras, REFRESH_DATA);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            } else if (status.equals("12")) {//待审核
                // The action id is getActionId("12", 0) = 10, which 3 or 4 take to MaterialActivity.
                // operatePower 2 opens the first audit (OrderFirstAuditActivity) with getActionId("12",
                // 1) = 9. With any other value nothing is launched, but with enterType 1 the detail
                // screen is still finished.
                HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("workId", Integer.parseInt(entity.getId()));
                extras.put("workOrderType",entity.getWorkOrderType());
                extras.put("taskType",entity.getTaskType());
                extras.put("postTypeId",Integer.parseInt(entity.getPostTypeId()));
                if (operatePower == 2) {
                    extras.put("actionId", getActionId(status, 1));
                    extras.put("postSourceID", Integer.parseInt(entity.getPostSourceID() != null ? entity.getPostSourceID() : entity.getPostSourceId()));
                    extras.put("itemId", Integer.parseInt(entity.getItemId()));
                    ActivityNavigator.startForResult(context, OrderFirstAuditActivity.class, extras, REFRESH_DATA);
                } else if (operatePower == 3) {
                    ActivityNavigator.startForResult(context, MaterialActivity.class, extras, REFRESH_DATA);
                } else if (operatePower == 4) {
                    ActivityNavigator.startForResult(context, MaterialActivity.class, extras, REFRESH_DATA);
                }
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            } else if (status.equals("13")) {//待物料审核-物料审核
                HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("workId", Integer.parseInt(entity.getId()));
                ActivityNavigator.startForResult(context, MaterialActivity.class, extras, REFRESH_DATA);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            } else if (status.equals("14")) {//待工单审核-工单审核
                HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("workId", Integer.parseInt(entity.getId()));
                extras.put("workOrderType",entity.getWorkOrderType());
                extras.put("taskType",entity.getTaskType());
                extras.put("postTypeId",Integer.parseInt(entity.getPostTypeId()));
                extras.put("postSourceID", Integer.parseInt(entity.getPostSourceID() != null ? entity.getPostSourceID() : entity.getPostSourceId()));
                extras.put("itemId", Integer.parseInt(entity.getItemId()));
                ActivityNavigator.startForResult(context, OrderFinalAuditActivity.class, extras, REFRESH_DATA);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            }else if(status.equals("17")){//取消单审核、地产主责审核
               // getActionId has no case for "17", so actionId is -1 here. The audit kind is
               // carried instead in actionType: specialAuitFlag 0 gives 1, 2 gives 2, and anything
               // else gives -1.
               HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("workId", Integer.parseInt(entity.getId()));
                int actiontype = -1;
                if(entity.getSpecialAuitFlag()==0){
                    actiontype = 1;
                }else if(entity.getSpecialAuitFlag()==2){
                    actiontype = 2;
                }
                extras.put("actionType", actiontype);
                ActivityNavigator.startForResult(context, SpecialOrderAuditActivity.class, extras, REFRESH_DATA);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            }
        } else if (btnPos == 0) {
            // btnPos 0 is btn_1, the left button, and its action id comes from getActionId(status,
            // 1). For example, "4" gives 3 (弃单) and "12" gives 9.
            actionId = getActionId(status, 1);
            if (status.equals("3")) {//派单
               // The 派单 screen opens only if YD_TD_PD is held. If permissionList is null or lacks
               // it, the tap does nothing. actionId 4 is fixed here rather than taken from
               // getActionId.
               if(ProjectSelection.INSTANCE.getPermissionList()!=null&&ProjectSelection.INSTANCE.getPermissionList().contains("YD_TD_PD")){
                HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", 4);
                extras.put("workId", Integer.parseInt(entity.getId()));
                extras.put("postTypeId", Integer.parseInt(entity.getPostTypeId()));
                startChooseSingle(context, extras, entity.getId());
               }
            } else if (status.equals("4")) {//弃单
                ((BaseActivity)context).showLoadProgress();
                controller.cancelReq();
                controller.workOrderAction(actionId,Integer.parseInt(entity.getId()),new BaseHandleReq());
            } else if (status.equals("12")) {//审核
                // Unlike the btnPos 1 audit path, no postTypeId is put here.
                HashMap<String, Integer> extras = new HashMap<>();
                extras.put("actionId", actionId);
                extras.put("workId", Integer.parseInt(entity.getId()));
                extras.put("workOrderType",entity.getWorkOrderType());
                extras.put("taskType",entity.getTaskType());
                extras.put("postSourceID", Integer.parseInt(entity.getPostSourceID() != null ? entity.getPostSourceID() : entity.getPostSourceId()));
                extras.put("itemId", Integer.parseInt(entity.getItemId()));
                ActivityNavigator.startForResult(context, OrderFirstAuditActivity.class, extras, REFRESH_DATA);
                if (enterType == 1) {
                    ((Activity) context).finish();
                }
            }
        }else if(btnPos==2){//取消工单
            // specialAuitFlag 1 blocks a second cancel request. The toast is shown for 2000 and no
            // screen is opened. Any other flag opens CompleteCancelActivity with the fixed
            // actionId 12.
            if(entity.getSpecialAuitFlag()==1){
                ToastUtils2.show(context,"取消单只能操作一次，驳回不能再次申请!",2000);
            }else{
            HashMap<String, Integer> extras = new HashMap<>();
            extras.put("actionId", 12);
            extras.put("workId", Integer.parseInt(entity.getId()));
            ActivityNavigator.startForResult(context, CompleteCancelActivity.class, extras, REFRESH_DATA);
            if (enterType == 1) {
                ((Activity) context).finish();
            }
            }
        }else if(btnPos==3){//物料限额 审核
			 // Only workId is sent, parsed as a long rather than an int. This call uses the
			 // overload without REFRESH_DATA.
			 HashMap<String, Long> extras = new HashMap<>();
			 extras.put("workId", Long.parseLong(entity.getId()));
			 ActivityNavigator.start(context, MaterialLimitAuditActivity.class, extras);

	            if (enterType == 1) {
	                ((Activity) context).finish();
	            }
        }
    }

    /**
     * 列表显示，处理按钮层布局
     * @param orderBean
     * @param type
     * @param btnLayout
     * @param screenWidth
     * @param context
     * @param enterType
     */
    public static void setBtnByPermission(OrderBean orderBean,int type,LinearLayout btnLayout,int screenWidth,Context context,int enterType){
        // A null order leaves the layout completely untouched, including its visibility and any
        // old buttons. Types 4 and 2 get no buttons at all.
        if(orderBean==null){
            return;
        }
        if( type != 4 && type != 2 ){
            setActionBtn(btnLayout,orderBean,screenWidth,context,enterType);
        }

    }

    /**
     * 列表显示2，处理按钮层布局
     * @param orderBean
     * @param type
     * @param btnLayout
     * @param screenWidth
     * @param context
     * @param enterType
     */
    public static void setBtnByPermission2(OrderBean orderBean, int type, LinearLayout btnLayout, int screenWidth, Context context, int enterType, String flag, String distributionType){
        // This is the same guard as setBtnByPermission, but it delegates to setActionBtn2 and
        // passes flag and distributionType through.
        if(orderBean==null){
            return;
        }
        if( type != 4 && type != 2 ){
            setActionBtn2(btnLayout,orderBean,screenWidth,context,enterType, flag, distributionType);
        }
    }

    /**
     * A null view or status is ignored. Statuses with no case here, such as "14", leave whatever
     * image the view already had.
     */
    public static void setOrderListStatusView(String status,ImageView imgView){
        if(imgView==null||status==null){
            return;
        }
        switch (status){
            case "2"://待指派
                imgView.setImageResource(R.drawable.order_status_assgin);
                break;
            case "3"://待抢单
                imgView.setImageResource(R.drawable.order_status_grab);
                break;
            case "4"://待接单
                imgView.setImageResource(R.drawable.order_status_take);
                break;
            case "7"://待料中
                imgView.setImageResource(R.drawable.order_status_material);
                break;
            case "5"://待处理
                imgView.setImageResource(R.drawable.order_status_starthadle);
                break;
            case "9"://待完成
                imgView.setImageResource(R.drawable.order_status_complete);
                break;
            case "10"://待销单
                imgView.setImageResource(R.drawable.order_status_singlepin);
                break;
            case "12"://待审核
                imgView.setImageResource(R.drawable.order_status_audit);
                break;
            case "13"://待物料审核
                imgView.setImageResource(R.drawable.order_status_material_audit);
                break;
            case "15"://已完成
                imgView.setImageResource(R.drawable.order_status_completed);
                break;
            case "17"://无效状态
                imgView.setImageResource(R.drawable.order_status_exception);
                break;
        }
    }



    /**
     * 工单类型为 9 且岗位类型为 237、238、239 时分别返回 1、2、3，否则返回 -1
     * @param orderBean
     * @return state
     * */
    public static int getWorkOrderState(WorkOrderTypeKey orderBean){
        // A null bean also yields -1. Only workOrderType 9 can produce a non-negative state.
        int state = -1;
        if (orderBean == null){
            return state;
        }else
        {
            if(orderBean.workOrderType == 9 && orderBean.postTypeId == 237  ){
                state = WorkOrderState.WorkOrder1;
            }else if(orderBean.workOrderType == 9&& orderBean.postTypeId == 238  ){
                state = WorkOrderState.WorkOrder2;
            } else if(orderBean.workOrderType == 9&& orderBean.postTypeId == 239  ){
                state = WorkOrderState.WorkOrder3;
            }
            return state;
        }
    }

    /**
     * These constants are the exact values getWorkOrderState returns, so callers can compare
     * against them instead of raw numbers.
     */
    public static final class  WorkOrderState{
        public static final int WorkOrder1 = 1;
        public static final int WorkOrder2 = 2;
        public static final int WorkOrder3 = 3;
    }
    /**
     * The fields are package-private and read directly by getWorkOrderState, so they are set only
     * through this constructor.
     */
    public static class WorkOrderTypeKey {
        int workOrderType;
        int postTypeId;
        public WorkOrderTypeKey(int workOrderType, int postTypeId) {
            this.workOrderType = workOrderType;
            this.postTypeId = postTypeId;
        }
    }

    /** The dispatch screen takes the work id as text. */
    private static void startChooseSingle(Context context, HashMap<String, Integer> extras, String workId) {
        HashMap<String, Object> params = new HashMap<String, Object>(extras);
        params.put("workId", workId);
        ActivityNavigator.startForResult(context, ChooseSingleActivity.class, params, REFRESH_DATA);
    }

    /** Asks who is responsible for the order (property or real estate); exactly one callback runs. */
    private static void showDutyDialog(Context context, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(context)
                .setTitle("请根据质保情况判断工单主责")
                .setPositiveButton("物业主责", confirm)
                .setNegativeButton("地产主责", cancel)
                .setCancelable(false)
                .show();
    }

    public static String getStatusText(String status) { return getOrderStatus(status); }
    public static String getStatusName(String status) { return getOrderStatus(status); }
    public static void setStatusIcon(String status, ImageView imageView) { setOrderListStatusView(status, imageView); }

    public static int getPicRequireType(WorkOrderTypeKey key) { return getWorkOrderState(key); }
    public static int getAuditType(WorkOrderTypeKey key) { return getWorkOrderState(key); }
    public static int resolve(WorkOrderTypeKey key) { return getWorkOrderState(key); }

    /** The status label, red on a rejected order. */
    public static void applyStatusStyle(String status, int isReject, TextView textView) {
        if (textView == null || status == null) {
            return;
        }
        textView.setText(getOrderStatus(status));
        if (isReject == 1) {
            textView.setTextColor(Color.parseColor("#FFFF3B30"));
            textView.setBackgroundResource(R.drawable.bg_audit_reject);
        } else {
            textView.setTextColor(Color.parseColor("#FF2D8CF0"));
            textView.setBackground(null);
        }
    }

    /** The action buttons of an order (list: enterType 0, detail: 1); pageName names the screen. */
    public static void addOperateButtons(OrderBean orderBean, int type, LinearLayout btnLayout, int screenWidth, Context context,
                                         int enterType, String flag, String distributionType, String pageName) {
        setBtnByPermission2(orderBean, type, btnLayout, screenWidth, context, enterType, flag, distributionType);
    }

    public static void setupOperateButtons(OrderBean orderBean, int type, LinearLayout btnLayout, int screenWidth, Context context,
                                           int enterType, String flag, String distributionType, String pageName) {
        setBtnByPermission2(orderBean, type, btnLayout, screenWidth, context, enterType, flag, distributionType);
    }
}
