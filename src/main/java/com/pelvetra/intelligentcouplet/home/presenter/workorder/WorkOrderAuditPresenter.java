package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionAuditing;
import com.pelvetra.intelligentcouplet.main.data.bean.PostItemArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * First and final audit of a completed work order: the audit information (event 4177), the
 * dictionary items (pid 95: event 4386) and the audit action (reply event 4176).
 */
public class WorkOrderAuditPresenter extends OrderActionRepository {

    public WorkOrderAuditPresenter(Context context) {
        super(context);
    }

    public void getAuditInfo(int workId) {
        Map<String, Object> map = new HashMap<>();
        if (MyApplication.getInstance().loginInfo != null) {
            map.put("token", MyApplication.getInstance().loginInfo.getToken());
        }
        map.put("workId", workId);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getOrderAuditInfo(map), MsgConstant.ORDER_AUDITING_INFO);
    }

    /** Dictionary items of a parent id; only the ids the screens ask for have an event. */
    public void getSelItems(String pid) {
        final int code;
        switch (pid) {
            case "95":
                code = MsgConstant.GET_FINEREASON;
                break;
            case "113":
                code = MsgConstant.GET_PROBLEM;
                break;
            case "71":
                code = MsgConstant.NEED_MATERIAL_ORNOT;
                break;
            case "145":
                code = MsgConstant.MAINTAIN_REASON;
                break;
            default:
                return;
        }
        Map<String, Object> map = new HashMap<>();
        if (MyApplication.getInstance().loginInfo != null) {
            map.put("token", MyApplication.getInstance().loginInfo.getToken());
        }
        map.put("pid", pid);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getSelItem(map), code);
    }

    public void loadSelectItems(String pid) {
        getSelItems(pid);
    }

    public void submitAudit(int actionId, int workId, OrderActionAuditing req) {
        submitAction(actionId, workId, req);
    }

    public void submitAuditWithAttachments(int actionId, int workId, OrderActionAuditing req, List<String> attachmentList) {
        submitAction(actionId, workId, req, attachmentList);
    }

    /**
     * The current service rows followed by the picked ones (service contents come as
     * SrvTypeWrapper and become rows); a picked row equal to a current one is dropped.
     */
    public List<PostItemArrBean> mergePostItems(List<PostItemArrBean> current, List<?> picked) {
        Set<PostItemArrBean> set = new LinkedHashSet<>();
        if (current != null) {
            set.addAll(current);
        }
        if (picked != null) {
            for (Object o : picked) {
                if (o instanceof PostItemArrBean) {
                    set.add((PostItemArrBean) o);
                } else if (o instanceof SrvTypeWrapper) {
                    SrvTypeWrapper w = (SrvTypeWrapper) o;
                    PostItemArrBean bean = new PostItemArrBean();
                    bean.setPostItemId(w.getId());
                    if (w.getWorkingHours() != null) {
                        try {
                            bean.setStandardTime(Integer.parseInt(w.getWorkingHours()));
                        } catch (NumberFormatException ignored) {
                            // not a whole number of hours: the standard time stays unset
                        }
                    }
                    bean.setTypeName(w.getTypeName());
                    bean.setPostNum(String.valueOf(w.getNum()));
                    bean.setUnit(w.getUnit());
                    bean.setLaborCost(w.getLaborCost());
                    set.add(bean);
                }
            }
        }
        return new ArrayList<>(set);
    }
}
