/*
 * Shows a paged, searchable list of records fetched from the app/queryExitAudit URL and opens
 * HHHDecorationMessgae for the one tapped. onCreate builds the title bar, wires up the search
 * button and the list, reads saveDataInfo from the intent and asks for the first page.
 * postLoadData posts the filters and pageNumData.endRow. httpCallBack stores the reply's paging
 * values in pageNumData, appends each row to decorations, which is the list the adapter shows, and
 * redraws. A search empties the list, raises loadGeneration so that older replies are ignored, and
 * starts again at endRow 0. Scrolling to the bottom asks for the next page until the last page is
 * reached.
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

public class HHHApplyQuit extends BaseActivety implements OnRefreshListener
{
    /**
     * Backing list of the adapter built in onCreate. Rows are only appended in httpCallBack and
     * only removed by a search.
     */
    List<DecorationData> decorations = new ArrayList<>();
    SaveDataInfo saveDataInfo;
    protected normalDecorationListItem adapter;
    private EditText searchText;
    private Button searchBtn;
    private String showSreachText;
    /**
     * Paging state that each reply overwrites, plus the URL every request goes to. Its endRow is
     * sent as the position to continue from.
     */
    private PageNumData pageNumData = new PageNumData(0,0, false, "app/queryExitAudit");
    /**
     * Counts searches. It is volatile because the search button writes it on the UI thread, while
     * a callback can read it when it is built on the AsyncTask background thread in onLoadingMore.
     */
    private volatile int loadGeneration;
    private RefreshListView rListView;
    @Override
    public void onClickBackCallBack()
    {
        finish();
        overridePendingTransition(0,0);
    }
    private  void setParentView(){
        setTitleView();
        setTitle("申请退场");
        showReturnBtn(true);
        showForwardBtn(false);
    }
    void postLoadData(){
        Map<String, String> params = new HashMap<String, String>();
        // userId is sent only when firstType is 1. Other values send only the project and paging
        // filters.
        if(saveDataInfo.firstType==1)
            params.put("userId", FHHConfig.userId);
        params.put("projectId", FHHConfig.projectId);
        params.put("endRow", String.valueOf(pageNumData.endRow));
        // Before the first search showSreachText is still null, so null is what goes in for
        // houseName.
        params.put("houseName", showSreachText);
        HttpUtil.sendPostMessage(pageNumData.getUrlModel(), params, new httpCallBack());
    }
    class httpCallBack implements HttpCallBackListener
    {
        /**
         * Captured when postLoadData creates the callback, so it records the generation its
         * request belongs to. Example: a page request goes out with 0, then the user searches and
         * loadGeneration becomes 1. That reply is discarded instead of mixing old rows into the
         * new results.
         */
        private final int generation = loadGeneration;
        @Override
        public void onFinish(String response)
        {
            // A reply to a request sent before the last search is dropped.
            if (generation != loadGeneration)
                return;
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                int endRow = Integer.parseInt(data.getString("endRow"));
                int totalSize = Integer.parseInt(data.getString("totalSize"));
                boolean isLastPage = data.getBoolean("isLastPage");
                // Overwriting endRow makes the next postLoadData continue after the rows just
                // received. isLastPage stops onLoadingMore from asking again.
                pageNumData.endRow = endRow;
                pageNumData.totalSize = totalSize;
                pageNumData.isLastPage = isLastPage;
                JSONArray jsonArray = data.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++)
                {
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
                    // Both fields are read as ints. A missing or wrong-typed key in any row throws
                    // JSONException, which ends the loop at that row and leaves the later rows
                    // unread.
                    nowData.renovationTypeCode = jsonListObject.getInt("renovationTypeCode");
                    nowData.renovationId = jsonListObject.getInt("renovationId");
                    decorations.add(nowData);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            // onFinish runs on the UI thread: the adapter is told at once. This refresh also runs
            // when parsing failed, and then shows whatever rows were added before the error.
            RefreshView();
        }
    }
    public void RefreshView(){
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_title_sreach_list_view);
        setParentView();
        searchText = (EditText) findViewById(R.id.et_search);
        searchBtn = (Button) findViewById(R.id.button_sreach);
        searchBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The text is saved now, so later page requests keep the same filter even if the
                // box is edited afterwards.
                showSreachText = searchText.getText().toString();
                // The order matters. The old rows disappear at once, and the generation rises
                // before the new request so that its callback captures the new value. endRow then
                // goes back to 0 so the first page is fetched.
                decorations.clear();
                adapter.notifyDataSetChanged();
                loadGeneration++;
                pageNumData.setEndRow(0);
                postLoadData();
            }
        });
        // saveDataInfo must be present in the intent, because postLoadData reads its firstType and
        // the item click writes into it.
        saveDataInfo = (SaveDataInfo) getIntent().getSerializableExtra("saveDataInfo");
        rListView = (RefreshListView) findViewById(R.id.refreshlistview);
        adapter = new normalDecorationListItem(HHHApplyQuit.this, R.layout.decoration_ing, decorations);
        rListView.setAdapter(adapter);
        rListView.setOnRefreshListener(HHHApplyQuit.this);//设置滑动监听事件
        rListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Position i counts the list's header row, so the first record arrives as i = 1
                // and maps to index 0 of decorations.
                DecorationData data = decorations.get(i - 1);
                saveDataInfo.nowDecorationData = data;
                // The chosen row and dynamicType 2 travel to HHHDecorationMessgae inside
                // saveDataInfo.
                saveDataInfo.dynamicType = 2;
                Intent intent = new Intent(HHHApplyQuit.this, HHHDecorationMessgae.class);
                intent.putExtra("saveDataInfo", saveDataInfo);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
        // The first page is requested with endRow 0 and no search text.
        postLoadData();
    }
    @Override
    public void onDownPullRefresh()
    {
        // A pull-down reloads nothing. The background step is empty, so this only redraws the
        // current rows and hides the header.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                adapter.notifyDataSetChanged();
                rListView.hideHeaderView();//隐藏下拉头
            }
        }.execute();
    }

    @Override
    public void onLoadingMore()
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                // The request is sent from the background thread and its reply returns through
                // httpCallBack. isLastPage from the previous reply decides whether to ask at all.
                if (!pageNumData.isLastPage)
                {
                    postLoadData();
                }
                // The one-second pause keeps the footer on screen before onPostExecute redraws the
                // list and hides it.
                SystemClock.sleep(1000);
                return null;
            }
            @Override
            protected void onPostExecute(Void result)
            {
                adapter.notifyDataSetChanged();
                rListView.hideFooterView();//隐藏底部视图
            }
        }.execute();
    }
}
