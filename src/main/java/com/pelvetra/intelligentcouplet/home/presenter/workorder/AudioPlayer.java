package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.logic.dialog.SelectionDialog;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.DefaultPostResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.main.data.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionCancel;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.main.data.bean.PaidInfoResp;
import com.pelvetra.intelligentcouplet.main.data.bean.RealWorkTimeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.main.data.bean.UserArrEntityBean;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Completion and cancellation of a work order: the completion (action 7, reply 4193) and the
 * cancellation (action 12, reply 4183), the offline completion draft kept in the local database,
 * and what the completion screen loads: actual hours (4199), the order's materials with stock
 * (4198), default service items (4434), paid information (8262), event reasons (pid 145: 4389).
 * Also the completion time picker and the picture preview of the completion view.
 */
public class AudioPlayer extends OrderActionRepository {

    public AudioPlayer(Context context) {
        super(context);
    }

    private static Map<String, Object> tokenReq() {
        Map<String, Object> map = new HashMap<>();
        if (MyApplication.getInstance().loginInfo != null) {
            map.put("token", MyApplication.getInstance().loginInfo.getToken());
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

    public void cancelOrder(int actionId, int workId, OrderActionCancel req, List<String> attachmentList) {
        submitAction(actionId, workId, req, attachmentList);
    }

    /**
     * Sends the completion. A picture of the completion view (path) is uploaded first and sent as
     * the order's completion picture; then the attachments go as with every action.
     */
    public void submitOrderComplete(String path, final int actionId, final int workId, final OrderActionComplete req,
                                    final List<String> attachmentList) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            submitAction(actionId, workId, req, attachmentList);
            return;
        }
        List<String> upload = new ArrayList<>();
        upload.add(path);
        UploadManager.getInstance().uploadFiles(upload, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                if (result == null) {
                    EventBusHelper.getInstance().post(EventMessage.create(eventCodeOf(actionId), null));
                    return;
                }
                req.setCompleteShowAttr(toBean(result));
                submitAction(actionId, workId, req, attachmentList);
            }

            @Override
            public void onFailure(String code, String message) {
                EventBusHelper.getInstance().post(EventMessage.create(eventCodeOf(actionId), null));
            }
        });
    }

    /**
     * Keeps the completion in the local database (one draft per order, with its workers and
     * items) to be sent later; nothing is kept without a login.
     */
    public void saveOrderOffline(final OrderActionComplete req) {
        if (req == null) {
            return;
        }
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                if (MyApplication.getInstance().loginInfo == null) {
                    return;
                }
                DBManager.getInstance().insertCompleteOrder(toDraft(req), toUsers(req), toItems(req));
            }
        });
    }

    static CompleteOrderBean toDraft(OrderActionComplete req) {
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
        // pictures are kept as one text, each path followed by "|"
        StringBuilder pics = new StringBuilder();
        if (req.getImgList() != null) {
            for (String p : req.getImgList()) {
                pics.append(p).append('|');
            }
        }
        bean.setImgList(pics.toString());
        return bean;
    }

    private static List<UserArrEntityBean> toUsers(OrderActionComplete req) {
        List<UserArrEntityBean> list = new ArrayList<>();
        if (req.getUserArr() != null) {
            for (ManArrBean man : req.getUserArr()) {
                UserArrEntityBean bean = new UserArrEntityBean();
                bean.setRatio(man.getRatio());
                bean.setUserid(man.getUserid());
                bean.setWorkId((long) req.getWorkId());
                list.add(bean);
            }
        }
        return list;
    }

    private static List<ItemarrEntityBean> toItems(OrderActionComplete req) {
        List<ItemarrEntityBean> list = new ArrayList<>();
        if (req.getItemarr() != null) {
            for (ItemArrBean item : req.getItemarr()) {
                ItemarrEntityBean bean = new ItemarrEntityBean();
                bean.setWorkId((long) req.getWorkId());
                bean.setHasnum(item.getHasnum());
                bean.setItemid(item.getItemid());
                list.add(bean);
            }
        }
        return list;
    }

    /** Paid information of the order (paid or not, the costs, rejected or not): event 8262. */
    public void loadOrderSummary(long workId) {
        Map<String, Object> map = tokenReq();
        map.put("workId", workId);
        ApiManager.getInstance().getApiService().getPaidInfo(map).enqueue(AudioPlayer.<PaidInfoResp>poster(8262));
    }

    /** Actual working hours of the order: event 4199. */
    public void loadOrderDetail(int workId) {
        Map<String, Object> map = tokenReq();
        map.put("workId", workId);
        ApiManager.getInstance().getApiService().getRealWorkTime(map).enqueue(AudioPlayer.<RealWorkTimeResp>poster(MsgConstant.REAL_WORK_TIME));
    }

    /** The order's materials with their stock for the action type given: event 4198. */
    public void loadOrderDetail(int workId, int actionType) {
        new HandlePresenter(context).checkStock(workId, actionType);
    }

    /** Default service items of the order's report type: event 4434. */
    public void loadServiceTypes(int workId) {
        Map<String, Object> map = tokenReq();
        map.put("workId", workId);
        ApiManager.getInstance().getApiService().getDefaultPostItems(map).enqueue(AudioPlayer.<DefaultPostResp>poster(MsgConstant.QUERY_DEFAULT_BLURPOSTITEMLIST));
    }

    /** Dictionary items (pid 145: the event reasons, event 4389). */
    public void logPageView(String pid) {
        new WorkOrderAuditPresenter(context).getSelItems(pid);
    }

    /** The current service items followed by the picked ones, each once, in that order. */
    public List<SrvTypeWrapper> filterServiceItems(List<SrvTypeWrapper> current, List<SrvTypeWrapper> picked) {
        Set<SrvTypeWrapper> set = new LinkedHashSet<>();
        if (current != null) {
            set.addAll(current);
        }
        if (picked != null) {
            set.addAll(picked);
        }
        return new ArrayList<>(set);
    }

    /** The picture path to use: the file itself when it exists, else null. */
    public String resolvePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path).isFile() ? path : null;
    }

    /** Picker of the actual completion date (a year back to two years ahead), as yyyy-MM-dd. */
    public TimePickerView buildTimePicker(final SelectionDialog.OnItemSelectListener listener) {
        Calendar selected = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 2);
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onItemClick(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            }
        }).setTitleText("选择实际完工时间")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selected)
                .setRangDate(start, end)
                .setDividerColor(Color.BLACK)
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
    }

    /** Shows the picture full size; a tap closes it. */
    public void showPreview(String path, View anchor) {
        new SelectionDialog(context).showPreview(path, anchor);
    }

    // the service-content search screen (SelectServiceContentActivity)

    /** One page of service items whose name has the keyword: 4393 with HttpResult&lt;BlurPostResp&gt;. */
    public void loadContent(String keyword, int dataId, int itemId) {
        ApiManager.getInstance().getApiService()
                .getBlurPostItemList(com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest.body(
                        "postItemName", keyword, "dataId", String.valueOf(dataId), "pageSize", "10",
                        "projectId", itemId))
                .enqueue(com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest
                        .<com.pelvetra.intelligentcouplet.main.data.bean.BlurPostResp>post(MsgConstant.QUERY_BLURPOSTITEMLIST, null));
    }

    /**
     * Marks the items of a page that were chosen before (same id; the first match only), with the
     * chosen count (at least 1). The page's items are changed in place and the page is returned.
     */
    public List<com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo> mergeSelected(
            List<SrvTypeWrapper> selected, List<com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo> page) {
        if (selected != null && page != null) {
            for (SrvTypeWrapper wrapper : selected) {
                for (com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo info : page) {
                    if (android.text.TextUtils.equals(wrapper.getId(), info.getId())) {
                        info.isSelect = true;
                        info.num = wrapper.getNum() > 1 ? wrapper.getNum() : 1;
                        break;
                    }
                }
            }
        }
        return page;
    }

    /** The chosen rows as wrappers (null for no rows, empty when none is chosen). */
    public List<SrvTypeWrapper> collectSelected(List<?> rows) {
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        List<SrvTypeWrapper> chosen = new java.util.ArrayList<>();
        for (Object row : rows) {
            com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo info =
                    (com.pelvetra.intelligentcouplet.main.data.bean.ServiceContentTypeInfo) row;
            if (info.isSelect) {
                SrvTypeWrapper wrapper = new SrvTypeWrapper();
                wrapper.setServiceContentTypeInfo(info);
                chosen.add(wrapper);
            }
        }
        return chosen;
    }

    private android.media.MediaPlayer mediaPlayer;

    /** Plays the recording at path; a second tap while it plays stops it. */
    public void play(String path, View anchor) {
        if (mediaPlayer != null) {
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.release();
            mediaPlayer = null;
            if (playing) {
                return;
            }
        }
        try {
            mediaPlayer = new android.media.MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
