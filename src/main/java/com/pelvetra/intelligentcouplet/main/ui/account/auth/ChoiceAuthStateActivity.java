/*
 * Offers an unauthenticated user two ways forward. One row opens UserAuthenticationActivity with
 * the phone in its params; the other opens the SQ_H5_URL page in WebViewActivity with the title
 * 诉求管理. Both actions use the phone read from the "phone" extra in initViews.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth;

import android.view.View;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class ChoiceAuthStateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bxLL)
    View bxLL;
    @BindView(R.id.sqLL)
    View sqLL;
    /**
     * Stays null when the activity starts without extras. It is then passed on as null and appears
     * in the web URL as the text "null".
     */
    private String phone = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_auth_state;
    }

    @Override
    protected void initViews() {

        setGeneralTitle("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bxLL.setOnClickListener(this);
        sqLL.setOnClickListener(this);
        // Both checks are needed because getExtras returns null when the intent carries no extras.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            phone = getIntent().getExtras().getString("phone");
            System.out.println(phone);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bxLL://保修
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("phone", phone);
                ActivityNavigator.startActivityWithParams(this, UserAuthenticationActivity.class,hashMap);
                break;
            case R.id.sqLL://诉求
                WebViewActivity.startWeb(context, returnSqH5URL(), "诉求管理");
                break;
        }
    }

    public String returnSqH5URL(){
        // For phone "123" this yields SQ_H5_URL followed by
        // "?orginSource=byd&scene=login&phone=123". The phone is appended exactly as stored.
        return ApiConfig.SQ_H5_URL+"?orginSource=byd&scene=login&phone="+phone;
    }
}
