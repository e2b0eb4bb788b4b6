package com.pelvetra.intelligentcouplet.knowledge.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeReq;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeType;
import com.pelvetra.intelligentcouplet.main.data.bean.UpdateLikeResq;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Knowledge base requests. Each posts its outcome on the event bus, with a null payload on any
 * failure: the home list 4129, the categories 4642, a search or category list 4643, a like 4644
 * (UpdateLikeResq with the new count), a detail 8226 (the item itself), the share picture 4631
 * (a thumbnail's bytes).
 */
public class KnowledgePresenter {

    private static final int THUMB_SIZE = 150;
    private static final int PAGE_SIZE = 20;
    /** Rows of the knowledge home list. */
    private static final int HOME_PAGE_SIZE = 5;

    /** Local icons of the known top categories, by category id. */
    private static final Map<Integer, Integer> TYPE_ICONS = new HashMap<>();

    static {
        TYPE_ICONS.put(1, R.mipmap.ic_school);
        TYPE_ICONS.put(5, R.mipmap.ic_manual);
        TYPE_ICONS.put(8, R.mipmap.ic_sop_study);
        TYPE_ICONS.put(15, R.mipmap.ico_knowledge_regulations);
        TYPE_ICONS.put(18, R.mipmap.ic_examination);
        TYPE_ICONS.put(21, R.mipmap.ic_skill);
        TYPE_ICONS.put(23, R.mipmap.ic_community);
        TYPE_ICONS.put(26, R.mipmap.ic_wenxuan);
    }

    private final Context context;
    private String pictureUrl;

    public KnowledgePresenter(Context context) {
        this.context = context;
    }

    /** 知识首页 */
    public void loadKnowledgeList(int lastId) {
        loadKnowledge(lastId, "", 0, HOME_PAGE_SIZE, MsgConstant.LOAD_KNOWLEDGE);
    }

    /** 搜索知识 */
    public void searchByText(int lastId, String text) {
        loadKnowledge(lastId, text, 0, Integer.MAX_VALUE, 4643);
    }

    /** 分类知识 */
    public void loadList(int lastId, int tagId) {
        loadKnowledge(lastId, "", tagId, PAGE_SIZE, 4643);
    }

    private void loadKnowledge(int lastId, String title, int tagId, int pageSize, final int code) {
        if (MyApplication.getInstance().loginInfo == null) {
            post(code, null);
            return;
        }
        KnowledgeReq req = new KnowledgeReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setTitle(TextUtils.isEmpty(title) ? "" : title);
        req.setTag(tagId);
        req.setClienttype(1);
        req.setDataId(lastId);
        req.setPageSize(pageSize);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().knowledgeList(req), code);
    }

    /** 知识分类; each top category gets its local icon (0 when it has none). */
    public void loadKnowledgeTypes() {
        if (MyApplication.getInstance().loginInfo == null) {
            post(4642, null);
            return;
        }
        ApiManager.getInstance().getApiService().knowledgeTags(tokenBody()).enqueue(new ApiCallback<List<KnowledgeType>>() {
            @Override
            public void onSuccess(HttpResult<List<KnowledgeType>> result) {
                if (result != null && result.isSuccess() && result.data != null) {
                    for (KnowledgeType type : result.data) {
                        KnowledgeType.KnlKnowledgeSupTagBean tag = type.getKnlKnowledgeSupTag();
                        if (tag != null) {
                            Integer icon = TYPE_ICONS.get(tag.getId());
                            tag.setUrl(icon == null ? 0 : icon);
                        }
                    }
                }
                post(4642, result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                post(4642, null);
            }
        });
    }

    /** The item of one id; 8226 carries the item, or null. */
    public void loadDetail(String id) {
        if (MyApplication.getInstance().loginInfo == null) {
            post(8226, null);
            return;
        }
        Map<String, Object> body = tokenBody();
        body.put("id", id);
        ApiManager.getInstance().getApiService().knowledgeDetail(body).enqueue(new ApiCallback<KnowledgeResp.KnowListBean>() {
            @Override
            public void onSuccess(HttpResult<KnowledgeResp.KnowListBean> result) {
                post(8226, result != null && result.isSuccess() ? result.data : null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                post(8226, null);
            }
        });
    }

    /** 点赞; 4644 carries the item's new like count. */
    public void likeKnowledge(String id) {
        if (MyApplication.getInstance().loginInfo == null || TextUtils.isEmpty(id)) {
            post(4644, null);
            return;
        }
        Map<String, Object> body = tokenBody();
        body.put("id", id);
        ApiManager.getInstance().getApiService().knowledgeLike(body).enqueue(new ApiCallback<KnowledgeResp.KnowListBean>() {
            @Override
            public void onSuccess(HttpResult<KnowledgeResp.KnowListBean> result) {
                if (result == null) {
                    post(4644, null);
                    return;
                }
                HttpResult<UpdateLikeResq> out = new HttpResult<>();
                out.status = result.status;
                out.code = result.code;
                out.msg = result.msg;
                if (result.data != null) {
                    UpdateLikeResq resq = new UpdateLikeResq();
                    resq.setThumbs(result.data.getThumbs());
                    resq.setKnowListBean(result.data);
                    out.data = resq;
                }
                post(4644, out);
            }

            @Override
            public void onFailure(Throwable throwable) {
                post(4644, null);
            }
        });
    }

    public void updateLike(String id) {
        likeKnowledge(id);
    }

    /** The picture shared with the item: its thumbnail's bytes come as 4631. */
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        loadShareImage(pictureUrl);
    }

    public void loadShareImage(final String imageUri) {
        if (TextUtils.isEmpty(imageUri)) {
            return;
        }
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(MyApplication.getContext())
                            .load(imageUri)
                            .asBitmap()
                            .centerCrop()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    byte[] bytes = {};
                    if (bitmap != null) {
                        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
                        bytes = out.toByteArray();
                    }
                    post(4631, bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    post(4631, null);
                }
            }
        });
    }

    private Map<String, Object> tokenBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("token", MyApplication.getInstance().loginInfo.getToken());
        body.put("userid", MyApplication.getInstance().loginInfo.getId());
        return body;
    }

    private static void post(int code, Object data) {
        EventBusHelper.getInstance().post(EventMessage.create(code, data));
    }
}
