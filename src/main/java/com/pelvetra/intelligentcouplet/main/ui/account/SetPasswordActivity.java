/*
 * Lets the user enter a new password, accept the agreements and hand the password back over the
 * event bus. initViews looks up the views, builds the agreement label through initLayout, then
 * wires listeners that share two pieces of state: the password text and the selected flag of
 * agreeIv. The confirm button is enabled only while the text has at least six characters and
 * agreeIv is selected, so both the text watcher and the agreement toggle recompute it. Confirming
 * runs PasswordChecker and, on success, posts the password and finishes.
 */
package com.pelvetra.intelligentcouplet.main.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PasswordChecker;

/**
 * 类描述:设置密码
 */
public class SetPasswordActivity extends BaseActivity{

    /**
     * 密码输入区域*/
    private EditText passwordEt;
    /**
     * Shown only while the password field holds text; clicking it empties the field, and the text
     * watcher then hides it again.
     */
    private View clearPwdBtn;
    private ImageView passwordStateIv;
    /**
     * 协议*/
    private TextView agreeLabel;
    private View agreeLayout;
    /**
     * Its selected state is the only record of whether the user has agreed.
     */
    private ImageView agreeIv;
    private View confirmBtn;

    /**
     * Opens the screen with no extras; it returns the password through the event bus, not through
     * an activity result.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SetPasswordActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initViews() {
        setGeneralTitle("");
        passwordEt =  findViewById(R.id.pwdEt);
        clearPwdBtn =  findViewById(R.id.btn_pwd_clear);
        passwordStateIv = findViewById(R.id.btn_pwd_state);
        agreeLabel =  findViewById(R.id.label_agree);
        agreeLayout =  findViewById(R.id.llt_agree);
        agreeIv =  findViewById(R.id.img_agree);
        confirmBtn =  findViewById(R.id.btn_confirm);
        initLayout();

        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tests the whole text, so any content, even spaces, shows the clear button.
                clearPwdBtn.setVisibility(TextUtils.isEmpty(editable.toString())?View.GONE:View.VISIBLE);
                // Example: with agreement ticked, five characters leave the button disabled,
                // typing a sixth enables it, and deleting back to five disables it again.
                confirmBtn.setEnabled( editable.length()>=6 && agreeIv.isSelected() );
            }
        });

        passwordStateIv.setOnClickListener(new View.OnClickListener() {//切换密码显示
            @Override
            public void onClick(View v) {
                // Compares against the shared HideReturnsTransformationMethod instance: if the
                // text is currently plain it becomes masked, and any other state, including no
                // method set, switches to plain text.
                if (passwordEt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordStateIv.setImageResource(R.drawable.ic_login_hide_pw);
                }else {
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordStateIv.setImageResource(R.drawable.ic_login_show_pw);
                }
                // Puts the cursor back at the end of the text after the display mode changes.
                passwordEt.setSelection(passwordEt.getText().length());
            }
        });
        clearPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEt.setText("");
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured as final so the success callback posts exactly the text that was
                // checked.
                final String password = passwordEt.getText().toString();
                PasswordChecker.check(password, new PasswordChecker.PasswordCallback() {
                    @Override
                    public void onError(String msg) {
                        // A failed check only shows the checker's message and the screen stays
                        // open.
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(boolean isWhite) {
                        // Hands the checked password to event bus subscribers under code 65617,
                        // then closes the screen.
                        EventBusHelper.getInstance().post(EventMessage.create(65617,password));
                        finish();
                    }
                });
            }
        });
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the agreement flag and re-evaluates the button here, because the text
                // watcher fires only on text edits.
                agreeIv.setSelected(!agreeIv.isSelected());
                confirmBtn.setEnabled(agreeIv.isSelected() && passwordEt.getText().length()>=6);
            }
        });


    }



    /**
     * Makes the two 《…》 titles in the label tappable: the first pair, found with indexOf, opens
     * AgreementActivity, and the last pair, found with lastIndexOf, opens the privacy policy URL
     * in a web view. The string must contain the brackets; with only one pair, both spans cover
     * the same range.
     */
    private void initLayout() {
        String agreeLabelText = getResources().getString(R.string.label_agree);
        SpannableString ss = new SpannableString(agreeLabelText);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityNavigator.startActivity(SetPasswordActivity.this, AgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops ClickableSpan's default link colour and
                // underline, which is why a separate ForegroundColorSpan colours the same range.
                ds.setUnderlineText(false);
            }
        }, agreeLabelText.indexOf("《"), agreeLabelText.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index is one past 》, so the closing bracket is coloured as well.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#258EFF")), agreeLabelText.indexOf("《"), agreeLabelText.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.e("privacy " + ApiConfig.privacyPolicyUrl);
                WebViewActivity.startWeb(SetPasswordActivity.this,ApiConfig.privacyPolicyUrl,"易修通APP隐私政策",true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreeLabelText.lastIndexOf("《"), agreeLabelText.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#258EFF")), agreeLabelText.lastIndexOf("《"), agreeLabelText.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Removes the background highlight a TextView paints over a pressed clickable span.
        agreeLabel.setHighlightColor(Color.TRANSPARENT);
        agreeLabel.setText(ss);
        // Without LinkMovementMethod, touches are not routed to the ClickableSpans and the titles
        // would not respond.
        agreeLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

}
