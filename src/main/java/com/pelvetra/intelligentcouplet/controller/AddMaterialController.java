/*
 * Controller that, when a user is logged in, fills a MaintainTypeReq with that user's id and token
 * taken from the application-wide login info held by MyApplication.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.bean.MaintainTypeReq;

public class AddMaterialController extends BaseController {

    public AddMaterialController(Context context) {
        super(context);
    }

    public void getWareHouse() {
        MaintainTypeReq maintainTypeReq = new MaintainTypeReq();
        // With no login info the request keeps neither a user id nor a token.
        if (MyApplication.getInstance().loginInfo != null) {
            maintainTypeReq.setUserid(MyApplication.getInstance().loginInfo.getId());
            maintainTypeReq.setToken(MyApplication.getInstance().loginInfo.getToken());
            //TODO 请求库房列表
        }
    }
}
