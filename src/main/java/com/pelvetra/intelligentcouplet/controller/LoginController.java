/*
 * Logs a user in and offers a popup of preset accounts for quick sign-in, working against the
 * Activity passed in at construction. login hashes the password with MD5, attaches device details,
 * and posts the HttpResult under MsgConstant.LOGIN_IN, or null on a network error. getDelog builds
 * a PickProjectPopup whose selection fills the LoginActivity presenter fields and clicks its login
 * button, so it needs the Activity to be a LoginActivity. onDestroy closes any open popup and
 * drops the Activity reference.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.pelvetra.intelligentcouplet.activity.LoginActivity;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.UserReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.CustomListPopupWindow;
import com.pelvetra.intelligentcouplet.ui.PickProjectPopup;
import com.pelvetra.intelligentcouplet.util.MD5Util;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LoginController extends BaseController {
    /**
     * Keeps the Activity for the popup, the device lookups and the LoginActivity cast, and is
     * cleared in onDestroy.
     */
    private Activity mContext;
    private PickProjectPopup pickProjectPopup;
    public LoginController(Activity context) {
        super(context);
        this.mContext = context;
    }
    public void login(String name, String pwd,int clientType){
        UserReq userReq = new UserReq();
        userReq.account = name;
        try {
            // If hashing throws, the stack trace is printed and the request is still sent, without
            // a hashed password assigned.
            userReq.password = MD5Util.md5(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userReq.clienttype = 1;
        //设置IMEI
        userReq.setImei(Utils.getImei(mContext, ""));
        //设置mac地址
        userReq.setMac(Utils.getMacAddress(mContext));
        //设置手机操作系统版本
        userReq.setSysVersion(Utils.getSystemVersion());
        //设置APP 版本
        userReq.setAppVersion(Utils.GetVersion(mContext));
        //设置设备名称
        userReq.setDeviceName(android.os.Build.MODEL);
        // The server's reply is not inspected here; listeners on LOGIN_IN decide success from the
        // posted HttpResult.
        Call<HttpResult<LoginInfo>> call = ApiManage.getInstance().getApiService().loginIn(userReq);
        call.enqueue(new HttpResultCallback<LoginInfo>() {
            @Override
            public void onSuccess(HttpResult<LoginInfo> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOGIN_IN,result != null ? result : null));
            }
            @Override
            public void onError(Throwable ex) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOGIN_IN,null));
            }
        });
    }

    /*
     *用来实现测试的数据
     */
    public void getDelog(View view){
        List<LoginInfo.ProjectList> lists = new ArrayList<>();
        String name[] = {"19900000001","19900000002","19900000003","19900000004","19900000005","19900000006","19900000007" };
         // This single password entry is reused as the item code of every preset account.
         String password[] = {"PASSWORD_PLACEHOLDER"};
        for(int i = 0;i<name.length;i++) {
            // Each preset account is wrapped in a ProjectList, with the account in itemName and
            // the password in itemCode, so the project popup can list it.
            LoginInfo.ProjectList data  = new LoginInfo.ProjectList();
            data.setItemName(name[i]);
            data.setItemCode(password[0]);
            lists.add(data);
        }
        pickProjectPopup = new PickProjectPopup(mContext, lists);
        pickProjectPopup.setOnItemClickListener(new CustomListPopupWindow.OnItemClickListener() {
            @Override
            public void callBack(LoginInfo.ProjectList selectProject) {
                // The cast assumes mContext is a LoginActivity; any other Activity throws
                // ClassCastException here.
                LoginActivity activity = (LoginActivity) mContext;
                String itemName = selectProject.getItemName();
                String itemCode = selectProject.getItemCode();

                activity.presenter.account.set(itemName);
                activity.presenter.password.set(itemCode);
                // Clicking the button sends the filled-in fields through LoginActivity's own login
                // path instead of calling login directly.
                activity.mBtnLogin.performClick();
            }
        });
        pickProjectPopup.getPopupWindow(view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is closed before mContext is cleared, so it does not outlive the Activity it
        // was built on.
        if(pickProjectPopup != null){
            pickProjectPopup.closePopupWindow();
            pickProjectPopup = null;
        }
        mContext = null;
    }
}
