/*
 * Popup that collects a BIP text and submits it for the logged-in user. Save validates the input,
 * sends a ModifyPersonalReq asynchronously, and closes the popup at once. On a successful response
 * the value is stored through SPUtil and MaterialStoreHouseActivity opens with workId and bip. The
 * static helpers install single-space input filters on any EditText.
 */
package com.pelvetra.intelligentcouplet.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.MaterialStoreHouseActivity;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ModifyPersonalReq;
import com.pelvetra.intelligentcouplet.controller.ModifyPersonalInfoController;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.HashMap;

import retrofit2.Call;

public class BipPoppup {
    Context mContext;
    BasePopupWindow popupWindow;
    /**
     * Overwritten on every save click and read later by the response callback, so the callback
     * uses the text from the most recent click.
     */
    String bip;
    private ModifyPersonalInfoController modifyPersonalInfoController;
    private EditText editText;
    /**
     * Passed through unchanged to the next activity as the "workId" extra.
     */
    public int workId;

    public BipPoppup(final Context context, final int workId) {
        mContext = context;
        this.workId = workId;
        modifyPersonalInfoController = new ModifyPersonalInfoController(mContext);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the view becomes the popup's content below.
        View contentView = inflater.inflate(R.layout.bip_layout_pop, null);

        popupWindow = new BasePopupWindow(context);

        editText = (EditText) contentView.findViewById(R.id.et_bip);
        TextView tv_save = (TextView) contentView.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toString never yields null here, so the empty check that follows decides the
                // "BIP不可为空" branch.
                bip =  editText.getText().toString();
                if (bip != null&&!TextUtils.isEmpty(bip)) {
                    //判断首字符是否为空格
                    if (" ".equals(bip.substring(0,1))){
                        ToastUtil.setToatBytTime(mContext,"BIP首字符不可为空",1000);
                    }else {
                        if (MyApplication.getInstance().loginInfo == null) {
                            // Without login info the click does nothing and the popup stays open,
                            // because this return comes before dismiss.
                            return;
                        }

                        ModifyPersonalReq req = new ModifyPersonalReq();
                        req.setUserid(MyApplication.getInstance().loginInfo.getId());
                        req.setToken(MyApplication.getInstance().loginInfo.getToken());
                        req.setType(5);
                        req.setContent(bip);

                        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().getUserInfo(req);
                        // enqueue is asynchronous, so these callbacks run after dismiss below.
                        // Toasts still go through mContext.
                        call.enqueue(new HttpResultCallback<Object>() {
                            @Override
                            public void onSuccess(HttpResult<Object> httpResult) {
                                // A null result counts as failure. A non-success result shows the
                                // prompt that PromptUtil maps from its status code.
                                if (httpResult == null) {
                                    ToastUtil.setToatBytTime(mContext, Utils.getResources().getString(R.string.modify_fail), 1000);
                                } else if (httpResult != null && httpResult.isSuccess()) {
                                    ToastUtil.setToatBytTime(mContext, Utils.getResources().getString(R.string.modify_success), 1000);
                                    // The value is stored under "bip" only after the server
                                    // accepts it.
                                    SPUtil.saveData(mContext, "bip", bip);
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    Log.i("xrz", "workId====" + workId);
                                    hashMap.put("workId", workId);
                                    hashMap.put("bip", bip);
                                    // workId and bip travel to MaterialStoreHouseActivity through
                                    // this map.
                                    ActivityUtil.skipAnotherActivity(mContext, MaterialStoreHouseActivity.class, hashMap);
                                } else {
                                    ToastUtil.setToatBytTime(mContext, PromptUtil.getPrompt(httpResult.status), 1000);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.setToatBytTime(mContext, Utils.getResources().getString(R.string.modify_fail), 1000);

                            }
                        });
                        // Closes the popup as soon as the request is queued, without waiting for
                        // the response.
                        dismiss();
                    }

                } else {
                    ToastUtil.setToatBytTime(mContext,"BIP不可为空",1000);
                }

            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);

    }


    /**
     * Returning "" drops an inserted chunk equal to a single space, and returning null keeps any
     * other input as typed. setFilters replaces all filters already on the field, such as a length
     * limit.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
    /**
     * Returns the same single space it receives, so typed text passes unchanged. Installing it
     * still replaces any filters already on the field.
     */
    public static void setEditTextInhibitInputSpace2(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return " ";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }



    /**
     * Centers the popup in the window of v, and only when it is not already visible, so repeated
     * taps do not re-show it.
     */
    public void show(View v) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
