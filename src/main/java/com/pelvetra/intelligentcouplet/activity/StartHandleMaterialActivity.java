/*
 * Asks how a work order's material is handled: no material, material provided, or material that
 * must be requested. The first two choices post a MATERIAL_SELECT_TYPE event carrying 1 or 2 and
 * then finish. The third reads the bip saved in SPUtil and opens MaterialStoreHouseActivity, or
 * shows a BipPoppup when no bip is saved. A later MATERIAL_SELECT_INFO event with data also closes
 * this screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.bean.WorkingMaterialBean;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.widget.BipPoppup;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.SPUtil;

import java.util.HashMap;
import java.util.List;

public class StartHandleMaterialActivity extends BaseActivity {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.noNeedTv)
    TextView noNeedTv;
    @Bind(R.id.providerTv)
    TextView providerTv;
    @Bind(R.id.needTv)
    TextView needTv;
    @Bind(R.id.needRl)
    RelativeLayout needRl;
    private PopupWindow mPopWindow;
    private int workId;
    private String bip;
    private PersonalDetails personalDetails;
    /**
     * Holds the last choice: 1, 2 or 3, and 0 before any click.
     */
    private int actiontype = 0;
    private List<WorkingMaterialBean> workingMaterialBeanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_start_handle_material;
    }

    @Override
    protected void initViewAndData() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "选择是否需要材料");
        init();
    }


    public void init() {

        Intent intent = getIntent();
        if (intent != null) {
            bip = intent.getStringExtra("bip");
            workId = intent.getIntExtra("workId", 0);
            // Unchecked cast of the serialized extra. It is null when the extra is absent, which
            // skips the clickable update below.
            workingMaterialBeanList = (List<WorkingMaterialBean>) intent.getSerializableExtra("workingMaterialBeanList");
        }


        // This runs after binding, and setting a click listener makes a view clickable. So these
        // calls decide whether noNeedTv and providerTv respond: a non-empty list disables both, an
        // empty list enables both, and a null list leaves them as binding set them.
        if (workingMaterialBeanList != null) {
            if (workingMaterialBeanList.size() > 0) {
                noNeedTv.setClickable(false);
                providerTv.setClickable(false);
            } else {
                noNeedTv.setClickable(true);
                providerTv.setClickable(true);
            }
        }


        personalDetails = MyApplication.getInstance().personalDetails;

    }

    @OnClick({R.id.noNeedTv, R.id.providerTv, R.id.needRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noNeedTv:
                actiontype = 1;
                // The choice goes out as a boxed Integer, so the listener must read the data as
                // Integer.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_SELECT_TYPE, Integer.valueOf(actiontype)));
                finish();
                break;
            case R.id.providerTv:
                actiontype = 2;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_SELECT_TYPE, Integer.valueOf(actiontype)));
                finish();
                break;
            case R.id.needRl:
                actiontype = 3;
                // The bip read from the intent is overwritten here by the stored value, so only
                // SPUtil decides the branch. An empty string means no bip is stored.
                bip = (String) SPUtil.getData(this, "bip", "");
                if ("".equals(bip) || bip == null) {
                    // Without a stored bip, a BipPoppup for workId is shown anchored to needRl
                    // instead of opening the store screen.
                    BipPoppup bipPoppup = new BipPoppup(this, workId);
                    bipPoppup.show(needRl);
                } else {
                    // workId and bip are handed to ActivityUtil as a name-to-value map for the
                    // launch of MaterialStoreHouseActivity. This screen stays open until a
                    // MATERIAL_SELECT_INFO event arrives.
                    HashMap<String, Object> allorderMap = new HashMap<>();
                    allorderMap.put("workId", workId);
                    allorderMap.put("bip", bip);
                    ActivityUtil.skipAnotherActivity(this, MaterialStoreHouseActivity.class, allorderMap);
                }
                break;

        }

    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);

        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.MATERIAL_SELECT_INFO:
                    if (event.getData() != null) {
                        // Any non-null data closes the screen, whatever it contains.
                        finish();
                    }
                    break;

            }
        }
    }
}
