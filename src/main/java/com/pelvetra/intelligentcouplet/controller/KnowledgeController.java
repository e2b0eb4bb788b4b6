/*
 * Fetches knowledge-base data for the current login and hands every outcome to Dispatcher as an
 * Event keyed by a MsgConstant code, so callers get no return values and must subscribe instead.
 * The three list entry points all funnel into getKnowledge and differ only in search text, tag and
 * page size. getKnowledgeType attaches a local icon from the static SparseArray to each returned
 * tag before posting, and detailsUpdateLike rewrites the like count into an UpdateLikeResq.
 * getImageByte turns an image URI into a small thumbnail byte array, and the network methods post
 * a null payload when MyApplication holds no login.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.BaseReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.KnowledgeReq;
import com.pelvetra.intelligentcouplet.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.bean.KnowledgeType;
import com.pelvetra.intelligentcouplet.bean.UpdateLikeReq;
import com.pelvetra.intelligentcouplet.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;

public class KnowledgeController extends BaseController {
    public KnowledgeController(Context context) {
        super(context);
    }
    /**
     * Edge length in pixels of the square thumbnail produced by getImageByte.
     */
    private static final int THUMB_SIZE = 150;

    public void getImageByte(final String imageUri){
        // Glide's get() blocks until the image is loaded, so the whole load runs off the calling
        // thread via runBackground, and the result event is posted from that background thread.
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                try{
                    Bitmap myBitmap = Glide.with(MyApplication.getContext())
                            .load(imageUri)
                            .asBitmap() //必须
                            .centerCrop()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    // Starts empty, so a null bitmap still yields a posted zero-length array
                    // rather than no event at all.
                    byte[] byteFile = {};
                    if(myBitmap != null){
                        // Both dimensions are forced to 150, so a non-square source is stretched;
                        // for example, a 300x600 bitmap becomes 150x150.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(myBitmap, THUMB_SIZE, THUMB_SIZE, true);
                        if (thumbBmp != null){
                            byteFile = Utils.bmpToByteArray(thumbBmp,true);
                        }
                    }
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGEDETAIL_IMAGEBYTE,
                            byteFile));
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.d("Exception=" + e.getLocalizedMessage());
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGEDETAIL_IMAGEBYTE,
                            new byte[0]));
                }


            }
        });
    }

    /**
     * Maps a knowledge super-tag id to a mipmap icon resource; for example, tag id 15 resolves to
     * gridIco[1] and id 26 to gridIco[4]. Ids not registered here make get() return null.
     */
    static final SparseArray map = new SparseArray();
    static {
        String[] title = {"SOP学习", "规则制度", "慧学堂", "使用手册", "日常文宣", "考试培训", "专业技能","社区发展"};
        int[] gridIco = {
                R.mipmap.ic_sop_study,
                R.mipmap.ico_knowledge_regulations,
                R.mipmap.ic_school,
                R.mipmap.ic_manual,
                R.mipmap.ic_wenxuan,
                R.mipmap.ic_examination,
                R.mipmap.ic_skill,
                R.mipmap.ic_community
        };
        map.put(1, gridIco[2]);
        map.put(5, gridIco[3]);
        map.put(8, gridIco[0]);
        map.put(15, gridIco[1]);
        map.put(18, gridIco[5]);
        map.put(21, gridIco[6]);
        map.put(23, gridIco[7]);
        map.put(26, gridIco[4]);

    }
    /**
     * 知识首页
     *
     * @param dataId
     */
    public void getKnowledgeHome(int dataId){
        // The home view asks for a fixed page of 5 items, with no search text and tag 0.
        getKnowledge(dataId,"",0, MsgConstant.LOAD_KNOWLEDGE,5);
    }

    /**
     * 获取搜索知识
     *
     * @param dataId
     */
    public void getSearchKnowledge(int dataId,String searchKnowledge){
        // Requests a page size of Integer.MAX_VALUE, so a search asks for all matches in one page.
        // It shares the KNOWLEDGE_LIST code with getTypeKnowledgeList, so subscribers cannot tell
        // the two apart by code alone.
        getKnowledge(dataId,searchKnowledge,0, MsgConstant.KNOWLEDGE_LIST,Integer.MAX_VALUE);
    }


    /**
     * 获取分类知识
     *
     * @param dataId
     */
    public void getTypeKnowledgeList(int dataId,int tagID){
        // Passing a page size of 0 makes getKnowledge fall back to MyApplication's pageSize.
        getKnowledge(dataId,"",tagID, MsgConstant.KNOWLEDGE_LIST,0);
    }

    /**
     * Builds a KnowledgeReq from the arguments plus the stored user id and token, then enqueues
     * it. It posts the raw HttpResult under eventBusCode on success, or null on a network error or
     * a missing login, and a posted non-null result may still carry a failed status.
     */
    public void getKnowledge(int dataId,String searchKnowledge, int tag,final int eventBusCode,int pageSize){
        KnowledgeReq knowledgeReq = new KnowledgeReq();
        // Without a login, the event is posted immediately with a null payload and no request is
        // sent.
        if (MyApplication.getInstance().loginInfo == null){
            Dispatcher.getInstance().post(Event.obtain(eventBusCode,null));

            return;
        }
        // Null or empty search text is sent as "", so the title field is never null.
        knowledgeReq.setTitle(TextUtils.isEmpty(searchKnowledge)? "":searchKnowledge);
        knowledgeReq.setTag(tag);
        knowledgeReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        knowledgeReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        knowledgeReq.setClienttype(1);
        knowledgeReq.setDataId(dataId);
        // Non-positive sizes use the app default: getTypeKnowledgeList passes 0, so if
        // MyApplication.pageSize is 20 the request asks for 20, while 5 and Integer.MAX_VALUE pass
        // through unchanged.
        knowledgeReq.setPageSize(pageSize <= 0 ? MyApplication.getInstance().pageSize : pageSize);

        Call<HttpResult<KnowledgeResp>> call = ApiManage.getInstance().getApiService().getKnowledge(knowledgeReq);
        call.enqueue(new HttpResultCallback<KnowledgeResp>() {
            @Override
            public void onSuccess(HttpResult<KnowledgeResp> result) {

                Dispatcher.getInstance().post(Event.obtain(eventBusCode,result));
            }

            @Override
            public void onError(Throwable ex) {

                Dispatcher.getInstance().post(Event.obtain(eventBusCode,null));
            }
        });
    }

    /**
     * 知识分类
     */
    public void getKnowledgeType(){
        // Uses the same login guard as getKnowledge: KNOWLEDGE_TYPE is posted with null and
        // nothing is requested.
        if (MyApplication.getInstance().loginInfo == null){

            Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_TYPE,null));
            return;
        }
        BaseReq baseReq = new BaseReq();
        baseReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        baseReq.setUserid(MyApplication.getInstance().loginInfo.getId());

        Call<HttpResult<List<KnowledgeType>>> call = ApiManage.getInstance().getApiService().getKnowledgeTag(baseReq);
        call.enqueue(new HttpResultCallback<List<KnowledgeType>>() {
            @Override
            public void onSuccess(final HttpResult<List<KnowledgeType>> result) {
                // The tags are decorated on a background thread, and the event is then posted
                // through MyApplication.mHandler, so subscribers receive it on that handler's
                // thread rather than on the network callback thread.
                MyApplication.runBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0){
                            List<KnowledgeType> list = result.data;
                            int size = list.size();
                            for (int i = 0; i < size ; i++){
                                KnowledgeType knowledgeType = list.get(i);
                                KnowledgeType.KnlKnowledgeSupTagBean knlKnowledgeSupTag = knowledgeType.getKnlKnowledgeSupTag();
                                // Sets each super-tag's url to the icon resource found under its
                                // id in map, so the posted list carries drawable resource ids.
                                knlKnowledgeSupTag.setUrl((Integer) map.get(knlKnowledgeSupTag.getId()));
                            }
                            MyApplication.mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_TYPE,result));
                                }
                            });
                        }else{
                            // A null, failed or empty result is still forwarded unchanged through
                            // the handler, so listeners must check the result and its data
                            // themselves.
                            MyApplication.mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_TYPE,result));
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onError(Throwable ex) {
                // Network errors post null straight from the callback, without going through
                // mHandler.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_TYPE,null));
            }
        });
    }


    /**
     * Sends a like update for the item whose id arrives as text, and posts KNOWLEDGE_THUMB with
     * the new count.
     */
    public void detailsUpdateLike(String id){
        if (MyApplication.getInstance().loginInfo == null){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_THUMB,null));
            return;
        }

        UpdateLikeReq base = new UpdateLikeReq();
        base.setToken(MyApplication.getInstance().loginInfo.getToken());
        // A non-numeric id makes Integer.valueOf throw NumberFormatException here, before any
        // request is made.
        base.setId(Integer.valueOf(id));
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().updateLike(base);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {

                if (result != null && result.data != null){
                    UpdateLikeResq updateLikeResq = new UpdateLikeResq();
                    // The payload is read as a double and rounded to an int by DecimalFormat("0");
                    // for example, 12.0 formats to "12" and becomes 12, and the half-even rule
                    // turns 12.5 into 12.
                    double num = (double) result.data;
                    int number = Integer.parseInt(new DecimalFormat("0").format(num));
                    updateLikeResq.setThumbs(number);
                    // Replaces the numeric payload with an UpdateLikeResq holding the thumbs
                    // value, so KNOWLEDGE_THUMB subscribers read an object from result.data, not a
                    // number.
                    result.data = updateLikeResq;
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_THUMB,result));
                }else{
                    // A null result, or one with null data, is posted as it is.
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_THUMB,result));
                }

            }

            @Override
            public void onError(Throwable ex) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.KNOWLEDGE_THUMB,null));
            }
        });
    }

}
