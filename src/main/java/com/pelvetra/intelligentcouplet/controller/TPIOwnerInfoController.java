/*
 * Looks up the person behind a scanned QR code key and opens a screen for the result. getOwnerInfo
 * sends the key with the login token, parses the reply's data string into a TPIDataResult with
 * Gson, and copies the reply's status into it. showScanResult then routes on that status and on
 * the result's type. Status "1005", status "1000" or a null result open VisitorInfoActivity with
 * only a RET extra; type "visitor" or "owner" also adds an OWNER extra.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.content.Intent;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.activity.OwnerInfoActivity;
import com.pelvetra.intelligentcouplet.activity.VisitorInfoActivity;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OwnerInfoReq;
import com.pelvetra.intelligentcouplet.bean.TPIDataResult;
import com.pelvetra.intelligentcouplet.bean.TPIGetOwnerInfo;
import com.pelvetra.intelligentcouplet.bean.TPIGetVisitorInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TPIOwnerInfoController extends BaseController {
	public TPIOwnerInfoController(Context c) {
		super(c);
	}
	public void getOwnerInfo(final Context context,String qrCodeKey){
		try {
			OwnerInfoReq req=new OwnerInfoReq();
			// Without a logged-in user, no request is made and no screen opens.
			if (MyApplication.getInstance().loginInfo == null) return ;
		    req.setToken(MyApplication.getInstance().loginInfo.getToken());
		    req.setQrCodeKey(qrCodeKey);
			Call<HttpResult<String>> call= ApiManage.getInstance().getApiService().getOwnerInfo(req);
			if(call!=null){
				call.enqueue(new Callback<HttpResult<String>>() {
					@Override
					public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
						TPIDataResult result=new TPIDataResult();
						// Retrofit gives a null body for a non-success HTTP status. In that case
						// result stays the freshly made TPIDataResult and no status is copied into
						// it.
						HttpResult<String> httpResult=response.body();
						if(httpResult!=null){
							if(httpResult.isSuccess()){
								String interval = httpResult.data;
								try {
									//解析返回的数据
									Gson gson = new Gson();
									// Gson returns null for a null data string, which sends
									// showScanResult down its null branch. A parse exception keeps
									// the earlier object.
									result = gson.fromJson(interval, TPIDataResult.class);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// The top-level reply status overwrites any ret parsed from data, so
							// routing uses the server's outer status.
							if(result!=null && httpResult.status!=null){
								result.setRet(httpResult.status);
							}
						}
						showScanResult(result, context);
					}

					@Override
					public void onFailure(Call<HttpResult<String>> call, Throwable throwable) {
					}
				});
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private void showScanResult(TPIDataResult tpiDataResult, Context context){
		if(tpiDataResult!=null){
			//访客用visitor，业主用owner。

			String type = tpiDataResult.getType();
			final String ret = tpiDataResult.getRet();

			Gson gson = new Gson();
			// These two status codes are checked before type, so a result carrying either one
			// never reaches the visitor or owner branches.
			if(ret!=null && ret.equals("1005")){
				Intent intent=new Intent(context,VisitorInfoActivity.class);
				intent.putExtra("RET",ret);
				context.startActivity(intent);
			}else if(ret!=null && ret.equals("1000")){
				Intent intent=new Intent(context,VisitorInfoActivity.class);
				intent.putExtra("RET",ret);
				context.startActivity(intent);
			}else{
				//这里根据type来判断返回的内容
				if(type!=null){
					// With any other status, a null type or a type other than "visitor" or "owner"
					// starts no activity.
					if(type.equals("visitor")) {
						TPIGetVisitorInfo owner = null;
						ArrayList<TPIGetVisitorInfo> ownerList = new ArrayList<>();
						// The data is turned back into JSON and read as a List<TPIGetVisitorInfo>
						// to give it that concrete type. Only the first entry is sent, and OWNER
						// is null when the list is null or empty.
						Type type2 = new TypeToken<List<TPIGetVisitorInfo>>() {
						}.getType();
						String owners = gson.toJson(tpiDataResult.getData());
						ownerList = gson.fromJson(owners, type2);
						if(ownerList != null && ownerList.size() > 0) {
							owner = ownerList.get(0);
						}
						Intent intent=new Intent(context,VisitorInfoActivity.class);
						intent.putExtra("RET",ret);
						intent.putExtra("OWNER",owner);
						context.startActivity(intent);
					}else if(type.equals("owner")){
						// Owner data is a single object, converted the same way into a
						// TPIGetOwnerInfo and sent to OwnerInfoActivity.
						String owners = gson.toJson(tpiDataResult.getData());
						TPIGetOwnerInfo ownerInfo = gson.fromJson(owners, TPIGetOwnerInfo.class);

						Intent intent=new Intent(context,OwnerInfoActivity.class);
						intent.putExtra("RET",ret);
						intent.putExtra("OWNER",ownerInfo);
						context.startActivity(intent);
					}
				}
			}
		}else{
			// A null result, such as one from null data, opens the visitor screen with RET set to
			// the int -1 instead of a status string.
			Intent intent=new Intent(context,VisitorInfoActivity.class);
			intent.putExtra("RET",-1);
			context.startActivity(intent);
		}
	}
}
