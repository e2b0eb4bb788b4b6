/*
 * Abstract base for screen controllers. Each request method fills a request bean with the user id
 * and token from MyApplication's shared loginInfo and the current projectId, then enqueues it on a
 * Retrofit service from ApiManage and reports the outcome asynchronously. Most request methods
 * post an Event through the Dispatcher singleton, keyed by a MsgConstant, carrying the HttpResult.
 * The payload is null when the call failed or no user is logged in, so listeners must treat a null
 * payload as failure. The attachment uploads report to an OnUploadResponse observer instead, while
 * checkPermission, getProject and getAttachment answer synchronously from in-memory data.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.os.Build;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.ApplyDutyReq;
import com.pelvetra.intelligentcouplet.bean.ApplyDutyResp;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.bean.CheckStockReq;
import com.pelvetra.intelligentcouplet.bean.FileBean;
import com.pelvetra.intelligentcouplet.bean.GSmsCodeReq;
import com.pelvetra.intelligentcouplet.bean.GetSelItemReq;
import com.pelvetra.intelligentcouplet.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.bean.HandleManReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.ManReq;
import com.pelvetra.intelligentcouplet.bean.ManResp;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.bean.SetIsWarrantyReq;
import com.pelvetra.intelligentcouplet.bean.SmsCode;
import com.pelvetra.intelligentcouplet.bean.UploadAttachmentResp;
import com.pelvetra.intelligentcouplet.bean.UploadPicReq;
import com.pelvetra.intelligentcouplet.bean.UploadPicResp;
import com.pelvetra.intelligentcouplet.bean.UserBean;
import com.pelvetra.intelligentcouplet.cons.PathManager;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;
import com.pelvetra.intelligentcouplet.util.FileUtils;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public abstract class BaseController {

	/**
	 * Uses the runtime class, so each subclass logs under its own simple name rather than under
	 * the base class name.
	 */
	protected final String TAG = getClass().getSimpleName();
	protected Context mContext;
	//请求msg值
	public int mMsg =0;

	public BaseController(Context context) {
		super();
		// Keeping only the application context means a controller created from an Activity does
		// not keep that Activity alive after it closes.
		mContext = context.getApplicationContext();
	}
	/**
	 * An action of 0 routes the reply to GET_SMS_CODE and any other value routes it to
	 * GET_REGISTER_SMS_CODE, so callers choose the listener through the action they pass.
	 */
	public void getSmsCode(String phone, final int action) {
		GSmsCodeReq req = new GSmsCodeReq();
		req.setAction(action);
		req.setPhone(phone);
		req.setClienttype(1);
		Call<HttpResult<SmsCode>> call = ApiManage.getInstance().getApiService().getSmsCode(req);
		call.enqueue(new HttpResultCallback<SmsCode>() {
			@Override
			public void onSuccess(HttpResult<SmsCode> httpResult) {
				HttpResult<SmsCode> httpResult1 = null;
				if (httpResult != null) {
					httpResult1 = httpResult;
				}
				if(action==0) {
					Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_SMS_CODE, httpResult1));
				}else{
					Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_REGISTER_SMS_CODE, httpResult1));
				}
			}
			@Override
			public void onError(Throwable e) {
				// onError repeats the same action branch, so the listener waiting for the code
				// also hears about the failure, with a null payload.
				HttpResult<SmsCode> httpResult1 = null;
				if(action==0) {
					Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_SMS_CODE, httpResult1));
				}else{
					Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_REGISTER_SMS_CODE, httpResult1));
				}

			}
		});

	}


	/**
	 * 请求上传图片
	 * @param imgList
	 * @param pathList
	 */
	public void uploadPic(List<String> imgList, List<String> pathList){

		UploadPicReq mUploadPicReq=new UploadPicReq();
		// Without a logged-in user there is no id or token to send, so a null UPLOAD_PIC event is
		// posted at once and the waiting screen can stop waiting without any network call.
		if(MyApplication.getInstance().loginInfo==null) {
			Dispatcher.getInstance().post(Event.obtain(MsgConstant.UPLOAD_PIC, null));
			return;
		}
		mUploadPicReq.setUserid(MyApplication.getInstance().loginInfo.getId());
		mUploadPicReq.setToken(MyApplication.getInstance().loginInfo.getToken());


		// A null list is simply not set, so the request bean keeps whatever default it holds for
		// that field.
		if(imgList!=null){
			mUploadPicReq.setImgList(imgList);
		}
		if(pathList!=null){
			mUploadPicReq.setPathList(pathList);
		}

		// This goes through the upload service rather than the general API service that the other
		// JSON requests use.
		Call<HttpResult<UploadPicResp>> call = ApiManage.getInstance().getUploadService().uploadPic(mUploadPicReq);
		call.enqueue(new HttpResultCallback<UploadPicResp>() {
			@Override
			public void onSuccess(HttpResult<UploadPicResp> httpResult) {
				HttpResult<UploadPicResp> httpResult1 = null;
				new ArrayList<>();
				if (httpResult != null) {
					httpResult1 = httpResult;
				}
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UPLOAD_PIC, httpResult1));

			}

			@Override
			public void onError(Throwable e) {
				HttpResult<UploadPicResp> httpResult1 = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UPLOAD_PIC, httpResult1));
			}
		});

	}

	/** 检查当前用户是否拥有某项权限
	 *
	 * @param mCode 权限code
	 * @return true说明拥有，false说明没有
	 */
	public Boolean checkPermission(String mCode){
		Boolean mIsHas=false;
		// Returns false both when the code is absent and when no permission list has been loaded
		// yet; List.contains makes the lookup an exact string match.
		List<String> mList = MyApplication.getInstance().permissionList;
		if(mList!=null){
			if(mList.contains(mCode)){
				mIsHas=true;
			}
		}
		return mIsHas;
	}

	/**
	 * Scans the logged-in user's project list in order and returns the first entry whose id equals
	 * projectId, so ids [3, 7, 7] with 7 yield the element at index 1. It returns null if nobody
	 * is logged in, the list is null or no id matches.
	 */
	public LoginInfo.ProjectList getProject(int projectId){
		LoginInfo.ProjectList pL=null;
		if(MyApplication.getInstance().loginInfo==null){
			return pL;
		}
		List<LoginInfo.ProjectList> mList = MyApplication.getInstance().loginInfo.getItemList();
		if(mList!=null){
			for(int i=0;i<mList.size();i++){
				if(projectId==mList.get(i).getId()){
					pL=mList.get(i);
					break;
				}
			}
		}
		return pL ;
	}
	/** 获取项目人员信息
	 */
	public void getMan(){
		ManReq mlReq =new ManReq();
		if(MyApplication.getInstance().loginInfo==null){
			Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_MAN, null));
			return;
		}
		mlReq.setUserid(MyApplication.getInstance().loginInfo.getId());
		mlReq.setToken(MyApplication.getInstance().loginInfo.getToken());
		// The project id comes from the app-wide projectId, so the result depends on which project
		// was selected before the call.
		mlReq.setItemid(MyApplication.getInstance().projectId);
		Call<HttpResult<ManResp>> call = ApiManage.getInstance().getApiService().getMan(mlReq);
		call.enqueue(new HttpResultCallback<ManResp>() {
			@Override
			public void onSuccess(HttpResult<ManResp> httpResult) {
				HttpResult <ManResp> httpResult1 = null;
				if (httpResult != null) {
					httpResult1 = httpResult;
				}
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_MAN, httpResult1));
			}
			@Override
			public void onError(Throwable e) {
				HttpResult <ManResp> httpResult1 = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_MAN, httpResult1));
			}
		});

	}

	/**
	 * 获取处理人
	 * @param handMan
	 *
	 */
	public void getHandleManId(int handMan) {
		HandleManReq handleManReq = new HandleManReq();
		if(MyApplication.getInstance().loginInfo==null){
			Dispatcher.getInstance().post(Event.obtain(MsgConstant.HANDLE_MAN, null));
			return;
		}
		handleManReq.setUserid(MyApplication.getInstance().loginInfo.getId());
		handleManReq.setToken(MyApplication.getInstance().loginInfo.getToken());
		// handMan is sent as the post-type id, and the application's current projectId limits the
		// result to the selected project.
		handleManReq.setPosttypeid(handMan);
		handleManReq.setItemid(MyApplication.getInstance().projectId);
		Call<HttpResult<List<UserBean>>> call = ApiManage.getInstance().getApiService().getHandleManId(handleManReq);
		call.enqueue(new HttpResultCallback<List<UserBean>>() {
			@Override
			public void onSuccess(HttpResult<List<UserBean>> httpResult) {
				HttpResult <List<UserBean>> httpResult1 = null;
				if (httpResult != null) {
					httpResult1 = httpResult;
				}
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.HANDLE_MAN, httpResult1));
			}
			@Override
			public void onError(Throwable e) {
				HttpResult <List<UserBean>> httpResult1 = null;
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.HANDLE_MAN, httpResult1));
			}
		});
	}

	/** 基础信息集合获取
	 *
	 * @param pid
	 */
	public void getSelItem(String pid){
		GetSelItemReq mGetSelItemReq =new GetSelItemReq();
		mGetSelItemReq.setToken(MyApplication.getInstance().loginInfo.getToken());
		mGetSelItemReq.setPid(pid);
		// The reset comes before the switch so an unknown pid leaves 0, and the check below then
		// drops the request without sending it or posting any event.
		mMsg = 0;
		// Only four pid strings are mapped: "95", "113", "71" and "145". For example,
		// getSelItem("113") sends the request and later posts GET_PROBLEM.
		switch (pid) {
			case "95":
				mMsg = MsgConstant.GET_FINEREASON;
				break;
			case "113":
				mMsg = MsgConstant.GET_PROBLEM;
				break;
			case "71":
				mMsg = MsgConstant.NEED_MATERIAL_ORNOT;
				break;
			case "145":
				mMsg = MsgConstant.MAINTAIN_REASON;
				break;
		}
		if(mMsg==0){
			return;
		}
		// Copied into a final local because the anonymous callback can only capture effectively
		// final values. A later getSelItem call may also overwrite mMsg before this reply arrives,
		// which would otherwise send the reply to the wrong listener.
		final int msg = mMsg;
		Call<HttpResult<List<GetSelItemResp>>> call = ApiManage.getInstance().getApiService().getSelItem(mGetSelItemReq);
		call.enqueue(new HttpResultCallback<List<GetSelItemResp>>() {
			@Override
			public void onSuccess(HttpResult<List<GetSelItemResp>> httpResult) {
				HttpResult <List<GetSelItemResp>> httpResult1 = null;
				if (httpResult != null) {
					httpResult1 = httpResult;
				}
				Dispatcher.getInstance().post(Event.obtain(msg, httpResult1));
			}
			@Override
			public void onError(Throwable e) {
				HttpResult <List<GetSelItemResp>> httpResult1 = null;
				Dispatcher.getInstance().post(Event.obtain(msg, httpResult1));
			}
		});

	}

	/**
	 * Empty hook that subclasses may override to release what they hold when their screen goes
	 * away.
	 */
	public  void onDestroy(){

	};

    /**
     * Uploads every file in the crash-log directory together with device and user details. On a
     * successful reply it passes the directory to FileUtils.deleteFile so the same logs are not
     * sent again. No event is posted either way.
     */
    public void upLoadCrashLog(){
		//上传异常日志
		String logPath = PathManager.getInstance().getDir(4);
		final File logs = new File(logPath);
		final ArrayList<String> fnl = new ArrayList<>();
		ArrayList<File> fl = new ArrayList<>();
		// listFiles returns null when the path is not a readable directory, so this guard also
		// covers a missing log directory.
		if(logs.listFiles()==null){
			return;
		}
		for (File f : logs.listFiles()) {
			fnl.add(f.getName());
			fl.add(f);
		}
		// Skips the upload when no user is logged in, because the phone number comes from
		// loginInfo, and also when the directory holds no files.
		if(MyApplication.getInstance().loginInfo==null||fnl.size() == 0 || fl.size() == 0){
			return;
		}
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.addFormDataPart("os", "android");
		builder.addFormDataPart("mobile", MyApplication.getInstance().loginInfo.getTelephone());
		builder.addFormDataPart("projectId", String.valueOf(MyApplication.getInstance().projectId));
		builder.addFormDataPart("deviceType", Build.MODEL);
		// ArrayList.toString joins the names as "[a.log, b.log]", so the server receives the list
		// as one bracketed, comma-separated string.
		builder.addFormDataPart("fileNameList", fnl.toString());
		builder.addFormDataPart("fileType", "log");
		// Each file becomes its own part named "fileList" and carries the file's own name, so the
		// server receives them as one repeated field.
		for (File f : fl) {
			builder.addPart(
					Headers.of("Content-Disposition", "form-data; name=\"fileList\";filename=\"" + f.getName() + "\""),
					RequestBody.create(MediaType.parse("multipart/form-data"), f));
		}
		Call<HttpResult<Object>> call = ApiManage.getInstance().getUploadFileService().sendCrashLog(builder.build());
		call.enqueue(new HttpResultCallback<Object>() {
			@Override
			public void onSuccess(HttpResult<Object> httpResult) {
				HttpResult <Object> httpResult1 = null;
				if (httpResult != null) {
					httpResult1 = httpResult;
				}
				// A null result only returns and a failed call only logs, so in both cases the
				// logs stay on disk for the next attempt.
				if(httpResult1 == null){
					return;
				}
				LogUtils.e("result.status = "+httpResult1.status);
				if(httpResult1.isSuccess()){
					FileUtils.deleteFile(logs);
				}
			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("onError! "+e.toString());
			}
		});
	}

    /**
     * 设置是否保修
     * @param workId
     * @param isWarranty
     */
    public void setIsWarranty(final String workId, final boolean isWarranty) {

        SetIsWarrantyReq mSetIsWarrantyReq =new SetIsWarrantyReq();
        mSetIsWarrantyReq.setId(workId);
        mSetIsWarrantyReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        // The boolean is mapped to "1" for true and "0" for false on the request bean.
        mSetIsWarrantyReq.setIsWarranty(isWarranty?"1":"0");
    }

    /**
     * 工单处理动作请求
     * @param workId
     * @param actionId 工单处理动作
     * @param optionStatus 选择处理Id
     * @param bespeakTime 预约时间
     */
    public void applyDuty(final String workId, final int actionId, final int optionStatus, String bespeakTime) {

        // Only workId, token, status and bespeak time go into the request; actionId stays local
        // and is attached to the reply below.
        ApplyDutyReq mApplyDutyReq =new ApplyDutyReq();
        mApplyDutyReq.setWorkId(workId);
        mApplyDutyReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        mApplyDutyReq.setStatus(String.valueOf(optionStatus));
        mApplyDutyReq.setBespeakTime(bespeakTime);
        Call<HttpResult<ApplyDutyResp>> call = ApiManage.getInstance().getApiService().applyDuty(mApplyDutyReq);
        call.enqueue(new HttpResultCallback<ApplyDutyResp>() {
            @Override
            public void onSuccess(HttpResult<ApplyDutyResp> httpResult) {
                HttpResult<ApplyDutyResp> httpResult1 = null;
                if (httpResult != null) {
                    httpResult1 = httpResult;
                    // For any non-null reply the server's data is replaced by a locally built
                    // ApplyDutyResp holding the action id, option status and work id, so listeners
                    // learn which action on which work order the result belongs to. workId must be
                    // a decimal integer string, otherwise Integer.parseInt throws
                    // NumberFormatException inside this callback.
                    ApplyDutyResp applyDutyResp = new ApplyDutyResp();
                    applyDutyResp.setActionId(actionId);
                    applyDutyResp.setActionStatus(optionStatus);
                    applyDutyResp.setWorkId(Integer.parseInt(workId));
                    httpResult1.data = applyDutyResp;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CUSTOMER_RELATIONS_ACTION_INFO, httpResult1));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("onError! "+e.toString());
                // A failure posts null on the same message, which listeners tell apart from a
                // reply that carries a result.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.CUSTOMER_RELATIONS_ACTION_INFO, null));
            }
        });
    }

    /**
     * 查询物料仓库
     * @param workId
     * @param actionType
     */
    public void checkStock(int workId, int actionType){
        CheckStockReq checkStockReq = new CheckStockReq();
        checkStockReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        checkStockReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        checkStockReq.setWorkid(workId);
        checkStockReq.setActionType(actionType);
        Call<HttpResult<MaterialStoreHouse>> call = ApiManage.getInstance().getApiService().checkStock(checkStockReq);
        call.enqueue(new HttpResultCallback<MaterialStoreHouse>() {
            @Override
            public void onSuccess(HttpResult<MaterialStoreHouse> httpResult) {
                // Unlike the other requests, the payload here is the unwrapped MaterialStoreHouse,
                // null when the reply or its data is missing, so listeners never see the
                // HttpResult's status.
                MaterialStoreHouse hr = null;
                if(httpResult != null && httpResult.data != null){
                    hr = httpResult.data;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_SELECT_INFO, hr));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_SELECT_INFO, null));
            }
        });
    }


    /**
     * 上传图片，音频，视频到服务器
     * @param fileList
     * @param observer
     */
    public void uploadAttachments(List<String> fileList, final OnUploadResponse observer){
        // A null or empty list returns without calling the observer, so callers get no callback in
        // that case.
        if(fileList == null || fileList.size() == 0){
            return;
        }
        boolean hasFile = false;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for(int i=0;i<fileList.size(); i++){
            // Paths whose files do not exist are skipped. For ["a.jpg" present, "b.mp3" missing],
            // only one part is uploaded; if no file exists the method returns before sending,
            // again without calling the observer.
            File file = new File(fileList.get(i));
            if(file.exists()){
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + file.getName() + "\""),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
                hasFile = true;
            }
        }
        if(!hasFile)return;

        Call<HttpResult<UploadAttachmentResp>> call = ApiManage.getInstance().getUploadFileService().uploadAttachment(builder.build());
        call.enqueue(new HttpResultCallback<UploadAttachmentResp>() {
            @Override
            public void onSuccess(HttpResult<UploadAttachmentResp> httpResult) {
                if(observer != null){
                    AttachmentBean attachmentBean = new AttachmentBean();
                    // A failed status or a missing attachment still calls onSuccess, but with an
                    // AttachmentBean whose lists were never set. Only the callback's onError path
                    // reaches onFail, with code "-1" and the exception message.
                    if(httpResult != null && httpResult.isSuccess()){
                        UploadAttachmentResp bean = httpResult.data;
                        if(bean != null){
                            AttachmentItem item = bean.getAttachment();
                            if(item != null){
                                // Server file entries are reduced to their file paths and kept in
                                // image, audio and video lists according to the group they arrived
                                // in.
                                List<String> imgList = new ArrayList<String>();
                                List<String> videoList = new ArrayList<String>();
                                List<String> audioList = new ArrayList<String>();
                                if(item.getImg() != null){
                                    for(FileBean file : item.getImg()){
                                        imgList.add(file.getFilePath());
                                    }
                                }

                                if(item.getAudio() != null){
                                    for (FileBean file : item.getAudio()){
                                        audioList.add(file.getFilePath());
                                    }
                                }

                                if(item.getVideo() != null){
                                    for (FileBean file : item.getVideo()){
                                        videoList.add(file.getFilePath());
                                    }
                                }
                                attachmentBean.setAudio(audioList);
                                attachmentBean.setVideo(videoList);
                                attachmentBean.setImg(imgList);
                            }
                        }
                    }

                    observer.onSuccess(attachmentBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(observer != null){
                    observer.onFail("-1", e.getMessage());
                }
            }
        });
    }


    /**
     * Builds and sends the request exactly like uploadAttachments, but hands the observer the raw
     * UploadAttachmentResp, or null when the reply is missing or its status is not success.
     */
    public void uploadAttachments1(List<String> fileList, final OnUploadResponse observer){
        if(fileList == null || fileList.size() == 0){
            return;
        }
        boolean hasFile = false;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for(int i=0;i<fileList.size(); i++){
            File file = new File(fileList.get(i));
            if(file.exists()){
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + file.getName() + "\""),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
                hasFile = true;
            }
        }

        if(!hasFile)return;
        Call<HttpResult<UploadAttachmentResp>> call = ApiManage.getInstance().getUploadFileService().uploadAttachment(builder.build());
        call.enqueue(new HttpResultCallback<UploadAttachmentResp>() {
            @Override
            public void onSuccess(HttpResult<UploadAttachmentResp> httpResult) {
                if(observer != null){
                    UploadAttachmentResp bean = null;
                    if(httpResult!=null&&httpResult.isSuccess()) {
                        bean = httpResult.data;
                    }
                    observer.onSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(observer != null){
                    observer.onFail("-1", e.getMessage());
                }
            }
        });

    }

    /**
	 * 获取附件路径集合
	 * @param attachmentBean
	 * @return
	 */
	public List<String> getAttachment(AttachmentBean attachmentBean){
		// Concatenates video, then audio, then image paths into a new list. A null bean or a null
		// group adds nothing, so the result is never null.
		List<String> paths = new ArrayList<>();
		if(attachmentBean != null){
			if(attachmentBean.getVideo() != null){
				paths.addAll(attachmentBean.getVideo());
			}
			if(attachmentBean.getAudio() != null){
				paths.addAll(attachmentBean.getAudio());
			}
			if(attachmentBean.getImg() != null){
				paths.addAll(attachmentBean.getImg());
			}
		}
		return paths;
	}

}
