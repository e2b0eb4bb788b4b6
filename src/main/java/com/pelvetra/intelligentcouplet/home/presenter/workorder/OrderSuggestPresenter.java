package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionCompleteAndSuggest;
import com.pelvetra.intelligentcouplet.main.data.bean.UserArrEntityBean;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Completion with the customer's opinion and signature (action 13, reply event 4194), or, without
 * a network, the same completion kept as a local draft.
 */
public class OrderSuggestPresenter extends OrderActionRepository {

    public OrderSuggestPresenter(Context context) {
        super(context);
    }

    public void submit(int actionId, int workId, OrderActionCompleteAndSuggest req, List<String> attachmentList) {
        submitAction(actionId, workId, req, attachmentList);
    }

    public void saveOffline(final OrderActionCompleteAndSuggest req) {
        if (req == null) {
            return;
        }
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.getInstance().loginInfo == null) {
                    return;
                }
                CompleteOrderBean bean = new CompleteOrderBean();
                bean.setItemId(ProjectSelection.getProjectId());
                bean.setActionId(req.getActionId());
                bean.setWorkId(req.getWorkId());
                bean.setIswarranty(req.getIswarranty());
                bean.setReason(req.getReason());
                bean.setProductName(req.getProductName());
                bean.setProductModelName(req.getProductModelName());
                bean.setBuilederName(req.getBuilederName());
                bean.setCost(req.getCost());
                bean.setMaterialInfo(req.getMaterialInfo());
                bean.setRepairInfo(req.getRepairInfo());
                bean.setCompleteTime(req.getCompleteTime());
                bean.setUserid(MyApplication.getInstance().loginInfo.getId());
                bean.setIsPaid(req.getIsPaid());
                bean.setReferencedCost(req.getReferencedCost());
                bean.setActualCost(req.getActualCost());
                bean.setActualLaborCost(req.getActualLaborCost());
                bean.setActualMaterialCost(req.getActualMaterialCost());
                bean.setOpinion(req.getOpinion());
                bean.setDegree(req.getDegree());
                bean.setIsRepeat(req.getIsRepeat());
                bean.setSignImg(req.getSignImg());
                StringBuilder pics = new StringBuilder();
                if (req.getImgList() != null) {
                    for (String p : req.getImgList()) {
                        pics.append(p).append('|');
                    }
                }
                bean.setImgList(pics.toString());
                List<UserArrEntityBean> users = new ArrayList<>();
                if (req.getUserArr() != null) {
                    for (ManArrBean man : req.getUserArr()) {
                        UserArrEntityBean u = new UserArrEntityBean();
                        u.setRatio(man.getRatio());
                        u.setUserid(man.getUserid());
                        u.setWorkId((long) req.getWorkId());
                        users.add(u);
                    }
                }
                List<ItemarrEntityBean> items = new ArrayList<>();
                if (req.getItemarr() != null) {
                    for (ItemArrBean item : req.getItemarr()) {
                        ItemarrEntityBean i = new ItemarrEntityBean();
                        i.setWorkId((long) req.getWorkId());
                        i.setHasnum(item.getHasnum());
                        i.setItemid(item.getItemid());
                        items.add(i);
                    }
                }
                DBManager.getInstance().insertCompleteOrder(bean, users, items);
            }
        });
    }
}
