/*
 * Manages saved location points for the current project: it lists them by page, adds, deletes and
 * updates them through the API service. Each method first checks MyApplication's login, and when
 * there is none it posts its event code with a null payload and returns. Otherwise it builds a
 * token-bearing request, enqueues it, and posts the raw HttpResult on success or null on error.
 * Listing, deleting and updating use the literal codes 4483, 4485 and 4484, while adding uses
 * MsgConstant.POINT_ADD, so subscribers must listen for those exact values.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.BaseReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PointListBean;
import com.pelvetra.intelligentcouplet.bean.PointListPageReq;
import com.pelvetra.intelligentcouplet.bean.PointUpdateReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

/**
 * 定位管理
 */
public class LocationManagerController extends BaseController {

    public LocationManagerController(Context context) {
        super(context);
    }

    /**
     * 获取定位列表
     * @param dataId      请求数据ID
     */
    public void getPointListPage(int dataId){
         // Without a login, code 4483 is posted with null and no request is made.
         if (MyApplication.getInstance().loginInfo == null){
             Dispatcher.getInstance().post(Event.obtain(4483,null));
             return;
         }

         PointListPageReq bean = new PointListPageReq();
         // The project scope comes from MyApplication.projectId and the page size from the
         // app-wide pageSize, while dataId is passed through as given.
         bean.setProjectId(MyApplication.getInstance().projectId);
         bean.setToken(MyApplication.getInstance().loginInfo.getToken());
         bean.setDataId(dataId);
         bean.setPageSize(MyApplication.getInstance().pageSize);
         
         Call<HttpResult<PointListBean>> call = ApiManage.getInstance().getApiService().getPointListPage(bean);
         call.enqueue(new HttpResultCallback<PointListBean>() {
             @Override
             public void onSuccess(HttpResult<PointListBean> result) {
                 // The result is posted even when its status reports failure; only a network error
                 // yields null.
                 Dispatcher.getInstance().post(Event.obtain(4483,result));
             }

             @Override
             public void onError(Throwable ex) {
                 Dispatcher.getInstance().post(Event.obtain(4483,null));
             }
         });
    }

    /**
    * 更新经纬度
     * @param areaName  地区名称
     * @param areaCode  地区code
     * @param longitude   经度
     * @param latitude   纬度
     * @param address   详细地址
     */
    public void fetchPoint(String areaName,String areaCode,double longitude, double latitude,String address){
         // Without a login, POINT_ADD is posted with null and no request is made.
         if (MyApplication.getInstance().loginInfo == null){
             Dispatcher.getInstance().post(Event.obtain(MsgConstant.POINT_ADD,null));
             return;
         }

         // PointUpdateReq is reused for creating a point, so adding and updating send the same
         // body shape.
         PointUpdateReq bean = new PointUpdateReq();
         bean.setToken(MyApplication.getInstance().loginInfo.getToken());
         // The project id is read from currentInfo here, not from the projectId field that
         // getPointListPage uses. currentInfo must be set, or this line throws
         // NullPointerException.
         bean.setProjectId(MyApplication.getInstance().currentInfo.projectId);
         bean.setLatitude(latitude);
         bean.setLongitude(longitude);

         // The area name goes into addressInfo and the area code into addressId, while the
         // free-text address goes into address.
         bean.setAddressInfo(areaName);
         bean.setAddressId(areaCode);

         bean.setAddress(address);
         Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().fetchPoint(bean);
         call.enqueue(new HttpResultCallback<Object>() {
             @Override
             public void onSuccess(HttpResult<Object> result) {
                 Dispatcher.getInstance().post(Event.obtain(MsgConstant.POINT_ADD,result));
             }

             @Override
             public void onError(Throwable ex) {
                 Dispatcher.getInstance().post(Event.obtain(MsgConstant.POINT_ADD,null));
             }
         });
    }

    /**
    * 删除
     * @param deletePoint  定位ID
     */
    public void PointDelete(int deletePoint){
         // Without a login, code 4485 is posted with null and no request is made.
         if (MyApplication.getInstance().loginInfo == null){
             Dispatcher.getInstance().post(Event.obtain(4485,null));
             return;
         }

         // The delete body carries only the token; the point to remove is passed to pointDelete as
         // a separate argument.
         BaseReq bean = new BaseReq();
         bean.setToken(MyApplication.getInstance().loginInfo.getToken());

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().pointDelete(deletePoint,bean);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                Dispatcher.getInstance().post(Event.obtain(4485,result));
            }

            @Override
            public void onError(Throwable ex) {
                Dispatcher.getInstance().post(Event.obtain(4485,null));
            }
        });
    }

    /**
    * 更新
     *
     * @param updateId     定位ID
     * @param areaName       地区名称
     * @param areaCode       地区code
     * @param longitude     经度
     * @param latitude       纬度
     * @param address       详细地址
     */
    public void pointUpdate(int updateId,String areaName,String areaCode,double longitude, double latitude,String address){
         // Without a login, code 4484 is posted with null and no request is made.
         if (MyApplication.getInstance().loginInfo == null){
             Dispatcher.getInstance().post(Event.obtain(4484,null));
             return;
         }

        // Builds the same body as fetchPoint, with the same currentInfo precondition; the point
        // itself is identified by updateId, which is passed alongside the body.
        PointUpdateReq bean = new PointUpdateReq();
        bean.setToken(MyApplication.getInstance().loginInfo.getToken());
        bean.setProjectId(MyApplication.getInstance().currentInfo.projectId);
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);

        bean.setAddressInfo(areaName);
        bean.setAddressId(areaCode);

        bean.setAddress(address);

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().pointUpdate(updateId,bean);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // Update results arrive under 4484 whether or not the server accepted the change;
                // only a network error yields null.
                Dispatcher.getInstance().post(Event.obtain(4484,result));
            }

            @Override
            public void onError(Throwable ex) {
                Dispatcher.getInstance().post(Event.obtain(4484,null));
            }
        });
    }


}
