package com.pelvetra.intelligentcouplet.home.controller.workorder;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.GoMatterReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterBean;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.main.data.bean.SingleReportList;
import com.pelvetra.intelligentcouplet.main.data.bean.UserBean;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reporting (sending) a work order: the report types of the project (event 4354), the people who
 * handle a report type (event 4135), the single items of public-income reports (event 4608), the
 * attachments upload, the report itself (workingOrder/send, event 4130) and the offline draft kept
 * in the local database.
 */
public class DispatchController extends OrderActionRepository {

    public DispatchController(Context context) {
        super(context);
    }

    private static Map<String, Object> tokenReq() {
        Map<String, Object> map = new HashMap<>();
        if (MyApplication.getInstance().loginInfo != null) {
            map.put("token", MyApplication.getInstance().loginInfo.getToken());
            map.put("id", MyApplication.getInstance().loginInfo.getId());
            map.put("userid", MyApplication.getInstance().loginInfo.getId());
        }
        return map;
    }

    private static <T> ApiCallback<T> poster(final int code) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(HttpResult<T> result) {
                EventBusHelper.getInstance().post(EventMessage.create(code, result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(code, null));
            }
        };
    }

    public void loadReportTypes() {
        Map<String, Object> map = tokenReq();
        map.put("itemid", ProjectSelection.getProjectId());
        ApiManager.getInstance().getApiService().getMatterTypes(map).enqueue(DispatchController.<List<MatterTypeSegment>>poster(MsgConstant.MATTER_TYPE_ACTION_RESULT));
    }

    public void loadPersons(int postTypeId) {
        Map<String, Object> map = tokenReq();
        map.put("posttypeid", postTypeId);
        map.put("itemid", ProjectSelection.getProjectId());
        ApiManager.getInstance().getApiService().getHandleMen(map).enqueue(DispatchController.<List<UserBean>>poster(MsgConstant.HANDLE_MAN));
    }

    public void loadSingleItems(String projectId, String postTypeId) {
        Map<String, Object> map = tokenReq();
        map.put("projectId", projectId);
        map.put("posttypeId", postTypeId);
        ApiManager.getInstance().getApiService().getSingleItems(map).enqueue(DispatchController.<SingleReportList>poster(MsgConstant.SINGLEREFORM));
    }

    /** Uploads the attachments; the callback gets the AttachmentBean of the stored files. */
    public void uploadAttachments(List<String> attachmentList, final UploadCallback callback) {
        UploadManager.getInstance().uploadFiles(attachmentList, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                callback.onSuccess(result == null ? null : toBean(result));
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void submit(GoMatterReq req) {
        if (req == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.GO_MATTER, null));
            return;
        }
        req.setClienttype(1);
        if (MyApplication.getInstance().loginInfo != null) {
            req.setId(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        ApiManager.getInstance().getApiService().sendWorkOrder(req).enqueue(DispatchController.<Object>poster(MsgConstant.GO_MATTER));
    }

    /** Keeps a report that could not be sent (no network) in the local database. */
    public void saveOffline(final GoMatterReq req) {
        if (req == null) {
            return;
        }
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.getInstance().loginInfo == null) {
                    return;
                }
                MatterBean b = new MatterBean();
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
                StringBuilder pic = new StringBuilder();
                if (req.getPic() != null) {
                    for (String p : req.getPic()) {
                        pic.append(p).append('|');
                    }
                }
                b.setPic(pic.toString());
                b.setUserid(MyApplication.getInstance().loginInfo.getId());
                b.setSeq(String.valueOf(System.currentTimeMillis()) + Math.round(Math.random() * 1000000));
                DBManager.getInstance().insertMatter(b);
            }
        });
    }
}
