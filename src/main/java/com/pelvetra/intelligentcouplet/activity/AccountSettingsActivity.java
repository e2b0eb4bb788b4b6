/*
 * Shows and edits the signed-in user's account. initData copies the shared MyApplication
 * personalDetails into the text views and loads the avatar; it runs at start, in onRestart and on
 * a REFRESH_INTEGRAL event. Tapping a row opens its edit screen without closing this one. The
 * log-off button calls MyController.finishLogin, and the FINISH_LOGIN event that carries the
 * HttpResult then either calls loginOutResult or shows a prompt for the status. A third tap calls
 * loginOutResult without waiting.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.controller.MyController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ValidateHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号设置界面
 */

public class AccountSettingsActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.headPortraitRL)
    RelativeLayout headPortraitRL;
    @Bind(R.id.loginPswRL)
    RelativeLayout loginPswRL;
    @Bind(R.id.UsernameRL)
    RelativeLayout UsernameRL;
    @Bind(R.id.SexRL)
    RelativeLayout SexRL;
    @Bind(R.id.IdentityCardRL)
    RelativeLayout IdentityCardRL;
    @Bind(R.id.BipRL)
    RelativeLayout BipRL;
    @Bind(R.id.userRIV)
    CircleImageView userRIV;
    @Bind(R.id.loginAccountInfoTv)
    TextView loginAccountInfoTv;
    @Bind(R.id.loginPswInfoTv)
    TextView loginPswInfoTv;
    @Bind(R.id.UsernameInfoTv)
    TextView UsernameInfoTv;
    @Bind(R.id.SexInfoTv)
    TextView SexInfoTv;
    @Bind(R.id.IdentityCardInfoTv)
    TextView IdentityCardInfoTv;
    @Bind(R.id.InProjectInfoTv)
    TextView InProjectInfoTv;
    @Bind(R.id.CharactarInfoTv)
    TextView CharactarInfoTv;
    @Bind(R.id.logOffBtn)
    Button logOffBtn;
    @Bind(R.id.modify_head_Iv)
    ImageView modify_head_Iv;
    /**
     * Created in initView with this screen's context. onViewClicked uses it for log-off, so
     * initView must run before any click.
     */
    private MyController myController;
    /**
     * Both start empty and are overwritten by initData only when personalDetails is non-null.
     */
    private String projectname="";
    private String charactar="";

    private PersonalDetails personalDetails;
    @Bind(R.id.InDepartmentTvInfoTv)
    TextView InDepartmentTvInfoTv;
    @Bind(R.id.BipInfoTv)
    TextView BipInfoTv;
    /**
     * Counts the log-off taps on this instance; this class only increments it and never resets it.
     */
    private int count=0;


    @Override
    protected int getLayout() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads personalDetails each time the activity comes back after being stopped, for
        // example on return from an edit screen, so changes to that shared object show up.
        initData();
    }

    private void initView(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("账号设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myController = new MyController(context);
    }

    private void initData(){
        // When personalDetails is null, every view keeps what the layout gave it and no message is
        // shown.
        personalDetails = MyApplication.getInstance().personalDetails;
        if (personalDetails != null){
            loginAccountInfoTv.setText(personalDetails.getAccount()); //登录账号
            BipInfoTv.setText(personalDetails.getBipAccount());       //bip账号
            // The password is never read; a fixed mask is always shown.
            loginPswInfoTv.setText("******");                         //登录密码
            UsernameInfoTv.setText(personalDetails.getUsername());    //用户名
            SexInfoTv.setText(personalDetails.getSex());              //性别
            String idcardNum = personalDetails.getCardNo();           //身份证
            // A number that passes isIdCard is shown masked by IdNuberHide; anything that fails
            // the check is shown as empty, never raw.
            if (ValidateHelper.isIdCard(idcardNum)) {
                IdentityCardInfoTv.setText(ValidateHelper.IdNuberHide(idcardNum));
            }else {
                IdentityCardInfoTv.setText("");
            }
            projectname=personalDetails.getProjectNames();
            charactar=personalDetails.getRoleNames();
            InProjectInfoTv.setText(projectname);
            CharactarInfoTv.setText(charactar);
            InDepartmentTvInfoTv.setText(personalDetails.getDepartmentName());
            ImageLoader.loadImage(context, personalDetails.getHeadPortraitUrl(), userRIV, R.drawable.head_default);
        }
    }

    @OnClick({R.id.loginPswRL, R.id.UsernameRL, R.id.SexRL, R.id.IdentityCardRL, R.id.BipRL,R.id.modify_head_Iv,R.id.logOffBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginPswRL: //登录密码
                ActivityUtil.startWithoutFinish(AccountSettingsActivity.this, ModifyPasswordActivity.class);

                break;
            case R.id.UsernameRL: //用户名
                ActivityUtil.startWithoutFinish(AccountSettingsActivity.this, ModifyNameActivity.class);
                break;
            case R.id.SexRL: //性别
                ActivityUtil.startWithoutFinish(AccountSettingsActivity.this, ModifyGenderActivity.class);
                // This is called right after the start so the gender screen slides in from the
                // bottom while this screen plays no exit animation (0).
                overridePendingTransition(R.anim.slide_bottom_in,0);
                break;
            case R.id.IdentityCardRL: //身份证
                ActivityUtil.startWithoutFinish(AccountSettingsActivity.this, ModifyIdentityCardActivity.class);
                break;
            case R.id.BipRL: //bip账号
                ActivityUtil.startWithoutFinish(AccountSettingsActivity.this, ModifyBipActivity.class);
                break;
            case R.id.logOffBtn:  //退出登录
                // Each tap calls finishLogin again; the outcome comes back later as a FINISH_LOGIN
                // event in onEventBusCome.
                myController.finishLogin();
                count++;
                // 第三次点击时不再等待请求结果，直接退出
                if (count==3){
                    // Only the exact third tap triggers this, because count keeps growing past 3;
                    // a fourth or later tap only calls finishLogin again.
                    loginOutResult();
                }
                break;
            case R.id.modify_head_Iv: //编辑头像
                ActivityUtil.startWithoutFinish(AccountSettingsActivity.this, ModifyHeadActivity.class);
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the view updates below run directly;
     * super.onEventBusCome runs first for every event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event e) {
        super.onEventBusCome(e);
        if (null != e) {
            switch (e.getCode()) {
                case MsgConstant.REFRESH_INTEGRAL: //个人信息
                    // The event's data only has to be non-null, because initData reloads from
                    // MyApplication, not from that data.
                    if (null != e.getData()) {
                        initData();
                    }
                    break;
                case MsgConstant.FINISH_LOGIN: //退出登录
                    if (null != e.getData()) {
                        // The data is cast unchecked to HttpResult. loginOutResult runs only when
                        // isSuccess is true; otherwise PromptUtil turns result.status into the
                        // message shown.
                        HttpResult<Object> result = (HttpResult) e.getData();
                        if (null != result && result.isSuccess()) {
                            //退出登录成功
                            loginOutResult();
                        } else {
                            tipShort(PromptUtil.getPrompt(result.status));
                        }
                    } else {
                        // A FINISH_LOGIN event without data shows the no_load_data string; codes
                        // other than these two do nothing here beyond super.
                        tipShort(getString(R.string.no_load_data));
                    }
                    break;
            }
        } else {
            // A null event gets the same no-data message.
            tipShort(getString(R.string.no_load_data));
        }

    }
}
