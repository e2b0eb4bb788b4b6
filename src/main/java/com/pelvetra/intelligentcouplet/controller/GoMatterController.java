/*
 * Sends matter-related requests and reports each outcome as an event on the Dispatcher rather than
 * as a return value. Most methods fill a request bean with the token, and sometimes the user id,
 * from MyApplication.getInstance().loginInfo, enqueue a Retrofit call through ApiManage, and post
 * the HttpResult under a MsgConstant code. Every network failure is posted on that same code with
 * a null payload, so listeners must treat null as failure; several methods also report a missing
 * login this way. Some methods avoid the network: two parse bundled JSON asset files of matter
 * types, and two write or delete matter rows through DBManager inside MyApplication.runBackground.
 * The class keeps no state of its own between calls and relies on the login info and project id
 * held by MyApplication.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AddressReq;
import com.pelvetra.intelligentcouplet.bean.Addresses;
import com.pelvetra.intelligentcouplet.bean.CancelOrderReq;
import com.pelvetra.intelligentcouplet.bean.EquipmentList2Req;
import com.pelvetra.intelligentcouplet.bean.EquipmentListReq;
import com.pelvetra.intelligentcouplet.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.EquipmentNameList;
import com.pelvetra.intelligentcouplet.bean.EquipmentTypeList;
import com.pelvetra.intelligentcouplet.bean.EquipmentTypesReq;
import com.pelvetra.intelligentcouplet.bean.GoMatterReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterialsReq;
import com.pelvetra.intelligentcouplet.bean.MatterBean;
import com.pelvetra.intelligentcouplet.bean.MatterTypeReq;
import com.pelvetra.intelligentcouplet.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.bean.NewAddress;
import com.pelvetra.intelligentcouplet.bean.NewAddressReq;
import com.pelvetra.intelligentcouplet.bean.SingleBean;
import com.pelvetra.intelligentcouplet.bean.SingleReportList;
import com.pelvetra.intelligentcouplet.bean.SingleReq;
import com.pelvetra.intelligentcouplet.bean.Typesbean;
import com.pelvetra.intelligentcouplet.bean.WorkingEquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.WorkingMaterialResp;
import com.pelvetra.intelligentcouplet.db.DBManager;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

/**
 * Holds no fields of its own, so calls on one instance are independent; the asset readers use the
 * mContext inherited from BaseController.
 */
public class GoMatterController extends BaseController{
    /**
     * The context is passed to BaseController, which supplies the mContext used when reading asset
     * files.
     */
    public GoMatterController(Context c){
        super(c);
    }

