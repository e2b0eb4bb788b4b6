/*
 * Sends a vehicle release record and provides helpers for the release form: plate and card string
 * formatting, a spacing value from a plate string, a reason picker, an exit-time picker, a
 * full-screen image popup and a watermark stamped onto a photo. addReleaseRecord chains two
 * single-image uploads and then the record request. Outcomes go out as
 * MsgConstant.ADD_RELEASE_RECORD events through Dispatcher, with the HttpResult on success and
 * null on most failures, instead of being returned. The pickers and the popup are kept in fields
 * so onDestroy can dismiss them, and onDestroy clears context, so methods that use context must
 * not be called after it.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ReleaseRecordReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.compresshelper.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class VehicleRecordController extends BaseController {

    /**
     * Cleared in onDestroy; showBigPic and both picker builders read it.
     */
    private Context context;
    /**
     * Replaced on every showBigPic call, so onDestroy can only reach the latest popup.
     */
    private BasePopupWindow popupWindow;
    private OptionsPickerView pvOptions;
    private TimePickerView pvCustomTime;
    /**
     * Shared buffer reused by handleStrVehicleRecord; each call clears it first and returns a
     * toString copy, so calls must not overlap.
     */
    private StringBuilder stringBuilder;

    /**
     * Holds the server path from the latest plate-photo upload, overwritten on each
     * addReleaseRecord run.
     */
    private String carNumberPicPath;
    /**
     * Holds the server path from the latest certificate-photo upload, overwritten on each
     * addReleaseRecord run.
     */
    private String certificatePicPath;

    public VehicleRecordController(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * 添加车辆放行记录
     *
     * @param carNumber          车牌号码
     * @param accounts           持卡号码
     * @param carNumberPicPath   车牌照片
     * @param certificatePicPath 证件照片
     * @param outTimestamp       出场时间
     * @param releaseReason      放行原因
     */
    public void addReleaseRecord(final String carNumber, final String accounts, final String carNumberPicPath,
                                 final String certificatePicPath, final String outTimestamp, final String releaseReason) {

        // Without login info the failure event is posted at once and nothing is uploaded.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADD_RELEASE_RECORD, null));
            return;
        }

        // The steps run in strict order: the certificate upload starts only after the plate upload
        // yields a path, and the record is sent only after both. If carNumberPicPath is null or
        // empty, uploadAttachments returns without calling back, so neither the request nor any
        // event follows.
        uploadAttachments(carNumberPicPath, new OnUploadListener() {
            @Override
            public void onSuccess(String car) {
                // Stores the path returned by the server, not the local file path passed in.
                VehicleRecordController.this.carNumberPicPath = car;

                //上传证件照片后请求接口
                uploadAttachments(certificatePicPath, new OnUploadListener() {
                    @Override
                    public void onSuccess(String certificate) {
                        VehicleRecordController.this.certificatePicPath = certificate;

                        // Login fields are read when the second upload finishes, not when
                        // addReleaseRecord was called.
                        ReleaseRecordReq releaseRecordReq = new ReleaseRecordReq();
                        releaseRecordReq.setUserid(MyApplication.getInstance().loginInfo.getId());
                        releaseRecordReq.setToken(MyApplication.getInstance().loginInfo.getToken());
                        releaseRecordReq.setProjectId(MyApplication.getInstance().projectId + "");
                        releaseRecordReq.setReleasePersonNumber(MyApplication.getInstance().loginInfo.getTelephone());

                        releaseRecordReq.setCarNumber(carNumber);
                        releaseRecordReq.setAccounts(accounts);
                        releaseRecordReq.setCarNumberPicPath(VehicleRecordController.this.carNumberPicPath);
                        releaseRecordReq.setCertificatePicPath(VehicleRecordController.this.certificatePicPath);
                        // outTimestamp must match "yyyy-MM-dd HH:mm". A value such as one without
                        // minutes fails to parse; the exception is printed and the request is
                        // still sent with no out timestamp set. A parsed value becomes epoch
                        // milliseconds in the device's default time zone, sent as a decimal
                        // string.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            Date date = sdf.parse(outTimestamp);
                            long queryMs = date.getTime();
                            releaseRecordReq.setOutTimestamp(queryMs + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        releaseRecordReq.setReleaseReason(releaseReason);
                        releaseRecordReq.setReleasePerson(MyApplication.getInstance().loginInfo.getUsername());

                        // The success branch posts the HttpResult whatever its status, so
                        // subscribers must check it for a server-side failure; a transport error
                        // posts null.
                        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().addReleaseRecord(releaseRecordReq);
                        call.enqueue(new HttpResultCallback<Object>() {
                            @Override
                            public void onSuccess(HttpResult<Object> data) {
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADD_RELEASE_RECORD, data));
                            }

                            @Override
                            public void onError(Throwable e) {
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADD_RELEASE_RECORD, null));
                            }
                        });
                    }
                });
            }
        });


    }

    /**
     * Wraps one path in a list for the list-based uploadAttachments and hands only the first
     * returned image path to the listener. An empty response, a response with no images, a failed
     * upload or a null listener each post a null ADD_RELEASE_RECORD event instead.
     */
    public void uploadAttachments(String carNumberPicPath, final OnUploadListener listener) {
        if (!TextUtils.isEmpty(carNumberPicPath)) {
            List<String> imgUri = new ArrayList<>();
            imgUri.add(carNumberPicPath);
            uploadAttachments(imgUri, new OnUploadResponse() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        // The response object must be an AttachmentBean; any other type makes this
                        // cast throw ClassCastException.
                        AttachmentBean attachmentBean = (AttachmentBean) object;
                        if (attachmentBean != null) {
                            List<String> imgs = attachmentBean.getImg();
                            if (imgs != null && imgs.size() > 0 && listener != null) {
                                listener.onSuccess(imgs.get(0));
                            } else {
                                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADD_RELEASE_RECORD, null));
                            }
                        } else {
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADD_RELEASE_RECORD, null));
                        }
                    } else {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADD_RELEASE_RECORD, null));
                    }
                }

                @Override
                public void onFail(String code, String errMsg) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADD_RELEASE_RECORD, null));
                }
            });
        }
    }

    /**
     * 处理车辆放行记录 车牌号  卡号
     *
     * @param temp
     * @param type
     * @return
     */
    public String handleStrVehicleRecord(String temp, int type) {
        // Type 1 inserts "·" after the second character, so "AB12345" becomes "AB·12345", and it
        // needs at least two characters after trimming or insert throws. Type 2 strips every "·"
        // and puts "-" after the first character, so "A·1234" becomes "A-1234". Any other type, or
        // null or empty input, returns "".
        if (stringBuilder == null)
            stringBuilder = new StringBuilder();
        stringBuilder.delete(0, stringBuilder.length());
        if (!TextUtils.isEmpty(temp)) {
            String number = "·";
            temp = temp.trim();
            if (type == 1) {
                //车辆放行记录 车牌号处理
                stringBuilder.append(temp);
                stringBuilder.insert(2, number);
            } else if (type == 2) {
                //车辆放行记录 卡号处理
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
        LogUtils.d("stringBuilder=" + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * 参数设置 车牌调整的字符串间距
     *
     * @param temp
     * @return
     */
    public int getTextSpacing(String temp) {
        // Starts at 8, or 7 for strings of eight or more characters. The values
        // StringUtil.getSubStr returns for "W" and "M" are then added, and a sum from 1 to 7
        // overrides that: 1 gives 5, 2 gives 4, 3 gives 3, 4 gives 2, 5 gives 1, and 6 or 7 give
        // 0. A sum of 0 or above 7 keeps the length-based value.
        int spacing = 8;
        if (!TextUtils.isEmpty(temp)) {
            if (temp.length() >= 8) {
                spacing = 7;
            }
            int W = StringUtil.getSubStr(temp, "W");
            int M = StringUtil.getSubStr(temp, "M");

            int addNum = W + M;
            if (addNum == 7) {
                spacing = 0;
            } else if (addNum == 6) {
                spacing = 0;
            } else if (addNum == 5) {
                spacing = 1;
            } else if (addNum == 4) {
                spacing = 2;
            } else if (addNum == 3) {
                spacing = 3;
            } else if (addNum == 2) {
                spacing = 4;
            } else if (addNum == 1) {
                spacing = 5;
            }
        }
        return spacing;
    }

    /**
     * Builds a new picker on every call and replaces pvOptions. The listener is called without a
     * null check, so it must not be null.
     */
    public OptionsPickerView getReleaseReasonDialog(final OnReleaseReasonListener listener) {
        final List<String> data = new ArrayList<>();
        data.add("公、检、法、免费车辆");
        data.add("网络异常无法处理");
        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (data != null && data.size() > 0) {
                    // options1 is the index of the selected row in the two-item list, so it picks
                    // one of the two fixed reasons.
                    listener.onItemReleaseReason(data.get(options1));
                }
            }
        }).setDividerColor(Color.WHITE)
                .setCancelColor(R.color.wlv_fine_line_color).setSubmitColor(R.color.wlv_fine_line_color)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(data);
        return pvOptions;
    }


    /**
     * 出场时间 选择
     *
     * @param onDateListener
     * @return
     */
    public TimePickerView getTimeDialog(final OnDateListener onDateListener) {

        //时间选择器
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so MONTH + 1 points at the following month. This
        // startDate is not passed to the builder; the range below starts at selectedDate.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 1, 1);

        // Both the chosen time and selectedDate are formatted with Utils.getTimeYMDM and parsed
        // back before comparing, so only the precision that format keeps is compared. "Now" is the
        // moment the dialog was built, not the moment of selection. An earlier choice shows a
        // toast and skips the callback.
        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    if (onDateListener != null) {
                        long time1 = Utils.getDatayMDHM(Utils.getTimeYMDM(date)).getTime();
                        long time2 = Utils.getDatayMDHM(Utils.getTimeYMDM(selectedDate.getTime())).getTime();
                        if (time1 >= time2) {
                            String select = Utils.getTimeYMDM(date);
                            LogUtils.d(select);
                            onDateListener.onItemClick(select);
                        } else {
                            ToastUtil.setToatBytTime(context, "出场时间不能小于当前时间", 2000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(selectedDate, endDate)// 起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies the buttons. Submit calls returnData, which
                        // fires onTimeSelect, and then dismisses; cancel only dismisses. Both read
                        // pvCustomTime at click time, after build has assigned it.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .setOutSideCancelable(false)
                .isDialog(true)
                .showAnim(true)
                .setLayoutGravity(Gravity.CENTER)
                .build();

        return pvCustomTime;
    }

    /**
     * 查看大图
     *
     * @param path
     * @param viewById
     */
    public void showBigPic(String path, View viewById) {
        // The delete icon in the shared layout is hidden, so the popup only displays the image,
        // and tapping the image closes it.
        View view = LayoutInflater.from(context).inflate(R.layout.work_info_pop, null);
        ImageView showBigIv = (ImageView) view.findViewById(R.id.showBigIv);
        ImageView deleteIv = (ImageView) view.findViewById(R.id.delete_img);
        deleteIv.setVisibility(View.GONE);
        showBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads popupWindow at click time. It is assigned below before the popup is shown,
                // so it points to this popup unless a later showBigPic call has replaced it.
                popupWindow.dismiss();
            }
        });
        ImageLoader.loadImage(context, path, showBigIv);
        popupWindow = new BasePopupWindow(context);
        popupWindow.setContentView(view);
        // Colour 0 is fully transparent, so only the image shows over the screen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(viewById, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns a red watermarked copy, or null for a null input, and leaves the input bitmap
     * untouched. Three strings are drawn: a fixed label, the project address and the current time
     * from Utils.getTimeYMDM, each measured at a text size of 100 px. projectAddress must not be
     * null, because its length is read to measure it.
     */
    public static Bitmap drawTextToCenter(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String text = "仅用于车辆放行记录";
        Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.RED);
        mTextPaint.setTextSize(100);
        mTextPaint.setAntiAlias(true);
        Rect mBounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), mBounds);
        mTextPaint.setDither(true); // 获取更好的画布效果
        mTextPaint.setFilterBitmap(true); // 在绘制文字的过程中，过滤

        //添加园区名称
        String addressStr = MyApplication.getInstance().projectAddress;
        Paint mProjPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProjPaint.setColor(Color.RED);
        mProjPaint.setTextSize(100);
        mProjPaint.setAntiAlias(true);
        Rect addressBounds = new Rect();
        mProjPaint.getTextBounds(addressStr, 0, addressStr.length(), addressBounds);
        mProjPaint.setDither(true); // 获取更好的画布效果
        mProjPaint.setFilterBitmap(true); // 在绘制文字的过程中，过滤

        //年月日
        String timeYMD = Utils.getTimeYMDM(new Date());

        Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTimePaint.setColor(Color.RED);
        mTimePaint.setTextSize(100);
        mTimePaint.setAntiAlias(true);
        Rect timeYMDBounds = new Rect();
        mTimePaint.getTextBounds(timeYMD, 0, timeYMD.length(), timeYMDBounds);
        mTimePaint.setDither(true); // 获取更好的画布效果
        mTimePaint.setFilterBitmap(true); // 在绘制文字的过程中，过滤


        // getConfig can return null for some bitmap formats, so ARGB_8888 is used then.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // The copy is requested as mutable because a Canvas can only draw into a mutable bitmap.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        int rectW = Utils.dip2Px(500); //矩形框的宽高
        int rectH = Utils.dip2Px(200);
        int bitmapW = bitmap.getWidth();//图片的宽高
        int bitmapH = bitmap.getHeight();

        //旋转角度  -20
        canvas.rotate(-20, bitmapW / 2, bitmapH / 2);

        //绘制矩形框
        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);// 不填充
        rectPaint.setStrokeWidth(5);  //线的宽度
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(Color.RED);
        // Centres a rectangle of 500 by 200 dp. For example, if bitmapW is 1080 and rectW is 1000
        // px, it runs from x = 40 to x = 1040.
        canvas.drawRect((bitmapW - rectW) / 2, (bitmapH - rectH) / 2, (bitmapW - rectW) / 2 + rectW, (bitmapH - rectH) / 2 + rectH, rectPaint);

        //绘制的文字中心对齐
        canvas.drawText(text, (bitmapW - mBounds.width()) / 2, (bitmapH + mBounds.height()) / 2 + Utils.dip2Px(50), mTextPaint);
        //绘制园区名称
        canvas.drawText(addressStr, (bitmapW - addressBounds.width()) / 2, (bitmapH + addressBounds.height()) / 2, mTextPaint);
        //中心绘制年月日
        canvas.drawText(timeYMD, (bitmapW - timeYMDBounds.width()) / 2, (bitmapH + timeYMDBounds.height()) / 2 - Utils.dip2Px(50), mTimePaint);

        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The time picker is always destroyed and cleared. pvOptions and popupWindow are dismissed
        // and cleared only while they are showing, so otherwise their references stay set.
        if (pvCustomTime != null) {
            if (pvCustomTime.isShowing()) {
                pvCustomTime.dismiss();
            }
            pvCustomTime.onDestroy();
            pvCustomTime = null;
        }
        if (pvOptions != null) {
            if (pvOptions.isShowing()) {
                pvOptions.dismiss();
                pvOptions = null;
            }
        }
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow =  null;
            }
        }
        if (stringBuilder != null) {
            stringBuilder.delete(0, stringBuilder.length());
            stringBuilder = null;
        }
        // Cleared last, so any later call that needs context, such as showBigPic or the picker
        // builders, cannot work.
        context = null;
    }

    /**
     * Called only with a server path on success; failures are reported through the
     * ADD_RELEASE_RECORD event instead.
     */
    public interface OnUploadListener {
        void onSuccess(String result);
    }
    public interface OnReleaseReasonListener {
        void onItemReleaseReason(String releaseReason);
    }

    public interface OnDateListener {
        void onItemClick(String date);
    }
}
