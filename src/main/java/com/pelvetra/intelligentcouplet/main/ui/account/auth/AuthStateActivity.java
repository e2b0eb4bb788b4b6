/*
 * Shows the user's account-authentication status and the next step to take. Callers open it
 * through the start overloads, which pass state, phone, failMsg and fromLogin as intent extras.
 * initViews reads them back and then either builds the status screen through initLayout or, for
 * AUTH_LOGIN, first logs in with the stored unauthenticated token. The login result arrives as an
 * event-bus message with code 8213, which either opens the main screen or sets state (and
 * sometimes phone or failMsg) and runs initLayout again. The next button, the title back action
 * and the back key all branch on the current state.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.presenter.account.BindAccountPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.OneKeyLoginProxyActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.RouteUtils;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class AuthStateActivity extends BaseActivity {

    private ImageView stateIcon;
    private TextView stateText;
    private TextView messageText;
    private TextView nextButton;

    private BindAccountPresenter presenter;

    /**
     * initLayout, the button handler and onBackPressed all switch on this status. initViews
     * replaces the default with the intent extra, which is null if the extra was never put, and a
     * switch on a null String throws NullPointerException.
     */
    private String state = AUTH_APPLY;
    private String phone;
    private String failMsg;
    /**
     * True when opened straight after login. In that case the return-to-login path only finishes
     * this screen instead of opening the login screen.
     */
    private boolean fromLogin = false;
    /**
     * Not a displayed status: it makes initViews log in with the stored token before one of the
     * statuses below is chosen.
     */
    public static final String AUTH_LOGIN = "AUTH_LOGIN";
    /**
     * 未认证
     */
    public static final String AUTH_APPLY = "AUTH_APPLY";
    /**
     * 认证审核中
     */
    public static final String AUTH_EXAMINE = "AUTH_EXAMINE";
    /**
     * 认证审核失败
     */
    public static final String AUTH_FAIL = "AUTH_FAIL";

    /**
     * 认证核心审核中
     */
    public static final String CORE_AUTH_EXAMINE = "CORE_AUTH_EXAMINE";
    /**
     * 认证核心审核失败
     */
    public static final String CORE_AUTH_FAIL = "CORE_AUTH_FAIL";

    /**
     * @param context
     * @param state 状态
     * @param phone 手机号
     * @param failMsg 错误信息
     */
    public static void start(Context context, String state, String phone, String failMsg) {
      start(context,state,phone,failMsg,false);
    }
    /**
     * @param context
     * @param state 状态
     * @param phone 手机号
     * @param failMsg 错误信息
     */
    public static void start(Context context, String state, String phone, String failMsg, boolean fromLogin) {
        Intent intent = new Intent(context, AuthStateActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("phone", phone);
        intent.putExtra("failMsg", failMsg);
        intent.putExtra("fromLogin", fromLogin);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param state 状态
     * @param phone 手机号
     *
     */
    public static void start(Context context, String state, String phone) {
        // An empty failMsg makes a CORE_AUTH_FAIL screen show the generic refusal text instead of
        // a reason.
        start(context,state,phone,"");
    }

    /**
     * @param context
     * @param state 状态
     * @param phone 手机号
     * @param fromLogin 是否从登录后跳转而来
     *
     */
    public static void start(Context context, String state, String phone, boolean fromLogin) {
        start(context,state,phone,"",fromLogin);
    }

    @Override
    protected void initViews() {
        state = getIntent().getStringExtra("state");
        phone = getIntent().getStringExtra("phone");
        failMsg = getIntent().getStringExtra("failMsg");
        fromLogin = getIntent().getBooleanExtra("fromLogin",false);
        stateIcon = findViewById(R.id.iv_state);
        stateText = findViewById(R.id.tv_state);
        messageText = findViewById(R.id.message);
        nextButton = findViewById(R.id.btn_next);

        presenter = new BindAccountPresenter(this);
        // The stored NOT_AUTH_TOKEN value, or an empty string if none was saved, goes to
        // loginWithToken. The layout is then built in onEventBusCome once the result arrives, and
        // that is also where the progress shown here is closed.
        if(TextUtils.equals(state, AUTH_LOGIN)){
            // 使用未认证令牌登录
             String bindJobNum = (String) SpUtils.get(this, "NOT_AUTH_TOKEN", "");
             showLoadProgress();
             presenter.loginWithToken(bindJobNum);
        }else{
            this.initLayout();
        }

    }

    private void initLayout(){
        checkAD();
        // The title's back action takes the return-to-login path through setImmersiveFlags rather
        // than simply finishing.
        setGeneralTitle("用户认证申请", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImmersiveFlags();
            }
        });
        // Each known status sets its own title, message, icon and button text. A state matched by
        // no case, such as AUTH_LOGIN, leaves the views as they are in the layout.
        switch (state) {
            case AUTH_APPLY:
                stateText.setText("您尚未认证");
                messageText.setText("请提交资料，完成认证才可以使用碧有单");
                stateIcon.setImageResource(R.drawable.credential_none);
                nextButton.setText("前往认证");
                break;

            case AUTH_EXAMINE:
                stateText.setText("正在审核中");
                messageText.setText("如长时间未认证，请联系相关负责人");
                stateIcon.setImageResource(R.drawable.credential_pending);
                nextButton.setText("返回登录");
                break;

            case AUTH_FAIL:
                stateText.setText("审核未通过");
                messageText.setText("您提交认证未通过，请联系相关负责人");
                stateIcon.setImageResource(R.drawable.credential_fail);
                nextButton.setText("重新认证");
                break;

            case CORE_AUTH_EXAMINE:
                stateText.setText("您的申请正在审核中");
                messageText.setText("如有问题请联系区域管理员");
                stateIcon.setImageResource(R.drawable.credential_core_pending);
                nextButton.setText("返回登录");
                // With the button hidden, the user can only leave through the title or the back
                // key.
                nextButton.setVisibility(View.GONE);
                break;

            case CORE_AUTH_FAIL:
                stateText.setText("您的账号审核被拒绝");
                // failMsg comes either from the intent or from result.msg of a -10013 reply.
                // TextUtils.isEmpty treats both null and an empty string as "no reason", so the
                // generic text is shown.
                if (TextUtils.isEmpty(failMsg)) {
                    messageText.setText("抱歉，审核不通过，请联系管理员");
                } else {
                    messageText.setText("拒绝原因：" + failMsg);
                }
                stateIcon.setImageResource(R.drawable.credential_core_fail);
                nextButton.setText("重新提交审核");
                nextButton.setBackgroundResource(R.drawable.selector_btn_selected);
                nextButton.setTextColor(getResources().getColor(R.color.selector_login_text));
                break;
        }

        nextButton.setEnabled(true);

        // initLayout can run more than once, and each run replaces this listener. The switch reads
        // state at click time, so it follows the latest status. AUTH_APPLY and AUTH_FAIL open the
        // choice screen with the phone, CORE_AUTH_FAIL resubmits through BindStaffActivity, the
        // two examine states return to login, and AUTH_LOGIN does nothing.
        nextButton.setOnClickListener(v -> {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("phone", phone);
            switch (state) {
                case AUTH_APPLY:
                case AUTH_FAIL:
                    ActivityNavigator.startActivityWithParams(this, ChoiceAuthStateActivity.class, hashMap);
                    break;

                case CORE_AUTH_FAIL:
                    BindStaffActivity.start(this, phone);
                    break;

                case AUTH_EXAMINE:
                case CORE_AUTH_EXAMINE:
                 setImmersiveFlags();
                     break;
            }
        });
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Only messages with code 8213 are handled here, as the reply to loginWithToken. The
        // progress is closed before the null check, so it is dismissed even when there is no
        // payload.
        if(eventMessage.getCode() == 8213) {
            closeProgress();
            HttpResult result = (HttpResult) eventMessage.getData();
            if (result == null) {
                return;
            }
            // Any status not listed below changes nothing once the progress has closed.
            switch (result.status) {
                // On success this clears the token-expired flag and stores the login info in the
                // application. It then saves the phone, the account and the job number, routes,
                // and opens MainActivity.
                case "1":// 登录成功
                    MyApplication.getInstance().tokenOverTime = false;
                    AnalyticsUtil.recordLoginUser(this,phone);
                    MyApplication.getInstance().loginInfo = (LoginInfo) result.data;
                    SpUtils.put(context, "USRER_NAME", phone);
                    SpUtils.put(context,"bip",MyApplication.getInstance().loginInfo.getBipAccount());
                    //存出当前登录用户的正式工号
                    MyApplication.getInstance().setJobNum(MyApplication.getInstance().loginInfo.getJobNum());
                    RouteUtils.route(2, context);
                    ActivityNavigator.startActivity(this, MainActivity.class);
                    AnalyticsUtil.recordLoginSuccess(this,phone);
                    break;
                // This case and the next two rebuild this same screen with a new state. The phone
                // is replaced only when the payload is a LoginInfo with a non-empty telephone, and
                // the catch absorbs the ClassCastException raised by any other payload type.
                case "-10005": //审核未通过
                    state = AUTH_FAIL;
                    try{
                        LoginInfo loginInfo = (LoginInfo)result.data;
                        if(loginInfo!=null && !TextUtils.isEmpty(loginInfo.getTelephone())){
                            phone = loginInfo.getTelephone();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    this.initLayout();
                    break;
                case "-10006": //审核中
                    state = AUTH_EXAMINE;
                    try{
                        LoginInfo loginInfo = (LoginInfo)result.data;
                        if(loginInfo!=null && !TextUtils.isEmpty(loginInfo.getTelephone())){
                            phone = loginInfo.getTelephone();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    this.initLayout();
                    break;
                case "-10007": //申请
                    state = AUTH_APPLY;
                    try{
                        LoginInfo loginInfo = (LoginInfo)result.data;
                        if(loginInfo!=null && !TextUtils.isEmpty(loginInfo.getTelephone())){
                            phone = loginInfo.getTelephone();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    this.initLayout();
                    break;
                case "-10011": //核心审核中
                  // This case does not read the payload, so the phone from the intent is kept.
                  state = CORE_AUTH_EXAMINE;
                  this.initLayout();
                  break;
                case "-10013"://核心认证失败
                    state = CORE_AUTH_FAIL;
                    // The server's message becomes the refusal reason that initLayout shows.
                    failMsg = result.msg;
                    this.initLayout();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_state;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. For any status other than AUTH_APPLY, the
        // return-to-login step then runs as well, which also clears the stored token.
        super.onBackPressed();
        if (TextUtils.equals(state, AUTH_APPLY)) {
            finish();
        } else {
            // 跳转到登录
            setImmersiveFlags();
        }
    }

    /**
     * 跳转到登录界面
     */
    private void setImmersiveFlags() {
        // The stored unauthenticated token is emptied before leaving, so a later AUTH_LOGIN start
        // reads an empty string.
        SpUtils.put(this, "NOT_AUTH_TOKEN", "");
        // With fromLogin set, this screen only finishes. Otherwise a new OneKeyLoginProxyActivity
        // is opened.
        if(fromLogin){
            finish();
        }else{
            ActivityNavigator.startActivity(context, OneKeyLoginProxyActivity.class);
        }
    }
}
