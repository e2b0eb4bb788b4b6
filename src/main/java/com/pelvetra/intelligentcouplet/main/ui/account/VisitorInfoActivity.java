/*
 * Shows the result of a visitor identity check passed in by the launching intent: either the
 * visitor and owner details with call buttons, or an invalid-card panel. initViews first wires the
 * toolbar and both call buttons, then setImmersiveFlags reads the RET code and the serialized
 * TPIGetVisitorInfo from the extras and picks which panel is visible. The call buttons dial
 * whatever number their text views show at click time, so they depend on that second step having
 * filled them.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.TPIGetVisitorInfo;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

/**
 * 类描述:访客详情界面
 */
public class VisitorInfoActivity extends BaseActivity {

    /**
     * Filled by VisitorInfoActivity_ViewBinding; every bound view must exist in
     * activity_visitor_info or binding fails.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ownerName_tv)
    TextView ownerNameTv;
    @BindView(R.id.ownerCellphone_tv)
    TextView ownerCellphoneTv;
    @BindView(R.id.visitorCarNumber_tv)
    TextView visitorCarNumberTv;
    @BindView(R.id.visitDate_tv)
    TextView visitDateTv;
    @BindView(R.id.visitorName_tv)
    TextView visitorNameTv;
    @BindView(R.id.visitphone_tv)
    TextView visitphoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.call_ivw)
    ImageView callIvw;
    @BindView(R.id.call_ivw1)
    ImageView callIvw1;
    @BindView(R.id.owner_invalid_card_rlt)
    RelativeLayout ownerInvalidCardRlt;
    @BindView(R.id.content_scroll_vw)
    ScrollView contentScrollVw;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content1)
    TextView getTvContent1;

    private String returnCode;
    private TPIGetVisitorInfo visitorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_info;
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout() {
        setupToolbar(toolbar, toolbarTitle, "身份核实");
        callIvw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dials the number shown in ownerCellphoneTv, which setImmersiveFlags fills from
                // the visitor's cellphone; it is empty if no info was passed.
                PermissionUtils.callPhone(ownerCellphoneTv.getText().toString(), VisitorInfoActivity.this);

            }
        });
        callIvw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the text of visitphoneTv, which holds the owner's cellphone.
                PermissionUtils.callPhone(visitphoneTv.getText().toString(), VisitorInfoActivity.this);
            }
        });


    }


    // 读取传入的返回码与访客信息并据此显示界面
    private void setImmersiveFlags() {

        if (getIntent() != null) {
            returnCode = getIntent().getStringExtra("RET");
            visitorInfo = (TPIGetVisitorInfo) getIntent().getSerializableExtra("OWNER");
        }


        // Code "1005" takes precedence over any visitor info: the invalid panel shows the expired
        // message and hides the second content line.
        if (returnCode != null && returnCode.equals("1005")) {
            ownerInvalidCardRlt.setVisibility(View.VISIBLE);
            contentScrollVw.setVisibility(View.GONE);
            tvContent.setText("很抱歉,此凭证已过期");
            getTvContent1.setVisibility(View.GONE);
        } else {

            if (visitorInfo != null) {
                // The labels are filled crosswise: the owner name and phone views receive the
                // visitor's values, and the visitor views receive the owner's.
                ownerNameTv.setText(visitorInfo.getVisitorName());
                ownerCellphoneTv.setText(visitorInfo.getVisitorCellphone());
                visitorCarNumberTv.setText(visitorInfo.getVisitorCarNumber());
                visitDateTv.setText(visitorInfo.getVisitDate());
                visitorNameTv.setText(visitorInfo.getOwnerName());
                visitphoneTv.setText(visitorInfo.getOwnerCellphone());
                addressTv.setText(visitorInfo.getAddress());
                ownerInvalidCardRlt.setVisibility(View.GONE);
                contentScrollVw.setVisibility(View.VISIBLE);
            } else {
                // Without code 1005 and without info, the invalid panel keeps its layout texts,
                // since tvContent and getTvContent1 are left untouched.
                ownerInvalidCardRlt.setVisibility(View.VISIBLE);
                contentScrollVw.setVisibility(View.GONE);

            }

        }


    }
}
