/*
 * Shows one searchable, paged RefreshListView of DecorationData fetched from app/queryNormalData
 * with anormalType "1". postLoadData posts the project, an optional user, the search text and the
 * current endRow. Each reply's httpCallBack appends the parsed rows to decorations, stores the new
 * cursor and refreshes the adapter. A search raises searchGeneration, empties the list and resets
 * endRow to 0, and load-more asks for the next page until isLastPage is set. Tapping a row passes
 * it to HHHDecorationMessgae inside saveDataInfo.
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
import com.evlenor.iot.fhh.activity.adapters.DecorationDueListItem;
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

public class HHHDecorationDue  extends BaseActivety implements OnRefreshListener {

    // 数据列表
    private RefreshListView rListView;
    protected DecorationDueListItem adapter; //装修列表
    List<DecorationData> decorations = new ArrayList<DecorationData>();
    private EditText searchText; //搜索输入框
    private Button searchBtn; //搜索按钮
    private String showSreachText; //搜索内容
    private int searchGeneration; //搜索次数

    SaveDataInfo saveDataInfo;
    /**
     * endRow is both the value sent and the value each callback captures; a reply replaces it, and
     * that is what makes other replies sent with the same cursor fail the check in onFinish.
     */
    private  PageNumData pageNumData = new PageNumData(0,0,false,"app/queryNormalData"); //加载当前数据

    private void setParentView()
    {
        setTitleView();
        setTitle("施工超期");
        showReturnBtn(true);
        showForwardBtn(false);
    }


    @Override
    public void onClickBackCallBack() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * saveDataInfo must already be set, since firstType is read here; onCreate takes it from the
     * Intent before the first call.
     */
    void postLoadData()
    {
        Map<String, String> params = new HashMap<String, String>();
        if(saveDataInfo.firstType == 1) //仅在 firstType 为 1 时按用户筛选
        {
            params.put("userId", FHHConfig.userId);
        }
        params.put("projectId", FHHConfig.projectId);
        params.put("anormalType","1");
        params.put("houseName",showSreachText);
        // Starts at 0, and after a reply it holds the server's endRow, so the next call asks for
        // the following page.
        params.put("endRow",String.valueOf(pageNumData.endRow));

        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack());
    }

    /**
     * Only notifies the adapter; unlike the load-more path, it leaves the footer as it is.
     */
    public void RefreshView()
    {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_title_sreach_list_view);
        setParentView();

        searchText = (EditText) findViewById(R.id.et_search);
        searchBtn = (Button) findViewById(R.id.button_sreach);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSreachText = searchText.getText().toString();
                // Raised before postLoadData so the new callback captures the new value while
                // older ones in flight no longer match; clearing the list and resetting endRow to
                // 0 then restarts paging for the new search text.
                searchGeneration++;
                decorations.clear();
                adapter.notifyDataSetChanged();
                pageNumData.setEndRow(0);
                postLoadData();
            }
        });
        // Read after the search button is wired but before the first request, which needs
        // firstType.
        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        rListView = (RefreshListView)findViewById(R.id.refreshlistview);
        // The request goes out before the adapter is set. The reply is posted to the UI thread,
        // so its RefreshView cannot run until onCreate has returned.
        postLoadData();// 加载数据

        adapter = new DecorationDueListItem(this,R.layout.decoration_due,decorations);
        rListView.setAdapter(adapter);
        rListView.setOnRefreshListener(this);
        rListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is offset by one, so position 1 maps to the first row in
                // decorations.
                DecorationData nowData = decorations.get(position - 1);
                saveDataInfo.nowDecorationData = nowData;
                saveDataInfo.dynamicType = 0;
                Intent intent = new Intent(HHHDecorationDue.this, HHHDecorationMessgae.class);
                intent.putExtra("saveDataInfo", saveDataInfo);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onDownPullRefresh() {
        // No request is sent on pull-down; the empty background step only moves notifying the
        // adapter and hiding the header onto the UI thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                adapter.notifyDataSetChanged();
                rListView.hideHeaderView();
            }

        }.execute();
    }

    @Override
    public void onLoadingMore() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Sends the next page unless the last reply set isLastPage, then sleeps one second
                // off the UI thread before onPostExecute refreshes the list and hides the footer.
                if(!pageNumData.isLastPage)
                {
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

    class httpCallBack implements HttpCallBackListener {
        // endRow this request was sent with: a second reply for the same page is dropped.
        private final int sentEndRow = pageNumData.endRow;
        // A reply to a request sent before the last search is dropped.
        private final int generation = searchGeneration;

        @Override
        public void onFinish(String response) {
            // Example: two load-mores are both sent with endRow 10; the first reply sets endRow
            // to, say, 20, so the second sees 10 against 20 and returns without appending.
            if (sentEndRow != pageNumData.endRow || generation != searchGeneration) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject nowObject = jsonObject.getJSONObject("data");
                // All three paging fields are read before pageNumData is touched, so a
                // JSONException here leaves the cursor unchanged, while one thrown later in the
                // loop keeps the rows already added.
                int endRow = Integer.parseInt(nowObject.getString("endRow"));
                int totalSize = Integer.parseInt(nowObject.getString("totalSize"));
                boolean isLastPage = nowObject.getBoolean("isLastPage");

                pageNumData.endRow = endRow;
                pageNumData.totalSize = totalSize;
                pageNumData.isLastPage = isLastPage;

                JSONArray jsonArray = nowObject.getJSONArray("list");
                for(int i = 0;i<jsonArray.length();++i)
                {
                    JSONObject jsonListObject = jsonArray.getJSONObject(i);
                    DecorationData nowData = new DecorationData();
                    nowData.ownerName = jsonListObject.getString("ownerName");
                    nowData.newCycle = jsonListObject.getString("newCycle");
                    nowData.constructionStateCode = jsonListObject.getString("constructionStateCode");
                    nowData.contactNumber = jsonListObject.getString("contactNumber");
                    nowData.constructionEndDate = jsonListObject.getString("constructionEndDate");
                    nowData.hoseName = jsonListObject.getString("hoseName");
                    nowData.findDate = jsonListObject.getString("findDate");
                    nowData.projectName = jsonListObject.getString("projectName");
                    nowData.constructionState = jsonListObject.getString("constructionState");
                    nowData.renovationType = jsonListObject.getString("renovationType");
                    nowData.constructionStartDate = jsonListObject.getString("constructionStartDate");
                    nowData.renovationTypeCode = jsonListObject.getInt("renovationTypeCode");
                    nowData.renovationId = jsonListObject.getInt("renovationId");
                    decorations.add(nowData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // onFinish runs on the UI thread: the refresh runs at once, even if parsing failed.
            RefreshView();
        }
    }


}
