/*
 * Loads the points of a patrol, and marks one point with the position recorded for it. Both are
 * asynchronous API calls whose outcome is posted as an Event on the shared Dispatcher. getPoint
 * sends a JSON body built by hand around the token. markPatrolPos sends a request object and wraps
 * the reply in a map, so listeners can tell which point the reply concerns.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PatrolPointReq;
import com.pelvetra.intelligentcouplet.bean.PatrolPosItem;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PatrolController extends BaseListController{

    public PatrolController(Context ctx) {
        super(ctx);
    }

    /**
     * Without a login it posts a null PATROL_POS_LIST event and returns. Otherwise the list, or
     * null on error, arrives under that key.
     */
    public void getPoint(long id) {
        if (MyApplication.getInstance().loginInfo==null){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.PATROL_POS_LIST,null));
            return;
        }
        String token=MyApplication.getInstance().loginInfo.getToken();
        // The JSON is built by string concatenation, so the token is inserted as is; for example,
        // token abc gives {"token":"abc"}.
        String json = "{\"token\":\""+token+"\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Call<HttpResult<List<PatrolPosItem>>> call = ApiManage.getInstance().getApiService().getPointList(id,requestBody);
        call.enqueue(new HttpResultCallback<List<PatrolPosItem>>() {
            @Override
            public void onSuccess(HttpResult<List<PatrolPosItem>> data) {
                HttpResult<List<PatrolPosItem>> listHttpResult=null;
                if (data!=null)
                    listHttpResult=data;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PATROL_POS_LIST,listHttpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PATROL_POS_LIST,null));
            }

        });
    }
    /**
     * work is passed to the API call alongside the request, while id names the point and is echoed
     * back to listeners. lat and lon are passed through unchanged as strings.
     */
    public void markPatrolPos(final long work, String lat, String lon, final long id){
        PatrolPointReq patrolPointReq= new PatrolPointReq();
        patrolPointReq.id = id;
        patrolPointReq.pointOutLatitude = lat;
        patrolPointReq.pointOutLongitude = lon;
        // Without a login the request is still sent, just without a token, instead of returning
        // early as getPoint does.
        if(MyApplication.getInstance().loginInfo!=null){
            patrolPointReq.setToken(MyApplication.getInstance().loginInfo.getToken());

        }

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().markPatrolPoint(work,patrolPointReq);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object>  data) {
                HttpResult<Object> httpResult =data;
                // On success listeners get a map holding code (from status), the point id and msg.
                // If data is null the map is posted empty, while an error posts null instead of a
                // map.
                HashMap<String,Object> hashMap=new HashMap<>();
                if(httpResult!=null){
                    String code=httpResult.status;
                    hashMap.put("code", code);
                    hashMap.put("id",id);
                    hashMap.put("msg",httpResult.msg);
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PATROL_POS_OPERATE,hashMap));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PATROL_POS_OPERATE,null));
            }

        });
    }
}
