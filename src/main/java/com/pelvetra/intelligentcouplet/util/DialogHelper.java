/*
 * Static helpers that build and show the app's dialogs: the work-order completion dialog, two
 * bottom wheel pickers, the custom confirm, audit and duty prompts, and a spinner progress dialog.
 * Each showing helper configures a builder, creates the dialog and displays it at once, and the
 * caller's listeners receive the user's choice. The pickers report the chosen row through
 * OnOptionsSelectListener. loadingDialog only builds its dialog and returns it, so the caller
 * controls showing and dismissing it. No state is kept between calls.
 */
package com.pelvetra.intelligentcouplet.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.CodeEntity;
import com.pelvetra.intelligentcouplet.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.ui.CompleteWorkOrderDialog;
import com.pelvetra.intelligentcouplet.ui.CustomDialog;
import com.pelvetra.intelligentcouplet.ui.CustomDutyDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    //完成工单
    public static void completeWorkOrderDialogShow(Activity activity, OrderCompleteResp data, CompleteWorkOrderDialog.DialogListener dialogListener) {
        CompleteWorkOrderDialog.Builder builder = new CompleteWorkOrderDialog.Builder(activity, dialogListener);
        //点击屏幕不能取消对话框
        builder.setCancelable(false);
        //设置工单信息
        builder.setData(data);
        // create() builds from the options set above, so every setter must run before it.
        builder.create().show();
    }

    //设备选择
    public static void equipmentSelectionDialogShow(Context context, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener, List<EquipmentListResp.ListBean> protrainName) {
        // A null list becomes an empty one, and an empty list gets one entry with an empty name so
        // the picker has a row to show. When the caller passed an empty list, that entry is added
        // to the caller's own list.
        if (protrainName == null)
            protrainName = new ArrayList<>();
        if (protrainName.size() <= 0) {
            EquipmentListResp.ListBean equipmentListResp = new EquipmentListResp.ListBean();
            equipmentListResp.setName("");
            protrainName.add(equipmentListResp);
        }

        //在下方弹起的对话框，
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener).setTitleText(context.getString(R.string.select_device)).
                setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        //设置属性
        pvOptions.setPicker(protrainName);//一级选择器
        // setOutSideCancelable(false) above means a tap outside the picker does not close it.
        pvOptions.show();
    }


    // 自定义Dialog集成Builder外部类
    public static void alertDialogShow(Context context, String content, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(content);
        // Here confirm sits on the positive button and cancel on the negative one, and the builder
        // is made non-cancelable.
        builder.setPositiveButton("确定", confirm);
        builder.setNegativeButton("取消", cancel);
        builder.setCancelable(false);
        builder.create().show();
    }

    // 自定义Dialog集成Builder外部类
    public static void AuditalertDialogShow(Context context, String content, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(content);
        builder.setShowClose(true);
        // The button slots are swapped compared with alertDialogShow. The positive slot carries
        // "否" with the cancel listener and the negative slot carries "是" with the confirm
        // listener, so callers still pass confirm for the yes answer.
        builder.setPositiveButton("否", cancel);
        builder.setNegativeButton("是", confirm);
        builder.setPositiveBackground(false);
        // Unlike the other prompts here, this one shows a close control and stays cancelable.
        builder.setCancelable(true);
        builder.create().show();
    }


    public static void alerDutytDialogShow(Context context, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        CustomDutyDialog.Builder builder = new CustomDutyDialog.Builder(context);
        // confirm answers the first choice and cancel the second; both are real answers rather
        // than a dismissal, and the dialog is not cancelable.
        builder.setPositiveButton("物业主责", confirm);
        builder.setNegativeButton("地产主责", cancel);
        builder.setTitle("请根据质保情况判断工单主责");
        builder.setPositiveBackground(true);
        builder.setCancelable(false);
        builder.create().show();
    }

    //只有确定按钮的提示框
    public static void alertDialogShow(Context context, String content, DialogInterface.OnClickListener confirm) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(content);
        // Adds a fixed title, which the two-button alertDialogShow does not set.
        builder.setTitle("提示");
        builder.setPositiveButton("确定", confirm);

        builder.setCancelable(false);
        builder.create().show();
    }

    //OptionsPickerView 滚轮形式
    public static void iosStyleDialogShow(Context context, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener, List<CodeEntity> masterName, String name) {
        if (masterName == null)
            masterName = new ArrayList<>();
        // Same empty-list guard as the equipment picker; here the filler entry has an empty
        // description and the code "1".
        if (masterName.size() <= 0) {
            CodeEntity codeEntity = new CodeEntity();
            codeEntity.setDesc("");
            codeEntity.setCode("1");
            masterName.add(codeEntity);
        }

        //在下方弹起的对话框，
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener).setTitleText(TextUtils.isEmpty(name) ? "" : name).
                setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        //设置属性
        pvOptions.setPicker(masterName);//一级选择器
        pvOptions.show();
    }

    public static ProgressDialog loadingDialog(Context context, String msg) {
        ProgressDialog m_pDialog = new ProgressDialog(context);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(msg);
        // Spinner style and cancelable. The dialog is returned without being shown, so the caller
        // must call show() and later dismiss it.
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(true);
        return m_pDialog;
    }


}
