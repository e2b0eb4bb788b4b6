/*
 * Shows the result of checking a visitor pass, using data read only from the launching intent.
 * initViewAndData runs initView, which sets the title and two dial icons, and then initVar, which
 * reads a result code and a serialized visitor record from the intent. initVar picks one of three
 * states: an expired-pass panel, the record's fields, or an invalid-card panel. Each dial icon
 * reads the number from its paired text view only when tapped, so it dials whatever initVar put
 * there.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.TPIGetVisitorInfo;
import com.pelvetra.intelligentcouplet.controller.TPIOwnerInfoController;
import com.pelvetra.intelligentcouplet.util.Utils;

public class VisitorInfoActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ownerName_tv)
    TextView ownerNameTv;
    @Bind(R.id.ownerCellphone_tv)
    TextView ownerCellphoneTv;
    @Bind(R.id.visitorCarNumber_tv)
    TextView visitorCarNumberTv;
    @Bind(R.id.visitDate_tv)
    TextView visitDateTv;
    @Bind(R.id.visitorName_tv)
    TextView visitorNameTv;
    @Bind(R.id.visitphone_tv)
    TextView visitphoneTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.call_ivw)
    ImageView callIvw;
    @Bind(R.id.call_ivw1)
    ImageView callIvw1;
    @Bind(R.id.owner_invalid_card_rlt)
    RelativeLayout ownerInvalidCardRlt;
    @Bind(R.id.content_scroll_vw)
    ScrollView contentScrollVw;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_content1)
    TextView getTvContent1;

    /**
     * Visitor record from the "OWNER" extra; null when the extra is absent or there is no intent.
     */
    private TPIGetVisitorInfo result;
    private TPIOwnerInfoController controller;
    /**
     * Result code from the "RET" extra; only "1005" changes the outcome.
     */
    private String ret;

    @Override
    protected int getLayout() {
        return R.layout.activity_visitor_info;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning false means this screen takes no events; everything it shows comes from the
        // intent.
        return false;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }


    /**
     * 初始化View
     */
    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "身份核实");
        callIvw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so if no record was loaded this dials an empty
                // string.
                String phone = ownerCellphoneTv.getText().toString();
                Utils.call(phone, VisitorInfoActivity.this);
            }
        });
        callIvw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = visitphoneTv.getText().toString();
                Utils.call(phone, VisitorInfoActivity.this);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initVar() {
        if (getIntent() != null) {
            ret = getIntent().getStringExtra("RET");
            result = (TPIGetVisitorInfo) getIntent().getSerializableExtra("OWNER");
        }
        // ret is tested before result, so the code "1005" shows the expired panel even when a
        // record also arrived. Example: RET "1005" with a non-null OWNER still hides the details.
        if (ret != null && ret.equals("1005")) {
            ownerInvalidCardRlt.setVisibility(View.VISIBLE);
            contentScrollVw.setVisibility(View.GONE);
            tvContent.setText("很抱歉,此凭证已过期");
            // Only the expired case hides the panel's second line; the no-record branch leaves
            // both panel texts as the layout defines them.
            getTvContent1.setVisibility(View.GONE);
        } else if (result != null) {
            // The views named for the owner get the visitor getters and the reverse, so callIvw
            // dials the visitor's cellphone and callIvw1 the owner's.
            ownerNameTv.setText(result.getVisitorName());
            ownerCellphoneTv.setText(result.getVisitorCellphone());
            visitorCarNumberTv.setText(result.getVisitorCarNumber());
            visitDateTv.setText(result.getVisitDate());
            visitorNameTv.setText(result.getOwnerName());
            visitphoneTv.setText(result.getOwnerCellphone());
            addressTv.setText(result.getAddress());

            ownerInvalidCardRlt.setVisibility(View.GONE);
            contentScrollVw.setVisibility(View.VISIBLE);
        } else {
            ownerInvalidCardRlt.setVisibility(View.VISIBLE);
            contentScrollVw.setVisibility(View.GONE);
        }
    }
}
