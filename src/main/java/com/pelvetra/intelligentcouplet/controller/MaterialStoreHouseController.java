/*
 * Queries three warehouse lists: the storehouses of the current project, the material types within
 * one storehouse, and the materials matching a type code, storehouse code and proname. All three
 * reuse one request bean type and one response type, MaterialStoreHouse, and differ in the fields
 * they fill and the event they post. Each posts its HttpResult to the dispatcher, or null on
 * failure, under its own event constant.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouseReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class MaterialStoreHouseController extends BaseController {
    public MaterialStoreHouseController(Context context) {
        super(context);
    }

    /**
     * Scopes the storehouse list by the current project id, with user id and token as credentials.
     */
    public void getMaterialStoreHouseList() {
        MaterialStoreHouseReq req = new MaterialStoreHouseReq();
        // loginInfo is dereferenced without a check, so this call requires an active login, as do
        // the other two methods.
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setItemid(MyApplication.getInstance().projectId);
        Call<HttpResult<MaterialStoreHouse>> call=ApiManage.getInstance().getApiService().getMaterialStoreHouseList(req);
        call.enqueue(new HttpResultCallback<MaterialStoreHouse>() {
            @Override
            public void onSuccess(HttpResult<MaterialStoreHouse> response) {
                if(null == response) {
                    response = null;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_STORE_HOUSE_LIST, response));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<MaterialStoreHouse> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_STORE_HOUSE_LIST, response));
            }

        });
    }

    /**
     * storehousecode selects the storehouse; no project id is sent, so the scope comes from the
     * storehouse alone.
     */
    public void getMaterialTypeList(String storehousecode) {
        MaterialStoreHouseReq req = new MaterialStoreHouseReq();
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // The user id and token are set just as in the storehouse list, with the storehouse code
        // as the only filter.
        req.setStorehousecode(storehousecode);
        Call<HttpResult<MaterialStoreHouse>> call=ApiManage.getInstance().getApiService().getMaterialTypeList(req);
        call.enqueue(new HttpResultCallback<MaterialStoreHouse>() {
            @Override
            public void onSuccess(HttpResult<MaterialStoreHouse> response) {
                if(null == response) {
                    response = null;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_TYPE_LIST, response));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<MaterialStoreHouse> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_TYPE_LIST, response));
            }

        });
    }
    /**
     * Filters materials by typecode, storehousecode and proname, all forwarded unchanged with no
     * empty or null check.
     */
    public void getMaterialList(String typecode,String storehousecode,String proname) {
        MaterialStoreHouseReq req = new MaterialStoreHouseReq();
        // Only the token is set here; unlike the other two methods no user id is sent.
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setTypecode(typecode);
        req.setProname(proname);
        req.setStorehousecode(storehousecode);
        // Uses the same MaterialStoreHouse response type as the two list calls, but posts under
        // MATERIAL_SELECT_LIST.
        Call<HttpResult<MaterialStoreHouse>> call=ApiManage.getInstance().getApiService().getMaterialList(req);
        call.enqueue(new HttpResultCallback<MaterialStoreHouse>() {
            @Override
            public void onSuccess(HttpResult<MaterialStoreHouse> response) {
                if(null == response) {
                    response = null;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_SELECT_LIST, response));
            }

            @Override
            public void onError(Throwable e) {
                // A failure posts null under MATERIAL_SELECT_LIST, the same event the success path
                // uses.
                HttpResult<MaterialStoreHouse> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_SELECT_LIST, response));
            }

        });
    }
}
