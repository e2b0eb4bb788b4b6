/*
 * Lists the entries returned by the app/queryViolationDynamic endpoint for one violation record,
 * paging them into a pull-to-refresh list. onCreate reads the violation and decoration records
 * from the SaveDataInfo extra, binds the adapter to reformlist and requests the first page. Each
 * httpCallBack response overwrites pageNumData and appends parsed ReformInfoData items to that
 * shared list before notifying the adapter. Loading more repeats the request with the endRow from
 * the last response until the server reports the last page, while pulling down only redraws the
 * list.
 */
package com.evlenor.iot.fhh.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.ReformListItem;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.ReformInfoData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.javaBean.VolationData;
import com.evlenor.iot.fhh.activity.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHHReformInfoMsg extends BaseActivety implements OnRefreshListener{
	List<ReformInfoData> reformlist = new ArrayList<ReformInfoData>();
	protected ReformListItem adapter;
	private RefreshListView rListView;
	VolationData nowData;
	DecorationData nowDecorationData;
	/**
	 * Starts with endRow 0, totalSize 0 and not the last page; the callback overwrites all three
	 * from each response, so the next request continues from where the server left off.
	 */
	private PageNumData pageNumData = new PageNumData(0, 0, false,"app/queryViolationDynamic");
	SaveDataInfo saveDataInfo;

	@Override
	public void onClickBackCallBack() {
		
		finish();
		overridePendingTransition(0, 0);
	}
	private void setParentView(){ 
		setTitleView();
		// nowDecorationData must already be set, which onCreate does just before calling this.
		setTitle(nowDecorationData.getHoseName());
		showReturnBtn(true);
		showForwardBtn(false);
	}
	void postLoadData() // 网络请求传送数据方式
	{
		Map<String, String> params = new HashMap<String, String>();
		// Both renovationId and adjustId come from the violation record; endRow comes from the
		// page state, so after a response with endRow 20 the next call sends "20".
		params.put("renovationId", String.valueOf(nowData.getRenovationId()));
		params.put("adjustId", String.valueOf(nowData.getId()));
		params.put("endRow", String.valueOf(pageNumData.endRow));
		params.put("userId", FHHConfig.userId);
		params.put("projectId", FHHConfig.projectId);

		HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params,
				new httpCallBack());
	}
	public void RefreshView() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reform_info_list_view);
        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo"); 
		// The caller must pass a SaveDataInfo under the "saveDataInfo" key, since setParentView
		// and postLoadData read both records taken from it.
		nowData = saveDataInfo.nowVolationData;
		nowDecorationData = saveDataInfo.nowDecorationData;
		setParentView();
		rListView = (RefreshListView) findViewById(R.id.refreshlistview);
		adapter = new ReformListItem(this, R.layout.new_notice,
				reformlist);
		rListView.setAdapter(adapter);
		rListView.setOnRefreshListener(this);
		// The first page is requested only after the adapter exists, so the callback's RefreshView
		// has something to notify.
		postLoadData();
		
	}
	@Override
	public void onDownPullRefresh() {

		// No request is made here: the background step is empty, so a pull-down only re-notifies
		// the adapter and hides the header.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				adapter.notifyDataSetChanged();// 强制adapter刷新
				rListView.hideHeaderView();// 隐藏视图
			}
		}.execute();
	}
	@Override
	public void onLoadingMore() {

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Once a response has set isLastPage, scrolling skips the request but still waits
				// a second and hides the footer.
				if(pageNumData.isLastPage!=true)
					postLoadData();
				// 睡眠1秒钟，模拟加载
				SystemClock.sleep(1000);
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				// 此处强制adapter刷新
				adapter.notifyDataSetChanged();
				rListView.hideFooterView();
			}
		}.execute();
	}
	class httpCallBack implements HttpCallBackListener {

		@Override
		public void onFinish(String response) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONObject data = jsonObject.getJSONObject("data");
				// endRow and totalSize arrive as strings and are parsed to int; isLastPage is read
				// as a JSON boolean.
				int endRow = Integer.parseInt(data.getString("endRow"));
				int totalSize = Integer.parseInt(data.getString("totalSize"));
				boolean isLastPage = data.getBoolean("isLastPage");
				pageNumData.endRow = endRow;
				pageNumData.totalSize = totalSize;
				pageNumData.isLastPage = isLastPage;
				JSONArray jsonArray = data.getJSONArray("list");
				// Items are appended in order after earlier pages; if a key is missing, getString
				// throws, the loop stops and items already added stay in the list.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonListObject = jsonArray.getJSONObject(i);
					ReformInfoData nowData = new ReformInfoData();
					nowData.name = jsonListObject.getString("name");
					nowData.userName = jsonListObject.getString("userName");
					// The photo field is filled from the "dynamicEnclosure" key.
					nowData.userPhoto = jsonListObject
							.getString("dynamicEnclosure");
					nowData.roleCode = jsonListObject.getString("roleCode");
					nowData.sendTime = jsonListObject.getString("sendTime");
					nowData.content = jsonListObject.getString("content");
					JSONArray stringArray = jsonListObject
							.getJSONArray("pictureContentlist");

					// The array is sized to pictureContentlist, so an empty JSON array gives a
					// zero-length picture list.
					String[] piclist = new String[stringArray.length()];
					for (int ii = 0; ii < stringArray.length(); ii++) {
						String stringListObject = stringArray.getString(ii);
						System.out.println("stringListObject:"
								+ stringListObject);
						piclist[ii] = stringListObject;
					}
					nowData.setPictureContentlist(piclist);
					System.out.println(nowData.toString());

					reformlist.add(nowData);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// onFinish runs on the UI thread: the adapter is told at once, even when parsing
			// stopped early.
			RefreshView();
		}

	}
}
