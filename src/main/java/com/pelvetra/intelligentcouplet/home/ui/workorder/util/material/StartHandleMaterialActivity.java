/*
 * Lets the user choose how materials for a work order are handled: not needed, provided by a
 * supplier, or the needRl option. The first two post MATERIAL_SELECT_TYPE with codes 1 and 2 and
 * close the screen. The third shows NeedMaterialDialog when the user has no job number, or
 * otherwise opens MaterialStoreHouseActivity with the workId. The screen also closes when a
 * MATERIAL_SELECT_INFO event with a non-null payload arrives.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.widget.dialog.NeedMaterialDialog;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkingMaterialBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;
import java.util.List;

/**
 * 开始处理的弹窗
 */
public class StartHandleMaterialActivity extends BaseActivity {

    @BindView(R.id.noNeedTv)
    TextView noNeedTv;
    @BindView(R.id.providerTv)
    TextView providerTv;
    @BindView(R.id.needTv)
    TextView needTv;
    @BindView(R.id.needRl)
    RelativeLayout needRl;

    private int workId;
    private String bip;
    private List<WorkingMaterialBean> materialList;
    /**
     * Stays 0 until a click. It becomes 1, 2 or 3 by option, but only 1 and 2 are ever posted.
     */
    private int selectedType = 0;

    private PersonalDetails personalDetails;

    @Override
    protected void initViews() {
        setGeneralTitle("选择是否需要材料");
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_handle_material;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    public void init(){
        Intent intent = getIntent();
        if (intent != null) {

            bip = intent.getStringExtra("bip");
            // A missing extra gives workId 0, which is then passed on to the dialog or the next
            // activity.
            workId = intent.getIntExtra("workId",0);
            materialList = (List<WorkingMaterialBean>) intent.getSerializableExtra("workingMaterialBeanList");

        }

        // A null list, from an absent extra, leaves both options at whatever clickability they
        // already have.
        if (materialList != null){
            if (materialList.size() > 0) {
                //如果有该条材料，则提供一条材料不能点击
                noNeedTv.setClickable(false);
                providerTv.setClickable(false);
            } else {
                //如果没有该条材料
                noNeedTv.setClickable(true);
                providerTv.setClickable(true);
            }
        }

        personalDetails = MyApplication.getInstance().personalDetails;
    }

    @OnClick({R.id.noNeedTv, R.id.providerTv,R.id.needRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.noNeedTv://不需要
                selectedType = 1;
                // 4374: 通知所选的材料处理方式
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.MATERIAL_SELECT_TYPE, selectedType));
                finish();
                // noNeedTv returns while providerTv breaks; both leave the method right after
                // finish(), so the effect is the same.
                return;
            case R.id.providerTv://供应商提供
                selectedType = 2;
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.MATERIAL_SELECT_TYPE, selectedType));
                finish();
                break;

            case R.id.needRl://需要云仓
                selectedType = 3;

                // The job number is read from MyApplication on each click, so its value at click
                // time decides which path is taken.
                if (TextUtils.isEmpty(MyApplication.getInstance().getJobNum())) {
                    NeedMaterialDialog needMaterialDialog = new NeedMaterialDialog(this, workId);
                    needMaterialDialog.show(needRl);
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("workId", workId);
                    // workId travels as an Integer under the key "workId".
                    ActivityNavigator.startActivity(this, MaterialStoreHouseActivity.class, params);
                }

                break;

            default:
        }
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        if (eventMessage == null) {
            return;
        }
        int code = eventMessage.getCode();
        switch (code) {
            // Any non-null payload closes this screen; the payload itself is not examined.
            case MsgConstant.MATERIAL_SELECT_INFO:
                Object o = eventMessage.getData();
                if (o != null) {
                    finish();
                }
        }

    }
}
