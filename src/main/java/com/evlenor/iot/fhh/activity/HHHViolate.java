/*
 * Lists decoration records from the app/queryViolationsNeoTreasure endpoint, with anormalType
 * fixed at "3", in a pull-to-refresh list that pages by endRow and can be filtered by house name.
 * A search click resets the list and the page position and sends a new request. Each callback
 * captures searchGeneration and drops its response if a search happened after it was created.
 * Accepted responses update pageNumData and append DecorationData items, and tapping an item
 * stores it in the shared SaveDataInfo and opens HHHDecorationMessgae.
 */
package com.evlenor.iot.fhh.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.GeneralViolatelListItem;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.interfaces.OnRefreshListener;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;
import com.evlenor.iot.fhh.activity.javaBean.PageNumData;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHHViolate extends BaseActivety implements OnRefreshListener{
	List<DecorationData> decorations = new ArrayList<DecorationData>();
	protected GeneralViolatelListItem adapter;
	private RefreshListView rListView;
	private PageNumData pageNumData = new PageNumData(0, 0, false,"app/queryViolationsNeoTreasure");
	private SaveDataInfo saveDataInfo;
	private EditText searchText;
	private Button searchBtn;
	/**
	 * Sent as houseName on every request; it stays null until the first search click.
	 */
	private String showSreachText;
	/**
	 * Bumped on each search; every httpCallBack compares it with the value it captured when it was
	 * created.
	 */
	private volatile int searchGeneration;
	@Override
	public void onClickBackCallBack() { 

		finish(); 
		overridePendingTransition(0,0);
		
	}
	private void setParentView(){
		setTitleView();
		setTitle("构成违规");
		showReturnBtn(true);
		showForwardBtn(false);
	}
	void postLoadData() // 网络请求传送数据方式
	{
		Map<String, String> params = new HashMap<String, String>();
		// userId is added only when firstType is 1; otherwise the query is limited by projectId
		// alone.
		if(saveDataInfo.firstType==1)
			params.put("userId", FHHConfig.userId);
		params.put("projectId", FHHConfig.projectId);
		params.put("anormalType", "3");
		params.put("houseName", showSreachText);
		params.put("endRow", String.valueOf(pageNumData.endRow));
		HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params ,new httpCallBack());
	}
	public void RefreshView() {
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_title_sreach_list_view);
		setParentView();
		searchText = (EditText)findViewById(R.id.et_search);
		searchBtn = (Button)findViewById(R.id.button_sreach);
		
		searchBtn.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	
	            showSreachText = searchText.getText().toString();
	        	// The counter is bumped before the list is cleared so that any response still
	        	// pending for the old query is rejected. For example, a callback created at 0
	        	// whose response comes back after one search sees 1 and is dropped. endRow is
	        	// reset to 0 so the new query starts from the first page.
	        	searchGeneration++;
	        	decorations.clear();
	        	adapter.notifyDataSetChanged();
	        	pageNumData.setEndRow(0);
	        	 postLoadData();
	        }
		});

		// Read before postLoadData, which needs firstType, and before the item listener, which
		// writes into this same instance.
		saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");   	
		rListView = (RefreshListView) findViewById(R.id.refreshlistview);		
		postLoadData();
		adapter = new GeneralViolatelListItem(this, R.layout.general_violate,
				decorations);
		rListView.setAdapter(adapter);
		rListView.setOnRefreshListener(this);
		rListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position - 1 skips the list header
				DecorationData nowData = decorations.get(position-1);
				// The shared SaveDataInfo is changed in place and then passed on, carrying the
				// tapped record and dynamicType 0.
				saveDataInfo.nowDecorationData = nowData;
				saveDataInfo.dynamicType = 0;
				// 跳转到下一层
				Intent intent = new Intent(HHHViolate.this, HHHDecorationMessgae.class);
				intent.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent);
				overridePendingTransition(0, 0);
			}

		});
	}
	@Override
	public void onDownPullRefresh() {

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				// The pull-down makes no request and does not notify the adapter; it only hides
				// the header.
				rListView.hideHeaderView();
			}
		}.execute();
	}
	@Override
	public void onLoadingMore() {

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// After a response sets isLastPage, further scrolls send nothing but still wait a
				// second and hide the footer.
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
	class httpCallBack implements HttpCallBackListener{
		/**
		 * Field initialisers run when postLoadData constructs the callback, so this records the
		 * search generation current at request time.
		 */
		private final int generation = searchGeneration;
		@Override
		public void onFinish(String response) {
			if (generation != searchGeneration) return;
			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONObject data = jsonObject.getJSONObject("data");
				int endRow = Integer.parseInt(data.getString("endRow"));
				int totalSize = Integer.parseInt(data.getString("totalSize"));
				boolean isLastPage = data.getBoolean("isLastPage");
				pageNumData.endRow = endRow;
				pageNumData.totalSize = totalSize;
				pageNumData.isLastPage = isLastPage;
				JSONArray jsonArray = data.getJSONArray("list");
				// Items are appended after earlier pages. A missing key throws and stops the loop,
				// leaving items already added, and renovationTypeCode and renovationId are read as
				// ints.
				for(int i=0; i<jsonArray.length();i++)
				{
					JSONObject jsonListObject = jsonArray.getJSONObject(i);
					DecorationData nowData = new DecorationData();
					nowData.ownerName = jsonListObject.getString("ownerName");
					nowData.newCycle = jsonListObject.getString("newCycle");
					nowData.constructionStateCode = jsonListObject.getString("constructionStateCode");
					nowData.contactNumber = jsonListObject.getString("contactNumber");
					nowData.constructionEndDate = jsonListObject.getString("constructionEndDate");
					nowData.hoseName = jsonListObject.getString("hoseName");
					nowData.projectName = jsonListObject.getString("projectName");
					nowData.findDate = jsonListObject.getString("findDate");
					nowData.constructionState = jsonListObject.getString("constructionState");
					nowData.renovationType = jsonListObject.getString("renovationType");
					nowData.constructionStartDate = jsonListObject.getString("constructionStartDate");
					nowData.renovationTypeCode = jsonListObject.getInt("renovationTypeCode");
					nowData.renovationId = jsonListObject.getInt("renovationId");
					System.out.println(nowData.toString());
					decorations.add(nowData);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// onFinish runs on the UI thread: the refresh runs at once, even when parsing failed,
			// so the list shows whatever was added.
			RefreshView();
		}
		
		
	}

}
