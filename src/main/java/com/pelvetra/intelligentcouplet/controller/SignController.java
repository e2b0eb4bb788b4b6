/*
 * Extends SignInOrOutController with two calls: one records a sign-in or sign-out with location
 * text, and one fetches projects near a map location. Both read the id and token from
 * MyApplication's loginInfo. Without a login, each posts its event with null data and sends
 * nothing. Results travel through the Dispatcher as SIGN_IN or SIGN_OUT, chosen by actionType, and
 * as GET_PROJECT for the area lookup. The GET_PROJECT response is stamped with the city taken from
 * the input location.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LocationProjectReq;
import com.pelvetra.intelligentcouplet.bean.LocationProjects;
import com.pelvetra.intelligentcouplet.bean.SignInOrOut;
import com.pelvetra.intelligentcouplet.bean.UserSignReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class SignController extends SignInOrOutController {
    public SignController(Context context) {
        super(context);
    }

    /**
     * 签到或签退
     */
    public void signInOrOut(int projectId, final int actionType, String lal, String address) {

        // actionType is sent as the request type and also picks the event: 1 posts SIGN_IN, and
        // any other value, such as 2, posts SIGN_OUT.
        UserSignReq requestBody = new UserSignReq();
        if (MyApplication.getInstance().loginInfo == null) {
            if (actionType == 1) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_IN, null));
            } else {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_OUT, null));
            }
            return;
        }
        requestBody.setUserid(MyApplication.getInstance().loginInfo.getId());
        requestBody.setToken(MyApplication.getInstance().loginInfo.getToken());
        requestBody.setType(actionType);
        // lal and address are forwarded as given, with no parsing or checks here.
        requestBody.setLal(lal);
        requestBody.setAddress(address);
        requestBody.setItemid(projectId);

        Call<HttpResult<SignInOrOut>> call = ApiManage.getInstance().getApiService().signInOrOut(requestBody);
        call.enqueue(new HttpResultCallback<SignInOrOut>() {
            @Override
            public void onSuccess(HttpResult<SignInOrOut> httpResult) {
                if (httpResult != null) {
                    HttpResult<SignInOrOut> data = httpResult;
                    if (actionType == 1) {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_IN, data));
                    } else {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_OUT, data));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<SignInOrOut> data = null;
                if (actionType == 1) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_IN, data));
                } else {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_OUT, data));
                }
            }
        });
    }

    /**
     * 获取项目区域
     */
    public void getProjectArea(AMapLocation aMapLocation) {
        // A null location returns silently without posting GET_PROJECT, unlike the logged-out case
        // below, which posts null.
        if (aMapLocation == null){
            return;
        }

        // City and coordinates are read up front into final locals so that the callback can still
        // use city after the request returns.
        final String city = aMapLocation.getCity();

        // Coordinates go to the server as the decimal strings that String.valueOf produces from
        // the doubles.
        final String latitude = String.valueOf(aMapLocation.getLatitude());
        final String longitude = String.valueOf(aMapLocation.getLongitude());

        LocationProjectReq requestBody = new LocationProjectReq();
        if(MyApplication.getInstance().loginInfo == null){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_PROJECT, null));
            return;
        }
        requestBody.setToken(MyApplication.getInstance().loginInfo.getToken());
        requestBody.setUserid(MyApplication.getInstance().loginInfo.getId());
        requestBody.setItemLatitude(latitude);
        requestBody.setItemLongitude(longitude);

        Call<HttpResult<LocationProjects>> call = ApiManage.getInstance().getApiService().getLocationProjects(requestBody);
        call.enqueue(new HttpResultCallback<LocationProjects>() {
            @Override
            public void onSuccess(HttpResult<LocationProjects> httpResult) {
                HttpResult<LocationProjects> data = null;
                if(httpResult != null){
                    data = httpResult;
                    // setCity runs only when both the result and its data are present, so a
                    // response without data is posted without a city.
                    if(data.data != null){
                        data.data.setCity(city);
                    }
                }

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_PROJECT, data));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<LocationProjects> data = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_PROJECT, data));
            }
        });
    }
}
