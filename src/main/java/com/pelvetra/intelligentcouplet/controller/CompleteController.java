/*
 * Backs the completion-report screen: it sends work-order queries, stores unsent completion
 * records locally, matches service-content selections, builds a date picker, watermarks photos,
 * previews images and submits a work order after an optional upload. Each network method enqueues
 * an async call and posts an Event under a fixed message constant, carrying the HttpResult on
 * success and null otherwise, so subscribers must treat null as failure. Database work goes
 * through MyApplication.runBackground, so callers return before rows are written or deleted. The
 * picker and popup fields are shared with their own click listeners, which read whatever the field
 * holds when the click happens.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.BlurPostReq;
import com.pelvetra.intelligentcouplet.bean.BlurPostResp;
import com.pelvetra.intelligentcouplet.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.bean.DefaultPostItemReq;
import com.pelvetra.intelligentcouplet.bean.DefaultPostResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ItemArrBean;
import com.pelvetra.intelligentcouplet.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.bean.RealWorkTimeReq;
import com.pelvetra.intelligentcouplet.bean.RealWorkTimeResp;
import com.pelvetra.intelligentcouplet.bean.ServerContentReq;
import com.pelvetra.intelligentcouplet.bean.ServerContentResp;
import com.pelvetra.intelligentcouplet.bean.ServiceContentTypeInfo;
import com.pelvetra.intelligentcouplet.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.bean.UserArrEntityBean;
import com.pelvetra.intelligentcouplet.cons.PathManager;
import com.pelvetra.intelligentcouplet.db.DBManager;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.pictureediting.BitmapUtils;
import com.pelvetra.intelligentcouplet.util.FileUtils;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.pelvetra.intelligentcouplet.util.compresshelper.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

/**
 * 完工报告
 */

public class CompleteController extends BaseListController {
	/**
	 * Used to build the picker, inflate the preview layout, load images and create the popup.
	 */
	private Context context;
    /**
     * Holds the most recently built picker; the submit and cancel listeners in getTimeDialog reach
     * the picker through this field rather than a local.
     */
    private TimePickerView pvCustomTime;
    /**
     * Preview popup shown by showBigPic; the image click listener dismisses whatever this field
     * holds at click time.
     */
    BasePopupWindow popupWindow;

