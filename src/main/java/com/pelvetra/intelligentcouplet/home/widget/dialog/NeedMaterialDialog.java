package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

/**
 * Shown under the "needs cloud-warehouse material" row when the user has no job number: material
 * of the order can only be drawn from the cloud warehouse with a job number.
 */
public class NeedMaterialDialog {
    private final Activity activity;
    private final int workId;
    private PopupWindow popupWindow;

    public NeedMaterialDialog(Activity activity, int workId) {
        this.activity = activity;
        this.workId = workId;
    }

    public void show(View anchor) {
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_need_material, null);
        TextView message = content.findViewById(R.id.tv_need_material_msg);
        message.setText("工单" + workId + "需要云仓物料：当前账号未绑定工号，无法领用云仓物料，请先在个人信息中绑定工号");
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        content.findViewById(R.id.tv_need_material_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
