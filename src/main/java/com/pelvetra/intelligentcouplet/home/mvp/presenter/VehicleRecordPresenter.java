package com.pelvetra.intelligentcouplet.home.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.home.logic.dialog.SelectionDialog;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.ReleaseRecordReq;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The vehicle release record (abnormal pass): the plate's display forms, the time picker, and the
 * submit: both photos are uploaded one after the other, then temporary/add is sent; the outcome is
 * event 4633 with the HttpResult, null when not logged in or on any failure (after the older
 * controller/VehicleRecordController). It is also the image picker's previewer.
 */
public class VehicleRecordPresenter extends SelectionDialog {
    public static final int EVENT_SUBMIT = 4633;

    private final StringBuilder stringBuilder = new StringBuilder();
    private boolean detached;

    public VehicleRecordPresenter(Context context) {
        super(context);
    }

    /**
     * type 1: the plate as shown, a dot after the first two characters ("粤B12345" -> "粤B·12345");
     * type 2: the plate as sent, the dot taken out and a "-" after the first character.
     */
    public String formatPlate(String temp, int type) {
        stringBuilder.delete(0, stringBuilder.length());
        if (!TextUtils.isEmpty(temp)) {
            String number = "·";
            temp = temp.trim();
            if (type == 1) {
                stringBuilder.append(temp);
                stringBuilder.insert(2, number);
            } else if (type == 2) {
                temp = temp.replaceAll(number, "");
                char[] chars = temp.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    stringBuilder.append(chars[i]);
                    if (i == 0) {
                        stringBuilder.append("-");
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The spacing of the plate's round label: 8, or 7 for eight characters or more; the wide
     * letters W and M narrow it (1 of them 5, 2: 4, ... 6 or 7: 0).
     */
    public int getRoundRadius(String temp) {
        int spacing = 8;
        if (!TextUtils.isEmpty(temp)) {
            if (temp.length() >= 8) {
                spacing = 7;
            }
            int addNum = count(temp, 'W') + count(temp, 'M');
            if (addNum >= 6 && addNum <= 7) {
                spacing = 0;
            } else if (addNum >= 1 && addNum <= 5) {
                spacing = 6 - addNum;
            }
        }
        return spacing;
    }

    private static int count(String s, char c) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                n++;
            }
        }
        return n;
    }

    /** A date and time picker; the choice comes back as "yyyy-MM-dd HH:mm". */
    public TimePickerView createTimePicker(final OnItemSelectListener listener) {
        Calendar now = Calendar.getInstance();
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onItemClick(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setDate(now)
                .setTitleText("选择时间")
                .build();
    }

    /** Uploads the two photos, then sends the record. */
    public void submit(final String carNumber, final String accounts, String carPicPath, final String certificatePicPath,
                       final String outTime, final String releaseReason) {
        if (MyApplication.getInstance().loginInfo == null) {
            post(null);
            return;
        }
        upload(carPicPath, new OnUploaded() {
            @Override
            public void onUploaded(final String carPath) {
                upload(certificatePicPath, new OnUploaded() {
                    @Override
                    public void onUploaded(String certificatePath) {
                        send(carNumber, accounts, carPath, certificatePath, outTime, releaseReason);
                    }
                });
            }
        });
    }

    private void send(String carNumber, String accounts, String carPath, String certificatePath, String outTime, String releaseReason) {
        LoginInfo info = MyApplication.getInstance().loginInfo;
        if (info == null) {
            post(null);
            return;
        }
        ReleaseRecordReq req = new ReleaseRecordReq();
        req.setUserid(info.getId());
        req.setToken(info.getToken());
        req.setProjectId(String.valueOf(ProjectSelection.INSTANCE.getProjectId()));
        req.setReleasePersonNumber(info.getTelephone());
        req.setCarNumber(carNumber);
        req.setAccounts(accounts);
        req.setCarNumberPicPath(carPath);
        req.setCertificatePicPath(certificatePath);
        // The time must read "yyyy-MM-dd HH:mm"; it is sent as epoch milliseconds, and left out
        // when it does not parse.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(outTime);
            req.setOutTimestamp(String.valueOf(date.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.setReleaseReason(releaseReason);
        req.setReleasePerson(info.getUsername());
        HomeRequests.api().homeAddReleaseRecord(req).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                post(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                post(null);
            }
        });
    }

    private interface OnUploaded {
        void onUploaded(String serverPath);
    }

    /** One photo; its first server path goes on, any failure ends the submit with null. */
    private void upload(String path, final OnUploaded next) {
        if (TextUtils.isEmpty(path)) {
            post(null);
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(path);
        UploadManager.getInstance().uploadFiles(paths, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                if (result != null && result.getImg() != null && !result.getImg().isEmpty()) {
                    next.onUploaded(result.getImg().get(0).getFilePath());
                } else {
                    post(null);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                post(null);
            }
        });
    }

    private void post(HttpResult<?> result) {
        if (!detached) {
            EventBusHelper.getInstance().post(EventMessage.create(EVENT_SUBMIT, result));
        }
    }

    /** The screen is gone: answers still arriving are dropped. */
    public void detachView() {
        detached = true;
    }
}