    /**
     * Searches post items by name for the current user and project, with the page size taken from
     * MyApplication; the result is posted under QUERY_BLURPOSTITEMLIST.
     */
    public void getBlurPostItemList(final String searchKey, int dataId) {

        // Without login there is no token, so an empty result is posted at once and the subscriber
        // still gets an answer.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_BLURPOSTITEMLIST, null));
            return;
        }
        BlurPostReq req = new BlurPostReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // dataId and page size go out as strings, because the request stores them that way.
        req.setDataId(String.valueOf(dataId));
        req.setPageSize(String.valueOf(MyApplication.getInstance().pageSize));
        req.setPostItemName(searchKey);
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setProjectId(MyApplication.getInstance().projectId);
        Call<HttpResult<BlurPostResp>> call = ApiManage.getInstance().getApiService().getBlurPostItemList(req);
        call.enqueue(new HttpResultCallback<BlurPostResp>() {
            @Override
            public void onSuccess(HttpResult<BlurPostResp> httpResult) {
                // The ternary yields httpResult in both branches, so a null body reaches
                // subscribers as null, the same as a failure.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_BLURPOSTITEMLIST, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable e) {
                // Error details are dropped; subscribers only see null.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_BLURPOSTITEMLIST, null));
            }
        });
    }

    /**
     * The context is kept here as well as passed to the base controller, because the picker and
     * popup code reads this field.
     */
    public CompleteController(Context context) {
		super(context);
        this.context = context;
	}

    /**
     * Loads the default post items for one work order and posts them under
     * QUERY_DEFAULT_BLURPOSTITEMLIST, with the same null-on-failure rule.
     */
    public void getDefaultPostList(long workId){
        // As in getBlurPostItemList, a missing login short-circuits with a null event instead of
        // sending a request without a token.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_DEFAULT_BLURPOSTITEMLIST, null));
            return;
        }
        DefaultPostItemReq req = new DefaultPostItemReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setWorkId(workId);
        Call<HttpResult<DefaultPostResp>> call = ApiManage.getInstance().getApiService().getDefaultPostItemList(req);
        call.enqueue(new HttpResultCallback<DefaultPostResp>() {
            @Override
            public void onSuccess(HttpResult<DefaultPostResp> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_DEFAULT_BLURPOSTITEMLIST, httpResult!=null?httpResult:null));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_DEFAULT_BLURPOSTITEMLIST, null));
            }
        });
    }

	/**
	 * 服务类型
	 */
    public void getServerContent(){
        // Fetches the service-content types and posts them under SERVER_CONTENT.
        ServerContentReq req = new ServerContentReq();
        // Unlike the two queries above, a missing login does not stop the call; the request is
        // sent without user id and token.
        if(MyApplication.getInstance().loginInfo != null){
            req.setUserId(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // The post type id is always the constant 6; no caller can choose another.
        req.setPostTypeId(6);
        Call<HttpResult<ServerContentResp>> call = ApiManage.getInstance().getApiService().getServerContent(req);
        call.enqueue(new HttpResultCallback<ServerContentResp>() {
            @Override
            public void onSuccess(HttpResult<ServerContentResp> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SERVER_CONTENT, httpResult!=null?httpResult:null));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SERVER_CONTENT, null));
            }
        });
    }

    /**
     * 获取实际完工时间列表
     */
    public void getRealWorKTime(int workId){
        // Fetches the actual completion time list for workId and posts it under REAL_WORK_TIME;
        // without login the request goes out without user id and token.
        RealWorkTimeReq req = new RealWorkTimeReq();
        if(MyApplication.getInstance().loginInfo != null){
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        req.setWorkId(workId);
        Call<HttpResult<RealWorkTimeResp>> call = ApiManage.getInstance().getApiService().getRealWorKTime(req);
        call.enqueue(new HttpResultCallback<RealWorkTimeResp>() {
            @Override
            public void onSuccess(HttpResult<RealWorkTimeResp> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.REAL_WORK_TIME, httpResult!=null?httpResult:null));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.REAL_WORK_TIME, null));
            }
        });
    }

    /**
	 * 保存完工信息到本地数据库
	 * @param req
	 */
	public void saveFailedRecords(final OrderActionComplete req){

        // A null request stores nothing and starts no background task.
        if (req == null) return;

        // The insert runs off the calling thread, so this method returns before the record exists.
        MyApplication.runBackground(new Runnable() {

            @Override
            public void run() {

                // Login is checked inside the task, so if it is cleared before the task runs, the
                // record is dropped without notice.
                if (MyApplication.getInstance().loginInfo == null) return;


                CompleteOrderBean bean = new CompleteOrderBean();
                // The record's item id comes from the current project id, not from the request.
                bean.setItemId(MyApplication.getInstance().projectId);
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

                // Image paths are joined with a '|' after every entry, the last included:
                // ["a.jpg","b.jpg"] gives "a.jpg|b.jpg|", and a null or empty list gives "".
                String pic = "";
                List<String> pics = req.getImgList();
                if (pics != null && pics.size() > 0){
                    for (int i = 0; i < pics.size(); i++){

                        pic = pic + pics.get(i);

                        pic = pic + "|";
                    }
                }
                bean.setImgList(pic);

                // Each crew member becomes a child row with its ratio and user id, tagged with the
                // request's workId so the rows link to this order.
                List<ManArrBean> userArrEntities = req.getUserArr();

                List<UserArrEntityBean> userArrEntityBeans = new ArrayList<>();
                if(userArrEntities != null){

                    for (ManArrBean userArrEntity:userArrEntities) {
                        UserArrEntityBean userArrEntityBean = new UserArrEntityBean();
                        userArrEntityBean.setRatio(userArrEntity.getRatio());
                        userArrEntityBean.setUserid(userArrEntity.getUserid());
                        userArrEntityBean.setWorkId(req.getWorkId());
                        userArrEntityBeans.add(userArrEntityBean);
                    }
                }

                // Each item entry keeps only its count and item id, again tagged with workId.
                List<ItemArrBean> itemarrEntities = req.getItemarr();
                List<ItemarrEntityBean> itemarrEntityBeans = new ArrayList<>();
                if(itemarrEntities != null){
                    for (ItemArrBean item:itemarrEntities) {

                        ItemarrEntityBean itemarrEntityBean = new ItemarrEntityBean();
                        itemarrEntityBean.setWorkId(req.getWorkId());
                        itemarrEntityBean.setHasnum(item.getHasnum());
                        itemarrEntityBean.setItemid(item.getItemid());
                        itemarrEntityBeans.add(itemarrEntityBean);
                    }
                }

                // The parent record and both child lists are handed over together; the lists may
                // be empty but never null.
                DBManager.getInstance().insertCompleteOrder(bean, userArrEntityBeans, itemarrEntityBeans);
            }
        });
	}

	/**
	 * 通过workId清除本地数据
	 * @param workId
	 */
	public void checkDataByWorkId(final int workId){

        // Deletes every stored completion record for workId in the background; despite the name,
        // nothing is checked first.
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                DBManager.getInstance().deleteCompleteOrders(workId);
            }
        });
	}


	/**
	 * 服务内容类型处理：当被选中的数据结果中包含已经存在的服务类型内容，则被选中
	 * @param selectedDatas 被选中的数据结果
	 * @param resultList 服务类型内容列表
	 */
	public List<ServiceContentTypeInfo> handleContentTypeInfoData(List<SrvTypeWrapper> selectedDatas, List<ServiceContentTypeInfo> resultList){
		// Updates resultList in place and returns that same object; null or empty inputs leave it
		// unchanged. Entries that match no selection keep their previous isSelect value, because
		// nothing is cleared.
		if(selectedDatas !=null && selectedDatas.size()>0){
			if(resultList !=null && resultList.size()>0){
				for(int i=0;i<selectedDatas.size();i++){
					SrvTypeWrapper  srvTypeWrapper = selectedDatas.get(i);
					for(int j=0;j<resultList.size();j++){
						ServiceContentTypeInfo serviceContentTypeInfo = resultList.get(j);
						// TextUtils.equals tolerates null, so two entries whose ids are both null
						// count as a match.
						if(TextUtils.equals(srvTypeWrapper.getId(), serviceContentTypeInfo.getId())){
							serviceContentTypeInfo.isSelect = true;
							// The count is at least 1: a selected num of 3 is kept as 3, while 0
							// or -2 becomes 1.
							if(srvTypeWrapper.getNum()>1){
								serviceContentTypeInfo.num = srvTypeWrapper.getNum();
							}else {
								serviceContentTypeInfo.num = 1;
							}
							// Stops at the first matching id, so if resultList holds the same id
							// twice, only the earlier entry is marked.
							break;
						}
					}
				}
			}
		}
		return resultList;
	}

	/**
	 * 获取被选中的服务类型数据
	 *
	 * @param resultList 服务类型内容列表
	 */
	public List<SrvTypeWrapper> getSelectContentTypeInfoData(List<ServiceContentTypeInfo> resultList){
	    // Returns null for a null or empty input, but an empty list when entries exist and none is
	    // selected.
	    List<SrvTypeWrapper> selectData = null;
			if(resultList !=null && resultList.size()>0){
                selectData = new ArrayList<>();
				for(int i=0;i<resultList.size();i++){
				    ServiceContentTypeInfo serviceContentTypeInfo = resultList.get(i);
					if(serviceContentTypeInfo.isSelect){
                        // Each selected info is wrapped in a new SrvTypeWrapper, so the results
                        // are new objects and not the wrappers handed to
                        // handleContentTypeInfoData.
                        SrvTypeWrapper srvTypeWrapper = new SrvTypeWrapper();
                        srvTypeWrapper.setServiceContentTypeInfo(serviceContentTypeInfo);
                        selectData.add(srvTypeWrapper);
					}
    			}
    		}
		return selectData;
	}

    /**
     * 数据去除重复：合并两个列表并按顺序去掉重复项
     * @param data,data2
     * @return  返回去重复后的数据
     */
    public ArrayList<SrvTypeWrapper> removeDuplication(List<SrvTypeWrapper> data, List<SrvTypeWrapper> data2){

        // A LinkedHashSet keeps the first occurrence in insertion order, so entries from data come
        // before new ones from data2. Whether two entries are duplicates depends on
        // SrvTypeWrapper's equals and hashCode.
        Set set = new LinkedHashSet();

        if (data != null && data.size() > 0) {
            set.addAll(data);
        }
        if (data2 != null && data2.size() > 0) {
            set.addAll(data2);
        }
        // Always returns a new list, which is empty when both inputs are null or empty.
        return new ArrayList<>(set);

    }


    public TimePickerView getTimeDialog(final VehicleRecordController.OnDateListener onDateListener) {

        // The picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so MONTH + 1 moves one month forward: the range starts
        // one year back plus one month (about eleven months ago) and ends two years and one month
        // ahead. A December month index becomes 12, which the lenient Calendar rolls into January
        // of the next year.
        startDate.set(selectedDate.get(Calendar.YEAR) - 1, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 2, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));

        // On selection the date is formatted with Utils.getTimeYMD and handed to the listener as
        // text; any exception is printed and swallowed, so the listener may never be called.
        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    if (onDateListener != null) {
                        String timeYMD = Utils.getTimeYMD(date);
                        LogUtils.d(timeYMD);
                        onDateListener.onItemClick(timeYMD);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time3, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        // The custom layout supplies its own title and buttons, so the library's
                        // default header is not used.
                        tvTitle.setText("选择实际完工时间");
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel value to the onTimeSelect
                                // listener above, and it must run before dismiss.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling the listener.
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false)
                .setDividerColor(Color.BLACK)
                .setOutSideCancelable(false)
                .isDialog(true)
                .showAnim(true)
                .setLayoutGravity(17)
                .build();
        // The picker is only built here; the caller must show it.
        return pvCustomTime;


    }
	/**
	 * Draws a centered white watermark on a copy of the photo and returns the new file's path, or
	 * null when the path is empty or not a file. The copy goes in the same folder under a random
	 * prefix plus the original name, and the original file is left as it is.
	 */
	public String  convertWaterPic(String path){
		if(!TextUtils.isEmpty(path)){
			File file = new File(path);
			if(FileUtil.isFile(file)){
				LogUtils.d("     file.length();=="+file.length());
				// The watermark lines in order are the username, the project name with address,
				// and the time; any line whose source is null is skipped, except the time.
				Bitmap bitmap = BitmapUtils.getBitmap(file.getPath());
				//添加水印：用户名、项目名称及地址、时间
				List<String> list = new ArrayList<>();
				String time  = Utils.getTimeYMDM(new Date());
				if(MyApplication.getInstance().loginInfo!=null) {
					// The username line is added only when someone is logged in.
					list.add(MyApplication.getInstance().loginInfo.getUsername());
				}
				if(MyApplication.getInstance().projectName!=null) {
					String projectName  = MyApplication.getInstance().projectName;
					// The two-space separator is appended even when the address is null, which
					// leaves trailing spaces.
					projectName  += "  ";
					if(MyApplication.getInstance().projectAddress!=null) {
						projectName += MyApplication.getInstance().projectAddress;
					}
					//限制字数最多 24个字符
					if(projectName.length()>24){
						// Longer text is cut to 24 characters and "..." is added: a 30-character
						// name and address becomes 24 characters plus "...", 27 in all.
						projectName = projectName.substring(0,24)+"...";
					}

					list.add(projectName);
				}

				// The time is always added, so the list is never empty.
				list.add(time);

				// Text size is 28sp converted to pixels, so the watermark scales with the device's
				// font density.
				bitmap = BitmapUtils.drawContentToCenter(Utils.sp2px(28),bitmap,list, Color.WHITE);
				// The random prefix keeps the watermarked copy from overwriting the source file.
				String imagePath = FileUtils.saveBitmap(file.getParent(), PathManager.getFileRandomName()+file.getName(), bitmap);
				return imagePath;
			}
		}
		return null;
	}

    public void showBigPic(String url, View view) {

        // Inflated with no parent, because the view's parent will be the popup.
        View contentView = LayoutInflater.from(context).inflate(R.layout.work_info_pop, null);
        ImageView showBigIv = contentView.findViewById(R.id.showBigIv);
        ImageView delete_img = contentView.findViewById(R.id.delete_img);
        // The delete button in the shared layout is hidden, so this popup only previews the image.
        delete_img.setVisibility(View.GONE);

        // A tap on the image closes the preview; the field is assigned before showAtLocation, so
        // it is set before any tap.
        showBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ImageLoader.loadImage(context,url,showBigIv);


        popupWindow = new BasePopupWindow(context);
        popupWindow.setContentView(contentView);
        // A transparent background, so only the image shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Focusable, so the popup takes input focus while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

	// 有附件时先上传附件，完工报告则把附件放入请求后再提交工单操作，其他对象则直接返回失败
	public void workOrder(String uploadPath, final int actionId, final int workId, final Object req, final List<String> uploadUrlsList) {
		// With no path, or a path that is not an existing file, the work-order action is submitted
		// at once without an upload.
		if(!TextUtils.isEmpty(uploadPath)){
			File file = new File(uploadPath);
			if(FileUtil.isFile(file)){
				List<String> uploadList = new ArrayList<>();
				uploadList.add(uploadPath);
				final Object req_obj = req;
				// Uploads the single file; the result decides whether the action is submitted.
				uploadAttachments(uploadList, new OnUploadResponse() {

					@Override
					public void onSuccess(Object object) {
						if(object!=null){
							final AttachmentBean attachmentBean = (AttachmentBean) object;
							// Only a completion report can carry the uploaded attachment; it is
							// set on the request before submission, and any other request type
							// ends with a null event under the action's message.
							if(req_obj instanceof OrderActionComplete){
								((OrderActionComplete) req_obj).setCompleteShowAttr(attachmentBean);
								workOrderAction(actionId, workId, req, uploadUrlsList);
							}else{
								Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
							}

						}else{
							// A successful upload with no attachment object is treated as a
							// failure.
							Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
						}
					}

					@Override
					public void onFail(String type, String error) {
						// An upload failure is reported as a null event under the message for this
						// actionId, the same as the other failure paths.
						Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
					}

				});
			}else{
				workOrderAction(actionId, workId, req, uploadUrlsList);
			}
		}else{
			workOrderAction(actionId, workId, req, uploadUrlsList);
		}
	}
}
