/*
 * Lists decoration records fetched page by page through HttpUtil, using the URL model held in
 * pageNumData, and lets the user filter them by house name or open one. onCreate reads
 * saveDataInfo from the intent, wires the search button and the list, then sends the first
 * request. Each response goes to an httpCallBack, which appends rows to decorations and stores the
 * returned endRow, totalSize and isLastPage in pageNumData, so the next request continues from
 * there. A search resets that paging state and bumps searchGeneration; each callback keeps the
 * generation it was created in, so answers to earlier searches are dropped. Tapping a row passes
 * the chosen record to HHHDecorationMessgae inside saveDataInfo.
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
import com.evlenor.iot.fhh.activity.adapters.normalDecorationListItem;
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

public class HHHDecorationFulfill extends BaseActivety implements OnRefreshListener {

    /**
     * Read from the launching intent in onCreate. postLoadData reads firstType from it, and item
     * clicks write the chosen record into it before passing it on, so it must be set before the
     * first request.
     */
    SaveDataInfo saveDataInfo;
    protected normalDecorationListItem adapter;
    private RefreshListView rListView;
    private EditText searchText;
    private Button searchBtn;
    /**
     * Null until the search button is first pressed, so the map for the first request holds null
     * for houseName. After that it keeps the text captured at the last search, and every load-more
     * request reuses it.
     */
    private String showSreachText;
    /**
     * Bumped on every search, and each httpCallBack copies it when it is built. It is also read on
     * the AsyncTask worker thread, because onLoadingMore calls postLoadData there.
     */
    private volatile int searchGeneration = 0;
    /**
     * Rows accumulate across pages; only a search clears the list.
     */
    List<DecorationData> decorations = new ArrayList<>();
    private PageNumData pageNumData = new PageNumData(0, 0, false, "app/queryNormalData");

    @Override
    public void onClickBackCallBack() {
        finish();
        overridePendingTransition(0, 0);
    }

    private void setParentView() {
        setTitleView(); // 设置标题
        setTitle("装修完成");
        showReturnBtn(true);
        showForwardBtn(false);
    }

    void postLoadData() {
        Map<String, String> params = new HashMap<>();

        // userId is added only when firstType is 1; for any other value the field is left out of
        // the request.
        if (saveDataInfo.firstType == 1) {
            params.put("userId", FHHConfig.userId);
        }

        params.put("projectId", FHHConfig.projectId);
        params.put("anormalType", "8");
        // endRow is the value stored by the previous response, or 0 after a search reset. For
        // example, a response carrying endRow "10" makes the next request send "10".
        params.put("endRow", String.valueOf(pageNumData.endRow));
        params.put("houseName", showSreachText);

        // A new callback is built for each request, so it captures searchGeneration as it stands
        // at this call.
        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack());
    }

    public void RefreshView() {
        this.adapter.notifyDataSetChanged();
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
            public void onClick(View view) {
                showSreachText = searchText.getText().toString();
                // The generation is bumped before the reset, so callbacks for requests already in
                // flight drop their answers and old rows cannot reappear in the cleared list.
                searchGeneration++;
                decorations.clear();
                adapter.notifyDataSetChanged();
                // Paging restarts from row 0 for the new search text.
                pageNumData.setEndRow(0);
                postLoadData();
            }
        });
        // Must be assigned before the postLoadData call at the end of onCreate, which reads
        // firstType.
        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");


        rListView = (RefreshListView) findViewById(R.id.refreshlistview);
        adapter = new normalDecorationListItem(HHHDecorationFulfill.this, R.layout.decoration_ing, decorations);
        rListView.setAdapter(adapter);
        rListView.setOnRefreshListener(HHHDecorationFulfill.this);
        rListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are offset by one: position 1 maps to decorations index 0.
                DecorationData decorationData = decorations.get(position - 1);
                saveDataInfo.nowDecorationData = decorationData;
                // dynamicType 1 travels inside saveDataInfo; HHHDecorationMessgae sends it as the
                // dynamicType field of its dynamics requests.
                saveDataInfo.dynamicType = 1;
                Intent intent = new Intent(HHHDecorationFulfill.this, HHHDecorationMessgae.class);
                intent.putExtra("saveDataInfo", saveDataInfo);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        postLoadData();

    }

    @Override
    public void onDownPullRefresh() {
        // Pull-down sends no request; it only hides the header.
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
                // No request is sent once a response has reported isLastPage, but the footer is
                // still hidden after the pause.
                if (pageNumData.isLastPage == false) {
                    postLoadData();
                }
                // The one-second pause runs whether or not a request was sent. onPostExecute then
                // hides the footer without waiting for the response.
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
        private final int generation = searchGeneration;

        @Override
        public void onFinish(String response) {
            // A response from before the latest search is ignored entirely, including its paging
            // values.
            if (generation != searchGeneration) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                // endRow and totalSize arrive as strings and are parsed. A non-numeric value
                // throws NumberFormatException, which the JSONException catch below does not
                // handle.
                int endRow = Integer.parseInt(data.getString("endRow"));
                int totalSize = Integer.parseInt(data.getString("totalSize"));
                boolean isLastPage = data.getBoolean("isLastPage");

                // The paging values are stored before the list is read, so they are updated even
                // if a later row fails to parse.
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
                    nowData.constructionState = jsonListObject.getString("constructionState");
                    nowData.renovationType = jsonListObject.getString("renovationType");
                    nowData.constructionStartDate = jsonListObject.getString("constructionStartDate");
                    nowData.renovationTypeCode = jsonListObject.getInt("renovationTypeCode");
                    nowData.renovationId = jsonListObject.getInt("renovationId");
                    System.out.println(nowData.toString());

                    // Rows are appended in response order. If a row throws JSONException, the rows
                    // before it stay and the rest of this page is skipped.
                    decorations.add(nowData);
                }
            } catch (JSONException e) {
                // Only the stack trace is printed. Control still reaches RefreshView, so the list
                // redraws with whatever rows were added.
                e.printStackTrace();
            }
            // onFinish runs on the UI thread: the list is told of the new rows at once.
            RefreshView();
        }
    }

}
