/*
 * Shows a paged, searchable list of violation records for the current project and opens a record's
 * detail screen when a row is tapped. Each request posts the paging offset, search text and
 * project ids, and the reply's callback appends the parsed rows to the list the adapter draws
 * from. The reply also stores the new offset and last-page flag, which the next load-more request
 * reads back. A search clears the list, resets the offset to zero and bumps a generation counter
 * so that replies to older requests are ignored.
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

public class HHHGeneralViolate extends BaseActivety implements OnRefreshListener {
	protected GeneralViolatelListItem adapter;
	private RefreshListView rListView;
	/**
	 * Backing list handed to the adapter in onCreate; replies only append to it and a search
	 * clears it, so the adapter always shows this same instance.
	 */
	List<DecorationData> decorations = new ArrayList<DecorationData>();
	private EditText searchText;
	private Button searchBtn;
	
	/**
	 * Paging state starts at offset 0 and not-last-page; each reply overwrites endRow, totalSize
	 * and isLastPage, and postLoadData sends endRow back as the next request's offset.
	 */
	private PageNumData pageNumData =  new PageNumData(0,0,false,"app/queryViolationsNeoTreasure");
	private SaveDataInfo saveDataInfo;
	private String showSreachText;
	/**
	 * Generation number of the current search; it is volatile because onLoadingMore sends requests
	 * from a background thread while the search button changes it on the UI thread.
	 */
	private volatile int requestGen;

	
	@Override
	public void onClickBackCallBack() {
		finish();
		overridePendingTransition(0, 0);
	}
	
	
	private void setParentView() {
		setTitleView();
		setTitle("普通违规");
		showReturnBtn(true);
		showForwardBtn(false);
	}
	
	
		// 解析分页数据并追加到列表
		class httpCallBack implements HttpCallBackListener {
			/**
			 * Captured when the callback is built, which postLoadData does at send time. Example:
			 * a load-more request goes out at generation 0, a search bumps it to 1, and the late
			 * reply with gen 0 is dropped.
			 */
			final int gen = requestGen;

			@Override
			public void onFinish(String response) {
				// A reply to a request sent before the last search is dropped.
				if (gen != requestGen) {
					return;
				}

				try {
					JSONObject jsonObject = new JSONObject(response);
					JSONObject data = jsonObject.getJSONObject("data");
					int endRow = Integer.parseInt(data.getString("endRow"));
					int totalSize = Integer.parseInt(data.getString("totalSize"));
					boolean isLastPage = data.getBoolean("isLastPage");
					// Paging fields are written before the list is parsed, so if a later row lacks
					// a key, the new offset is kept while only the rows before that one have been
					// appended.
					pageNumData.endRow = endRow;
					pageNumData.totalSize = totalSize;
					pageNumData.isLastPage = isLastPage;
					JSONArray jsonArray = data.getJSONArray("list");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonListObject = jsonArray.getJSONObject(i);
						DecorationData nowData = new DecorationData();
						nowData.ownerName = jsonListObject.getString("ownerName");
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
						// Rows are appended, not replaced: the first page fills the list and each
						// further page is added after it.
						decorations.add(nowData);
						
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// onFinish runs on the UI thread: the adapter is told at once, also after a parse
				// failure.
				RefreshView();
			}


		}


		// 请求普通违规列表
		void postLoadData() {
			Map<String, String> params = new HashMap<String, String>();
			// firstType is the tab position the home screen stored, so userId is sent only when
			// its second tab was selected.
			if(saveDataInfo.firstType == 1){
				params.put("userId", FHHConfig.userId);
			}
			params.put("projectId", FHHConfig.projectId);
			params.put("anormalType","2");
			// Holds null until the search button is pressed for the first time.
			params.put("houseName", showSreachText);
			// Offset for the page to fetch: 0 for the first page or after a search, otherwise the
			// endRow from the last reply.
			params.put("endRow", String.valueOf(pageNumData.endRow));		
			HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack());
		}


		
		public void RefreshView() {
			adapter.notifyDataSetChanged();

		}
		

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_title_sreach_list_view);
		setParentView();
		this.searchText = (EditText) findViewById(R.id.et_search);
		this.searchBtn = (Button) findViewById(R.id.button_sreach);
		// 搜索时清空列表并从第一页重新加载
		this.searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSreachText = searchText.getText().toString();
				// Clearing and notifying come first so the old rows vanish at once, and requestGen
				// is bumped before postLoadData so the new callback gets the new generation while
				// any reply still in flight is dropped.
				decorations.clear();
				adapter.notifyDataSetChanged();
				requestGen++;
				pageNumData.setEndRow(0);				
				postLoadData();
			}
		});	
		
		// Must be present in the intent: postLoadData reads firstType from it and item clicks
		// write into it.
		saveDataInfo =(SaveDataInfo)getIntent().getSerializableExtra("saveDataInfo");
		
		
		this.rListView = (RefreshListView) findViewById(R.id.refreshlistview);
		adapter = new GeneralViolatelListItem(HHHGeneralViolate.this, R.layout.general_violate, decorations);
		rListView.setAdapter(adapter);
		rListView.setOnRefreshListener(HHHGeneralViolate.this);
		rListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list view's position is one ahead of decorations, so tapping position 1
				// opens decorations.get(0).
				DecorationData data = decorations.get(position-1);				
				// The shared SaveDataInfo is updated in place with the chosen record and
				// dynamicType 0 before being passed to the detail screen.
				saveDataInfo.nowDecorationData = data;				
				saveDataInfo.dynamicType = 0;
				Intent intent = new Intent(HHHGeneralViolate.this, HHHDecorationMessgae.class);
				intent.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		});
		
		this.postLoadData();
	}
	
	

	@Override
	public void onDownPullRefresh() {
		// Pull-down only hides the header once the empty background task is done; the list is not
		// reloaded.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				rListView.hideHeaderView();
			}
		}.execute();

	}
	@Override
	public void onLoadingMore() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// 还有下一页时继续加载
				if (!pageNumData.isLastPage) {
					postLoadData();
				}
				SystemClock.sleep(1000);
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				adapter.notifyDataSetChanged();
				rListView.hideFooterView();
			}
		}.execute();
	}


}