    /**
     * Submits a new matter and posts the result on GO_MATTER. Listeners get exactly one event per
     * call, whether or not a request was sent.
     */
    public void GoMatter(final GoMatterReq req){
        // A null request still posts GO_MATTER with null, so a screen waiting for this event is
        // not left hanging.
        if(req==null){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.GO_MATTER,null));
            return;
        }

        // The client type is always overwritten with 1, whatever the caller set.
        req.setClienttype(1);
        // Without a login the id and token are not filled in, and the request is sent with
        // whatever the caller put in those fields.
        if(MyApplication.getInstance().loginInfo!=null){
            req.setId(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().goMatter(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                // Copying into obj gives the same payload as posting httpResult directly,
                // including when it is null.
                HttpResult<Object> obj = null;
                if(httpResult!=null){
                    obj = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GO_MATTER,obj));
            }

            @Override
            public void onError(Throwable e) {
                // Failures post the same code as success but with null, so a null payload is the
                // only failure signal.
                HttpResult<Object> obj = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GO_MATTER,obj));
            }
        });
    }

    /**
     * Loads the child addresses of the address id passed in as pid, scoped to the current project,
     * and posts them on the literal event code 4481. Listeners must match that number, because no
     * MsgConstant name is used here.
     */
    public void getNewAddress(long id){
        NewAddressReq newAddressReq=new NewAddressReq();
        if(MyApplication.getInstance().loginInfo!=null) {

            newAddressReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // imisProjectId is read from MyApplication when the call is made, so it must be set before
        // this method runs. Only the token is taken from the login, not the user id.
        newAddressReq.setItemId( MyApplication.getInstance().imisProjectId);
        newAddressReq.setPid(id);
        Call<HttpResult<List<NewAddress>>> call= ApiManage.getInstance().getApiService().getNewAddress(newAddressReq);
        call.enqueue(new HttpResultCallback<List<NewAddress>>() {
            @Override
            public void onSuccess(HttpResult<List<NewAddress>> httpResult) {
                HttpResult<List<NewAddress>> obj = null;
                if(httpResult!=null){
                    obj = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(4481,obj));
            }

            @Override
            public void onError(Throwable e) {
            HttpResult<List<NewAddress>> obj = null;
                Dispatcher.getInstance().post(Event.obtain(4481,obj));
            }
        });
    }
    /**
     * Looks up addresses for a district, street and building, and routes the result by
     * addressType. For example, addressType 1 posts on LOAD_ADDRESS, while 2 or any other value
     * posts on LOAD_ADDRESS_INFO.
     */
    public void GetAddress(int districtId,int streetId,
                           int buildingId,final int addressType){
        AddressReq req = new AddressReq();
        if(MyApplication.getInstance().loginInfo!=null){
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // The project id again comes from MyApplication.imisProjectId rather than from a
        // parameter.
        req.setItemId( MyApplication.getInstance().imisProjectId);
        req.setDistrictId(districtId);
        req.setStreetId(streetId);
        req.setBuildingId(buildingId);
        req.setAddressType(addressType);

        Call<HttpResult<Addresses>> call= ApiManage.getInstance().getApiService().getAddress(req);
        call.enqueue(new HttpResultCallback<Addresses>() {
            @Override
            public void onSuccess(HttpResult<Addresses> httpResult) {
                HttpResult<Addresses> obj = null;
                if(httpResult!=null){
                    obj = httpResult;
                }
                // The success branch and the error branch use the same choice of event, so a
                // listener registered for one address type gets both outcomes.
                if(addressType==1)
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ADDRESS,obj));
                else
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ADDRESS_INFO,obj));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<Addresses> obj = null;
                if(addressType==1)
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ADDRESS,obj));
                else
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ADDRESS_INFO,obj));
            }
        });
    }

    /**
     * Saves a copy of a matter request into the local database as a MatterBean. Nothing is posted,
     * so callers get no confirmation that the row was written.
     */
    public void saveFailedMattter(final GoMatterReq req){
        // A null request is ignored silently.
        if(req==null) return;

        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                // The login is checked inside the runnable, when it actually runs, so a logout in
                // the meantime means nothing is stored.
                if(MyApplication.getInstance().loginInfo==null) return;

                MatterBean b = new MatterBean();
                // Each field is copied one by one, so a field added to GoMatterReq is not saved
                // until a matching line is added here.
                b.setClienttype(req.getClienttype());
                b.setId(req.getId());
                b.setToken(req.getToken());
                b.setProjectID(req.getProjectID());
                b.setServiceaddress(req.getServiceaddress());
                b.setAddress(req.getAddress());
                b.setServiceType(req.getServiceType());
                b.setIsCompensation(req.getIsCompensation());
                b.setPostSource(req.getPostSource());
                b.setPostType(req.getPostType());
                b.setDistributionType(req.getDistributionType());
                b.setProblem(req.getProblem());
                b.setCustomerName(req.getCustomerName());
                b.setCustomerTel(req.getCustomerTel());
                b.setReceiverID(req.getReceiverID());

                // Picture paths are joined with a trailing "|" after every entry. For example,
                // ["a.jpg","b.jpg"] becomes "a.jpg|b.jpg|", and a null or empty list becomes "".
                List<String> picList = req.getPic();
                String pic="";
                if(picList!=null&&picList.size()>0){
                    for(int i=0;i<picList.size();i++){
                        pic+=picList.get(i);
                        pic+="|";
                    }
                }
                b.setPic(pic);
                // The stored user id comes from the current login, not from req.getId().
                b.setUserid(MyApplication.getInstance().loginInfo.getId());
                // seq is the millisecond clock followed by a random number from 0 to 1000000, with
                // no padding. For example, 1234 ms and 56 give "123456".
                b.setSeq(String.valueOf(System.currentTimeMillis())+String.valueOf(Math.round(Math.random()*1000000)));
                DBManager.getInstance().insertMatter(b);
            }
        });
    }

    /**
     * Despite the name, this deletes the local matter rows that match workid and userid, and
     * reports nothing back.
     */
    public void checkDataByWorkId(final int userid,final String workid){
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                DBManager.getInstance().deleteMatter(workid,userid);
            }
        });
    }



    /**
     * Parses the bundled postType.json into a list of matter-type segments and posts it on
     * MATTER_TYPE_ACTION_RESULT. This is the same code that getMatterType uses for its network
     * result, so listeners cannot tell which source answered.
     */
    public void getLocalMatterType(){
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                // ret starts as an empty HttpResult, so a read or parse exception still posts a
                // non-null but empty result.
                HttpResult<List<MatterTypeSegment>> ret = new HttpResult<>();
                try {
                    String jsonData = Utils.getJson(mContext, "postType.json");
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<HttpResult<List<MatterTypeSegment>>>() {
                    }.getType();
                    ret = gson.fromJson(jsonData, jsonType);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Posting in finally means exactly one event is sent per call, whether parsing
                    // succeeded or threw.
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATTER_TYPE_ACTION_RESULT, ret));
                }
            }
        });
    }


    /**
     * Identical to getLocalMatterType except that it reads qj_postType.json; both post on the same
     * event code.
     */
    public void getLocalQJWorkOrderType(){
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                HttpResult<List<MatterTypeSegment>> ret = new HttpResult<>();
                try {
                    String jsonData = Utils.getJson(mContext, "qj_postType.json");
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<HttpResult<List<MatterTypeSegment>>>() {
                    }.getType();
                    ret = gson.fromJson(jsonData, jsonType);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATTER_TYPE_ACTION_RESULT, ret));
                }
            }
        });
    }

    /**
     * Posts REFRESH with no payload, asking listeners to reload; no request is made.
     */
    public void refresh() {
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.REFRESH,null));
    }



    public void getWorkingEquipment(String workingOrderList) {
        // Without a login this posts 4616 with null, the same event used for this method's
        // failures.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_EQUIPMENT, null));
            return;
        }
        // The caller's string is sent as the work id and the login token is attached; no user id
        // is sent.
        MaterialsReq materialsReq = new MaterialsReq();
        materialsReq.setWorkId(workingOrderList);
        materialsReq.setToken(MyApplication.getInstance().loginInfo.getToken());

        Call<HttpResult<WorkingEquipmentListResp>> call = ApiManage.getInstance().getApiService().getWorkEquipment(materialsReq);
        call.enqueue(new HttpResultCallback<WorkingEquipmentListResp>() {
            @Override
            public void onSuccess(HttpResult<WorkingEquipmentListResp> workingEquipmentListRespHttpResult) {
                // The response is posted as received, without the null check the older methods
                // perform.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_EQUIPMENT, workingEquipmentListRespHttpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_EQUIPMENT, null));
            }
        });
    }


    /**
     * Sends a cancel-order deletion for the given working id, cancel stock number and material
     * cancel order id, and posts the outcome on CANCEK_ORDER.
     */
    public void getCancelOrder(String workingOrderList, String cancelStockNo, String materialCancelOrderId) {
        // The not-logged-in case is reported on 4617 with null.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.CANCEK_ORDER, null));
            return;
        }
        // All three string arguments are passed through unchanged, so null arguments reach the
        // server as they are.
        CancelOrderReq cancelOrderReq = new CancelOrderReq();
        cancelOrderReq.setCancelStockNo(cancelStockNo);
        cancelOrderReq.setMaterialCancelOrderId(materialCancelOrderId);
        cancelOrderReq.setWorkingId(workingOrderList);
        cancelOrderReq.setToken(MyApplication.getInstance().loginInfo.getToken());

        Call<HttpResult<WorkingMaterialResp>> call = ApiManage.getInstance().getApiService().deleteCancelOrder(cancelOrderReq);
        call.enqueue(new HttpResultCallback<WorkingMaterialResp>() {
            @Override
            public void onSuccess(HttpResult<WorkingMaterialResp> workingListRespHttpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CANCEK_ORDER, workingListRespHttpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CANCEK_ORDER, null));
            }
        });
    }

    /**
     * Fetches the materials for a working id, following the same login check, request shape and
     * null-on-failure pattern as getWorkingEquipment, but posting on WORK_MATERIAL.
     */
    public void getWorkingMaterial(String workingOrderList) {
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_MATERIAL, null));
            return;
        }
        MaterialsReq materialsReq = new MaterialsReq();
        materialsReq.setWorkId(workingOrderList);
        materialsReq.setToken(MyApplication.getInstance().loginInfo.getToken());

        Call<HttpResult<WorkingMaterialResp>> call = ApiManage.getInstance().getApiService().getMaterials(materialsReq);
        call.enqueue(new HttpResultCallback<WorkingMaterialResp>() {
            @Override
            public void onSuccess(HttpResult<WorkingMaterialResp> workingListRespHttpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_MATERIAL, workingListRespHttpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_MATERIAL, null));
            }
        });
    }

    /**
     * Requires a login, and with none posts EQUIPMENTLIST with null. The response is posted on
     * EQUIPMENTLIST, which getEquipmentNameList also uses with a different payload type.
     */
    public void getEquipmentList(int ItemCode, int postTypeID, int serviceAddressId, String cuser) {
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTLIST, null));
            return;
        }
        EquipmentListReq equipmentListReq = new EquipmentListReq();
        equipmentListReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        // ItemCode is sent as the project id and cuser as the type id.
        equipmentListReq.setProjectId(ItemCode);
        equipmentListReq.setPostTypeId(postTypeID);
        equipmentListReq.setAddressId(serviceAddressId);
        equipmentListReq.setTypeId(cuser);
        Call<HttpResult<EquipmentListResp>> call = ApiManage.getInstance().getApiService().getEquipmentList(equipmentListReq);
        call.enqueue(new HttpResultCallback<EquipmentListResp>() {
            @Override
            public void onSuccess(HttpResult<EquipmentListResp> equipmentListRespHttpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTLIST, equipmentListRespHttpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTLIST, null));
            }
        });
    }


    /**
     * Fetches the matter types for an item id from the server. A missing login does not stop the
     * request; it is sent without an id or token.
     */
    public void getMatterType(int itemId){
        MatterTypeReq req = new MatterTypeReq();
        if(MyApplication.getInstance().loginInfo!=null){
            req.setId(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        req.setItemid(itemId);

        Call<HttpResult<List<MatterTypeSegment>>> call = ApiManage.getInstance().getApiService().getMatterTypes(req);
        call.enqueue(new HttpResultCallback<List<MatterTypeSegment>>() {
            @Override
            public void onSuccess(HttpResult<List<MatterTypeSegment>> httpResult) {
                HttpResult<List<MatterTypeSegment>> obj = null;
                if(httpResult!=null){
                    obj = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATTER_TYPE_ACTION_RESULT,obj));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<List<MatterTypeSegment>> obj = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATTER_TYPE_ACTION_RESULT,obj));
            }
        });
    }



    /**
     * Requests equipment names for a project, a post type, an address (passed as source) and a
     * list of types. The HttpResult<EquipmentNameList> is posted on EQUIPMENTLIST, so a listener
     * on that code must check which payload type it received.
     */
    public void getEquipmentNameList(String prject,String postid,String source,List<Typesbean> typesbeanlist){
        EquipmentList2Req equipmentList2Req=new EquipmentList2Req();
        if(MyApplication.getInstance().loginInfo!=null){
            equipmentList2Req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        equipmentList2Req.setPostTypeId(postid);
        equipmentList2Req.setAddressId(source);
        equipmentList2Req.setProjectId(prject);
        equipmentList2Req.setTypeIds(typesbeanlist);

        Call<HttpResult<EquipmentNameList>> call= ApiManage.getInstance().getApiService().getEquipmentNameList(equipmentList2Req);
        call.enqueue(new HttpResultCallback<EquipmentNameList>() {
            @Override
            public void onSuccess(HttpResult<EquipmentNameList> httpResult) {
                HttpResult<EquipmentNameList> obj = null;
                if(httpResult!=null){
                    obj = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTLIST,obj));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<EquipmentTypeList> obj = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTLIST,obj));
            }
        });


    }
    /**
     * Fetches equipment types, sending key as the id and type as the type id, and posts on
     * EQUIPMENTTYPES. Null means failure.
     */
    public void getEquipmentTypesList(String key,String type){
        EquipmentTypesReq equipmentTypesReq = new EquipmentTypesReq();
        if(MyApplication.getInstance().loginInfo!=null){
            equipmentTypesReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        equipmentTypesReq.setId(key);
        equipmentTypesReq.setTypeId(type);

        Call<HttpResult<EquipmentTypeList>> call = ApiManage.getInstance().getApiService().getEquipmentTypesList(equipmentTypesReq);
        call.enqueue(new HttpResultCallback<EquipmentTypeList>() {
            @Override
            public void onSuccess(HttpResult<EquipmentTypeList> httpResult) {
                HttpResult<EquipmentTypeList> obj = null;
                if(httpResult!=null){
                    obj = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTTYPES,obj));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<EquipmentTypeList> obj = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.EQUIPMENTTYPES,obj));
            }
        });
    }


    /**
     * Requests a single-report list for a project and post type and posts it on SINGLEREFORM. Only
     * the token is taken from the login, and it is omitted when nobody is logged in.
     */
    public void getSingle(String projectId,String posttypeId){
        SingleReq singleReq = new SingleReq();
        if(MyApplication.getInstance().loginInfo!=null){
            singleReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        singleReq.setPosttypeId(posttypeId);
        singleReq.setProjectId(projectId);

        Call<HttpResult<SingleReportList>> call = ApiManage.getInstance().getApiService().getSingle(singleReq);
        call.enqueue(new HttpResultCallback<SingleReportList>() {

            @Override
            public void onSuccess(HttpResult<SingleReportList> httpResult) {
                HttpResult<SingleReportList> obj = null;
                if(httpResult!=null){
                    obj = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SINGLEREFORM,obj));
            }

            @Override
            public void onError(Throwable e) {
                // The declared type of the null payload does not matter: listeners receive null on
                // SINGLEREFORM either way.
                HttpResult<SingleBean> obj = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SINGLEREFORM,obj));
            }
        });
    }

}
